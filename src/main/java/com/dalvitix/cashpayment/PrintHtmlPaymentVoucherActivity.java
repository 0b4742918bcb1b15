/*
 * Shows one payment voucher as an HTML page in a WebView, using the receipt screen's layout, and
 * prints that WebView through the Android print framework when the button is tapped. onCreate
 * takes the voucher key from the "id" extra and finishes when it is missing. Otherwise it builds
 * the company header into html from CompanyProfile and loads the PaymentVoucher. loadVoucher then
 * combines the header and voucher fields into one page and stores the view in printWebView. This
 * activity never loads ads.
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

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;

import app.resources.LayoutResourceIds;
import app.resources.PaymentVoucher;
import app.resources.ReceiptDatabase;
import app.resources.ResourceIdTable;
import app.StringResourceIds;

import model.CompanyProfile;

public class PrintHtmlPaymentVoucherActivity extends AppCompatActivity {

    ReceiptDatabase database;
    String voucherId;
    PaymentVoucher voucher;
    /**
     * Company header built in onCreate and copied verbatim into the page by loadVoucher.
     */
    StringBuilder html;
    CompanyProfile company;
    Button printButton;
    WebView webView;
    private WebView printWebView;
    /**
     * Needs a non-null array, and returns null when the bytes are not a decodable image.
     */
    private Bitmap decodeBitmap(byte[] b) {
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    /**
     * The print document is named "PaymentVoucher" plus the voucher number, so voucher must be
     * loaded before the button is tapped; default PrintAttributes let the dialog choose paper and
     * margins.
     */
    private void printWebView(WebView webView) {
        // Create a PrintManager instance
        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = webView
                .createPrintDocumentAdapter("PaymentVoucher"+ voucher.getNumber());

        // Create a print job with name and adapter instance
        String jobName = getString(StringResourceIds.app_name) + " Print Test";
        printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());

    }


    private void loadVoucher(){
        webView = findViewById(ResourceIdTable.web_view);

        // No link interception and no work on page load, so printing happens only from the button.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        // The page mirrors the receipt page: header, title, number and date, then a sentence
        // naming payee, amount, purpose, date, time, payment method and payer.
        StringBuilder sb = new StringBuilder("");
        sb.append("<html><body>");
        sb.append(html);
        sb.append("<h2 style='text-align:center'>Payment Voucher</h2>");

        sb.append("<br>No: "+ voucher.getNumber());
        sb.append("<br>Date: "+ voucher.getDate());
        sb.append("<br><p>Paid to <b>"+ voucher.getPaidTo()+"</b> amount of <b>"
                +voucher.getCurrency()+" "+voucher.getAmount()+
                "</b> for Payment of <b>"+voucher.getPurpose()+
                "</b> on "+voucher.getDate()+
                " at "+ voucher.getTime()+
                ". <br><br><p>Method of Payment: <b>"+ voucher.getPaymentMethod()+
                "</b></p> <br> <p>Paid by: <b>"+ voucher.getPaidBy()+"</p>");

        sb.append("</body></html>");

        // The page loads without a base URL; the logo needs none because it is embedded as a data
        // URI.
        webView.loadDataWithBaseURL(null, sb.toString(), "text/HTML", "UTF-8", null);

        printWebView = webView;

    }

    /**
     * Returns the bitmap as Base64 PNG on a single line (NO_WRAP) for use in a data URI; null
     * input gives an empty string.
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
        // Uses the receipt layout, so that layout must provide the web_view and print_button ids.
        setContentView(LayoutResourceIds.activity_print_receipt);

        printButton = findViewById(ResourceIdTable.print_button);

        Intent voucherIntent = getIntent();
        voucherId = voucherIntent.getStringExtra("id");
        database = new ReceiptDatabase(this);

        if(voucherId != null) {
            company = database.getCompanyProfile();
            html = new StringBuilder("");

            // The stored logo bytes are decoded and re-encoded as PNG for embedding; this step is
            // skipped when no logo is stored.
            if(company.getLogo()!=null){

                String encodedLogo = encodeBitmap(decodeBitmap(company.getLogo()));
                html.append("<div style='text-align:center'>" +
                        "<img height='100px' src='data:image/png;base64,"+encodedLogo+"'/></div>");
                html.append("<br>");
            }
            // Text header lines are added only for non-empty values, and the getters must not
            // return null.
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

            // Fetched with the same id extra; loadVoucher reads it directly.
            voucher = database.getPaymentVoucher(voucherId);



        }else{
            // nothing to print without an id
            finish();
            // Stops onCreate so loadVoucher never runs without a voucher.
            return;
        }
        loadVoucher();

        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printWebView(printWebView);
            }
        });

    }
}
