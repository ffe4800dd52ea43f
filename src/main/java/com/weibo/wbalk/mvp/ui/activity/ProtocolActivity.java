/*
 * Shows a legal text page in a bridged web view, chosen by the "from" intent extra. A value of 1,
 * which is also the default, sets the privacy title and loads one of two privacy URLs depending on
 * the app channel. A value of 2 loads the service agreement. Any other value sets no title and
 * loads no URL. A WebViewClient turns main-frame load errors into the overlay's timeout state and
 * cancels on SSL errors. A WebChromeClient hides the loading overlay once progress reaches 100.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.dsbridge.DWebView;

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.webView)
    DWebView webView;
    @BindView(R.id.loadPageView)
    LoadPageView loadPageView;
    /**
     * Page selector read from the intent in initData; only 1 and 2 lead to a page load.
     */
    int from;

    /**
     * No presenter is used here, so nothing is injected.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_protocol;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this).fitWindow(true).light(true).applyStatusBar();
        showLoading();
        //加载webView
        from = getIntent().getIntExtra("from", 1);
        switch (from) {
            case 1:
                toolbarTitle.setText("用户隐私协议");
                // The channel id picks between the two privacy URLs; every other channel gets the
                // second one.
                if ("huawei".equals(ALKUtils.getChannelId(this))) {
                    //华为渠道
                    webView.loadUrl("https://portal.example/help/privacy2");
                } else {
                    webView.loadUrl("https://portal.example/help/privacy");
                }
                break;
            case 2:
                toolbarTitle.setText("服务使用协议");
                webView.loadUrl("https://portal.example/help/agreement");
                break;
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Failed sub-resources such as images are ignored; only a failed main document
                // replaces the page with the timeout view.
                if (!webResourceRequest.isForMainFrame()) return;
                // On a page load error the web view is hidden and the timeout state is shown. The
                // null checks cover callbacks that arrive after the views are cleared.
                if (ProtocolActivity.this.webView != null) {
                    ProtocolActivity.this.webView.setVisibility(View.GONE);
                }
                if (ProtocolActivity.this.loadPageView != null) {
                    ProtocolActivity.this.loadPageView.loadTimeout();
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the request rather than continuing, so such a page
                // never renders.
                sslErrorHandler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress is reported from 0 to 100, and only the final value clears the overlay.
                if (i == 100) {
                    if (ProtocolActivity.this.loadPageView != null) {
                        ProtocolActivity.this.hideLoading();
                    }
                }
            }
        });
    }

    public void showLoading() {
        if (loadPageView != null) {
            loadPageView.loading();
        }
    }

    public void hideLoading() {
        // loaded() is skipped when the overlay's status is 2, so that state stays in place even
        // after progress reaches 100.
        if (loadPageView != null && loadPageView.getStatus() != 2) {
            loadPageView.loaded();
        }
    }
}
