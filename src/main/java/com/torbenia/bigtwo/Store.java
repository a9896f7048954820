/*
 * Runs the in-app store screen, where the player buys chip packs or a remove-ads pack, or restores
 * the remove-ads purchase. onCreate builds the views and then starts two billing paths. The first
 * is a direct binding to the Play billing service, used only to fetch localized prices on a
 * background thread. The second is a BillingHelper, used to check owned items, launch purchases
 * and consume them. The parallel arrays chipAmounts, priceLabels, prices and skuIds share an index
 * from 0 to 5 with the pack layouts and price views, and index 5 is the restore entry. A tap
 * stores the pack's chip amount in selectedChips, purchaseListener later credits that amount
 * through applyPurchase, and finish and onBackPressed unbind the service and drop the billing
 * references.
 */
package com.torbenia.bigtwo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.vending.billing.IInAppBillingService;
import com.billing.util.BillingHelper;
import com.billing.util.BillingInventory;
import com.billing.util.BillingPurchase;
import com.billing.util.BillingResult;
import com.utils.AppFont;
import com.utils.GameConfig;
import com.utils.Log2;
import com.utils.PreferenceManager;
import com.utils.SoundManager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as the click listener for all six pack layouts and their price views, so every pack tap
 * arrives in onClick.
 */
public class Store extends BaseScreen implements View.OnClickListener {
    /**
     * Static so that code outside this activity can send a message whose what is 2009 to close the
     * store; it is set in initCloseHandler and cleared in onDestroy.
     */
    public static Handler closeHandler;
    TextView titleText, packTitle5;
    ImageView closeIcon;
    IInAppBillingService billingService;
    SoundManager tapFeedback;
    ConstraintLayout headerLayout,bottomLayout,packsLayout;
    TextView packTitle1, packTitle2, packTitle3, packTitle4, packTitle6;
    ImageView  chipsIcon1, chipsIcon2, chipsIcon3, chipsIcon4, chipsIcon5, removeAdIcon1, chipsIcon6, removeAdIcon2;
    BillingHelper billingHelper;
    /**
     * Passed to launchPurchaseFlow as the request code of the purchase flow.
     */
    final int purchaseRequestCode = 10001;
    final String logTag = "TrivialDrive";
    ServiceConnection serviceConnection;
    ConstraintLayout[] packLayouts = new ConstraintLayout[6];
    /**
     * Chips credited per pack, indexed like skuIds; for example, index 3 gives 25000 chips. Index
     * 4 is the remove-ads pack, and applyPurchase also uses its 50000 as the marker for that pack.
     * Index 5, restore, is never copied into selectedChips.
     */
    long[] chipAmounts = {750000, 250000, 100000, 25000, 50000, 0};
    /**
     * Starting button labels shown by applyLayoutSizes. querySkuDetails replaces entries 0 to 4
     * with the price strings the service returns, while index 5 keeps the restore text.
     */
    String[] priceLabels = {"$9.99", "$4.99", "$2.99", "$0.99", "$2.99","Restore"};
    double[] prices={9.99,4.99,2.99,0.99,2.99,0};
    /**
     * Product ids for indexes 0 to 4. The empty last entry belongs to restore, which is why every
     * loop over this array stops at length minus 1.
     */
    String[] skuIds = {"freecell.bigtwopack4", "freecell.bigtwopack3", "freecell.bigtwopack2", "freecell.bigtwopack1", "freecell.bigtworemoveads", ""};
    TextView[] priceViews = new TextView[6];
    int[] discountPercents = {72, 65, 56, 44, 30, 16, 0};
    /**
     * Chip amount of the pack tapped last. onClick overwrites it before each purchase and
     * applyPurchase credits it, so the starting 100 only matters if a purchase finishes with no
     * tap before it.
     */
    long selectedChips = 100;
    GameConfig sizeScaler = GameConfig.getInstance();
    boolean removeAdPurchased = false;
    /**
     * Replaced by the background thread in querySkuDetails with the service's reply.
     */
    Bundle skuDetailsBundle = new Bundle();
    /**
     * elapsedRealtime of the last accepted tap, used by onClick to drop taps that come less than
     * one second apart.
     */
    private long lastClickTime = 0;
    /**
     * Resource ids of the six price views, in the same order as skuIds.
     */
    int[] buyButtonIds={R.id.txt_btn_buy1,R.id.txt_btn_buy2,R.id.txt_btn_buy3,R.id.txt_btn_buy4,R.id.txt_btn_buy5,R.id.txt_btn_buy6};

    /**
     * Credits a finished purchase for pack index purchasedPack. Indexes 2 and 3 leave the ad flags
     * alone; every other index sets ads removed, and index 4 also records the remove-ads pack.
     * Chips are added unless selectedChips equals the remove-ads amount. After a tap on index 1,
     * selectedChips is 250000, so a player holding 1000 chips ends with 251000. After a tap on
     * index 4 it is 50000, no chips are added and the dialog says ads were removed. Any exception
     * is printed and skips the remaining steps.
     */
    private void applyPurchase(int purchasedPack) {
        try {
            if (purchasedPack == 2 || purchasedPack == 3) {
            } else {
                PreferenceManager.setAdsRemoved(true);
                if (purchasedPack == 4) {
                    PreferenceManager.setRemoveAdPackPurchased(true);
                }
                Log2.debug(">>>>>    remove ads true");
                removeAdPurchased=true;
            }
            // This compares amounts, not indexes, so it depends on no chip pack sharing the
            // remove-ads amount of 50000.
            if (selectedChips != chipAmounts[4]) {
                PreferenceManager.setChips((int) (PreferenceManager.getChips() + (selectedChips)));
            }
            // An empty message makes showPurchaseDialog use its default credited text.
            showPurchaseDialog((selectedChips == chipAmounts[4]) ? "Ads removed successfully" : "");
            Log2.debug(">>>>> my chips ...after addded.." + PreferenceManager.getChips());
            // Runs only after the chip total and ad flags have been saved.
            refreshAfterPurchase(purchasedPack);
            double skuPrice = prices[purchasedPack];

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after consumeAsync. A success is only logged; a failure shows an error alert carrying
     * the result text. In Play billing a consumed item can be bought again, and here the chips for
     * a new purchase are already credited by applyPurchase before consumption is requested.
     */
    BillingHelper.ConsumeListener consumeListener = new BillingHelper.ConsumeListener() {
        @Override
        public void onConsumeFinished(BillingPurchase paramAnonymousPurchase, BillingResult paramAnonymousResult) {
            if (paramAnonymousResult != null)
                Log2.debug("YYYYYYYYY mConsumeFinishedListener " + paramAnonymousResult);
            assert paramAnonymousResult != null;
            if(paramAnonymousResult.isSuccess())
            {
                System.out.println("consume success");
                Log2.debug("YYYYYYYYY mConsumeFinishedListener 111");
            }
            else
            {
                showError("Error while consuming: " + paramAnonymousResult);
                Log2.debug("YYYYYYYYY mConsumeFinishedListener ERROR");
            }
        }
    };
    /**
     * Receives the owned-items check started in setupBilling. A failed result shows an error and
     * stops. Otherwise it walks indexes 0 to 4 and stops at the first id found in the inventory. A
     * chip pack found this way is passed to consumeAsync without crediting chips, while the
     * remove-ads id at index 4 is left owned. With packs at indexes 1 and 3 both owned, only index
     * 1 is consumed on this pass.
     */
    BillingHelper.InventoryListener inventoryListener = new BillingHelper.InventoryListener() {
        @Override
        public void onQueryInventoryFinished(BillingResult paramAnonymousResult, BillingInventory paramAnonymousInventory) {
            if (paramAnonymousResult != null) {
                if (paramAnonymousResult.isFailure()) {
                    showError("Failed to query inventory: " + paramAnonymousResult);
                    return;
                }
            }
            Log2.debug(billingHelper == null ? ">>> wwww mHalper is null" : ">>>> wwww mHalper is not null");
            Log2.debug(paramAnonymousInventory == null ? ">>>>>>??????????==INVENTORY::::is null ::" + paramAnonymousInventory : ">>>>>>??????????==INVENTORY: is not null:::" + paramAnonymousInventory);
            try {
                for (int i = 0; i < skuIds.length - 1; i++) {
                    final String str = skuIds[i];
                    Log2.debug(">>>>>>  sku = " + str);
                    assert paramAnonymousInventory != null;
                    if (paramAnonymousInventory.hasPurchase(str)) {
                        Log.d("TAG", ">>>>>>>>>>>>     We have gas. Consuming it.");
                        Log2.debug(">>>>>>  sku in if condition = " + str);
                        if (!str.equals(skuIds[4])) {
                            BillingPurchase localGasPurchase = paramAnonymousInventory.getPurchase(str);
                            billingHelper.consumeAsync(localGasPurchase, consumeListener);
                        }
                        // Ends the scan after the first owned id, even when that id is the
                        // remove-ads pack and nothing was consumed.
                        return;
                    }
                }

            } catch (Exception localException) {
                Log2.debug(">>>>>> exception  @ mGotInventoryListener ::" + localException.toString());
                Log2.debug(">>>>>>??????????==INVENTORY RESULT::::is null ::" + paramAnonymousResult);
            }
        }
    };

    /**
     * Receives the outcome of the purchase flow that onClick launches.
     */
    BillingHelper.PurchaseListener purchaseListener = new BillingHelper.PurchaseListener() {
        int count = 0;

        @Override
        public void onPurchaseFinished(BillingResult paramAnonymousResult, final BillingPurchase paramAnonymousPurchase) {
            Log2.debug(paramAnonymousResult != null ? "purchase YYYYYYYYY:: " + paramAnonymousResult : "purchase YYYYYYYYY IS NULL ");
            assert paramAnonymousResult != null;
            if(paramAnonymousResult.isFailure())
            {
                // On failure this field picks the dialog. At 7, a generic error alert appears and
                // GameConfig's isRoundOver is set; at any other value, the failure dialog appears
                // and the billing message is only logged.
                if (this.count == 7)
                {
                    showError("There is Some Problem Purchasing This Pack");
                    sizeScaler.isRoundOver = true;
                }
                else
                {
                    showPurchaseCancelled("Error purchasing: " + paramAnonymousResult);
                }
            }
            else {
                Log2.debug("purchase YYYYYYYYY 11111111");
                // Matches the purchased id against indexes 0 to 4, ignoring case, and credits a
                // match through applyPurchase, which uses selectedChips from the tap rather than
                // the index. Chip packs are then consumed; the remove-ads pack at index 4 stays
                // owned, the same way the inventory check leaves it.
                for (int i = 0; i < skuIds.length - 1; i++) {
                    final String str = skuIds[i];
                    if (paramAnonymousPurchase.getSku().equalsIgnoreCase(str)) {
                        Log2.debug("purchase YYYYYYYYY 22222222222 ");
                        applyPurchase(i);
                        if (!str.equals(skuIds[4])) {
                            Log2.info("purchase InAppSku " + str);
                            billingHelper.consumeAsync(paramAnonymousPurchase, consumeListener);
                        }
                    }
                }
            }
        }
    };


    /**
     * Builds a fresh, non-cancelable dialog from the shared alert layout on each call, sized from
     * design values through GameConfig. Its single Ok button plays the click sound and dismisses
     * it. It is used for restore results, the already-purchased notice and the no-network notice.
     */
    @SuppressLint("SetTextI18n")
    private void showMessageDialog(String message, String title) {
        final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView titleText = (TextView) dialog.findViewById(R.id.txt_title);
        TextView messageText = (TextView) dialog.findViewById(R.id.txt_message);
        Button okBtn = (Button) dialog.findViewById(R.id.button1);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(40));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(30));
        okBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(30));
        titleText.setTypeface(AppFont.font);
        messageText.setTypeface(AppFont.font);
        okBtn.setTypeface(AppFont.font);
        titleText.setText("" + title);
        messageText.setText("" + message);
        okBtn.setText("Ok");
        int w = GameConfig.scaleFromDesignHeight(900);
        int h = GameConfig.scaleFromDesignWidth(520);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_back).getLayoutParams();
        params.width = w;
        params.height = h;
        params = (ConstraintLayout.LayoutParams) titleText.getLayoutParams();
        params.topMargin = GameConfig.scaleFromDesignWidth(10);
        params = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_buttons).getLayoutParams();
        params.topMargin = GameConfig.scaleFromDesignWidth(60);
        w = GameConfig.scaleFromDesignHeight(185);
        h = GameConfig.scaleFromDesignHeight(77);
        params = (ConstraintLayout.LayoutParams) okBtn.getLayoutParams();
        params.width = w;
        params.height = h;
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapFeedback.playButtonClick();
                dialog.dismiss();
            }
        });
        // Skipped while the activity is finishing. The window is shown as not focusable, given the
        // activity's system UI visibility, and only then made focusable, so showing the dialog
        // does not bring back system bars the activity has hidden.
        if (!isFinishing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Builds the callbacks for the billing service binding and stores them in the field. It must
     * run before setupBilling, which passes that field to bindService.
     */
    private void initServiceConnection() {
        ServiceConnection serviceConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder) {
                billingService = IInAppBillingService.Stub.asInterface(paramIBinder);
                System.out.println("SKU onServiceConnected");
                // On connect, the five product ids go into ITEM_ID_LIST in lower case, the key
                // getSkuDetails reads, and then the price query starts.
                ArrayList<String> skuInAppList = new ArrayList<>();
                for (int i = 0; i < skuIds.length - 1; i++)
                    skuInAppList.add(skuIds[i].toLowerCase());
                Bundle querySkus = new Bundle();
                querySkus.putStringArrayList("ITEM_ID_LIST", skuInAppList);
                querySkuDetails(querySkus);
                System.out.println("SKU onServiceConnected1111");
            }

            public void onServiceDisconnected(ComponentName paramComponentName) {
                System.out.println("SKU onServiceDisconnected");
                // Clearing the reference on disconnect also makes finish and onBackPressed skip
                // unbindService.
                billingService = null;
            }
        };

        this.serviceConnection = serviceConnection;
    }


    /**
     * getSkuDetails is a blocking call to another process, so it runs on a new thread instead of
     * the UI thread. API version 3 and type inapp select one-time products. A RESPONSE_CODE of 0
     * means success, and DETAILS_LIST then holds one JSON string per product. Each productId is
     * matched against indexes 0 to 4, ignoring case; a match at index 2 replaces priceLabels[2]
     * and posts the new text to priceViews[2]. Products with no match are skipped, and any
     * exception, such as bad JSON, ends the work with a stack trace.
     */
    private void querySkuDetails(final Bundle querySkus) {
        Log2.debug("WWWWWWWWWWWWWWWWWW:: getSkuDetails");
        Thread t = new Thread() {
            public void run() {
                try {
                    skuDetailsBundle = billingService.getSkuDetails(3, getPackageName(), "inapp", querySkus);
                    int i = skuDetailsBundle.getInt("RESPONSE_CODE");
                    Log2.debug("WWWWWWWWWWWWWWWWWW:: getSkuDetails2222222222222222222222:: " + i);
                    if (i == 0) {
                        ArrayList<String> detailsList = skuDetailsBundle.getStringArrayList("DETAILS_LIST");
                        Log2.debug("WWWWWWWWWWWWWWWWWW:: getSkuDetails3333333333333333333333");
                        assert detailsList != null;
                        for (int j = 0; j < detailsList.size(); j++) {
                            JSONObject jsonObject = new JSONObject(detailsList.get(j));
                            System.out.println("SKU DETAIL:::" + jsonObject.toString());
                            String price = jsonObject.getString("price");
                            String sku = jsonObject.getString("productId");
                            for (int k = 0; k < -1 + skuIds.length; k++) {
                                if (!sku.equalsIgnoreCase(skuIds[k]))
                                    continue;
                                priceLabels[k] = price;
                                Log2.debug("WWWWWWWWWWWWWWWWWW:: getSkuDetails4444444444444444444444" + "   " + priceLabels[k] + " ... " + price);
                                final int index = k;
                                // Views may only be changed on the UI thread, so the text update
                                // is posted there. It is applied only while a network is
                                // connected, though priceLabels has already changed.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (isNetworkAvailable()) {
                                            priceViews[index].setText("" + priceLabels[index]);
                                        }
                                    }
                                });
                                // A product id matches at most one index, so the inner loop stops
                                // once it is found.
                                break;
                            }
                        }
                        Log2.debug("WWWWWWWWWWWWWWWWWW:: getSkuDetails4444444444444444444444");
                        System.out.println("SKU onServiceConnected22222");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();

    }

    /**
     * For index 4, sets both ad flags again. For every purchase it then calls
     * DashBoard.syncUserData and GameConfig.initBundle, after applyPurchase has stored the new
     * chip total.
     */
    private void refreshAfterPurchase(int newPurchaseId) {
        if (newPurchaseId == 4) {
            PreferenceManager.setAdsRemoved(true);
            PreferenceManager.setNoAdsUnlocked(true);
        }
        DashBoard.syncUserData();
        sizeScaler.initBundle();
    }

    /**
     * Creates the static handler on the thread that runs onCreate. A message whose what is 2009
     * finishes the store with the slide-out animation, unless it is already finishing, and then
     * disposes the helper. Other message codes do nothing, and returning false leaves every
     * message marked as unhandled.
     */
    private void initCloseHandler() {
        closeHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 2009) {
                    if (!isFinishing()) {
                        // finish() clears billingHelper, so keep the instance for disposal
                        BillingHelper helper = billingHelper;
                        Store.this.finish();
                        Store.this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                        if (helper != null) {
                            helper.dispose();
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Looks up the header, title, pack titles and icons. It then fills packLayouts by building the
     * resource names const_packs1 to const_packs6, and fills priceViews from buyButtonIds, so
     * index j of both matches index j of skuIds. applyLayoutSizes reads those arrays, so it runs
     * only after the loop. The close icon plays the click sound and calls finish directly, without
     * going through onBackPressed.
     */
    @SuppressLint("SetTextI18n")
    private void initViews() {
        titleText = (TextView) findViewById(R.id.txt_title);
        closeIcon = (ImageView) findViewById(R.id.img_close);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(45f));
        titleText.setTypeface(AppFont.font, Typeface.BOLD);
        packTitle1 = (TextView) findViewById(R.id.txt_title1);
        chipsIcon1 = (ImageView) findViewById(R.id.imgchips1);
        removeAdIcon1 = (ImageView) findViewById(R.id.imgRemovead1);
        packsLayout = (ConstraintLayout) findViewById(R.id.const_packs_second);
        bottomLayout = (ConstraintLayout) findViewById(R.id.const_bottom);
        headerLayout = (ConstraintLayout) findViewById(R.id.const_header);
        packTitle2 = (TextView) findViewById(R.id.txt_title2);
        chipsIcon2 = (ImageView) findViewById(R.id.imgchips2);
        removeAdIcon2 = (ImageView) findViewById(R.id.imgRemovead2);
        packTitle3 = (TextView) findViewById(R.id.txt_title3);
        chipsIcon3 = (ImageView) findViewById(R.id.imgchips3);
        packTitle4 = (TextView) findViewById(R.id.txt_title4);
        chipsIcon4 = (ImageView) findViewById(R.id.imgchips4);
        packTitle5 = (TextView) findViewById(R.id.txt_title5);
        chipsIcon5 = (ImageView) findViewById(R.id.imgchips5);
        packTitle6 = (TextView) findViewById(R.id.txt_title6);
        chipsIcon6 = (ImageView) findViewById(R.id.imgchips6);
        packTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(27f));
        packTitle1.setTypeface(AppFont.font, Typeface.BOLD);
        packTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(27f));
        packTitle2.setTypeface(AppFont.font, Typeface.BOLD);
        packTitle3.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(27f));
        packTitle3.setTypeface(AppFont.font, Typeface.BOLD);
        packTitle4.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(27f));
        packTitle4.setTypeface(AppFont.font, Typeface.BOLD);
        packTitle5.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(27f));
        packTitle5.setTypeface(AppFont.font, Typeface.BOLD);
        packTitle6.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(27f));
        packTitle6.setTypeface(AppFont.font, Typeface.BOLD);
        for (int j = 0; j < packLayouts.length; j++) {
            packLayouts[j] = (ConstraintLayout) findViewById(
                    getResources().getIdentifier("const_packs" + (j + 1), "id", this.getPackageName()));
            priceViews[j] = (TextView) findViewById(buyButtonIds[j]);
            packLayouts[j].setOnClickListener(this);
        }
        applyLayoutSizes();
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapFeedback.playButtonClick();
                finish();
                overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
            }
        });

    }

    /**
     * One dialog kept for the life of the activity and reused by showPurchaseDialog, so repeated
     * purchases do not stack dialogs.
     */
    private Dialog chipsDialog;
    @SuppressLint("SetTextI18n")
    private void showPurchaseDialog(final String message) {
        boolean showDialog=false;
        try{
            if(chipsDialog !=null){
                if(isFinishing()==false&&isDestroyed()==false){
                    if(chipsDialog.isShowing()==false){
                        showDialog=true;
                    }
                }
            }else {
                chipsDialog = new Dialog(this, R.style.Theme_Transparent);
                chipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                chipsDialog.setContentView(R.layout.alert);
                chipsDialog.setCancelable(false);
                chipsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                showDialog=true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        if(showDialog==false){
            return;
        }
        TextView titleText = (TextView) chipsDialog.findViewById(R.id.txt_title);
        TextView messageText = (TextView) chipsDialog.findViewById(R.id.txt_message);
        Button okBtn = (Button) chipsDialog.findViewById(R.id.button1);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(35));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(30));
        okBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(30));

        titleText.setTypeface(AppFont.font, Typeface.BOLD);
        messageText.setTypeface(AppFont.font);
        okBtn.setTypeface(AppFont.font);
        titleText.setText("Purchased Failed");
        okBtn.setText("Ok");
        messageText.setText("Purchase Chips Credited in your account.");
        if (!message.equals(""))
            messageText.setText("" + message);

        titleText.setText("Purchase Chips");

        int w = GameConfig.scaleFromDesignHeight(900);
        int h = GameConfig.scaleFromDesignWidth(520);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) chipsDialog.findViewById(R.id.const_back).getLayoutParams();
        params.width = w;
        params.height = h;
        params = (ConstraintLayout.LayoutParams) titleText.getLayoutParams();
        params.topMargin = GameConfig.scaleFromDesignWidth(10);

        params = (ConstraintLayout.LayoutParams) messageText.getLayoutParams();
        params.leftMargin = params.rightMargin = GameConfig.scaleFromDesignHeight(20);
        params = (ConstraintLayout.LayoutParams) chipsDialog.findViewById(R.id.const_buttons).getLayoutParams();
        params.topMargin = GameConfig.scaleFromDesignWidth(60);
        w = GameConfig.scaleFromDesignHeight(185);
        h = GameConfig.scaleFromDesignHeight(77);
        params = (ConstraintLayout.LayoutParams) okBtn.getLayoutParams();
        params.width = w;
        params.height = h;
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapFeedback.playButtonClick();
                if(chipsDialog!=null){
                    if(chipsDialog.isShowing()){
                        PreferenceManager.dismissDialog(chipsDialog);
                    }
                }
            }
        });
        // Showing and dismissing go through PreferenceManager helpers rather than the dialog's own
        // calls.
        if(chipsDialog!=null){
            if(chipsDialog.isShowing()==false){
                PreferenceManager.showDialog(chipsDialog);
            }
        }
    }

    /**
     * Sets every size and margin from design values scaled by GameConfig, mostly taking widths
     * from scaleFromDesignHeight and heights from scaleFromDesignWidth. For each of the six packs
     * it also gives the price view its current label from priceLabels, its font and its click
     * listener, so both the price view and the pack layout reach onClick. Icons 5 and 6 are
     * square, while icons 1 to 4 are wider than tall.
     */
    @SuppressLint({"RtlHardcoded", "SetTextI18n"})
    private void applyLayoutSizes() {
        ConstraintLayout.LayoutParams headerParams = (ConstraintLayout.LayoutParams) headerLayout.getLayoutParams();
        ConstraintLayout.LayoutParams closeParams = (ConstraintLayout.LayoutParams) closeIcon.getLayoutParams();
        closeParams.width = closeParams.height = GameConfig.scaleFromDesignHeight(84);
        closeParams.rightMargin =  GameConfig.scaleFromDesignHeight(20) ;
        closeParams.topMargin = GameConfig.scaleFromDesignWidth(7);
        ConstraintLayout.LayoutParams bottomParams = (ConstraintLayout.LayoutParams) bottomLayout.getLayoutParams();
        bottomParams.topMargin = GameConfig.scaleFromDesignWidth(15);
        ConstraintLayout.LayoutParams packsParams = (ConstraintLayout.LayoutParams) packsLayout.getLayoutParams();
        packsParams.topMargin = GameConfig.scaleFromDesignWidth(25);
        for (int i = 0; i < packLayouts.length; i++) {
            ConstraintLayout.LayoutParams packParams = (ConstraintLayout.LayoutParams) packLayouts[i].getLayoutParams();
            packParams.width = GameConfig.scaleFromDesignHeight(230);
            packParams.height = GameConfig.scaleFromDesignWidth(240);

            ConstraintLayout.LayoutParams priceParams = (ConstraintLayout.LayoutParams) priceViews[i].getLayoutParams();
            priceParams.width = GameConfig.scaleFromDesignHeight(160);
            priceParams.height = GameConfig.scaleFromDesignWidth(55);
            priceParams.topMargin = GameConfig.scaleFromDesignWidth(215);
            priceViews[i].setText(priceLabels[i]+"");
            priceViews[i].setOnClickListener(this);
            priceViews[i].setTypeface(AppFont.font, Typeface.BOLD);
            priceViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(25f));
        }
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) packTitle1.getLayoutParams();
        titleParams.topMargin = GameConfig.scaleFromDesignWidth(25);
        titleParams = (ConstraintLayout.LayoutParams) packTitle2.getLayoutParams();
        titleParams.topMargin = GameConfig.scaleFromDesignWidth(25);
        titleParams = (ConstraintLayout.LayoutParams) packTitle3.getLayoutParams();
        titleParams.topMargin = GameConfig.scaleFromDesignWidth(25);
        titleParams = (ConstraintLayout.LayoutParams) packTitle4.getLayoutParams();
        titleParams.topMargin = GameConfig.scaleFromDesignWidth(25);
        titleParams = (ConstraintLayout.LayoutParams) packTitle5.getLayoutParams();
        titleParams.topMargin = GameConfig.scaleFromDesignWidth(25);
        titleParams = (ConstraintLayout.LayoutParams) packTitle6.getLayoutParams();
        titleParams.topMargin = GameConfig.scaleFromDesignWidth(25);
        ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams) chipsIcon1.getLayoutParams();
        iconParams.width = GameConfig.scaleFromDesignHeight(150);
        iconParams.height = GameConfig.scaleFromDesignWidth(70);
        iconParams = (ConstraintLayout.LayoutParams) chipsIcon2.getLayoutParams();
        iconParams.width = GameConfig.scaleFromDesignHeight(150);
        iconParams.height = GameConfig.scaleFromDesignWidth(70);

        iconParams = (ConstraintLayout.LayoutParams) chipsIcon3.getLayoutParams();
        iconParams.width = GameConfig.scaleFromDesignHeight(150);
        iconParams.height = GameConfig.scaleFromDesignWidth(70);

        iconParams = (ConstraintLayout.LayoutParams) chipsIcon4.getLayoutParams();
        iconParams.width = GameConfig.scaleFromDesignHeight(150);
        iconParams.height = GameConfig.scaleFromDesignWidth(70);

        iconParams = (ConstraintLayout.LayoutParams) chipsIcon5.getLayoutParams();
        iconParams.width = iconParams.height = GameConfig.scaleFromDesignHeight(90);

        iconParams = (ConstraintLayout.LayoutParams) chipsIcon6.getLayoutParams();
        iconParams.width = iconParams.height = GameConfig.scaleFromDesignHeight(90);


        iconParams = (ConstraintLayout.LayoutParams) removeAdIcon1.getLayoutParams();
        iconParams.width = GameConfig.scaleFromDesignHeight(198);
        iconParams.height = GameConfig.scaleFromDesignWidth(62);
        iconParams.leftMargin = GameConfig.scaleFromDesignHeight(130);

        iconParams = (ConstraintLayout.LayoutParams) removeAdIcon2.getLayoutParams();
        iconParams.width = GameConfig.scaleFromDesignHeight(198);
        iconParams.height = GameConfig.scaleFromDesignWidth(62);
        iconParams.rightMargin = GameConfig.scaleFromDesignHeight(90);

    }

    /**
     * Restores only the remove-ads pack, deciding from state stored in PreferenceManager rather
     * than from a billing query. When a stored purchase is found, it sets all three ad flags and
     * reports success; otherwise it reports that nothing was bought. Chip packs are never restored
     * here.
     */
    private void restorePurchases() {
        Log2.debug(">>>>> removeAdPurchased = "+removeAdPurchased+" GetremoveAdPurchased = "+ PreferenceManager.getRemoveAdPurchased());
        if(PreferenceManager.hasRemoveAdPurchase()){
            PreferenceManager.setRemoveAdPackPurchased(true);
            PreferenceManager.setAdsRemoved(true);
            PreferenceManager.setNoAdsUnlocked(true);
            showMessageDialog("Remove Ads Successfully", "Restore");
            Log2.debug(">>>>>>>  u already purchased this");
        }else{
            showMessageDialog("You Have Not Purchased Any Pack", "Restore");
            Log2.debug(">>>>>>>  u have not purchased any item");
        }
    }

    /**
     * True only when bindService accepted the binding; finish and onBackPressed unbind only in
     * that case.
     */
    boolean serviceBound = false;

    /**
     * Binds to the Play billing service with an explicit package, since newer Android versions
     * refuse implicit service intents, and builds a BillingHelper from the base64 key in
     * resources. When the helper's setup succeeds, it starts the owned-items check handled by
     * inventoryListener. A failed setup, or an exception while starting that check, shows an error
     * alert and no check runs. onClick launches purchases through this helper; if it is null, a
     * tap is only logged.
     */
    private void setupBilling() {
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        serviceBound = bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        Log.d(logTag, "Creating IAB helper");
        String base64 = getResources().getString(R.string.inapp_key);
        billingHelper = new BillingHelper(this, base64);
        billingHelper.enableDebugLogging(true);
        Log.d(logTag, "Starting setup.");
        billingHelper.startSetup(new BillingHelper.SetupListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
                if (result.isSuccess() == false) {
                    showError("Problem setting up in-app billing: " + result);
                    return;
                } else {
                    try {
                        billingHelper.queryInventoryAsync(false, inventoryListener);
                    } catch (Exception e) {
                        showError("Problem setting up In-App Billing");
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh dialog from the alert layout with fixed purchase-failure text. The second
     * button is set up but hidden with GONE, so only Ok shows, and both buttons get the same 210
     * by 77 design size. It is shown with the same not-focusable sequence as showMessageDialog.
     */
    @SuppressLint("SetTextI18n")
    private void showPurchaseFailed() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView titleText = (TextView) dialog.findViewById(R.id.txt_title);
        TextView messageText = (TextView) dialog.findViewById(R.id.txt_message);
        Button okBtn = (Button) dialog.findViewById(R.id.button1);
        Button shareBtn = (Button) dialog.findViewById(R.id.button2);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(40));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(30));
        okBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.scaleHeight(30));
        titleText.setTypeface(AppFont.font);
        messageText.setTypeface(AppFont.font);
        okBtn.setTypeface(AppFont.font);
        titleText.setText("Purchase Chips");
        okBtn.setText("Ok");
        shareBtn.setText("Free Chips");
        shareBtn.setVisibility(View.GONE);
        titleText.setText("Purchase Failed");
        messageText.setText("There is Some Problem Purchasing This Pack");
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapFeedback.playButtonClick();
                PreferenceManager.dismissDialog(dialog);
            }
        });
        int w = GameConfig.scaleFromDesignHeight(900);
        int h = GameConfig.scaleFromDesignWidth(520);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_back).getLayoutParams();
        params.width = w;
        params.height = h;
        params = (ConstraintLayout.LayoutParams) titleText.getLayoutParams();
        params.topMargin = GameConfig.scaleFromDesignWidth(10);
        params = (ConstraintLayout.LayoutParams) messageText.getLayoutParams();
        params.leftMargin = params.rightMargin = GameConfig.scaleFromDesignHeight(20);
        params = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_buttons).getLayoutParams();
        params.topMargin = GameConfig.scaleFromDesignWidth(60);
        w = GameConfig.scaleFromDesignHeight(210);
        h = GameConfig.scaleFromDesignHeight(77);
        params = (ConstraintLayout.LayoutParams) shareBtn.getLayoutParams();
        params.width = w;
        params.height = h;
        params.leftMargin = GameConfig.scaleFromDesignHeight(30);
        params = (ConstraintLayout.LayoutParams) okBtn.getLayoutParams();
        params.width = w;
        params.height = h;
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapFeedback.playButtonClick();
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Adds an Error prefix and shows the text in a standard AlertDialog.
     */
    void showError(String message) {
        showErrorAlert("Error: " + message);
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is CONNECTED. A missing
     * manager, a null list or no connected entry gives false. Only the connection state is
     * checked, not whether the store can be reached.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows the fixed failure dialog; the billing message itself is only logged.
     */
    void showPurchaseCancelled(String message) {
        showPurchaseFailed();
        Log2.debug("Purchase Cancel:: " + message);
    }

    /**
     * Builds a system alert titled Purchased Failed with one OK button. It is not shown once the
     * activity is finishing.
     */
    void showErrorAlert(String message) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("Purchased Failed");
        alertBuilder.setMessage(message);
        alertBuilder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int which) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            AlertDialog alert = alertBuilder.create();
            alert.show();
        }

    }

    /**
     * Unbinds the billing service only when it is connected and bindService had succeeded. It then
     * drops the helper, the connection and the service, so later callbacks see nulls.
     */
    public void finish() {
        super.finish();
        if (this.billingService != null) {
            if ((this.serviceConnection != null) && (this.serviceBound))
                unbindService(this.serviceConnection);
        }
        this.billingHelper = null;
        this.serviceConnection = null;
        this.billingService = null;
    }

    /**
     * Results go to billingHelper first; when it returns true the result counts as handled, and
     * otherwise the base class receives it.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingHelper.handleActivityResult(requestCode, resultCode, data))
            return;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does the same unbinding and clearing as finish before calling it. By the time finish runs,
     * billingService is already null, so unbindService is not called a second time. Exceptions
     * from unbinding are printed, and the screen still closes with the slide-out animation.
     */
    public void onBackPressed() {
        try {
            if (this.billingService != null) {
                if ((this.serviceConnection != null) && (this.serviceBound))
                    unbindService(this.serviceConnection);
            }
            this.billingHelper = null;
            this.serviceConnection = null;
            this.billingService = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
        overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }

    /**
     * Drops taps that come within 1000 ms of the last accepted one: after a tap at 5000 ms, a tap
     * at 5600 ms is ignored and one at 6100 ms is handled. The tapped view is matched against each
     * index of priceViews and packLayouts. Indexes 0 to 4 store their chip amount in selectedChips
     * first. With no connected network, only a notice appears. Index 4 stops with a notice when
     * the remove-ads pack is already recorded, index 5 runs restorePurchases, and the other
     * indexes launch the purchase flow for skuIds[i] with purchaseListener.
     */
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        for (int i = 0; i < priceViews.length; i++) {
            if ((v == priceViews[i]) || (v == packLayouts[i])) {
                tapFeedback.playButtonClick();
                final String sku = skuIds[i];
                if (i <= 4) {
                    this.selectedChips = chipAmounts[i];
                }
                if (isNetworkAvailable()) {
                    if (i == 4) {
                        if (PreferenceManager.isRemoveAdPackPurchased()) {
                            showMessageDialog("You Have Already Purchase This Package\nPlease Press Restore Button", "Already Purchase");
                            return;
                        }
                    }
                    if (i == 5) {
                        restorePurchases();
                    } else {
                        sizeScaler.initBundle();
                        Log2.info(">>>  SkuId >> " + sku);
                        try {
                            if (billingHelper != null) {
                                Log2.debug(">>>>>   purchased clicked...helper not null ");
                                billingHelper.launchPurchaseFlow(this, sku, purchaseRequestCode,
                                    purchaseListener);
                            } else {
                                Log2.debug(">>>>>   purchased clicked...but helper is null");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showMessageDialog("No Network is Available. Please Check Your Network Connections.", "No Internet Available");
                }

            }
        }
    }

    /**
     * The layout is set before initViews looks up views, and initServiceConnection runs before
     * setupBilling. GameConfig.initBundle and the saved remove-ads flag are loaded first. The
     * screen is kept on while the store is visible, and onTrimMemory is called directly on API
     * level 14 and above. Billing is set up only when no helper exists yet.
     */
    @SuppressLint("ObsoleteSdkInt")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store);

        try {
            sizeScaler.initBundle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        removeAdPurchased=PreferenceManager.getRemoveAdPurchased();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                this.onTrimMemory(TRIM_MEMORY_RUNNING_LOW);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        tapFeedback = SoundManager.getInstance(getApplicationContext());
        initViews();
        initCloseHandler();
        try{
            if (billingHelper == null) {
                initServiceConnection();
                setupBilling();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears the static closeHandler so it no longer holds this activity through its callback. It
     * also removes the close icon's image and then calls onTrimMemory with TRIM_MEMORY_COMPLETE.
     */
    protected void onDestroy() {
        super.onDestroy();
        try {
            closeHandler = null;
            closeIcon.setImageResource(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.onTrimMemory(TRIM_MEMORY_COMPLETE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onPause() {
        super.onPause();
    }

    @SuppressLint("SetTextI18n")
    protected void onResume() {
        super.onResume();
    }

    /**
     * If the base onStop throws, it is called once more from the catch block. Afterwards
     * onTrimMemory is called with TRIM_MEMORY_UI_HIDDEN and a garbage collection is requested;
     * System.gc is only a hint to the runtime.
     */
    public void onStop() {
        try {
            super.onStop();
        } catch (Exception e) {
            e.printStackTrace();
            super.onStop();
        }
        try {
            this.onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

}
