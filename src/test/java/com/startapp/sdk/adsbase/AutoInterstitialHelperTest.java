/*
 * Drives the singleton AutoInterstitialHelper through onActivityCreated and counts showAd calls on
 * a StartAppAd subclass. Because getInstance returns a shared instance, setUp resets the
 * preferences to defaults, enables the helper again and swaps in a fresh startAppAd before each
 * test. The tests cover three cases: the default 60-second gap, the activity-count gap with zero
 * seconds, and the situations where no ad is shown.
 */
package com.startapp.sdk.adsbase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.startapp.sdk.adsbase.model.AdPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoInterstitialHelperTest {
    public static class OwnActivity extends Activity {
    }

    private final AutoInterstitialHelper helper = AutoInterstitialHelper.getInstance();
    private final Activity plain = buildActivity(Activity.class).get();
    private int shown;

    @Before
    public void setUp() {
        helper.setPreferences(new AutoInterstitialPreferences());
        helper.enable();
        helper.startAppAd = new StartAppAd(plain) {
            @Override
            public void showAd(AdMode mode, AdPreferences preferences, AdEventListener listener) {
                shown++;
                // super.showAd calls onAdShown on the helper, then onReceiveAd on the listener, so
                // the helper counts the ad as shown.
                super.showAd(mode, preferences, listener);
            }
        };
    }

    @Test
    public void showsAdOnFirstNewActivityThenWaitsSeconds() {
        helper.onActivityCreated(plain, null);
        assertEquals(1, shown);
        // With the default 60-second gap, a second creation right after the first shows nothing.
        helper.onActivityCreated(plain, null);
        assertEquals(1, shown);
    }

    @Test
    public void skipsRecreatedLauncherOwnAndDisabled() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = plain.getPackageName();
        launcher.activityInfo.name = ListActivity.class.getName();
        // Registers ListActivity as the package's launcher entry, so getLaunchIntentForPackage
        // resolves to it.
        shadowOf(plain.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(plain.getPackageName()), launcher);

        // Passes saved state, as on recreation; this call and the next three all expect no ad.
        helper.onActivityCreated(plain, new Bundle());
        helper.onActivityCreated(buildActivity(ListActivity.class).get(), null);
        helper.onActivityCreated(buildActivity(OwnActivity.class).get(), null);
        helper.disable();
        helper.onActivityCreated(plain, null);
        assertEquals(0, shown);
    }

    @Test
    public void waitsForActivitiesBetweenAds() {
        // With zero seconds only the count applies. At 2, the first creation shows an ad, the
        // second is skipped and the third shows again.
        helper.setPreferences(new AutoInterstitialPreferences().setSecondsBetweenAds(0).setActivitiesBetweenAds(2));
        helper.onActivityCreated(plain, null);
        helper.onActivityCreated(plain, null);
        assertEquals(1, shown);
        helper.onActivityCreated(plain, null);
        assertEquals(2, shown);
    }
}
