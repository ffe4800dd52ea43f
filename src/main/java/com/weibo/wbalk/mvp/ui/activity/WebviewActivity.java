/*
 * Hosts one web page in a bridged WebView, sends in-page links to native screens once the first
 * page has loaded, and shares content through the Umeng share API. initView reads the address from
 * the intent, and initData then sets up the header, bridge, clients and click handlers and starts
 * the load. The presenter answers getShareUrl by calling share(). Two pieces of state are shared
 * across paths: shareButtonEntity, set by an event bus subscriber, switches sharing from a plain
 * page share to a presenter-backed one, and currentShareMedia is read in onPause. Back navigation
 * first asks the page's bridge whether it can go back itself.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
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
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.ImageUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerWebviewComponent;
import com.weibo.wbalk.mvp.contract.WebviewContract;
import com.weibo.wbalk.mvp.model.api.JsApi;
import com.weibo.wbalk.mvp.model.entity.H5FilterTagInfo;
import com.weibo.wbalk.mvp.model.entity.JSEntity.ShareButtonEntity;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.presenter.WebviewPresenter;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.PopupShare;
import com.weibo.wbalk.widget.dsbridge.DWebView;
import com.weibo.wbalk.widget.dsbridge.OnReturnValue;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.ScreenUtils;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * @Description : 自定义WebView
 */
public class WebviewActivity extends BaseActivity<WebviewPresenter> implements WebviewContract.View{

    @BindView(R.id.webview)
    DWebView mWebView;
    @BindView(R.id.more)
    View share;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.ll_header)
    View llHeader;
    @BindView(R.id.ll_filter_right)
    View llFilter;
    @BindView(R.id.search)
    View search;
    @BindView(R.id.load_view)
    LoadPageView loadPageView;
    @BindView(R.id.ll_floating)
    View llFloating;
    @BindView(R.id.iv_floating)
    View ivFloating;
    /**加载的地址*/
    String url;
    /**
     * Intent extra key that initView copies into url; without it initData finishes the activity.
     */
    public static final String URL = "url";
    String title;
    boolean isFloated = false;
    /**
     * Share link last returned by the presenter; after a successful share, its hash goes with the
     * share reward request.
     */
    private ShareUrl mShareUrl;
    /**
     * 详情页分享
     */
    ShareButtonEntity shareButtonEntity;
    /**
     * Popup built anew on every share click; kept so dismissSharePop can close it on stop or when
     * a share ends.
     */
    PopupShare pop;
    //是否处理点击事件的标志位，首个页面加载完成后才拦截路由跳转
    private boolean isClicked = false;
    //用于保存ARNS转换后的屏幕宽度，和高度
    private int screenWidth = 0, screenHeight = 0;
    /**
     * Created on the first showProcess call and re-shown on later calls.
     */
    Dialog processDialog;
    /**
     * Platform of the last share click; onPause hides the progress dialog only for the two WeChat
     * targets.
     */
    private SHARE_MEDIA currentShareMedia ;

    /**
     * Builds the Dagger component with the app component and this view, then injects the presenter
     * into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWebviewComponent .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Runs before initData, so url is already set when initData checks it.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        url = getIntent().getStringExtra(URL);
        return R.layout.activity_webview;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Umeng SDK needs this result to finish a share and report it to umShareListener.
        super.onActivityResult(requestCode, resultCode, data);
        /**将结果转交给UMShareAPI */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The order matters: the screen size is saved before any page loads so getResources can
     * restore it, and an empty url ends the activity before any WebView setup.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //透明
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar();
        // Shown first; onProgressChanged hides it when progress reaches 100.
        showLoading();
        //存储app当前的屏幕宽度和高度，在加载其他网址修改后再被污染情况下，用于重新修改
        screenWidth = ScreenUtils.getScreenSize(getActivity())[0];
        screenHeight = ScreenUtils.getScreenSize(getActivity())[1];
        // A missing or empty extra closes the screen at once, and nothing below runs.
        if(TextUtils.isEmpty(url)){
            finish();
            return;
        }
        // Only the path decides the header: for a path of /topic/list the search button appears,
        // for /my/uinfo the whole header is hidden, and other paths keep the layout default.
        Uri uri = Uri.parse(url);
        String uriPath = uri.getPath();
        if ("/my/uinfo".equals(uriPath)) {
            llHeader.setVisibility(View.GONE);
        }
        else if("/topic/list".equals(uriPath) || "/product/list".equals(uriPath)  || "/article/list".equals(uriPath)){
            search.setVisibility(View.VISIBLE);
        }else if("/article/view".equals(uriPath)){
        }else if("/topic/view".equals(uriPath)){
        }
        // Turns off web contents debugging, registers a JsApi object with a null namespace, and
        // appends an app marker to the user agent so pages can tell they run inside the app.
        mWebView.setWebContentsDebuggingEnabled(false);
        mWebView.addJavascriptObject(new JsApi(getActivity()), null);
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString()+ " anliku/3.4.1");
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            // Sends a link to the native router only when StaticDataManager accepts it and a page
            // has already finished loading. Returning true stops the WebView; false lets it load
            // the link itself, so redirects during the first load stay in the WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.e("shouldOverrideUrlLoading url =  "+url);
                if(StaticDataManager.getInstance().canRouted(Uri.parse(url)) && isClicked){
                    StaticDataManager.getInstance().schemeRoute(getActivity(), url);
                    return true;
                }else{
                    return  false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Set on every finish, but only the first one changes anything; from then on,
                // routable links leave the WebView.
                isClicked = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources are ignored. Only a main-frame failure, or one without
                // a request, hides the page, shows the timeout view and a toast.
                if (request != null && !request.isForMainFrame()) {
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
                // Cancels on every certificate error, so such a page does not load.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress 100 marks the end of the load.
                if (i == 100 && loadPageView != null) {
                    hideLoading();
                }
            }
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });
        // Goes through onBackPressed so the page bridge gets the first chance to handle back.
        back.setOnClickListener(v -> {
            onBackPressed();
        });
        // The title is read from the page at click time. Without a shareButtonEntity, each target
        // shares this page directly; with one, each target asks the presenter for a share link,
        // and the answer arrives in share().
        share.setOnClickListener(v -> {
            String title = mWebView.getTitle();
            //增加来源
            UMWeb web = new UMWeb(ALKUtils.addShareFrom(url));
            //设置网页标题
            if(shareButtonEntity==null) {
                // A single space stands in for a missing description. Only the plain page share
                // uses this web object, because share() builds its own.
                web.setDescription(" ");
                web.setTitle(title);
                web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
            }
            pop = new PopupShare(WebviewActivity.this.getActivity());
            // Weibo gets text plus an image, so the page title and url are joined into the text
            // instead of sending the web object.
            pop.setOnWeiboClick(weiboView -> {
                currentShareMedia = SHARE_MEDIA.SINA;
                if(shareButtonEntity==null){
                    UMImage imagemin = new UMImage(getActivity(), R.mipmap.ic_launcher);//本地文件
                    imagemin.compressStyle = UMImage.CompressStyle.SCALE;
                    new ShareAction(getActivity()).setCallback(umShareListener)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .withText(title +url)
                            .withMedia(imagemin)
                            .share();
                }else
                    mPresenter.getShareUrl(Integer.valueOf(shareButtonEntity.getId()), shareButtonEntity.getType(), SHARE_MEDIA.SINA);
            });
            // In the entity branch, the entity id must be a numeric string; Integer.valueOf throws
            // on anything else.
            pop.setOnWechatClick(wechatView -> {
                currentShareMedia = SHARE_MEDIA.WEIXIN;
                if(shareButtonEntity==null){
                    new ShareAction(getActivity()).setCallback(umShareListener)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .share();
                }else
                    mPresenter.getShareUrl(Integer.valueOf(shareButtonEntity.getId()), shareButtonEntity.getType(), SHARE_MEDIA.WEIXIN);
            });
            pop.setOnMomentsClick(momentsView -> {
                currentShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                if(shareButtonEntity==null){
                    new ShareAction(getActivity()).setCallback(umShareListener)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .share();
                }else
                    mPresenter.getShareUrl(Integer.valueOf(shareButtonEntity.getId()), shareButtonEntity.getType(), SHARE_MEDIA.WEIXIN_CIRCLE);
            });
            // Each click creates and shows a new popup; the previous one is no longer referenced.
            pop.show();
        });
        // Opens the native search screen by its router path.
        search.setOnClickListener(view -> {
            ARouter.getInstance().build("/native/SearchActivity").navigation();
        });
        // Tapping the load view retries unless its status is 1: it resets, shows the WebView that
        // onReceivedError hid, and reloads the original url.
        loadPageView.setOnClickListener(view -> {
            if (loadPageView.getStatus() != 1) {
                loadPageView.loaded();
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(url);
            }
        });
    }

    /**
     * The presenter calls this after getShareUrl, passing the link and the platform picked in the
     * popup; shareButtonEntity must still be set. The entity type picks the title and mini program
     * path. For a topic with title X, the title becomes "精选专题 | X" and the path prefix is
     * pages/topic/view?id=. A product has no path, so WeChat falls back to a web share.
     */
    @Override
    public void share(ShareUrl shareUrl, SHARE_MEDIA share_media) {
        mShareUrl = shareUrl;
        UMWeb web = new UMWeb(ALKUtils.addShareFrom(shareUrl.getUrl()));
        String title;
        // Stays empty for product and unknown types, and that sends the WEIXIN branch to a plain
        // web share.
        String path="";
        switch (shareButtonEntity.getType()){
            case "topic":
                title = "精选专题 | "+ shareButtonEntity.getTitle();
                web.setDescription(shareButtonEntity.getDescription());
                path ="pages/topic/view?id=";
                break;
            case "product":
                title =  "介绍 | "+ shareButtonEntity.getTitle() +"_Social案例";
                web.setDescription(" ");
                break;
            case "article":
                title =  shareButtonEntity.getTitle() +"_Social案例";
                web.setDescription(shareButtonEntity.getDescription());
                path ="pages/article/view?id=";
                break;
            default:
                title = shareButtonEntity.getTitle();
                web.setDescription(shareButtonEntity.getDescription());
                break;
        }
        web.setTitle(title);
        web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));  //缩略图
        // Moments always gets the web object; WeChat and Weibo build their own payloads below.
        switch (share_media){
            case WEIXIN_CIRCLE:
                new ShareAction(getActivity()).setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .share();
                break;
            case WEIXIN:
                // Topic and article shares go to WeChat as a mini program card, so the banner is
                // downloaded first to serve as its thumbnail.
                if(!TextUtils.isEmpty(path)){
                    String finalTitle = title;
                    String finalPath = path;
                    // Both listener callbacks build and send the same card and return false; they
                    // differ only in the thumbnail.
                    GlideArms.with(this)
                            .downloadOnly()
                            .load(shareButtonEntity.getBanner())
                            .listener(new RequestListener<File>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                    // If the banner download fails, the card still goes out with
                                    // the app icon as thumbnail.
                                    UMMin umMin = new UMMin(shareUrl.getUrl());
                                    umMin.setThumb(new UMImage(getActivity(),R.mipmap.ic_launcher));  //缩略图
                                    umMin.setTitle(finalTitle);
                                    umMin.setDescription(shareButtonEntity.getDescription());
                                    // Path is prefix plus id: pages/article/view?id= with id 42
                                    // gives pages/article/view?id=42.
                                    umMin.setPath(finalPath+shareButtonEntity.getId());
                                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                                    new ShareAction(getActivity()).setCallback(umShareListener)
                                            .setPlatform(SHARE_MEDIA.WEIXIN)
                                            .withMedia(umMin)
                                            .share();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                    // 压缩文件
                                    Bitmap bitmap = BitmapFactory.decodeFile(resource.getPath());
                                   // 得到一个缩放后的Bitmap.
                                    float SCREEN_WIDTH = 500;
                                    float SCREEN_HEIGHT = 400;
                                    // Passes 500 by 400 as the target size to
                                    // ImageUtils.scaleBitmap before the bitmap becomes the
                                    // thumbnail.
                                    bitmap = ImageUtils.scaleBitmap(bitmap, SCREEN_WIDTH, SCREEN_HEIGHT);

                                    UMMin umMin = new UMMin(shareUrl.getUrl());
                                    umMin.setThumb(new UMImage(getActivity(),bitmap));
                                    umMin.setTitle(finalTitle);
                                    umMin.setDescription(shareButtonEntity.getDescription());
                                    umMin.setPath(finalPath+shareButtonEntity.getId());
                                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                                    new ShareAction(getActivity()).setCallback(umShareListener)
                                            .setPlatform(SHARE_MEDIA.WEIXIN)
                                            .withMedia(umMin)
                                            .share();

                                    return false;
                                }
                            })
                            .submit();
                }else{
                    new ShareAction(getActivity()).setCallback(umShareListener)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .share();
                }
                break;
            case SINA:
                // Weibo uses the banner as the image and the title joined with the tagged share
                // link as the text.
                UMImage imagemin = new UMImage(getActivity(), shareButtonEntity.getBanner());
                imagemin.compressStyle = UMImage.CompressStyle.SCALE;
                new ShareAction(getActivity()).setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withText(title +ALKUtils.addShareFrom(shareUrl.getUrl()))
                        .withMedia(imagemin)
                        .share();
                break;
        }

    }

    @Override
    public void showFilter(List<H5FilterTagInfo> filterTagInfos) {

    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void showLoading() {
        if (loadPageView != null) {
            loadPageView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null) {
            if (loadPageView.getStatus() != 2)
                loadPageView.loaded();
        }

    }

    /**
     * The first call gets the dialog from ALKUtils.showProcessDialog; later calls re-show that
     * same instance, so dialogs do not stack.
     */
    @Override
    public void showProcess() {
        if(processDialog==null){
            processDialog = ALKUtils.showProcessDialog(WebviewActivity.this);
        }else{
            processDialog.show();
        }
    }

    @Override
    public void hideProcess() {
        // Does nothing if showProcess was never called.
        if(null!=processDialog){
            processDialog.dismiss();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    private void dismissSharePop() {
        if (pop != null)
            pop.dismiss();
    }

    /**
     * Once an entity is posted it stays for the rest of this activity, and from then on every
     * share click goes through the presenter.
     */
    @Subscriber(tag = "showShareButton")
    public void showShareButton(ShareButtonEntity entity) {
        shareButtonEntity = entity;
    }

    /**
     * 重新加载当前地址
     */
    @Subscriber(tag = "refresh_webview")
    public void showShareButton(String  url) {
        // The posted string is ignored; the url from the intent is loaded again.
        mWebView.loadUrl(this.url);
    }

    /**
     * Checks whether the page defines window.dsBridge. If the returned text contains null, there
     * is no bridge and the activity finishes. Otherwise it asks whether a goBack handler is
     * registered and lets the page go back, finishing only when there is none. WebView history is
     * not used.
     */
    @Override
    public void onBackPressed() {
        mWebView.evaluateJavascript("javascript:window.dsBridge", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // A page without the bridge yields "null" here, which finishes the activity.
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
    protected void onStop() {
        super.onStop();
        // Closes the share popup so it does not outlive the visible window.
        dismissSharePop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        /*
         *跳转到微信分享时隐藏进度框
         */
        if(SHARE_MEDIA.WEIXIN.equals(currentShareMedia)||SHARE_MEDIA.WEIXIN_CIRCLE.equals(currentShareMedia)){
            // Leaving for WeChat pauses this activity, so the dialog closes there; for Weibo it
            // stays until umShareListener ends it.
            hideProcess();
        }
    }

    @Override
    protected void onDestroy() {
        if(null!=mWebView){
            // Destroys the WebView before the base class tears down the activity.
            mWebView.destroy();
        }
        super.onDestroy();
    }
    /**
     * 保存了ARNS转换后的设备的宽度和高度.如果在webview的使用场景里，可能会被加载的网页修改宽度。
     * 此处恢复保存的宽度和高度，再做一次适配。
     */
    @Override
    public Resources getResources() {
        //当屏幕宽度和高度都非0时，表示已经保存了ARNS转换后的屏幕宽度和高度，恢复一下设备的真实宽度和高度。
        if(screenWidth!=0&&screenHeight!=0){
            AutoSizeConfig.getInstance().setScreenWidth(screenWidth);
            AutoSizeConfig.getInstance().setScreenHeight(screenHeight);
        }
        // Converts density only on the main thread, with 375 as the design width (true means the
        // size is based on width). For example, a screen 1080 px wide gets a density of 1080 / 375
        // = 2.88.
        if (ALKUtils.isMainThread()){
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, true);
        }

        return super.getResources();
    }

    /**
     * Single callback for every ShareAction here; each end state closes the popup and the progress
     * dialog.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Timber.e("Share-onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Timber.e("Share-onResult");
            dismissSharePop();
            hideProcess();
            // Only entity shares by a logged-in user that have a share link are reported to the
            // presenter, with type, id and link hash; plain page shares report nothing.
            if(StaticDataManager.getInstance().isLogin && shareButtonEntity != null && mShareUrl != null){
                mPresenter.requestUserShareGold(shareButtonEntity.getType(),shareButtonEntity.getId(),mShareUrl.getHash());
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Timber.e("Share-onError = "+t.toString());

            // The message depends only on the platform: Weibo gets one text, and every other
            // platform gets the WeChat one.
            if(SHARE_MEDIA.SINA.getName().equals(platform.getName())){
                ArmsUtils.makeText(getActivity(),"暂时没有安装微博，请安装后分享");
            }else {
                ArmsUtils.makeText(getActivity(),"暂时没有安装微信，请安装后分享");
            }
            dismissSharePop();
            hideProcess();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Timber.e("Share-onCancel");
            // A cancel gets the same cleanup as an error, but no message.
            dismissSharePop();
            hideProcess();
        }
    };
}
