// Stand-in for the ad network's metadata: automatic interstitials are always allowed.
package com.startapp.sdk.adsbase;

public class AdsCommonMetaData {
    private static final AdsCommonMetaData INSTANCE = new AdsCommonMetaData();

    public static AdsCommonMetaData a() {
        return INSTANCE;
    }

    public boolean J() {
        return true;
    }
}
