/*
 * Empty abstract base that ad objects such as StartAppAd extend.
 */
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
