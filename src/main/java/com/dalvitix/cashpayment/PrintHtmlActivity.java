/*
 * Shows one cash receipt as an HTML page in a WebView and sends that WebView to the Android print
 * framework when the print button is tapped, with an optional banner ad. onCreate reads the "id"
 * extra and finishes at once when it is missing. Otherwise it builds a centred company header from
 * the stored CompanyProfile into html and loads the Receipt, and only then calls loadReceipt,
 * which needs both. loadReceipt joins the header and receipt fields into one page and keeps the
 * view in printWebView for the button listener. Ads load unless AdPreferences reports "0".
 */
package com.dalvitix.cashpayment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import app.resources.LayoutResourceIds;
import app.resources.ReceiptDatabase;
import app.resources.ResourceIdTable;
import app.StringResourceIds;

import model.CompanyProfile;
import model.Receipt;

import settings.AdPreferences;

public class PrintHtmlActivity extends AppCompatActivity {

    ReceiptDatabase database;
    String receiptId;
    Receipt receipt;
    /**
     * Company header markup built in onCreate; loadReceipt inserts it unchanged at the top of the
     * body, so it must be complete before that call.
     */
    StringBuilder html;
    CompanyProfile company;
    Button printButton;
    WebView webView;
    /**
     * Same WebView as webView once loadReceipt has run; the print button passes it to
     * printWebView.
     */
    private WebView printWebView;
    private AdView adView;

    /**
     * Decodes the whole byte array, so b must be non-null; BitmapFactory returns null for bytes it
     * cannot decode, and encodeBitmap turns that null into an empty string.
     */
    private Bitmap decodeBitmap(byte[] b) {
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    /**
     * Wraps the view's current content in a print adapter and opens the system print dialog. The
     * document is named "CashReceipts" plus the receipt number, so receipt must already be loaded,
     * and the empty PrintAttributes leave paper and margins to the dialog.
     */
    private void printWebView(WebView webView) {
        // Create a PrintManager instance
        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = webView
                .createPrintDocumentAdapter("CashReceipts"+ receipt.getNumber());

        // Create a print job with name and adapter instance
        String jobName = getString(StringResourceIds.app_name) + " Print Test";
        printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());

    }


    private void loadReceipt(){
        webView = findViewById(ResourceIdTable.web_view);

        // Returning false lets the WebView open tapped links itself, and the empty onPageFinished
        // means nothing happens on load, so printing waits for the button.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        // Page order is company header, title, number and date lines, then one sentence with
        // payer, amount, purpose, date, time, payment method and receiver.
        StringBuilder sb = new StringBuilder("");
        sb.append("<html><body>");
        sb.append(html);
        sb.append("<h2 style='text-align:center'>Cash Receipt</h2>");

        sb.append("<br>No: "+receipt.getNumber());
        sb.append("<br>Date: "+receipt.getDate());
        sb.append("<br><p>Received with thanks from <b>"+receipt.getReceivedFrom()+"</b> amount of <b>"
                +receipt.getCurrency()+" "+receipt.getAmount()+
                "</b> for Payment of <b>"+receipt.getPurpose()+
                "</b> on "+receipt.getDate()+
                " at "+receipt.getTime()+
                ". <br><br><p>Method of Payment: <b>"+receipt.getPaymentMethod()+
                "</b></p> <br> <p>Received by: <b>"+receipt.getReceivedBy()+"</p>");

        sb.append("</body></html>");

        // With a null base URL no relative resource can load; the logo still shows because it is
        // inline as a data URI.
        webView.loadDataWithBaseURL(null, sb.toString(), "text/HTML", "UTF-8", null);
        printWebView = webView;

    }

    /**
     * Sets the test device list globally, starts Mobile Ads initialisation, then requests a banner
     * for adView, which onCreate must assign before this runs. The init and ad listeners only call
     * the defaults, so load results do not change anything on screen.
     */
    private void loadAds(){
        // test device for AdMob
        List<String> testDeviceIds = Arrays.asList
                ("4D33192ED4228133A3F42C4371233214");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) { }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //set Ad Listener
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

        });
        // end of ads add initialisation.
    }

    /**
     * PNG is lossless, so the quality argument of 100 is ignored. NO_WRAP keeps the Base64 text on
     * one line so it fits inside the src attribute. A null bitmap gives "", which leaves the img
     * tag with an empty data URI.
     */
    public String encodeBitmap(Bitmap bitmap) {

        String encoded = "";
        if(bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        return encoded;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.activity_print_receipt);

        printButton = findViewById(ResourceIdTable.print_button);

        Intent receiptIntent = getIntent();
        // The receipt key arrives as the "id" string extra and is passed unchanged to getReceipt.
        receiptId = receiptIntent.getStringExtra("id");
        database = new ReceiptDatabase(this);

        if(receiptId != null) {
            company = database.getCompanyProfile();
            html = new StringBuilder("");

            // The logo is optional; when stored, it is decoded and re-encoded so it can be
            // embedded directly in the page.
            if(company.getLogo()!=null){

                String encodedLogo = encodeBitmap(decodeBitmap(company.getLogo()));
                html.append("<div style='text-align:center'>" +
                        "<img height='100px' src='data:image/png;base64,"+encodedLogo+"'/></div>");
                html.append("<br>");
            }
            // Each text field adds a centred line only when non-empty; these equals calls require
            // the getters to return non-null strings.
            if(!company.getName().equals("")){
                html.append("<div style='text-align:center'><b>"+ company.getName() + "</b></div>");
            }
            if(!company.getAddress().equals("")){
                html.append("<div style='text-align:center'>");
                html.append("Address: "+ company.getAddress());
                html.append("</div>");
            }

            if(!company.getEmail().equals("")){
                html.append("<div style='text-align:center'>");
                html.append("Email: "+ company.getEmail());
                html.append("</div>");
            }

            if(!company.getContact().equals("")){
                html.append("<div style='text-align:center'>");
                html.append("Contact: "+ company.getContact());
                html.append("</div>");
            }

            if(!company.getVatNumber().equals("")){
                html.append("<div style='text-align:center'>");
                html.append("VAT/TAX/GST/BIN: "+ company.getVatNumber());
                html.append("</div>");
            }

            // Loaded after the header so that both html and receipt are ready before loadReceipt.
            receipt = database.getReceipt(receiptId);



        }else{
            // nothing to print without an id
            finish();
            // finish alone does not stop onCreate; returning here keeps loadReceipt and the
            // listeners from running with null html and receipt.
            return;
        }
        loadReceipt();

        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printWebView(printWebView);
            }
        });


        // Looked up before the ad decision because both branches use it.
        adView = findViewById(ResourceIdTable.ad_view);
        //controlling ads here
        String showAds = AdPreferences.getShowAds(this);
        // Only the exact string "0" hides the banner; any other stored value, such as "1", loads
        // ads.
        if(showAds.equals("0")){
            adView.setVisibility(View.GONE);
        }else{
            // load ads.
            loadAds();
        }



    }
}
