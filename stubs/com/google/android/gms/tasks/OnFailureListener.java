// Stand-in for the Google Play services task listener on the host.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
