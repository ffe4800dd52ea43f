/*
 * Hosts an H5 page of recommended cases in a bridge-enabled WebView. initData shows loading,
 * registers a JsApi object, appends an app tag to the user agent, loads the page under
 * Api.H5_DOMAIN and installs two clients. URLs that StaticDataManager can route open in-app
 * instead of in the WebView. A main-frame load error ends the hosting activity, and reaching full
 * progress hides the loading view. Nothing is injected: setupFragmentComponent is empty.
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

/**
 * 推荐案例
 */
public class CaseRecommendFragment extends BaseFragment {

    @BindView(R.id.webview)
    DWebView mWebView;

    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_case_recommend, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadPageView.loading();

        mWebView.setWebContentsDebuggingEnabled(false);
        // Registers JsApi, built with the host activity, so the page's scripts can call into it.
        mWebView.addJavascriptObject(new JsApi(getActivity()), null);
        // The tag is appended to the existing user agent rather than replacing it, so requests
        // carry both the stock agent and the app tag.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + " anliku/3.4.1");
        mWebView.loadUrl(Api.H5_DOMAIN + "/sales/ebscases");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true stops the WebView from loading the URL itself; URLs that cannot
                // be routed fall back to default handling.
                if (StaticDataManager.getInstance().canRouted(Uri.parse(url))) {
                    StaticDataManager.getInstance().schemeRoute(getActivity(), url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // A main-frame error shows the timeout state and a toast, then closes the hosting
                // activity, not just this fragment.
                if (!request.isForMainFrame() || getActivity() == null) {
                    return;
                }
                // The view field is checked because this callback can arrive when loadPageView is
                // null.
                if (loadPageView != null) {
                    loadPageView.loadTimeout();
                }
                ArmsUtils.makeText(getActivity(), "网络开小差了，请稍后重试");
                getActivity().finish();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Only exactly 100 ends loading; intermediate progress leaves the loading view
                // showing.
                if (i == 100 && loadPageView != null) {
                    loadPageView.loaded();
                }
            }
        });

    }

    @Override
    public void setData(Object data) {

    }


}
