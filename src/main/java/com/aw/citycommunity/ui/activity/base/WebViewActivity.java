/*
 * Shows a web page inside the standard title bar with a back button; the address and title come
 * from the intent extras under URL_KEY and TITLE_KEY. After each page finishes loading, it injects
 * the image click script, so tapping an image opens the picture viewer.
 */
package com.aw.citycommunity.ui.activity.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aw.citycommunity.R;

public class WebViewActivity extends TitleActivity {

    public static final String TITLE_KEY = "KEY_TITLE";
    public static final String URL_KEY = "KEY_URL";

    protected String title, url;

    private MyWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before findViewById, because the web view lives in this inflated content. It
        // also sets an empty title, which is replaced just below.
        attachContentLayout(R.layout.activity_web_view, true);

        title = getIntent().getStringExtra(TITLE_KEY);
        url = getIntent().getStringExtra(URL_KEY);

        // Falls back to the fixed default text when the extra is missing or empty.
        setTitleText(TextUtils.isEmpty(title) ? "详情" : title);

        webView = (MyWebView) findViewById(R.id.webview);
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new WebChromeClient() {
        });
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Sets an initial scale of 5 percent; together with wide viewport and zoom, this overrides
        // MyWebView's defaults.
        webView.setInitialScale(5);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadUrl(url);
    }

    private class WebClient extends WebViewClient {

        @Override
        @SuppressLint("SetJavaScriptEnabled")
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs on every finished page, including later navigations, so each new page gets the
            // image handlers.
            webView.injectImageClickListeners();
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }
}
