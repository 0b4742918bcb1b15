/*
 * Robolectric tests of the print screens. Most tests save a company profile and a receipt or
 * voucher row into the app's database. They then start PrintHtmlActivity or
 * PrintHtmlPaymentVoucherActivity with that row's id as the "id" extra and check the HTML handed
 * to its web view. Printing is detected only through the log: printReachedPrintManager treats the
 * line "Feature android.software.print not available" as proof that a print job reached the print
 * manager. Robolectric gives each test a fresh application, so the database, preferences and log
 * start empty.
 */
package com.dalvitix.cashpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

import app.resources.ReceiptDatabase;
import app.resources.ResourceIdTable;
import model.CompanyProfile;

@RunWith(RobolectricTestRunner.class)
public class PrintActivitiesTest {

    /**
     * Opens a new helper on every call; all of them share the single receipts.db of the test
     * application.
     */
    private static ReceiptDatabase database() {
        return new ReceiptDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Secondary info is not set, so it is saved as the default empty string.
     */
    private static void saveProfile(String email, byte[] logo) {
        CompanyProfile profile = new CompanyProfile();
        profile.setName("Acme Ltd");
        profile.setAddress("1 Main St");
        profile.setEmail(email);
        profile.setContact("555-0100");
        profile.setVatNumber("VAT-9");
        profile.setLogo(logo);
        database().saveCompanyProfile(profile);
    }

    private static void insertReceipt() {
        // Row id 5 matches the "id" extra "5" that the receipt tests pass. The date and amount go
        // in as text to suit the TEXT columns.
        database().getWritableDatabase().execSQL("INSERT INTO receipts (id, number, date, time, received_from,"
                        + " currency, amount, purpose, payment_method, received_by) VALUES (?,?,?,?,?,?,?,?,?,?)",
                new Object[]{5, "R-17", "2026-12-01", "10:30", "Jane Roe", "USD", "250.00", "Rent", "Cheque", "John"});
    }

    private static <T extends Activity> T start(Class<T> type, String id) {
        // setup() takes the activity through create, start and resume, so the page is already
        // loaded when this returns.
        return Robolectric.buildActivity(type, new Intent().putExtra("id", id)).setup().get();
    }

    private static String html(Activity activity) {
        WebView webView = activity.findViewById(ResourceIdTable.web_view);
        // The markup from the latest loadDataWithBaseURL call, as the shadow recorded it.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    private static boolean printReachedPrintManager() {
        // Searches every log entry regardless of tag, so the message counts wherever it was
        // logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains("Feature android.software.print not available")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void printsACashReceiptWithTheCompanyHeader() {
        saveProfile("a@acme.test", null);
        insertReceipt();
        Activity activity = start(PrintHtmlActivity.class, "5");
        String html = html(activity);
        for (String part : new String[]{"<b>Acme Ltd</b>", "Address: 1 Main St", "Email: a@acme.test",
                "Contact: 555-0100", "VAT/TAX/GST/BIN: VAT-9", "No: R-17", "Date: 2026-12-01", "<b>Jane Roe</b>",
                "<b>USD 250.00</b>", "<b>Rent</b>", "at 10:30", "<b>Cheque</b>", "Received by: <b>John"}) {
            assertTrue(part, html.contains(part));
        }
        // No logo was saved, so the page must not contain any image tag.
        assertFalse(html.contains("<img"));
        // Before the click nothing has printed; afterwards the log line must appear, so only the
        // print button starts the job.
        assertFalse(printReachedPrintManager());
        activity.findViewById(ResourceIdTable.print_button).performClick();
        assertTrue(printReachedPrintManager());
    }

    @Test
    public void headerLeavesOutEmptyFieldsAndShowsTheSavedLogo() {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 3 by 2 bitmap saved as JPEG; the page must still embed it as PNG data, and its width
        // of 3 shows it is the same image.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        saveProfile("", jpeg.toByteArray());
        insertReceipt();
        String html = html(start(PrintHtmlActivity.class, "5"));
        // An empty email must drop the whole "Email:" line, while filled fields such as the
        // address stay.
        assertFalse(html.contains("Email:"));
        assertTrue(html.contains("Address: 1 Main St"));
        String prefix = "src='data:image/png;base64,";
        // Takes the base64 text from just after the prefix up to the next single quote, which
        // closes the src attribute.
        int start = html.indexOf(prefix) + prefix.length();
        byte[] png = Base64.decode(html.substring(start, html.indexOf("'", start)), Base64.DEFAULT);
        assertEquals(3, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
    }

    @Test
    public void receiptShowsAdsUntilNoAdsIsBought() {
        // No preference has been saved yet, so ShowAds reads as its default "1" and the ad is
        // visible.
        insertReceipt();
        View adView = start(PrintHtmlActivity.class, "5").findViewById(ResourceIdTable.ad_view);
        assertEquals(View.VISIBLE, adView.getVisibility());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ShowAds", "0").apply();
        // A second screen reads the new "0" and hides the ad entirely with GONE.
        adView = start(PrintHtmlActivity.class, "5").findViewById(ResourceIdTable.ad_view);
        assertEquals(View.GONE, adView.getVisibility());
    }

    @Test
    public void printsAPaymentVoucher() {
        saveProfile("a@acme.test", null);
        // Voucher row id 9 is what the "id" extra below asks for.
        database().getWritableDatabase().execSQL("INSERT INTO payment_vouchers (id, number, date, time, paid_to,"
                        + " currency, amount, purpose, payment_method, paid_by) VALUES (?,?,?,?,?,?,?,?,?,?)",
                new Object[]{9, "PV-3", "2026-12-02", "16:45", "Bob Supplies", "EUR", "80.50", "Paper", "Cash", "Mary"});
        Activity activity = start(PrintHtmlPaymentVoucherActivity.class, "9");
        String html = html(activity);
        for (String part : new String[]{"<b>Acme Ltd</b>", "Email: a@acme.test", "Payment Voucher", "No: PV-3",
                "Date: 2026-12-02", "Paid to <b>Bob Supplies</b>", "<b>EUR 80.50</b>", "<b>Paper</b>", "at 16:45",
                "<b>Cash</b>", "Paid by: <b>Mary"}) {
            assertTrue(part, html.contains(part));
        }
        activity.findViewById(ResourceIdTable.print_button).performClick();
        assertTrue(printReachedPrintManager());
    }

    @Test
    public void printScreensStartedWithoutAnIdCloseWithoutCrashing() {
        // Without an "id" extra, each print screen must finish itself during setup instead of
        // throwing.
        assertTrue(Robolectric.buildActivity(PrintHtmlActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(PrintHtmlPaymentVoucherActivity.class).setup().get().isFinishing());
    }

    @Test
    public void testPrintPrintsOnceThePageHasLoaded() {
        // Needs no database row or extra; the preview page it loads contains "Cash Receipt".
        Activity activity = Robolectric.buildActivity(PrintPreviewActivity.class).setup().get();
        // Reads the field by reflection using its name, so renaming previewWebView breaks this
        // test.
        WebView webView = ReflectionHelpers.getField(activity, "previewWebView");
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Cash Receipt"));
        assertFalse(printReachedPrintManager());
        // Simulates the page finishing loading; printing must start then and not before.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
        assertTrue(printReachedPrintManager());
        // After printing, the activity clears its reference to the web view.
        assertNull(ReflectionHelpers.getField(activity, "previewWebView"));
    }

    @Test
    public void printImageScreenOpensItsLayout() {
        Activity activity = Robolectric.buildActivity(PrintImageActivity.class).setup().get();
        // The content root must hold exactly one child, the inflated layout.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
