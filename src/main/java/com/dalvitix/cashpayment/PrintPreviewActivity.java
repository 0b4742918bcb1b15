/*
 * Prints a fixed sample cash receipt without showing it on screen. loadPreview renders hard-coded
 * HTML in a WebView that is never attached to the layout. When the page finishes loading,
 * onPageFinished passes that view to printView, which opens the system print dialog.
 * previewWebView holds the view only while the page loads.
 */
package com.dalvitix.cashpayment;

import android.content.Context;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.LayoutResourceIds;
import app.StringResourceIds;

public class PrintPreviewActivity extends AppCompatActivity {

    /**
     * Keeps the off-screen WebView referenced while it loads; it is cleared once printing has been
     * started.
     */
    private WebView previewWebView;
    /**
     * The document name is fixed at "MyDocument", and empty attributes leave the settings to the
     * print dialog.
     */
    private void printView(WebView webView){
        // Create a PrintManager instance
        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = webView
                .createPrintDocumentAdapter("MyDocument");

        // Create a print job with name and adapter instance
        String jobName = getString(StringResourceIds.app_name) + " Print Test";
        printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());

    }

    private void loadPreview(){
        // Built in code rather than found in the layout, since it only renders content for
        // printing.
        WebView webView = new WebView(this);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // print once the page has loaded
                printView(view);
                previewWebView = null;
            }
        });

        // create a sample HTML String
        String html = "<html><body><h1>Cash Receipt</h1><p>" +
                "Received with thanks from .... the amount of .... being " +
                ".... by CASH </p>Thank you.<p></p></body></html>";
        webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null);
        previewWebView = webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.activity_print_preview);
        loadPreview();
    }
}
