// Stand-in for Google Mobile Ads on the host: initialization completes at once; no ad plays sound here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called before initialize returns; the library calls it later, when ready.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }

    public static void setAppMuted(boolean muted) {
    }
}
