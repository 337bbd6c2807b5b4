// Stand-in for a running Facebook Graph API request on the host.
package com.facebook;

import android.os.Handler;

/**
 * Its cancel returns true even after the callback ran, unlike AsyncTask.
 */
public class GraphRequestAsyncTask {

    private final Handler handler;
    private final Runnable request;
    private boolean cancelled;

    GraphRequestAsyncTask(Handler handler, Runnable request) {
        this.handler = handler;
        this.request = request;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        handler.removeCallbacks(request);
        cancelled = true;
        return true;
    }
}
