/*
 * Shows one of four fixed web pages chosen by an intent code, each with its own title, in a
 * WebView with JavaScript and DOM storage enabled. Request headers from HeaderUtil go with the
 * first load and with later navigations whose scheme and host match that first address; other
 * navigations load without them. A main-frame load error switches to the base class error page and
 * appends a log record through FileUtil. Back walks the WebView history before leaving the
 * activity.
 */
package com.easemob.redpacketui.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.easemob.redpacketsdk.bean.ErrorLogBean;
import com.easemob.redpacketsdk.utils.FileUtil;
import com.easemob.redpacketsdk.utils.HeaderUtil;
import com.aw.citycommunity.R;
import com.easemob.redpacketui.base.BaseActivity;
import com.easemob.redpacketui.netstatus.NetworkStatus;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.widget.RPTitleBar;

import java.util.HashMap;
import java.util.Map;

public class RPWebViewActivity extends RPBaseActivity {

    WebView webView;
    ProgressBar progressBar;
    /**
     * Initial page address; it stays null for an unknown fromType, and isSameOrigin and the error
     * log use this value rather than the page currently shown.
     */
    String url;
    private int fromType;
    /**
     * Replaced in initViews by the map from HeaderUtil.
     */
    Map<String, String> headers = new HashMap<String, String>();

    @Override
    protected void readIntentExtras(Bundle savedInstanceState) {
        fromType = getIntent().getIntExtra("webview_from", 0);
    }

    @Override
    protected void onNetworkChanged(NetworkStatus.NetType netType) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_activity_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews(Bundle savedInstance) {
        webView = (WebView) findViewById(R.id.yzh_web_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        RPTitleBar titleBar = (RPTitleBar) findViewById(R.id.title_bar);
        titleBar.setSubTitle(getString(R.string.subtitle_content));
        titleBar.setRightImageLayoutVisibility(View.GONE);
        titleBar.setRightTextLayoutVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebPageClient());
        headers = HeaderUtil.getInstance().getRequestHeader();
        // Codes 1003, 1006, 1008 and 1009 each pick a title and an address; any other code leaves
        // url null and the title unset, so nothing is loaded.
        if (fromType == 1003) {
            titleBar.setTitle(getString(R.string.title_common_problem));
            url = "https://redpacket.example/app/qa";
        } else if (fromType == 1006) {
            titleBar.setTitle(getString(R.string.change_detail));
            url = "https://redpacket.example/app/bills";
        } else if (fromType == 1008) {
            titleBar.setTitle(getString(R.string.title_factory_agreement));
            url = "https://redpacket.example/app/register/agreement";
        } else if (fromType == 1009) {
            titleBar.setTitle(getString(R.string.title_amount_agreement));
            url = "https://redpacket.example/app/insurance/agreement";
        }
        if (!TextUtils.isEmpty(url)) {
            // Connectivity is checked before loading, so an offline start goes straight to the
            // error page.
            if(NetworkStatus.isConnected(this))
                webView.loadUrl(url, headers);
            else
                showErrorView();
        }
        titleBar.setLeftLayoutClickListener(new WebLeftClickListener(this));
        titleBar.setRightTextLayoutClickListener(new WebRightClickListener(this));
    }

    @Override
    protected View getTargetView() {
        return findViewById(R.id.target_layout);
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected boolean isNetworkRequired() {
        return false;
    }

    @Override
    protected boolean isLoadingEnabled() {
        return false;
    }

    @Override
    protected BaseActivity.ActivityOptions getBarOptions() {
        return null;
    }

    class WebPageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Loading is signalled through the base class while the separate progress bar is
            // hidden.
            showLoading();
            if (progressBar.getVisibility() == View.VISIBLE)
                progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of subresources are ignored, so only the top-level document switches to the
            // error page; this overload of the callback is delivered only from API 23 on.
            if (!request.isForMainFrame()) {
                return;
            }
            showErrorView();
            // Here url is the field, so the record holds the initial page address rather than the
            // failing request's address.
            ErrorLogBean errorLogBean = FileUtil.getInstance().createObject("rp.error.webview", url, String.valueOf(System.currentTimeMillis()), error.toString());
            FileUtil.getInstance().writeObjectToFile(errorLogBean);
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from navigating on its own, so every link goes
            // through loadUrl and headers are attached only for a matching origin.
            if (isSameOrigin(url)) {
                view.loadUrl(url, headers);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    public void showErrorView() {
        showErrorPage(true, "", new ErrorRetryCallback(this));
    }

    /**
     * Compares scheme and host without regard to letter case; port and path are not compared. A
     * target that differs only in path or case matches, while one using http against an https base
     * does not.
     */
    private boolean isSameOrigin(String target) {
        // Empty inputs, or a base without host or scheme, give false, so the headers are withheld.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(target)) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri next = Uri.parse(target);
        return base.getHost() != null
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(next.getScheme())
                && base.getHost().equalsIgnoreCase(next.getHost());
    }


    @Override
    public void onBackPressed() {
        // WebView history is consumed first; the activity closes only when no earlier page
        // remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
