/*
 * Stand-in for the Play in-app billing helper (billing services are not rebuilt here). It answers
 * unpaid: setup succeeds, the inventory owns nothing and every purchase fails. Every callback runs
 * at once on the caller's (main) thread.
 */
package com.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BillingHelper {

    public interface SetupListener {
        void onSetupFinished(BillingResult result);
    }

    /**
     * The inventory callback is spelled two ways by its callers; both are called.
     */
    public interface InventoryListener {
        default void onInventoryLoaded(BillingResult result, BillingInventory inventory) {
        }

        default void onQueryInventoryFinished(BillingResult result, BillingInventory inventory) {
        }
    }

    public interface PurchaseListener {
        void onPurchaseFinished(BillingResult result, BillingPurchase purchase);
    }

    public interface ConsumeListener {
        void onConsumeFinished(BillingPurchase purchase, BillingResult result);
    }

    public BillingHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(SetupListener listener) {
        listener.onSetupFinished(new BillingResult(true, "Setup successful."));
    }

    public void queryInventoryAsync(boolean querySkuDetails, InventoryListener listener) {
        BillingResult result = new BillingResult(true, "Inventory refresh successful.");
        BillingInventory inventory = new BillingInventory();
        listener.onInventoryLoaded(result, inventory);
        listener.onQueryInventoryFinished(result, inventory);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener) {
        listener.onPurchaseFinished(new BillingResult(false, "Billing unavailable: " + sku + " not purchased."), null);
    }

    public void consumeAsync(BillingPurchase purchase, ConsumeListener listener) {
        listener.onConsumeFinished(purchase, new BillingResult(false, "Billing unavailable: nothing to consume."));
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}
