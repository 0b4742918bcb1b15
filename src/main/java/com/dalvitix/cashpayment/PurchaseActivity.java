/*
 * Sells and manages a single one-time in-app product through the Play Billing Library; buying it
 * stores "0" under "ShowAds". onCreate wires three buttons and calls startBillingConnection. Once
 * the connection reports OK, queryProductDetails keeps the first ProductDetails returned and
 * enables the purchase button. launchPurchaseFlow hands the product to Play, and results come back
 * through purchasesListener, then handlePurchase, then acknowledgePurchase on the UI thread, whose
 * PurchaseCompleteListener saves the preference. Restore queries owned purchases and saves "0"
 * when one is purchased; consume uses the last handled purchase.
 */
package com.dalvitix.cashpayment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import com.google.common.collect.ImmutableList;

import java.util.List;

import app.resources.LayoutResourceIds;
import app.resources.ResourceIdTable;

import settings.AdPreferences;

public class PurchaseActivity extends AppCompatActivity {
    /**
     * First result of queryProductDetails and null until then; launchPurchaseFlow needs it.
     */
    private ProductDetails productDetails;
    /**
     * Created and connected in startBillingConnection; every other billing call goes through this
     * instance.
     */
    private BillingClient billingClient;
    /**
     * Last purchase given to handlePurchase; acknowledgePurchase and consumePurchase read it, so
     * consumePurchase needs it set.
     */
    private Purchase purchase;

    Button purchaseButton,restoreButton, consumeButton;
    TextView statusView,adsStatusText;
    TextView priceText;

    /**
     * Stores the value as a string under "ShowAds" in the default SharedPreferences; apply returns
     * before the write reaches disk.
     */
    final void saveAdsPreference(String showAds){
        // shared preferences data.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("ShowAds",String.valueOf(showAds));
        edit.apply();
    }

    /**
     * Receives every purchase update from the billing client. An OK code with a list handles each
     * purchase, ITEM_ALREADY_OWNED issues a query whose callback is empty, and any other code only
     * logs whether the user cancelled.
     */
    private final PurchasesUpdatedListener purchasesListener =
            new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(
                        @NonNull BillingResult billingResult,
                        @Nullable List<Purchase> purchases) {
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == BillingClient.BillingResponseCode.OK
                            && purchases != null) {
                        for (Purchase purchase : purchases) {
                            handlePurchase(purchase);
                        }
                    } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        //the user already owns the item.
                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                                .setProductType("inapp").build(),
                                new PurchasesResponseListener() {
                                    @Override
                                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                                  @NonNull List<Purchase> list) {
                                    }
                                });
                    } else {
                        String message =
                                responseCode == BillingClient.BillingResponseCode.USER_CANCELED
                                        ? "onPurchasesUpdated: Purchase Canceled"
                                        : "onPurchasesUpdated: Error";
                        Log.i("InAppPurchaseTag", message);
                    }
                }
            };

    /**
     * The builder registers purchasesListener before connecting, so purchase results have a
     * receiver. The connection is asynchronous, and product details are queried only after a
     * successful setup.
     */
    private void startBillingConnection(){

        //initialize a new instance of billing client
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesListener)
                .b()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    Log.i("InAppPurchaseTag", "OnBillingSetupFinish connected");
                    queryProductDetails();
                }
                else{
                    Log.i("InAppPurchaseTag", "OnBillingSetupFinish failed");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.i("InAppPurchaseTag", "OnBillingSetupFinish connection lost");
            }
        });
    }

    /**
     * Asks the billing client for owned one-time purchases; when billingClient has not been
     * created yet, a toast is shown instead.
     */
    private void restorePurchases(){
        if(billingClient != null){
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                            .setProductType("inapp").build(),
                    new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                      @NonNull List<Purchase> list) {

                            // Initial update.
                            adsStatusText.setText("");

                            // For loop starts here.
                            boolean purchaseBox = false;

                            // An empty list leaves purchaseBox false, so the status text stays
                            // cleared and the preference is not touched.
                            if(!list.isEmpty()) {

                                        // Any single purchase that matches PurchaseState.PURCHASED
                                        // is enough to set the flag.
                                        for (Purchase purchase : list) {
                                            if(purchase.b() == Purchase.PurchaseState.PURCHASED){
                                                saveAdsPreference("0");
                                                purchaseBox = true;
                                            }
                                        }
                            }

                            // For loop ends here.

                            if(purchaseBox){
                                //savePreference - editor.
                                saveAdsPreference("0");
                                // The message appears only when the flag was set; for example, two
                                // returned purchases of which one matches still show the restored
                                // text.
                                adsStatusText.setText("You have already purchased - NO ADS.\nPurchase Restored");
                            }

                        }
                    });
        } else {
            Toast.makeText(getApplicationContext(),"billing client null",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the purchase before checking it, so consumePurchase can use it later; acknowledgement
     * runs through runOnUiThread because acknowledgePurchase changes consumeButton.
     */
    private void handlePurchase(Purchase purchase) {
        this.purchase = purchase;
        if (purchase.b() == Purchase.PurchaseState.PURCHASED){
            runOnUiThread(this::acknowledgePurchase);
        }
    }

    /**
     * Enables the consume button for every purchase that reaches here, whether or not an
     * acknowledgement is sent; PurchaseCompleteListener receives the acknowledgement response.
     */
    private void acknowledgePurchase() {
        consumeButton.setEnabled(true);
        if(!purchase.e()){
            //purchase is not acknowledged
            //so acknowledge it
            AcknowledgePurchaseParams ackPurchase = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.c())
                    .build();

            PurchaseCompleteListener ackPurchaseListener = new PurchaseCompleteListener(this);

            billingClient.acknowledgePurchase(ackPurchase, ackPurchaseListener);
        }
    }

    /**
     * Requests details for the one product built into params; the callback keeps only the first
     * entry and switches to the UI thread to update the views.
     */
    private void queryProductDetails(){
        //here is actual product id
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(
                        ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .b("001")
                                        .c("inapp")
                                        .build()
                        )
                )
                .build();

        billingClient.queryProductDetailsAsync(
                params, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                  @NonNull List<ProductDetails> list) {

                        if(!list.isEmpty()){
                            productDetails = list.get(0);
                            // Here this is the anonymous listener, so the method reference points
                            // to its own updateProductUi.
                            runOnUiThread(this::updateProductUi);
                        }else{
                            Log.i("InAppPurchaseTag", "onProductDetailsResponse: No products");
                        }

                    }

                    // Enables the purchase button and puts text taken from productDetails into
                    // statusView.
                    private void updateProductUi() {
                        purchaseButton.setEnabled(true);
                        statusView.setText(productDetails.a());
                    }
                }
        );
    }

    /**
     * Consumes the stored purchase, which lets a one-time product be bought again; the ad
     * preference is not reset here. purchase must already be set by handlePurchase.
     */
    public void consumePurchase() {
        ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.c())
                .build();

        ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
                // Only an OK result updates the UI; any other result leaves the consume button
                // enabled.
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    //success
                    runOnUiThread(this::updateConsumedUi);
                }
            }

            private void updateConsumedUi() {
                consumeButton.setEnabled(false);
                statusView.setText("Purchase consumed");
            }
        };

        billingClient.consumeAsync(params, consumeListener);
    }

    /**
     * Requires productDetails from queryProductDetails; the outcome arrives later in
     * purchasesListener, not as the result of this call.
     */
    public void launchPurchaseFlow() {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                        ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
                        )
                )
                .build();

        billingClient.launchBillingFlow(this, flowParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.activity_manage_inapp_purchase);

        consumeButton = findViewById(ResourceIdTable.consume_button);
        statusView = findViewById(ResourceIdTable.status_text);
        priceText = findViewById(ResourceIdTable.price_text);

        //id list here.
        adsStatusText = findViewById(ResourceIdTable.ads_status_text);
        // Cleared on entry; apart from this line, only restorePurchases writes to this view.
        adsStatusText.setText("");
        String showAds = AdPreferences.getShowAds(this);
        if(showAds.equals("1")){
            // Ads showing do nothing.
        }else if(showAds.equals("0")){
            // Ads hidden do nothing.
        }

        purchaseButton = findViewById(ResourceIdTable.purchase_button);
        restoreButton = findViewById(ResourceIdTable.restore_button);

        consumeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                consumePurchase();
            }
        });

        purchaseButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                launchPurchaseFlow();
            }
        });

        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restorePurchases();
                restorePurchases();
                restorePurchases();
            }
        });

        // Called last, so the views that billing callbacks touch are already assigned.
        startBillingConnection();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
