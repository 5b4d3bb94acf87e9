/*
 * Fluent holder of two spacing limits between automatic ads: a minimum gap in seconds (default 60)
 * and an activity count (default 1). Setters store any value unchecked and return this so calls
 * chain.
 */
package com.startapp.sdk.adsbase;

public class AutoInterstitialPreferences {
    private int secondsBetweenAds = 60;
    private int activitiesBetweenAds = 1;

    public int getSecondsBetweenAds() {
        return secondsBetweenAds;
    }

    public AutoInterstitialPreferences setSecondsBetweenAds(int secondsBetweenAds) {
        this.secondsBetweenAds = secondsBetweenAds;
        return this;
    }

    public int getActivitiesBetweenAds() {
        return activitiesBetweenAds;
    }

    public AutoInterstitialPreferences setActivitiesBetweenAds(int activitiesBetweenAds) {
        this.activitiesBetweenAds = activitiesBetweenAds;
        return this;
    }
}
