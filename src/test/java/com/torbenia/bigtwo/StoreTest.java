/*
 * Opens Store under Robolectric, taps its buttons and checks the button labels, the newest
 * dialog's texts and the flags and chip count in PreferenceManager. Each test gets a fresh
 * activity from open(), which also moves the clock past the tap guard. PreferenceManager is static
 * state that the tests set and read, so a test that checks a value sets its start value first.
 */
package com.torbenia.bigtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private Store open() {
        // setup() runs the lifecycle until the activity is resumed and visible.
        Store store = Robolectric.buildActivity(Store.class).setup().get();
        // Store drops taps that come within a second of the last one (and of boot).
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return store;
    }

    /**
     * Reads a text view from the most recently shown dialog. If no dialog was shown or the id is
     * missing, this throws NullPointerException. If the view is not a TextView, it throws
     * ClassCastException.
     */
    private static String latestDialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSixPacksWithTheirPrices() {
        Store store = open();
        // Prices are paired with ids by index, and the sixth button reads "Restore" instead of a
        // price.
        String[] prices = {"$9.99", "$4.99", "$2.99", "$0.99", "$2.99", "Restore"};
        int[] ids = {R.id.txt_btn_buy1, R.id.txt_btn_buy2, R.id.txt_btn_buy3, R.id.txt_btn_buy4, R.id.txt_btn_buy5, R.id.txt_btn_buy6};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(prices[i], ((TextView) store.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void aChipPackIsNotPaidSoNoChipsAreCredited() {
        Store store = open();
        // A known start value: if 1000 is still there after the tap, no chips were added.
        PreferenceManager.setChips(1000);
        store.findViewById(R.id.txt_btn_buy1).performClick();
        // Lets any work posted by the click run before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(1000, PreferenceManager.getChips());
        assertEquals("Purchase Failed", latestDialogText(R.id.txt_title));
        assertFalse(PreferenceManager.hasRemovedAds());
    }

    @Test
    public void restoreReportsFromTheStoredFlags() {
        Store store = open();
        store.findViewById(R.id.txt_btn_buy6).performClick();
        assertEquals("You Have Not Purchased Any Pack", latestDialogText(R.id.txt_message));
        assertFalse(PreferenceManager.isRemoveAdPackPurchased());

        // The restore flag is set directly, and the clock then moves two seconds so the second tap
        // is not dropped by the one-second guard.
        PreferenceManager.setRemoveAdsPurchased(true);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        store.findViewById(R.id.txt_btn_buy6).performClick();
        assertEquals("Remove Ads Successfully", latestDialogText(R.id.txt_message));
        assertTrue(PreferenceManager.isRemoveAdPackPurchased());
        assertTrue(PreferenceManager.hasRemovedAds());

        // The restored remove-ads pack is not sold a second time.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        store.findViewById(R.id.txt_btn_buy5).performClick();
        assertEquals("Already Purchase", latestDialogText(R.id.txt_title));
    }

    @Test
    public void theCloseButtonAndBackLeave() {
        Store store = open();
        store.findViewById(R.id.img_close).performClick();
        assertTrue(store.isFinishing());

        // A second activity is opened because the first is already finishing, and open() moves the
        // clock again.
        Store again = open();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
