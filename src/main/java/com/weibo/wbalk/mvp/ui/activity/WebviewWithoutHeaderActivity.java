/*
 * Shows a web page full screen, with no header bar, inside a DWebView whose JavaScript bridge
 * exposes JsApi; the back and more buttons float over the page. initView stores the url extra, and
 * initData then loads it and installs clients. Those clients send routable links to the app's
 * scheme router once the first page has finished, switch LoadPageView to its timeout state when
 * the main frame fails, and hide loading at full progress. Sharing starts from the more popup or
 * from the bottom share buttons. For URLs containing iarticle/view, the presenter fetches a share
 * link and returns it through share(); other pages are shared directly with ShareAction.
 * umShareListener closes the popup and the progress dialog on every outcome.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerWebviewComponent;
import com.weibo.wbalk.mvp.contract.WebviewContract;
import com.weibo.wbalk.mvp.model.api.JsApi;
import com.weibo.wbalk.mvp.model.entity.H5FilterTagInfo;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.presenter.WebviewPresenter;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.PopupShare;
import com.weibo.wbalk.widget.dsbridge.DWebView;
import com.weibo.wbalk.widget.dsbridge.OnReturnValue;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.ScreenUtils;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Description : WebviewWithoutHeaderActivity 不带头部的Webview
 */
public class WebviewWithoutHeaderActivity extends BaseActivity<WebviewPresenter> implements WebviewContract.View {
    /**
     * Intent extra key for the page address; if the value is empty or missing, initData finishes
     * the activity.
     */
    public static final String URL = "url";

    @BindView(R.id.webview)
    DWebView mWebView;
    @BindView(R.id.back)
    View                  back;
    @BindView(R.id.loadpageview)
    LoadPageView          loadPageView;
    @BindView(R.id.ll_bottom)
    View                  llBottom;
    @BindView(R.id.more)
    View                  more;

    PopupShare            pop;
    Dialog                processDialog;
    String                url;
    String                title;
    Uri                   uri;
    boolean               isFloated         = false;
    /**
     * Stays false until the first onPageFinished; until then, routable links are left to the
     * WebView instead of being sent to the app's scheme router.
     */
    private boolean       isClicked         = false;
    /**
     * Platform picked last in the popup; onPause checks it to close the progress dialog when the
     * user leaves for WEIXIN or WEIXIN_CIRCLE.
     */
    private SHARE_MEDIA   currentShareMedia;
    private ShareUrl      mShareUrl;
    /**
     * Screen size cached in initData and pushed into AutoSizeConfig by getResources; zero means
     * not yet measured, and getResources then skips the push.
     */
    private int           screenWidth       = 0;
    private int           screenHeight      = 0;
    /**
     * Article id taken from the id query parameter of iarticle/view URLs; it stays 0 otherwise,
     * and the bottom share buttons still send that 0 to the presenter.
     */
    int                   id                = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract View and injects the
        // presenter into it.
        DaggerWebviewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The url is read here, so initData can rely on the field; the returned layout id is this
        // screen's content view.
        url = getIntent().getStringExtra(URL);
        return R.layout.activity_webview_without_header;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can finish its flow and report to
        // umShareListener after the target app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLoading();
        UltimateBarX.with(this)
                .fitWindow(true)
                .transparent()
                .applyStatusBar();
        // The status bar is transparent with fitWindow, so the back button, the more button and
        // the web view each get top padding equal to the status bar height.
        UltimateBarX.addStatusBarTopPadding(back);
        UltimateBarX.addStatusBarTopPadding(more);
        UltimateBarX.addStatusBarTopPadding(mWebView);
        // Cached for getResources, which applies AutoSize on each resource lookup.
        screenWidth = ScreenUtils.getScreenSize(getActivity())[0];
        screenHeight = ScreenUtils.getScreenSize(getActivity())[1];
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        uri = Uri.parse(url);
        // Only article URLs carry an id; for example, a url ending in iarticle/view?id=42 gives id
        // 42. A missing or non-numeric id parameter makes get(0) or parseInt throw here.
        if (url.contains("iarticle/view")) {
            id = Integer.parseInt(uri.getQueryParameters("id").get(0));
        }
        DWebView.setWebContentsDebuggingEnabled(true);
        // Registers JsApi with a null namespace, which is the bridge's default namespace, so page
        // scripts reach its methods without a prefix.
        mWebView.addJavascriptObject(new JsApi(getActivity()), null);
        // Appends a fixed app token to the default user agent string.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + " anliku/3.4.1");
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL that StaticDataManager can route is opened natively only after the first
                // page has finished; returning true stops the WebView from loading it. Every other
                // URL falls through to default handling.
                if (StaticDataManager.getInstance().canRouted(Uri.parse(url))) {
                    if (isClicked) {
                        StaticDataManager.getInstance().schemeRoute(getActivity(), url);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Turns routing on for later navigations; nothing resets it, so reloads keep
                // routing on.
                isClicked = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for subresources are ignored; only a failed main-frame load hides the
                // page and shows the timeout view, and the click listener below reloads from
                // there.
                if (request == null || !request.isForMainFrame()) {
                    return;
                }
                if (mWebView != null) {
                    mWebView.setVisibility(View.GONE);
                }
                if (loadPageView != null) {
                    loadPageView.loadTimeout();
                }
                ArmsUtils.makeText(AlkApplication.getInstance(), "网络开小差了，请稍后重试");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 100 marks a complete load; the null check covers callbacks that arrive after the
                // views are unbound.
                if (newProgress == 100) {
                    //网页加载完成
                    if (loadPageView != null)
                        hideLoading();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        back.setOnClickListener(v -> {
            // Goes through onBackPressed so the page's own goBack handler gets the first chance to
            // react.
            onBackPressed();
        });
        more.setOnClickListener(v-> {
            // A new popup is built on each tap, and pop keeps the latest one so dismissSharePop
            // can close it. The UMWeb card built here is used only by the direct WEIXIN and
            // WEIXIN_CIRCLE shares.
            pop = new PopupShare(getActivity());
            String title = mWebView.getTitle();
            UMWeb web = new UMWeb(ALKUtils.addShareFrom(url));
            web.setDescription(" ");
            web.setTitle(title);
            web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
            //微博
            pop.setOnWeiboClick(view -> {
                currentShareMedia = SHARE_MEDIA.SINA;

                // Article pages ask the presenter for a share link, which arrives via share();
                // other pages share the title followed by the url as text, with the app icon
                // scaled on compression.
                if (url.contains("iarticle/view")) {
                    mPresenter.getShareUrl(id, "document", SHARE_MEDIA.SINA);
                } else {
                    UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    new ShareAction(getActivity())
                            .setCallback(umShareListener)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .withText(title + url)
                            .withMedia(image)
                            .share();
                }
            });
            //微信
            pop.setOnWechatClick(view -> {
                currentShareMedia = SHARE_MEDIA.WEIXIN;
                if (url.contains("iarticle/view")) {
                    mPresenter.getShareUrl(id, "document", SHARE_MEDIA.WEIXIN);
                } else {
                    new ShareAction(getActivity())
                            .setCallback(umShareListener)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .share();
                }
            });
            //朋友圈
            pop.setOnMomentsClick(view -> {
                currentShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (url.contains("iarticle/view")) {
                    mPresenter.getShareUrl(id, "document", SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    new ShareAction(getActivity())
                            .setCallback(umShareListener)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .share();
                }
            });
            pop.show();
        });
        loadPageView.setOnClickListener(view -> {
            // Reloads the url and shows the web view again (hidden by onReceivedError) whenever
            // the view is in any status other than 1.
            if (loadPageView.getStatus() != 1) {
                loadPageView.loaded();
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(url);
            }
        });
    }


    /**
     * The bottom share buttons always go through the presenter with the current id, whatever page
     * is loaded; the result comes back in share().
     */
    @OnClick({R.id.rl_share_weibo, R.id.rl_share_wechat, R.id.rl_share_memory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_share_memory:
                //分享到微信朋友圈
                mPresenter.getShareUrl(id, "document", SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.rl_share_wechat:
                //分享到微信
                mPresenter.getShareUrl(id, "document", SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rl_share_weibo:
                //分享到新浪微博
                mPresenter.getShareUrl(id, "document", SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }

    }

    /**
     * Presenter callback carrying the fetched link. The title is the page title plus a fixed
     * suffix on article pages and empty otherwise. SINA gets title plus link as text together with
     * the web card, while both WEIXIN targets get the card alone. The progress dialog closes as
     * soon as the share is launched, and any other media value does nothing.
     */
    @Override
    public void share(ShareUrl shareUrl,SHARE_MEDIA currentShareMedia) {
        // Keeps the latest response; the shared link goes through addShareFrom before use.
        mShareUrl = shareUrl;
        UMWeb web = new UMWeb(ALKUtils.addShareFrom(shareUrl.getUrl()));
        String title = "";
        if (url.contains("iarticle/view")) {
            title = mWebView.getTitle() + "_Social案例";
            web.setDescription(" ");
        }
        web.setTitle(title);
        web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));

        switch (currentShareMedia) {
            case SINA:
                new ShareAction(getActivity())
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withText(title + ALKUtils.addShareFrom(shareUrl.getUrl()))
                        .withMedia(web)
                        .share();
                hideProcess();
                break;
            case WEIXIN:
                new ShareAction(getActivity())
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .share();
                hideProcess();
                break;
            case WEIXIN_CIRCLE:
                new ShareAction(getActivity())
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .share();
                hideProcess();
                break;
            default:
                break;
        }
    }

    /**
     * Every final outcome (result, error or cancel) closes both the popup and the progress dialog;
     * onStart only logs.
     */
    UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

            Timber.e("Share-onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Timber.e("Share-onResult");
            dismissSharePop();
            hideProcess();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Timber.e("Share-onError = " + throwable.toString());
            // Compares platform names: an error on SINA reports the SINA app as missing, and an
            // error on any other platform reports the WEIXIN app as missing, whatever the
            // throwable says.
            if (SHARE_MEDIA.SINA.getName().equals(share_media.getName())) {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微博，请安装后分享");
            } else {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微信，请安装后分享");
            }
            dismissSharePop();
            hideProcess();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Timber.e("Share-onCancel");
            dismissSharePop();
            hideProcess();
        }
    };


    /**
     * This screen has no filter UI, so the contract method does nothing.
     */
    @Override
    public void showFilter(List<H5FilterTagInfo> filter) {

    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void showLoading() {
        if (loadPageView != null)
            loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        // A view in status 2 is left as is instead of being switched to loaded.
        if (loadPageView != null && loadPageView.getStatus() != 2) {
            loadPageView.loaded();
        }
    }

    @Override
    public void showProcess() {
        // The dialog is created on the first call and reused after that.
        if (processDialog == null) {
            processDialog = ALKUtils.showProcessDialog(this);
        } else {
            processDialog.show();
        }
    }

    @Override
    public void hideProcess() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private void dismissSharePop(){
        if (pop != null){
            pop.dismiss();
        }
    }

    /**
     * EventBus subscriber for the refresh_webview tag; it reloads the original url and ignores the
     * String payload.
     */
    @Subscriber(tag = "refresh_webview")
    public void showShareButton(String params) {
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Reads window.dsBridge from the page. A result containing null means the page has no
        // bridge, so the activity finishes. Otherwise the code asks whether the page registered
        // goBack, hands control to it if so, and finishes if not. super.onBackPressed is never
        // called.
        mWebView.evaluateJavascript("javascript:window.dsBridge", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (value.contains("null")) {
                    finish();
                } else {
                    mWebView.hasJavascriptMethod("goBack", new OnReturnValue<Boolean>() {
                        @Override
                        public void onValue(Boolean retValue) {
                            if (retValue) {
                                mWebView.callHandler("goBack", new Object[]{});
                            } else {
                                finish();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the status bar on every resume, on top of the transparent setup done in initData.
        ALKUtils.hideStatusBar(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the share popup whenever the activity leaves the screen, such as when a share app
        // comes to the front.
        dismissSharePop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving for WEIXIN or WEIXIN_CIRCLE pauses this activity, so the progress dialog closes
        // here; for SINA it stays until share() or umShareListener closes it.
        if (SHARE_MEDIA.WEIXIN.equals(currentShareMedia) || SHARE_MEDIA.WEIXIN_CIRCLE.equals(currentShareMedia)) {
            hideProcess();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base class teardown runs.
        if (mWebView != null) mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        // Each resource lookup reapplies AutoSize density: the cached screen size is written only
        // once it is measured, and conversion runs only on the main thread, width-based with 375
        // as the design size.
        if (screenWidth != 0 && screenHeight != 0) {
            AutoSizeConfig.getInstance().setScreenWidth(screenWidth);
            AutoSizeConfig.getInstance().setScreenHeight(screenHeight);
        }
        if (ALKUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, true);
        }
        return super.getResources();
    }
}
