/*
 * Stand-in for the billing helper's purchase type (see BillingHelper, which never reports one).
 */
package com.billing.util;

public class BillingPurchase {

    private final String sku;

    public BillingPurchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public void acknowledge() {
    }
}
