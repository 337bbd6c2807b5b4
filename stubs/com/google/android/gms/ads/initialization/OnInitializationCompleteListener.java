// Stand-in for the Google Mobile Ads initialization listener on the host.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
