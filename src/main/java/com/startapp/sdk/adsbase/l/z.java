package com.startapp.sdk.adsbase.l;

import android.content.Context;
import android.content.Intent;

public final class z {
    // The class name of the app's launcher activity, or null when it has none
    public static String b(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
