// Stand-in for the Google Play services Task on the host: a task that has already finished with its result.
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Called at once, on the caller's thread; the library posts it to the main thread.
        listener.onComplete(this);
        return this;
    }

    // A finished task is neither canceled nor failed, so these listeners are never called.
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
