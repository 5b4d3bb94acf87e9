/*
 * Decides, each time an activity is created, whether to show an automatic interstitial ad. One
 * shared instance holds the gate state: an enabled flag, pacing preferences, the last ad time and
 * a count of counted activities since then. onActivityCreated skips recreated activities, those in
 * the SDK package and those matching z.b; it shows an ad only when both the time and activity
 * thresholds pass. onAdShown restarts both counters.
 */
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.os.Bundle;

import com.startapp.sdk.adsbase.l.z;
import com.startapp.sdk.adsbase.model.AdPreferences;

public final class AutoInterstitialHelper {
    private static final class SingletonHolder {
        static final AutoInterstitialHelper INSTANCE = new AutoInterstitialHelper();
    }

    private boolean enabled = false;
    private AutoInterstitialPreferences preferences = null;
    /**
     * -1 means no ad has been shown yet, so the time check passes at once.
     */
    private long lastAdTime = -1;
    /**
     * Starts at -1 so the first counted activity brings it to 0, which passes the activity check.
     */
    private int activitiesSinceAd = -1;
    protected StartAppAd startAppAd = null;

    private AutoInterstitialHelper() {
    }

    public static AutoInterstitialHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public final void enable() {
        this.enabled = true;
    }

    public final void disable() {
        this.enabled = false;
    }

    public final void setPreferences(AutoInterstitialPreferences preferences) {
        this.preferences = preferences;
        // Resetting both counters lets the next counted activity show an ad under the new pacing.
        this.lastAdTime = -1;
        this.activitiesSinceAd = -1;
    }

    protected final void onAdShown() {
        this.lastAdTime = System.currentTimeMillis();
        this.activitiesSinceAd = 0;
    }

    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String className = activity.getClass().getName();
        boolean launcherActivity = className.equals(z.b(activity));
        String[] tokens = getClass().getName().split("\\.");

        // activities from the SDK's own package never count towards an auto interstitial
        boolean startappActivity = false;
        if (tokens.length >= 3) {
            String packageName = tokens[0] + "." + tokens[1] + "." + tokens[2];
            startappActivity = className.startsWith(packageName);
        }
        // A non-null saved state means the activity is being recreated, so it is not counted.
        if (savedInstanceState != null ||
                startappActivity ||
                launcherActivity)
            return;
        activitiesSinceAd++;

        boolean adIsEnabled = enabled && AdsCommonMetaData.a().J();
        if (!adIsEnabled)
            return;

        if (preferences == null)
            preferences = new AutoInterstitialPreferences();

        // With 60 seconds between ads and the last ad at time T, this is true only once the clock
        // reaches T + 60000 ms.
        boolean timeReached = lastAdTime <= 0 || System.currentTimeMillis() >= lastAdTime + (preferences.getSecondsBetweenAds() * 1000);
        boolean activitiesReached = activitiesSinceAd <= 0 || activitiesSinceAd >= preferences.getActivitiesBetweenAds();

        boolean shouldShowAd = timeReached && activitiesReached;
        if (shouldShowAd) {
            if (startAppAd == null)
                startAppAd = new StartAppAd(activity);
            // The listener's callbacks are empty, so the load result leaves this helper's state
            // unchanged.
            startAppAd.showAd(StartAppAd.AdMode.AUTOMATIC, new AdPreferences().setAi(true), new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                }
            });
        }
    }
}
