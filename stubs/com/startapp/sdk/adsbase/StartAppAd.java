// Stand-in for the ad network's ad: no ad server is reached here, so no creative shows.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.model.AdPreferences;

public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC }

    public StartAppAd(Context context) {
    }

    public void showAd(AdMode mode, AdPreferences preferences, AdEventListener listener) {
        AutoInterstitialHelper.getInstance().onAdShown();
        listener.onReceiveAd(this);
    }
}
