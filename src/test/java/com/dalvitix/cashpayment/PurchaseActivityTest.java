/*
 * Robolectric tests of PurchaseActivity against the in-memory BillingClient, which answers on the
 * calling thread. Each test starts with an empty store that refuses payment; a test that wants a
 * paid purchase calls openStore(true) before clicking buy. The effect of a purchase is read from
 * the ShowAds preference through AdPreferences: "1" until a purchase is granted or restored, then
 * "0".
 */
package com.dalvitix.cashpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources.ResourceIdTable;
import settings.AdPreferences;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    private Activity activity;

    @Before
    public void start() {
        // The store is static, so it is emptied here before every test starts its activity.
        BillingClient.openStore(false);
        activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void showsTheProductAndAnUnpaidPurchaseChangesNothing() {
        // The status mentions "001" both before and after a purchase that was not paid.
        assertTrue(text(ResourceIdTable.status_text).contains("001"));
        assertTrue(activity.findViewById(ResourceIdTable.purchase_button).isEnabled());
        // The store refuses payment, so ShowAds stays "1" and consume stays disabled.
        click(ResourceIdTable.purchase_button);
        assertEquals("1", AdPreferences.getShowAds(activity));
        assertFalse(activity.findViewById(ResourceIdTable.consume_button).isEnabled());
        assertTrue(text(ResourceIdTable.status_text).contains("001"));
    }

    @Test
    public void grantedPurchaseRemovesAdsAndCanBeConsumed() {
        // This empties the store again and allows payment; the screen already running uses the
        // same static store.
        BillingClient.openStore(true);
        click(ResourceIdTable.purchase_button);
        assertEquals("Purchase Complete", text(ResourceIdTable.status_text));
        assertEquals("0", AdPreferences.getShowAds(activity));
        assertTrue(activity.findViewById(ResourceIdTable.consume_button).isEnabled());

        click(ResourceIdTable.consume_button);
        assertEquals("Purchase consumed", text(ResourceIdTable.status_text));
        assertFalse(activity.findViewById(ResourceIdTable.consume_button).isEnabled());
    }

    @Test
    public void restoreFindsAnOwnedPurchaseAndOnlyThen() {
        // Nothing is owned yet, so restore leaves the status empty and ads on.
        click(ResourceIdTable.restore_button);
        assertEquals("", text(ResourceIdTable.ads_status_text));
        assertEquals("1", AdPreferences.getShowAds(activity));

        BillingClient.openStore(true);
        click(ResourceIdTable.purchase_button);
        // Sets ShowAds back to "1" so that only the restore below can turn it to "0"; the purchase
        // itself stays owned in the store.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("ShowAds", "1").apply();
        activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        click(ResourceIdTable.restore_button);
        assertEquals("You have already purchased - NO ADS.\nPurchase Restored", text(ResourceIdTable.ads_status_text));
        assertEquals("0", AdPreferences.getShowAds(activity));
    }
}
