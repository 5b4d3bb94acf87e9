/*
 * Fluent holder of one flag, false by default; setAi returns this.
 */
package com.startapp.sdk.adsbase.model;

public class AdPreferences {
    private boolean ai = false;

    public AdPreferences setAi(boolean ai) {
        this.ai = ai;
        return this;
    }
}
