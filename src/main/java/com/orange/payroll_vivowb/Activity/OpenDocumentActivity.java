/*
 * Shows a document inside a WebView with JavaScript and a wide viewport enabled. The DOCURL intent
 * extra is read into LinkTo and defaults to an empty string when absent, and the view loads LinkTo
 * through a fixed viewer address.
 */
package com.orange.payroll_vivowb.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.Utils.PrefKey;

public class OpenDocumentActivity extends  BaseActivity {

    String LinkTo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opendocument);
        if (getIntent().hasExtra(PrefKey.DOCURL)) {
            LinkTo = getIntent().getStringExtra(PrefKey.DOCURL);
        } else {
            LinkTo = "";
        }

        WebView myWebView = findViewById(R.id.webViewDoc);
        myWebView.setWebViewClient(new AppWebViewClients());
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setUseWideViewPort(true);

        myWebView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(LinkTo));

    }

    /**
     * Keeps navigation inside this WebView by loading each requested URL into the same view before
     * returning the default result.
     */
    public class AppWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
