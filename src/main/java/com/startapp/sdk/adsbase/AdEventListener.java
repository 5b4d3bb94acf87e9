/*
 * Callback reporting whether an ad arrived or failed, passing that ad.
 */
package com.startapp.sdk.adsbase;

public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
