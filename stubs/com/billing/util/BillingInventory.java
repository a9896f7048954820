/*
 * Stand-in for the billing helper's inventory: the player owns nothing.
 */
package com.billing.util;

public class BillingInventory {

    public boolean hasPurchase(String sku) {
        return false;
    }

    public BillingPurchase getPurchase(String sku) {
        return null;
    }

    @Override
    public String toString() {
        return "BillingInventory: no purchases";
    }
}
