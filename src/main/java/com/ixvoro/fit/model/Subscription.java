/*
 * Describes a store subscription, read from JSON or built from a Google Play Purchase. The
 * Purchase constructor copies the ids, token and renewal flag, then derives the end date from the
 * purchase time according to the product id. isExpired compares that end date with the current
 * time.
 */
package com.ixvoro.fit.model;

import com.android.billingclient.api.Purchase;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Subscription {

    /**
     * The monthly and yearly ids are matched in the constructor's switch; every other id, this one
     * included, takes the five-minute default.
     */
    public final static String SUBSCRIPTION_EARLY_BIRD_TRIAL = "early_bird_trial";
    public final static String SUBSCRIPTION_YEARLY = "google_subscription_yearly_dec18";
    public final static String SUBSCRIPTION_MONTHLY = "google_subscription_monthly_dec18";

    // Type
    public final static int TYPE_GOOGLE = 0;
    public final static int TYPE_APPLE = 1;
    public final static int TYPE_OTHER = 2;

    @JsonProperty("product_id")
    public String productId;
    @JsonProperty("order_id")
    public String orderId;
    public String token;
    public int type;

    @JsonProperty("auto_renewal")
    public boolean autoRenewal;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern="yyyy-MM-dd'T'HH:mm:ssZ", locale = "en_US", timezone = "UTC")
    public Date purchased;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern="yyyy-MM-dd'T'HH:mm:ssZ", locale = "en_US", timezone = "UTC")
    public Date end;

    public Subscription() {
        // Needed for Jackson
    }

    /**
     * Rejects purchases that list more than one product id; otherwise the first id becomes
     * productId.
     */
    public Subscription(Purchase purchase) {
        type = TYPE_GOOGLE;
        if (purchase.getSkus().size() > 1) {
            throw new IllegalArgumentException(String.format("Purchase has more than one product id: %s", purchase.getSkus().toString()));
        }
        productId = purchase.getSkus().get(0);
        orderId = purchase.getOrderId();
        token = purchase.getPurchaseToken();
        autoRenewal = purchase.isAutoRenewing();
        // getPurchaseTime gives epoch milliseconds, which set this Date directly.
        purchased = new Date();
        purchased.setTime(purchase.getPurchaseTime());
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(purchased);
        // A purchase at 10:00 on the 31st of January plus one month lands on the last day of
        // February, since Calendar.add clamps the day of the month.
        switch (productId) {
            case SUBSCRIPTION_MONTHLY:
                cal.add(Calendar.MONTH, 1);
                break;
            case SUBSCRIPTION_YEARLY:
                cal.add(Calendar.YEAR, 1);
                break;
            default:
                cal.add(Calendar.MINUTE, 5);
        }
        end = cal.getTime();
    }

    /**
     * A subscription that renews automatically is never reported as expired, even after its end
     * date.
     */
    public boolean isExpired() {
        return end.before(new Date()) && !autoRenewal;
    }
}
