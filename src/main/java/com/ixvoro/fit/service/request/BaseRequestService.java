/*
 * Gates and sequences request passes for its subclasses. A broadcast starts a pass only when a
 * network is connected and no pass is running, and onRequestCompleted keeps working through the
 * shared stack until it is empty. After a failed pass the whole set is repeated once; a second
 * failure in a row ends the loop.
 */
package com.ixvoro.fit.service.request;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.disposables.Disposable;

import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseRequestService extends BroadcastReceiver {

    /**
     * These fields are static, so every receiver instance shares the gate and the queue. active
     * stays true from fillRequests until a pass ends or onDestroy runs.
     */
    protected final static AtomicBoolean active = new AtomicBoolean(false);
    protected final static Stack<Integer> requests = new Stack<>();
    protected static boolean requestFailed = false;
    protected static boolean repeatRequest = true;
    protected Disposable subscription;

    public void onDestroy() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        active.set(false);
    }

    protected abstract void fillRequests();
    protected abstract void sendNextRequest(Context context);
    protected abstract void repeatRequests();

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isOnline = (activeNetwork != null && activeNetwork.isConnected());
        if (!isOnline) return;

        if (active.compareAndSet(false, true)) {
            fillRequests();
            if (!requests.empty()) {
                sendNextRequest(context);
            } else {
                active.set(false);
            }
        }
    }

    protected void onRequestCompleted(Context context) {
        if (!requests.empty()) sendNextRequest(context);
        else onRequestsDone();
    }

    protected void onRequestError(Context context) {
        requestFailed = true;
        onRequestCompleted(context);
    }

    /**
     * Example: a pass fails while repeatRequest is true, so both flags reset and the requests
     * repeat. If that pass fails too, repeatRequest is false, so the loop stops and active is
     * cleared. A successful pass always re-broadcasts.
     */
    protected void onRequestsDone() {
        if (requestFailed) {
            if (repeatRequest) {
                requestFailed = false;
                repeatRequest = false;
                repeatRequests();
            } else {
                requestFailed = false;
                repeatRequest = true;
                active.set(false);
            }
        } else {
            repeatRequest = true;
            repeatRequests();
        }
    }
}
