// Stand-in for the Google Mobile Ads initialization status on the host.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
