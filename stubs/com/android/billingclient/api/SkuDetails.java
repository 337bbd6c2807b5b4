// Stand-in for a Play Billing product on the host: a product the stand-in store offers.
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    /**
     * Built here from fields; the library parses a JSON string.
     */
    public SkuDetails(String sku, long priceAmountMicros, String priceCurrencyCode) {
        this.sku = sku;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getSku() {
        return sku;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
