/*
 * Shows a web product page inside a fragment and keeps a loading overlay up until the page reports
 * full progress. initData does all the setup: it exposes a JsApi bridge object to page scripts,
 * tags the user agent, loads the page, and installs a client. That client hands routable URLs to
 * the app's scheme router instead of the web view, and closes the host activity if the main page
 * fails to load. setupFragmentComponent and setData are empty, so no presenter is injected here.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.api.JsApi;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.dsbridge.DWebView;

public class ProductRecommendFragment extends BaseFragment{

    @BindView(R.id.webview)
    DWebView mWebView;
    @BindView(R.id.loadPageView)
    LoadPageView loadPageView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_case_recommend, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadPageView.loading();
        // Turns off debugging of web content before any page is loaded.
        DWebView.setWebContentsDebuggingEnabled(false);
        // The bridge object is registered with a null namespace.
        mWebView.addJavascriptObject(new JsApi(getActivity()), null);
        // Appends a fixed token to the default user agent, so the server sees it on every request
        // from this view.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + " anliku/3.4.1");

        mWebView.loadUrl(Api.H5_DOMAIN + "/sales/ebsproducts");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the web view from loading the URL itself; URLs the router
                // rejects fall through to default handling.
                if (StaticDataManager.getInstance().canRouted(Uri.parse(url))) { //schema路由
                    StaticDataManager.getInstance().schemeRoute(getActivity(), url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored; only a failed
                // main document counts as a load error.
                if (!request.isForMainFrame()) return;
                loadPageView.loadTimeout();
                // The fragment may already be detached when this fires; the timeout view is still
                // shown, but the toast and finish are then skipped.
                if (getActivity() == null) return;
                ArmsUtils.makeText(getActivity(), "网络开小差了，请稍后重试");
                // Finishing closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress runs from 0 to 100, and only 100 clears the overlay; the null check
                // covers callbacks that arrive after the views are unbound.
                if (i == 100 && loadPageView != null) loadPageView.loaded();
            }
        });
    }
}
