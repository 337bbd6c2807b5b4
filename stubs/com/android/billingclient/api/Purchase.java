// Stand-in for a Play Billing purchase on the host: made only by a test's own call.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public class Purchase {

    public static class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String sku;
    private final String orderId;
    private final String purchaseToken;
    private final long purchaseTime;
    private final boolean autoRenewing;

    public Purchase(String sku, String orderId, String purchaseToken, long purchaseTime, boolean autoRenewing) {
        this.sku = sku;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.autoRenewing = autoRenewing;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        // Always PURCHASED in this stub, unlike the library, where a purchase can also be pending.
        return PurchaseState.PURCHASED;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }
}
