// Stand-in for the Play Billing client on the host: connects, offers the products the store holds and answers unpaid; only a test's own call gives the user a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static class SkuType {
        public static final String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    private static final List<SkuDetails> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** Puts a product into the store; the store starts empty. */
    public static synchronized void addProduct(SkuDetails product) {
        products.add(product);
    }

    /** Gives the user a purchase. Only a test calls this: nothing here pays. */
    public static synchronized void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    /** Empties the store and the user's purchases. */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        // The connection here always succeeds with OK on the next main loop turn and
        // onBillingServiceDisconnected is never called, unlike the library, which binds to the
        // Play Store service and can fail or drop the connection.
        handler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection() {
        connected = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!connected) {
            handler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (SkuDetails product : products) {
                if (params.getSkus().contains(product.getSku())) {
                    found.add(product);
                }
            }
        }
        handler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!connected) {
            handler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
            return;
        }
        // The skuType is ignored in this stub, so every purchase a test added comes back, whereas
        // the library returns only purchases of the type asked for.
        List<Purchase> owned;
        synchronized (BillingClient.class) {
            owned = new ArrayList<>(purchases);
        }
        handler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    /**
     * No payment can be made here: the flow ends as cancelled by the user, or as already owned when
     * a test gave the user this product.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        boolean owned = false;
        synchronized (BillingClient.class) {
            for (Purchase purchase : purchases) {
                owned |= purchase.getSkus().contains(params.getSkuDetails().getSku());
            }
        }
        int responseCode = owned ? BillingResponseCode.ITEM_ALREADY_OWNED : BillingResponseCode.USER_CANCELED;
        handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(responseCode), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            // Enabling pending purchases does nothing here, and build accepts a null listener,
            // whereas the library's builder throws when no listener is set or pending purchases
            // were not enabled.
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
