// Stand-in for a Google Play services connection result on the host.
package com.google.android.gms.common;

public class ConnectionResult {
}
