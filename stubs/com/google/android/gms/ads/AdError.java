// Stand-in for a Google Mobile Ads error on the host.
package com.google.android.gms.ads;

public class AdError {

    /** Code given when a full-screen ad is shown a second time. */
    public static final int ERROR_CODE_AD_REUSED = 1;

    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
