// Stand-in for a Google Mobile Ads load error on the host.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code) {
        super(code);
    }
}
