/*
 * Handles the acknowledgement response for a purchase sent by PurchaseActivity; on any response it
 * sets the activity's status to "Purchase Complete" and stores the ShowAds value "0".
 */
package com.dalvitix.cashpayment;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

class PurchaseCompleteListener implements AcknowledgePurchaseResponseListener {

    final PurchaseActivity activity;
    PurchaseCompleteListener(PurchaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        activity.statusView.setText("Purchase Complete");
        activity.saveAdsPreference("0");
    }
}
