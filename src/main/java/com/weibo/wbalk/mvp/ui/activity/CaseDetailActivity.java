/*
 * Shows one case: initData reads the id from the intent and asks the presenter for the detail, H5
 * originality and related cases, and each answer comes back through a View callback that fills its
 * section. showCaseDetail builds fileList with articles first and then files, and drives a banner
 * that shows the entry at currentBannerPosition as an image, a ppt or pdf preview, a video or an
 * article cover. That index is shared by the tap handlers, both video state listeners, the article
 * dialog and the login subscriber. Video playback either starts on a known address or asks the
 * presenter for an outside link, which returns through playVideoByOutside. Sharing, praise,
 * favorite and download go through the presenter and come back through share, setLikeView,
 * setCollectView and setDownloaded. Logins started here carry a "/case/view" event that login()
 * uses to resume a video or unlock the article dialog.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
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
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKFont;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.EscapeDecoder;
import com.weibo.wbalk.app.utils.ImageUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.VideoUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer;
import com.weibo.wbalk.di.component.DaggerCaseDetailComponent;
import com.weibo.wbalk.mvp.contract.CaseDetailContract;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.api.JsApi;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.mvp.model.entity.CaseFileArticle;
import com.weibo.wbalk.mvp.model.entity.CaseH5Originality;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.model.entity.DownloadFile;
import com.weibo.wbalk.mvp.model.entity.GoldLog;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.presenter.CaseDetailPresenter;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;
import com.weibo.wbalk.mvp.ui.adapter.CaseDetailArticleAdapter;
import com.weibo.wbalk.mvp.ui.adapter.CaseDetailFileAdapter;
import com.weibo.wbalk.mvp.ui.adapter.CaseH5OriginalityAdapter;
import com.weibo.wbalk.mvp.ui.adapter.CaseProductAdapter;
import com.weibo.wbalk.widget.AlkInfoBottomSheetDialog;
import com.weibo.wbalk.widget.AudioFloatingView;
import com.weibo.wbalk.widget.DividerItemDecoration;
import com.weibo.wbalk.widget.DownloadFileDialog;
import com.weibo.wbalk.widget.FlowLayout;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.PopupShare;
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager;
import com.weibo.wbalk.widget.dsbridge.DWebView;
import com.weibo.wbalk.widget.videoplayer.controller.BannerVideoController;
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;
import com.weibo.wbalk.widget.videoplayer.player.PlayerConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * mPresenter, inherited from BaseActivity, is injected in setupActivityComponent and is used from
 * initData onward, including by the three requests sent there.
 */
public class CaseDetailActivity extends BaseActivity<CaseDetailPresenter> implements CaseDetailContract.View {

    /**
     * Intent extra key for the case id. The value must be numeric, because every presenter call
     * turns it into a number with Integer.valueOf, which throws NumberFormatException otherwise.
     */
    public static final String CASE_ID = "id";

    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    @BindView(R.id.iv_award)
    View ivAward;

    @BindView(R.id.back)
    IconicsImageView back;

    @BindView(R.id.iv_new)
    View ivNew;

    @BindView(R.id.rv_products)
    RecyclerView rvProducts;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_banner_button)
    IconicsImageView ivBannerButton;

    @BindView(R.id.iv_banner_file)
    IconicsImageView ivBannerFile;

    @BindView(R.id.tv_banner_file)
    TextView tvBannerFile;

    @BindView(R.id.rl_banner_file)
    RelativeLayout rlBannerFile;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_brand)
    TextView tvBrand;

    @BindView(R.id.iv_thumb_nail)
    ImageView ivThumbNail;

    @BindView(R.id.tag_group)
    FlowLayout tagGroup;

    @BindView(R.id.ll_award)
    ViewGroup llAward;

    @BindView(R.id.ll_bright_point)
    LinearLayout llBrightPoint;

    @BindView(R.id.rl_artical)
    View rlArtical;

    @BindView(R.id.rl_h5)
    View rlH5;

    @BindView(R.id.rl_webview)
    View rlWebview;

    @BindView(R.id.rv_file)
    RecyclerView rvFile;

    @BindView(R.id.rv_h5)
    RecyclerView rvH5;

    @BindView(R.id.rv_contract_article)
    RecyclerView rvContractArticle;

    @BindView(R.id.ctl_layout)
    CollapsingToolbarLayout ctlLayout;

    @BindView(R.id.ll_floating)
    View floating;

    @BindView(R.id.ll_related)
    View llRelated;

    @BindView(R.id.rv_related)
    RecyclerView rvRelated;

    @BindView(R.id.tv_praise)
    TextView tvPraise;

    @BindView(R.id.iv_praise)
    IconicsImageView ivPraise;

    @BindView(R.id.iv_favorite)
    IconicsImageView ivFav;

    @BindView(R.id.iv_floating)
    View ivFloating;

    @BindView(R.id.ll_industry)
    ViewGroup llIndustry;

    @BindView(R.id.ll_products)
    ViewGroup llProducts;

    @BindView(R.id.tv_case_start_time)
    TextView tvCaseTime;

    private String caseId;

    @BindView(R.id.sv_parent)
    NestedScrollView svParent;

    @BindView(R.id.video_view)
    IjkVideoView videoView;

    /**
     * Built once in initData with auto-rotate and passed to videoView on each setVideoData call.
     */
    PlayerConfig playerConfig;
    /**
     * Created in initData. Its thumbnail, loading spinner, mobile-data prompt and full-screen exit
     * are driven from setVideoData and the mp4 branches.
     */
    BannerVideoController videoController;

    @BindView(R.id.loadPageView)
    LoadPageView loadPageView;

    @BindView(R.id.page_divider)
    View pageDivider;

    @BindView(R.id.ll_web_view)
    LinearLayout llWebView;

    /**
     * Kept by share() so the share listener's onResult can send this URL's hash with the reward
     * request.
     */
    private ShareUrl mShareUrl;
    private BaseQuickAdapter contractArticleAdapter;
    private BaseQuickAdapter h5OriginalityAdapter;
    private BaseQuickAdapter referenceAdapter;
    private BaseQuickAdapter caseAdapter;
    private CaseProductAdapter productAdapter;
    private CaseDetailFileAdapter fileAdapter;
    /**
     * Rebuilt on every showFileDialog call, so it refers to the last article dialog opened.
     */
    private AlkInfoBottomSheetDialog articleDialog;
    /**
     * Created in initWebView, rebuilt when the screen returns to portrait and destroyed in
     * onDestroy.
     */
    DWebView mWebView;
    /**
     * Null until showCaseDetail runs. setDownloadFilePopup, setLikeView and setCollectView check
     * for null before using it.
     */
    private CaseDetail mCaseDetail;
    /**
     * A new popup is made on each share tap. onBackPressed and every share listener outcome
     * dismiss it.
     */
    private PopupShare pop;

    /**
     * Asked through isCached whether a video address is already in the local cache, which lets
     * playback skip the outside-link request.
     */
    private HttpProxyCacheServer proxyCacheServer;
    /**
     * Optional outside link passed in the intent. showCaseDetail attaches it to entry 0 without
     * autoplay when that entry is a video.
     */
    private OutsideVideo outsideVideo;
    /**
     * Start offset from the intent, with 0 meaning no seek. It is copied onto the first video
     * entry and applied once at STATE_PREPARED, then reset.
     */
    private long videoCurrentPosition;
    private final String TAG = CaseDetailActivity.class.getSimpleName();
    /**
     * While true, login() and videoResume skip starting or resuming playback. Only the initial
     * false value is assigned in this class.
     */
    private boolean isSet = false;
    private boolean isExpanded = false;
    private int alpha = 0;
    private boolean isFloated = false;
    /**
     * Banner entries in display order: the detail's articles, then its files. Both fileList and
     * the adapter's data are indexed with currentBannerPosition, so the two are expected to match
     * entry for entry.
     */
    private List<CaseDetail.File> fileList = new ArrayList<>();
    /**
     * Index of the selected banner entry. It starts at 0 and is changed only by the file strip's
     * item-child click handler.
     */
    private int currentBannerPosition = 0;
    /**
     * Filled in initData from ScreenUtils. getResources pushes both sizes into AutoSizeConfig only
     * when both are non-zero, which is after initData has run.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;

    private ImageLoader mImageLoader;
    /**
     * Last platform chosen for sharing. onPause uses it to hide the progress dialog for the WEIXIN
     * and WEIXIN_CIRCLE targets.
     */
    private SHARE_MEDIA currentShareMedia;
    /**
     * Both flags keep each video state listener from being added more than once, since videoView
     * lives as long as the activity and the adding methods run on every play or entry switch.
     */
    private boolean playStateListenerAdded = false;
    private boolean bannerStateListenerAdded = false;

    /**
     * Builds the Dagger component from the app component and this view, then injects the fields,
     * mPresenter among them.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        DaggerCaseDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Login row inside the article dialog. showFileDialog sets it and login() hides it. It stays
     * null until the dialog has been opened once.
     */
    View llLoginInDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_case_detail;
    }

    /**
     * The order matters here. The loading view shows first, the extras and screen size are read
     * next, a missing id ends the screen before any parsing, and initWebView comes last because
     * its URL uses caseId.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        showLoading();

        caseId = getIntent().getStringExtra(CASE_ID);
        // A missing extra yields 0, which the STATE_PREPARED handler treats as no seek.
        videoCurrentPosition = getIntent().getLongExtra("videoCurrentPosition", 0);
        outsideVideo = getIntent().getParcelableExtra("outsideVideo");
        // The screen size is captured here so getResources can reapply it on every later call.
        screenWidth = ScreenUtils.getScreenSize(getActivity())[0];
        screenHeight = ScreenUtils.getScreenSize(getActivity())[1];

        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        proxyCacheServer = AlkApplication.getInstance().getProxy(this);

        // An empty or missing id finishes the activity. The return prevents Integer.valueOf from
        // running on it below.
        if(TextUtils.isEmpty(caseId)){
            finish();
            return;
        }

        // 图片状态栏沉浸模式
        UltimateBarX.addStatusBarTopPadding(back);
        // Raises the back button above its siblings so the banner and video view drawn in the same
        // parent do not cover it.
        back.bringToFront();

        // Three independent requests. Their answers arrive through showCaseDetail,
        // showH5Originality and showRelated in whatever order they complete.
        mPresenter.getCaseDetail(Integer.valueOf(caseId));
        mPresenter.getH5Originality(Integer.valueOf(caseId));
        mPresenter.getRelated(Integer.valueOf(caseId));

        playerConfig = new PlayerConfig.Builder()
                .autoRotate()
                .build();
        videoController = new BannerVideoController(this);
        initWebView();
    }

    /**
     * Creates a DWebView in code, sized to full width and content height, with a JsApi object
     * added. It loads the case page for caseId and is appended to llWebView. Called from initData
     * and again from onConfigurationChanged.
     */
    private void initWebView() {
        mWebView = new DWebView(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWebView.setLayoutParams(params);
        DWebView.setWebContentsDebuggingEnabled(false);
        mWebView.addJavascriptObject(new JsApi(getActivity()), null);
        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.setWebViewClient(new WebViewClient() {

            // Every URL is consumed (returns true), so the embedded view never navigates away from
            // the case page. Links containing "anliku" go to startScheme, links that
            // StaticDataManager can route go to schemeRoute, and all others open WebviewActivity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if(url.contains("anliku")){
                    startScheme(url);
                    return true;
                }

                if(StaticDataManager.getInstance().canRouted(Uri.parse(url))){
                    StaticDataManager.getInstance().schemeRoute(getActivity(), url);
                }else {
                    ARouter.getInstance().build("/native/WebviewActivity")
                            .withString("url", url)
                            .navigation();
                }

                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A page load error hides the whole web view, so no error page shows inside the
                // case layout.
                super.onReceivedError(view, request, error);
                // Errors for sub-resources such as images or scripts are ignored. Only a
                // main-frame failure hides the view.
                if (!request.isForMainFrame()) return;
                if (mWebView != null) {
                    mWebView.setVisibility(View.GONE);
                }
            }
        });

        // Appends " anliku/3.4.1" to the default user agent, so the loaded page sees that suffix
        // in its User-Agent header.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString()+" anliku/3.4.1");
        // For caseId "42" this loads H5_DOMAIN + "/case/view?id=42".
        mWebView.loadUrl(Api.H5_DOMAIN + "/case/view?id=" + caseId);
        // Appended after any children llWebView already has. onConfigurationChanged removes all of
        // them before it calls this method again.
        llWebView.addView(mWebView);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * Dispatches taps on the bound controls. Back sends a statistics event first. Download,
     * favorite and praise need a login and otherwise open the login screen, and share opens a
     * platform popup.
     */
    @OnClick({R.id.back, 2131362534, 2131362409, 2131362318, 2131362390, 2131362335, 2131362416, R.id.iv_banner_button, R.id.rl_banner_file})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "click", "", "goback");
                onBackPressed();
                break;

            case R.id.iv_banner_button:
            case R.id.rl_banner_file:

                // Article entries open the article dialog whatever the login state, because the
                // dialog handles a missing login itself. Every other entry type needs a login.
                if (fileAdapter.getData().get(currentBannerPosition) instanceof CaseFileArticle) {
                    showFileDialog();
                } else {
                    if (StaticDataManager.getInstance().isLogin) {
                        // The branch is picked by the current entry's postfix. A postfix other
                        // than mp4, img, ppt or pdf does nothing, but the confirm event below is
                        // still sent.
                        switch (fileAdapter.getData().get(currentBannerPosition).getPostfix()) {
                            case "mp4":
                                if (StaticDataManager.getInstance().isLogin) {
                                    // No network shows a toast and Wi-Fi plays. Any other value
                                    // leaves the tap without effect.
                                    if (ALKUtils.getNetworkType(getActivity()) == ALKConstants.NETWORK.NO_NETWORK) {
                                        ArmsUtils.makeText(getActivity(), "\u6682\u65e0\u7f51\u7edc\uff0c\u8bf7\u6253\u5f00\u7f51\u7edc\u540e\u91cd\u8bd5");
                                    } else if (ALKUtils.getNetworkType(getActivity()) == ALKConstants.NETWORK.NETWORK_WIFI) {
                                        // playVideo(Context, File) sets this file's address and
                                        // calls retry, so playback restarts from this entry.
                                        playVideo(getActivity(), fileAdapter.getData().get(currentBannerPosition));
                                    }
                                } else {
                                    launchLoginActivity();
                                }
                                break;
                            case "img":
                                // An image entry opens the album with just its own URL, with no
                                // title and sharing turned off.
                                ArrayList<String> list = new ArrayList<>();
                                list.add(fileAdapter.getData().get(currentBannerPosition).getUrl());
                                showPhotoAlbum(list, null, false, "img");
                                break;
                            case "ppt":
                                // With preview pages, a ppt opens them in the album titled with
                                // the file name. Without any, it falls back to the download sheet.
                                // The login check on the else branch repeats the outer one, so
                                // launchLoginActivity is not reached from here.
                                if (fileAdapter.getData().get(currentBannerPosition).getPreview() != null && fileAdapter.getData().get(currentBannerPosition).getPreview().size() != 0) {
                                    showPhotoAlbum((ArrayList<String>) fileAdapter.getData().get(currentBannerPosition).getPreview(), null, false, "ppt", fileAdapter.getData().get(currentBannerPosition).getName());
                                } else if (StaticDataManager.getInstance().isLogin) {
                                    setDownloadFilePopup();
                                } else {
                                    launchLoginActivity();
                                }
                                break;
                            case "pdf":
                                // Same handling as ppt: preview pages go to the album with type
                                // "pdf", and an empty or null preview list opens the download
                                // sheet.
                                if (fileAdapter.getData().get(currentBannerPosition).getPreview() != null && fileAdapter.getData().get(currentBannerPosition).getPreview().size() != 0) {
                                    showPhotoAlbum((ArrayList<String>) fileAdapter.getData().get(currentBannerPosition).getPreview(), null, false, "pdf", fileAdapter.getData().get(currentBannerPosition).getName());
                                } else if (StaticDataManager.getInstance().isLogin) {
                                    setDownloadFilePopup();
                                } else {
                                    launchLoginActivity();
                                }
                                break;
                        }

                        try {
                            SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "click"
                                    , new JSONObject().put("id", fileAdapter.getData().get(currentBannerPosition).getId()).toString(), "confirm");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        launchLoginActivity();
                    }

                }
                break;
            case R.id.iv_download:
                if (StaticDataManager.getInstance().isLogin) {
                    setDownloadFilePopup();
                } else {
                    launchLoginActivity();
                }
                break;
            case R.id.iv_favorite:
                if (StaticDataManager.getInstance().isLogin) {
                    // The favorite result comes back through setCollectView, which updates the
                    // icon and shows a toast on success.
                    mPresenter.requestFavoriteAdd(Integer.valueOf(caseId), "case");
                } else {
                    launchLoginActivity();
                }
                break;
            case R.id.iv_praise:
                if (StaticDataManager.getInstance().isLogin) {
                    // The presenter answers through setLikeView with the new action and the new
                    // count.
                    mPresenter.requestPraiseAdd(Integer.valueOf(caseId), "case");
                } else {
                    launchLoginActivity();
                }
                break;
            case R.id.iv_share:
                // Each platform button asks the presenter for a share URL for that platform. The
                // answer arrives in share(ShareUrl, SHARE_MEDIA), which runs the actual share.
                pop = new PopupShare(getActivity());
                pop.setOnWeiboClick((view1) -> {
                    mPresenter
                            .getCaseUrl(Integer.valueOf(caseId), SHARE_MEDIA.SINA);
                });
                pop.setOnWechatClick((view1) -> {
                    mPresenter
                            .getCaseUrl(Integer.valueOf(caseId), SHARE_MEDIA.WEIXIN);
                });
                pop.setOnMomentsClick((view1 -> {
                    mPresenter
                            .getCaseUrl(Integer.valueOf(caseId), SHARE_MEDIA.WEIXIN_CIRCLE);
                }));
                pop.show();
                SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "click", ""
                        , "share");
                break;
        }
    }

    /**
     * Fills the whole page from the detail. It builds the banner list and shows entry 0, wires the
     * file strip, and fills the header: thumbnail, tags, brand, time, awards, company, industry,
     * products and value points. It then requests contract articles, sets the praise and favorite
     * icons and badges, preloads the first video, hides the web section when the body is empty,
     * and sends the page-show event.
     */
    @Override
    public void showCaseDetail(CaseDetail data) {

        mCaseDetail = data;

        // Articles are added before files. One article and two files give position 0 for the
        // article and positions 1 and 2 for the files.
        if(data.getArticles() != null && data.getArticles().size() != 0) {
            fileList.addAll(data.getArticles());
        }
        // Files are added without a null check, so the detail must always carry a file list, even
        // an empty one.
        fileList.addAll(data.getFiles());
        fileAdapter = new CaseDetailFileAdapter(R.layout.item_case_detal_file, fileList);
        rvFile.setAdapter(fileAdapter);

        tvTitle.setText(mCaseDetail.getActivityName());

        // Only entry 0 is shown here. An empty list leaves the banner in its layout state and the
        // strip empty.
        if (fileList.size() > 0) {
            // Any postfix other than img, ppt, pdf and mp4 takes the default branch, which shows
            // the case banner in the article style.
            switch (fileAdapter.getData().get(0).getPostfix()) {
                case "img":
                    // The image is loaded at 750x378 with the memory cache skipped and disk
                    // caching left to Glide's automatic choice. On failure the listener clears
                    // through the image loader and sets the default file image. Returning false
                    // keeps Glide's normal failure handling in place.
                    GlideArms
                            .with(this)
                            .asDrawable()
                            .load(fileList.get(0).getUrl())
                            .apply(new RequestOptions().override(750, 378))
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.ic_case_default)
                            .fallback(R.mipmap.ic_file_default)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    mImageLoader.clear(getActivity(), ImageConfigImpl.builder().isClearMemory(true).build());
                                    ivBanner.setImageResource(R.mipmap.ic_file_default);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .centerCrop()
                            .into(ivBanner);

                    rlBannerFile.setVisibility(View.VISIBLE);
                    ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_img));
                    ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                    tvBannerFile.setText("\u67e5\u770b\u56fe\u7247");
                    videoView.setVisibility(View.GONE);
                    ivBanner.setVisibility(View.VISIBLE);
                    break;
                case "ppt":
                    // With at least one preview page, the first page becomes the banner and the
                    // file row is shown. Otherwise the default image shows and the row is hidden,
                    // so nothing opens from the banner.
                    if (fileList.get(0).getPreview().size() > 0) {
                        mImageLoader.loadImage(this,
                            ImageConfigImpl
                                .builder()
                                .url(fileList.get(0).getPreview().get(0))
                                .placeholder(R.mipmap.ic_case_default)
                                .fallback(R.mipmap.ic_file_default)
                                .errorPic(R.mipmap.ic_file_default)
                                .imageView(ivBanner)
                                .isClearMemory(true)
                                .build());

                        rlBannerFile.setVisibility(View.VISIBLE);
                        ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_ppt));
                        ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                        tvBannerFile.setText("\u67e5\u770bPPT");
                    }
                    else {
                        ivBanner.setImageResource(R.mipmap.ic_file_default);
                        rlBannerFile.setVisibility(View.GONE);
                    }
                    videoView.setVisibility(View.GONE);
                    ivBanner.setVisibility(View.VISIBLE);
                    break;
                case "pdf":
                    if (fileList.get(0).getPreview().size() > 0) {
                        mImageLoader.loadImage(this,
                            ImageConfigImpl
                                .builder()
                                .url(fileList.get(0).getPreview().get(0))
                                .placeholder(R.mipmap.ic_case_default)
                                .fallback(R.mipmap.ic_file_default)
                                .errorPic(R.mipmap.ic_file_default)
                                .imageView(ivBanner)
                                .isClearMemory(true)
                                .build());

                        rlBannerFile.setVisibility(View.VISIBLE);
                        ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_pdf));
                        ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                        tvBannerFile.setText("\u67e5\u770bPDF");
                    }
                    else {
                        ivBanner.setImageResource(R.mipmap.ic_file_default);
                        rlBannerFile.setVisibility(View.GONE);
                    }
                    videoView.setVisibility(View.GONE);
                    ivBanner.setVisibility(View.VISIBLE);
                    break;
                // setVideoData swaps the image for the video view and wires the play button.
                // Playback itself is decided by the preload block near the end of this method.
                case "mp4":
                    // 初始化视频数据
                    setVideoData(this, 0, fileList.get(0));
                    break;
                // The default branch uses the case banner, not anything from the entry, with the
                // article icon on the file row.
                default:
                    mImageLoader.loadImage(this,
                            ImageConfigImpl
                                    .builder()
                                    .url(mCaseDetail.getBanner())
                                    .placeholder(R.mipmap.ic_case_default)
                                    .fallback(R.mipmap.ic_file_default)
                                    .errorPic(R.mipmap.ic_file_default)
                                    .imageView(ivBanner)
                                    .build());

                    ivBanner.setVisibility(View.VISIBLE);
                    rlBannerFile.setVisibility(View.VISIBLE);
                    ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_article));
                    ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                    tvBannerFile.setText("\u67e5\u770b\u6587\u7ae0");
                    break;
            }
        }

        // Only the first item gets a left inset and only the last gets a right inset. With three
        // items, position 0 gets the left, 2 the right and 1 none. A single item matches the first
        // test only, so it gets just the left inset.
        int divider = getActivity().getResources().getDimensionPixelSize(R.dimen.file_recyclerview_padding);
        rvFile.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = divider;
                } else if (parent.getChildLayoutPosition(view) == fileAdapter.getItemCount() - 1) {
                    outRect.right = divider;
                }
            }
        });

        // Posted so the first child exists after layout. Because currentBannerPosition is still 0
        // here, the first view and the first entry are both marked selected.
        rvFile.post(() -> {
            if (rvFile != null
                    && fileAdapter.getData().size() > 0
                    && rvFile.getChildAt(0) != null) {
                rvFile.getChildAt(0).setSelected(true);
                fileAdapter.getData().get(currentBannerPosition).setSelected(true);
            }
        });

        // Switching entries updates the selection, releases the player and then redraws the banner
        // according to the new entry's postfix.
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The old entry is cleared before the index moves. Reversing this would leave the
                // old entry flagged as selected after notifyDataSetChanged.
                fileAdapter.getData().get(currentBannerPosition).setSelected(false);

                currentBannerPosition = position;
                fileAdapter.getData().get(currentBannerPosition).setSelected(true);
                fileAdapter.notifyDataSetChanged();

                if (videoView != null) {
                    // The player is released on every switch, even from one video to another, so
                    // the mp4 branch below starts from a fresh player.
                    videoView.release();
                }

                // Image, ppt and pdf restore collapse-on-scroll, because a playing video sets
                // NO_SCROLL.
                AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ctlLayout.getLayoutParams();

                switch (fileAdapter.getData().get(currentBannerPosition).getPostfix()) {
                    // Same image load as in the initial banner, minus the fallback image.
                    // videoPause then stops any playback before the app bar is unlocked.
                    case "img":
                        // 显示图片，隐藏视频组件，暂停视频播放
                        GlideArms
                                .with(getActivity())
                                .asDrawable()
                                .load(fileAdapter.getData().get(currentBannerPosition).getUrl())
                                .apply(new RequestOptions().override(750, 378))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .placeholder(R.mipmap.ic_case_default)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        mImageLoader.clear(getActivity(), ImageConfigImpl.builder().isClearMemory(true).build());
                                        ivBanner.setImageResource(R.mipmap.ic_file_default);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .centerCrop()
                                .into(ivBanner);

                        rlBannerFile.setVisibility(View.VISIBLE);
                        ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_img));
                        ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                        tvBannerFile.setText("\u67e5\u770b\u56fe\u7247");
                        videoView.setVisibility(View.GONE);
                        ivBanner.setVisibility(View.VISIBLE);

                        // videoPause acts only when logged in. Without a login, the release above
                        // is the only thing that stops the player.
                        videoPause();

                        //解锁appbarlayout手势滑动
                        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                        // The app bar collapses on scroll again, which undoes the NO_SCROLL set
                        // while a video was playing.
                        ctlLayout.setLayoutParams(layoutParams);
                        break;
                    // With preview pages, the first page becomes the banner. Without any, the
                    // default image shows and the file row is hidden, the same rule as the initial
                    // banner.
                    case "ppt":
                        if (fileAdapter.getData().get(currentBannerPosition).getPreview().size() > 0) {
                            mImageLoader.loadImage(getActivity(), ImageConfigImpl
                                    .builder()
                                    .url(fileAdapter.getData().get(currentBannerPosition).getPreview().get(0))
                                    .placeholder(R.mipmap.ic_case_default)
                                    .fallback(R.mipmap.ic_file_default)
                                    .errorPic(R.mipmap.ic_file_default)
                                    .imageView(ivBanner)
                                    .isClearMemory(true)
                                    .build());

                            rlBannerFile.setVisibility(View.VISIBLE);
                            ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_ppt));
                            ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                            tvBannerFile.setText("\u67e5\u770bPPT");
                        } else {
                            ivBanner.setImageResource(R.mipmap.ic_file_default);
                            rlBannerFile.setVisibility(View.GONE);
                        }
                        videoView.setVisibility(View.GONE);
                        ivBanner.setVisibility(View.VISIBLE);

                        //解锁appbarlayout手势滑动
                        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                        ctlLayout.setLayoutParams(layoutParams);
                        break;
                    // Same preview handling as ppt. This load does not set isClearMemory, unlike
                    // the ppt branch.
                    case "pdf":
                        // 显示PDF预览图，隐藏视频组件，暂停视频播放
                        if (fileAdapter.getData().get(currentBannerPosition).getPreview().size() > 0) {
                            mImageLoader.loadImage(getActivity(), ImageConfigImpl
                                    .builder()
                                    .url(fileAdapter.getData().get(currentBannerPosition).getPreview().get(0))
                                    .placeholder(R.mipmap.ic_case_default)
                                    .fallback(R.mipmap.ic_file_default)
                                    .errorPic(R.mipmap.ic_file_default)
                                    .imageView(ivBanner)
                                    .build());

                            rlBannerFile.setVisibility(View.VISIBLE);
                            ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_pdf));
                            ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                            tvBannerFile.setText("\u67e5\u770bPDF");
                        } else {
                            ivBanner.setImageResource(R.mipmap.ic_file_default);
                            rlBannerFile.setVisibility(View.GONE);
                        }
                        videoView.setVisibility(View.GONE);
                        ivBanner.setVisibility(View.VISIBLE);
                        videoPause();

                        //解锁appbarlayout手势滑动
                        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                        ctlLayout.setLayoutParams(layoutParams);
                        break;
                    case "mp4":
                        // Video entries never show the file row. Their banner action is the play
                        // button instead.
                        rlBannerFile.setVisibility(View.GONE);

                        // 设置wifi环境下隐藏按钮、显示加载圈
                        if (StaticDataManager.getInstance().isLogin && DeviceUtils.isWifiOpen(getActivity())) {
                            // On Wi-Fi with a login, the button is replaced by the spinner because
                            // playback is expected to start without a tap.
                            ivBannerButton.setVisibility(View.GONE);
                            videoController.getLoadingProgress().setVisibility(View.VISIBLE);
                        }

                        videoView.setVisibility(View.VISIBLE);

                        // Passes the current index. setVideoData also reads its mobile-data size
                        // from the entry at currentBannerPosition, which is this same entry.
                        setVideoData(getActivity(), currentBannerPosition, fileAdapter.getData().get(currentBannerPosition));

                        if (mPresenter != null && mPresenter.isVideo(fileAdapter.getData(), currentBannerPosition)) {

                            // video 预加载逻辑
                            // 1.有缓存、无需外链或外链仍有效时直接播放
                            // 2.其他情况有 video_token 时请求外链，请求到后更新播放链接

                            CaseDetail.File videoData = fileAdapter.getData().get(currentBannerPosition);

                            // Worked case: the address is non-empty but not cached, the token is
                            // "t" and the outside link has expired. Every alternative in the test
                            // fails, so the else branch requests a new link with autoPlay true,
                            // and playback starts when it arrives through playVideoByOutside.
                            if (!TextUtils.isEmpty(VideoUtils.getVideoUrl(videoData))
                                    && (proxyCacheServer.isCached(VideoUtils.getVideoUrl(videoData))
                                    || TextUtils.isEmpty(videoData.getVideo_token())
                                    || (VideoUtils.getPlayVideo(videoData.getOutsideVideo()) != null
                                    && VideoUtils.isVideoValid(VideoUtils.getPlayVideo(videoData.getOutsideVideo()).getExpires())))) {

                                Timber.e("\u76f4\u63a5\u64ad\u653e");
                                playVideo();

                            } else if (!TextUtils.isEmpty(videoData.getVideo_token())) {

                                Timber.e("\u8bf7\u6c42\u5916\u94fe");
                                mPresenter.getOutsideVideo(videoData.getVideo_token(), currentBannerPosition, true);
                            }
                        }

                        break;
                    // Only article entries change the banner here. Any other unknown postfix
                    // leaves the banner as the previous entry left it.
                    default:
                        // 文章：显示封面并打开文章弹窗
                        if (fileAdapter.getData().get(currentBannerPosition) instanceof CaseFileArticle) {
                            mImageLoader.loadImage(getActivity(), ImageConfigImpl
                                    .builder()
                                    .url(mCaseDetail.getBanner())
                                    .placeholder(R.mipmap.ic_case_default)
                                    .fallback(R.mipmap.ic_file_default)
                                    .errorPic(R.mipmap.ic_file_default)
                                    .imageView(ivBanner)
                                    .build());

                            ivBanner.setVisibility(View.VISIBLE);
                            rlBannerFile.setVisibility(View.VISIBLE);
                            // The second setIcon replaces the first, so the article icon is the
                            // one that shows.
                            ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_ppt));
                            ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                            ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_article));
                            ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                            tvBannerFile.setText("\u67e5\u770b\u6587\u7ae0");
                            showFileDialog();
                        }
                        break;
                }
            }
        });

        // The case thumbnail is drawn as a circle.
        mImageLoader.loadImage(this, ImageConfigImpl
                .builder()
                .url(data.getThumbNail())
                .imageView(ivThumbNail)
                .isCircle(true)
                .build());

        //标签
        if (data.getTags().size() == 0) {
            // An empty tag list hides the whole tag group. getTags() is called without a null
            // check, so it must return a list.
            tagGroup.setVisibility(View.GONE);
        } else {
            // Each tag inflates its own chip, and a tap on it opens search with the tag name as
            // the keyword.
            for (final CaseDetail.Tag tag : data.getTags()) {
                // Inflating with a null parent drops the root's layout_ attributes, so FlowLayout
                // applies its own default parameters when the view is added.
                View view = getLayoutInflater().inflate(R.layout.item_case_detail_tag, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_tag);
                textView.setText(tag.getName());

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/search/view")
                                .withString("keyword", tag.getName()).navigation();
                    }
                });

                tagGroup.addView(view);
            }
        }

        tvBrand.setText(data.getBrand().getName());

        // parseCaseTime formats the start time, and a fixed suffix is appended after a space.
        tvCaseTime.setText(ALKUtils.parseCaseTime(data.getStartTime()) + " \u6295\u653e");


        //奖项
        if (data.getAwards() != null && data.getAwards().size() > 0) {
            // One row is added per award, with a circular picture and the award name. A null or
            // empty list hides the whole award area.
            for (CaseDetail.Award item : data.getAwards()) {
                View view = getLayoutInflater().inflate(R.layout.item_case_detail_award, null);

                ImageView imageView = (ImageView) view.findViewById(R.id.iv_award);

                mImageLoader.loadImage(this, ImageConfigImpl
                        .builder()
                        .url(item.getPicture())
                        .imageView(imageView)
                        .isCircle(true)
                        .build());

                TextView textView = (TextView) view.findViewById(R.id.tv_award);
                textView.setText(item.getName());
                llAward.addView(view);
            }
        } else {
            llAward.setVisibility(View.GONE);
        }


        tvCompany.setText(data.getCompany().getName());

        //行业
        if (data.getIndustry() != null && data.getIndustry().size() > 0) {
            // Only level-0 industries are shown. A non-empty list with no level-0 entry leaves the
            // area visible but empty.
            for (int i = 0; i < data.getIndustry().size(); i++) {
                if (data.getIndustry().get(i).getLevel() == 0) {

                    final Industry industry = data.getIndustry().get(i);
                    View view = getLayoutInflater().inflate(R.layout.item_case_detail_industry, null);
                    TextView textView = (TextView) view.findViewById(R.id.tv_industry);
                    textView.setText(industry.getName());

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/search/view")
                                    .withString("keyword", industry.getName()).navigation();
                        }
                    });

                    llIndustry.addView(view);
                }
            }
        } else {
            llIndustry.setVisibility(View.GONE);
        }

        //引用商品
        if (data.getProducts() != null && data.getProducts().size() > 0) {

            // The products are shown with a spacer header, 16dp wide and 1px tall, inserted at
            // index 0 for a horizontal layout. It indents the first product without touching the
            // adapter's item views.
            productAdapter = new CaseProductAdapter(R.layout.item_case_product, data.getProducts());

            View headerView = new View(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(AutoSizeUtils.dp2px(this, 16), 1);
            headerView.setLayoutParams(layoutParams);
            productAdapter.addHeaderView(headerView, 0, LinearLayout.HORIZONTAL);

            rvProducts.setAdapter(productAdapter);
        } else {
            llProducts.setVisibility(View.GONE);
            rvProducts.setVisibility(View.GONE);
        }

        //案例价值点
        if (!TextUtils.isEmpty(data.getBrightPoint())) {
            // The value points are unescaped, then parsed as a JSON array of objects, each giving
            // one row. For example, [{"value":"3","unit":"x","name":"y"}] adds one row reading 3,
            // x and y. A missing key shows as "" through optString. A parse error is logged, and
            // the rows added before it stay.
            try {
                JSONArray jsonArray = new JSONArray(EscapeDecoder.unescape(data.getBrightPoint()));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    View view = getLayoutInflater().inflate(R.layout.item_bright_point, null);

                    if (!TextUtils.isEmpty(jsonObject.toString())) {
                        TextView valueView = (TextView) view.findViewById(R.id.tv_value);
                        valueView.setText(jsonObject.optString("value"));

                        TextView unitView = (TextView) view.findViewById(R.id.tv_unit);
                        unitView.setText(jsonObject.optString("unit"));

                        TextView nameView = (TextView) view.findViewById(R.id.tv_name);
                        nameView.setText(jsonObject.optString("name"));
                    }

                    llBrightPoint.addView(view);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Contract articles are requested only now because they need getContractNums() from this
        // detail. They arrive in showContractArticle.
        mPresenter.getContractArticle(data.getContractNums());

        // Only the value 1 counts as praised and gets the tinted filled icon. Any other value
        // shows the plain outline. The count is shown as text.
        if (data.getPraised() == 1) {
            ivPraise.setIcon(new IconicsDrawable(this, "alk_praised").apply(new Function1<IconicsDrawable, Unit>() {
                @Override
                public Unit invoke(IconicsDrawable iconicsDrawable) {
                    iconicsDrawable.setColorList(getResources().getColorStateList(R.color.case_detail_bottom_text_selected));
                    return null;
                }
            }));
        } else {
            ivPraise.setIcon(new IconicsDrawable(this, "alk_praise").apply(new Function1<IconicsDrawable, Unit>() {
                @Override
                public Unit invoke(IconicsDrawable iconicsDrawable) {
                    return null;
                }
            }));
        }
        tvPraise.setText(data.getPraises() + "");

        // Same rule as praise, with the value 1 meaning favorited. Both states use 11dp icon
        // padding, so the button size does not change when the state toggles.
        if (data.getFavorited() == 1) {
            ivFav.setIcon(new IconicsDrawable(this, "alk_favorited").apply(new Function1<IconicsDrawable, Unit>() {
                @Override
                public Unit invoke(IconicsDrawable iconicsDrawable) {
                    iconicsDrawable.setColorList(getResources().getColorStateList(R.color.case_detail_bottom_text_selected));
                    iconicsDrawable.setPaddingPx(AutoSizeUtils.dp2px(getActivity(), 11));
                    return null;
                }
            }));
        } else {
            ivFav.setIcon(new IconicsDrawable(this, "alk_favorite").apply(new Function1<IconicsDrawable, Unit>() {
                @Override
                public Unit invoke(IconicsDrawable iconicsDrawable) {
                    iconicsDrawable.setPaddingPx(AutoSizeUtils.dp2px(getActivity(), 11));
                    return null;
                }
            }));
        }

        // The award and new badges are only ever made visible here. A value other than 1 leaves
        // them as the layout defines them.
        if (data.getIsAward() == 1) {
            ivAward.setVisibility(View.VISIBLE);
        }
        if (data.getIsNew() == 1) {
            ivNew.setVisibility(View.VISIBLE);
        }

        //预加载第一个视频
        if(mPresenter.isVideo(fileList, 0)){

            // 设置wifi环境下隐藏按钮、显示加载圈
            if (StaticDataManager.getInstance().isLogin && DeviceUtils.isWifiOpen(getActivity())) {
                // The same Wi-Fi and login rule as a tap on a video entry: the button gives way to
                // the spinner while playback is expected to begin.
                ivBannerButton.setVisibility(View.GONE);
                videoController.getLoadingProgress().setVisibility(View.VISIBLE);
            }

            //有传入的外链时先设置到当前文件
            if(outsideVideo != null){
                // autoPlay is false, so the intent's link is only stored on the entry. The test
                // below then sees it and can play directly without a new request.
                playVideoByOutside(outsideVideo, currentBannerPosition, false);
            }

            // currentBannerPosition is still 0 here, so this is the entry that isVideo checked.
            CaseDetail.File videoData = fileList.get(currentBannerPosition);

            // 预加载start
            videoData.setVideoCurrentPosition(videoCurrentPosition);
            // The intent's start offset was just stored on this entry, and the STATE_PREPARED
            // listener seeks to it once. The test then picks direct play, or an outside-link
            // request with autoPlay, in the same way as a tap on a video entry.
            if (!TextUtils.isEmpty(VideoUtils.getVideoUrl(videoData))
                    && (proxyCacheServer.isCached(VideoUtils.getVideoUrl(videoData))
                    || TextUtils.isEmpty(videoData.getVideo_token())
                    || (VideoUtils.getPlayVideo(videoData.getOutsideVideo()) != null
                    && VideoUtils.isVideoValid(VideoUtils.getPlayVideo(videoData.getOutsideVideo()).getExpires())))) {

                Timber.e("\u76f4\u63a5\u64ad\u653e");
                playVideo();

            } else if (!TextUtils.isEmpty(videoData.getVideo_token())) {

                Timber.e("\u8bf7\u6c42\u5916\u94fe");
                mPresenter.getOutsideVideo(videoData.getVideo_token(), currentBannerPosition, true);
            }
        }


        // An empty body hides the web section. The web view created in initData still loads its
        // page, it just stays hidden.
        if (TextUtils.isEmpty(mCaseDetail.getBody())) {
            rlWebview.setVisibility(View.GONE);
        }

        // The page-show event uses the case id as its value.
        SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "show"
                , mCaseDetail.getId() + "", "page_show");

    }

    /**
     * Fills the H5 originality list. A tap opens the item's own link in WebviewActivity and sends
     * a "reference_entry" event with its id. A null or empty list hides the section.
     */
    @Override
    public void showH5Originality(List<CaseH5Originality> data) {
        if (data != null && data.size() > 0) {
            h5OriginalityAdapter = new CaseH5OriginalityAdapter(R.layout.item_case_article, data);
            rvH5.setLayoutManager(new LinearLayoutManager(this));
            rvH5.setAdapter(h5OriginalityAdapter);

            h5OriginalityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    ARouter.getInstance().build("/native/WebviewActivity")
                            .withString("url", data.get(position).getLink()).navigation();

                    try {
                        SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "click"
                                , new JSONObject().put("id", data.get(position).getId()).toString(), "reference_entry");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            rlH5.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the related-article list. A tap opens H5_DOMAIN + "/article/view?id=" + the article
     * id, so id 7 gives H5_DOMAIN/article/view?id=7, and sends an "article_entry" event. A null or
     * empty list hides the section.
     */
    @Override
    public void showContractArticle(List<CaseArticle> data) {
        if (data != null && data.size() > 0) {
            contractArticleAdapter = new CaseDetailArticleAdapter(R.layout.item_case_article, data);
            rvContractArticle.setLayoutManager(new LinearLayoutManager(this));
            rvContractArticle.setAdapter(contractArticleAdapter);

            contractArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    ARouter.getInstance().build("/native/WebviewActivity")
                            .withString("url", Api.H5_DOMAIN + "/article/view?id=" + data.get(position).getId()).navigation();

                    try {
                        SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "click"
                                , new JSONObject().put("id", data.get(position).getId()).toString(), "article_entry");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            rlArtical.setVisibility(View.GONE);
        }
    }

    /**
     * References are not displayed on this screen. The callback ignores its data.
     */
    @Override
    public void showCaseReference(ArrayList<CaseReference> data) {

    }

    /**
     * Fills the related-case list. Each item is typed VIDEO or PIC by VideoUtils.isVideo so
     * CaseAdapter can pick its layout. A tap opens "/case/view" with that id, which is another
     * instance of this screen. An empty list hides the section.
     */
    @Override
    public void showRelated(List<CaseItemInfo> data) {
        if (data.size() == 0) {
            llRelated.setVisibility(View.GONE);
        } else {
            for (CaseItemInfo item : data) {
                item.setItemType(VideoUtils.isVideo(item) ? CaseItemInfo.Companion.getVIDEO() : CaseItemInfo.Companion.getPIC());
            }
            caseAdapter = new CaseAdapter(data);
            // The divider is added each time this callback runs, so a second call would stack
            // another decoration on the list.
            rvRelated.addItemDecoration(new DividerItemDecoration(getActivity(), 0, AutoSizeUtils.dp2px(getActivity(), 1), ArmsUtils.getColor(getActivity(), R.color.item_divider_line), AutoSizeUtils.dp2px(getActivity(), 16)));
            rvRelated.setLayoutManager(new LinearLayoutManager(this));
            rvRelated.setAdapter(caseAdapter);

            caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    ARouter
                            .getInstance()
                            .build("/case/view")
                            .withString("id", data.get(position).getId())
                            .navigation();

                    try {
                        SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "click"
                                , new JSONObject().put("id", data.get(position).getId()).toString(), "card_detail");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void setPage(int page) {
    }

    /**
     * Shows the presenter's new count. Action 1 shows the tinted praised icon and any other value
     * the plain one. The event is sent only for action 1 once the detail is loaded, and the broad
     * catch covers the JSON step.
     */
    @Override
    public void setLikeView(int action, int count) {
        tvPraise.setText(count + "");
        if (action == 1) {
            ivPraise.setIcon(new IconicsDrawable(this, "alk_praised").apply(new Function1<IconicsDrawable, Unit>() {
                @Override
                public Unit invoke(IconicsDrawable iconicsDrawable) {
                    iconicsDrawable.setColorList(getResources().getColorStateList(R.color.case_detail_bottom_text_selected));
                    return null;
                }
            }));
        } else {
            ivPraise.setIcon(new IconicsDrawable(this, "alk_praise").apply(new Function1<IconicsDrawable, Unit>() {
                @Override
                public Unit invoke(IconicsDrawable iconicsDrawable) {
                    return null;
                }
            }));
        }

        // 统计
        try {
            if (action == 1 && mCaseDetail != null) {
                SimaStatisticHelper.sendSimaCustomEvent("case_detail_page"
                        , "click", new JSONObject().put("id", mCaseDetail.getId()).toString(), "praise");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Action 1 shows the tinted favorited icon, a success toast and a "favorite" event. Any other
     * value just shows the outline icon. Both states keep the 11dp padding.
     */
    @Override
    public void setCollectView(int action) {
        if (action == 1) {
            ivFav.setIcon(new IconicsDrawable(this, "alk_favorited").apply(new Function1<IconicsDrawable, Unit>() {
                @Override
                public Unit invoke(IconicsDrawable iconicsDrawable) {
                    iconicsDrawable.setColorList(getResources().getColorStateList(R.color.case_detail_bottom_text_selected));
                    iconicsDrawable.setPaddingPx(AutoSizeUtils.dp2px(getActivity(), 11));
                    return null;
                }
            }));
        } else {
            ivFav.setIcon(new IconicsDrawable(this, "alk_favorite").apply(new Function1<IconicsDrawable, Unit>() {
                @Override
                public Unit invoke(IconicsDrawable iconicsDrawable) {
                    iconicsDrawable.setPaddingPx(AutoSizeUtils.dp2px(getActivity(), 11));
                    return null;
                }
            }));
        }

        if (action == 1) {
            showMessage("\u6536\u85cf\u6210\u529f");

            try {
                if (mCaseDetail != null) {
                    SimaStatisticHelper.sendSimaCustomEvent("case_detail_page"
                            , "click", new JSONObject().put("id", mCaseDetail.getId()).toString(), "favorite");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the page's load view to callers of the contract, such as the presenter.
     */
    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    /**
     * Runs the share once the presenter has the URL. The platform and URL are stored for onPause
     * and onResult first. A web card is built with the share-from parameter added by addShareFrom,
     * the thumbnail or the launcher icon, and the title. SINA then shares text with the banner
     * image, WEIXIN shares a mini-program card unless a file has authority 1, and WEIXIN_CIRCLE
     * shares the web card.
     */
    @Override
    public void share(ShareUrl shareUrl, SHARE_MEDIA share_media) {

        currentShareMedia = share_media;
        mShareUrl = shareUrl;

        UMWeb web = new UMWeb(ALKUtils.addShareFrom(shareUrl.getUrl()));

        if (!TextUtils.isEmpty(mCaseDetail.getThumbNail())) {
            UMImage thumb = new UMImage(getActivity(), mCaseDetail.getThumbNail());
            web.setThumb(thumb);
        } else {
            web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
        }

        // The title is the activity name with a fixed suffix. The same title is used for the
        // mini-program cards below.
        web.setTitle(mCaseDetail.getActivityName() + "_Social\u6848\u4f8b"); //标题
        web.setDescription(" "); //描述

        switch (share_media) {
            case SINA:
                //微博分享文字和图片
                UMImage image = new UMImage(getActivity(), mCaseDetail.getBanner());
                //设置压缩方式
                image.compressStyle = UMImage.CompressStyle.SCALE;

                // SINA gets plain text, the title plus the tagged URL, together with the banner
                // scaled under the SCALE compression style, instead of the web card.
                new ShareAction(getActivity()).setCallback(umShareListener).setPlatform(SHARE_MEDIA.SINA)
                        .withText(mCaseDetail.getActivityName() + "_Social\u6848\u4f8b " + ALKUtils.addShareFrom(shareUrl.getUrl()))
                        .withMedia(image)
                        .share();

                SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "click", "", "weibo");
                break;

            case WEIXIN:

                // The loop stops at the first file with authority 1. For authorities [0, 1, 0],
                // the flag is true after the second file, and the plain web card is shared instead
                // of the mini-program.
                boolean isFileAuthority = false;
                for (CaseDetail.File item : fileList) {
                    if (item.getAuthority() == 1) {
                        isFileAuthority = true;
                        break;
                    }
                }

                if (!isFileAuthority) {
                    // Downloads the thumbnail as a file, and both callbacks build and share the
                    // mini-program card. On failure the launcher icon is the thumbnail. On success
                    // the file is decoded and scaled through ImageUtils.scaleBitmap with 500 and
                    // 400. Note that the URL here is shareUrl.getUrl() without addShareFrom.
                    GlideArms
                            .with(this)
                            .downloadOnly()
                            .load(mCaseDetail.getThumbNail())
                            .listener(new RequestListener<File>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                    UMMin umMin = new UMMin(shareUrl.getUrl());
                                    umMin.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
                                    umMin.setTitle(mCaseDetail.getActivityName() + "_Social\u6848\u4f8b");
                                    umMin.setDescription(" ");
                                    // The mini-program path carries the case id, so for id 42 it
                                    // is "pages/senior/view?id=42".
                                    umMin.setPath("pages/senior/view?id=" + mCaseDetail.getId());
                                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");

                                    new ShareAction(getActivity()).setCallback(umShareListener).setPlatform(SHARE_MEDIA.WEIXIN)
                                            .withMedia(umMin)
                                            .share();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                    Bitmap bitmap = ImageUtils.scaleBitmap(BitmapFactory.decodeFile(resource.getPath()), 500, 400);

                                    UMMin umMin = new UMMin(shareUrl.getUrl());
                                    umMin.setThumb(new UMImage(getActivity(), bitmap));
                                    umMin.setTitle(mCaseDetail.getActivityName() + "_Social\u6848\u4f8b");
                                    umMin.setDescription(" ");
                                    umMin.setPath("pages/senior/view?id=" + mCaseDetail.getId());
                                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");

                                    new ShareAction(getActivity()).setCallback(umShareListener).setPlatform(SHARE_MEDIA.WEIXIN)
                                            .withMedia(umMin)
                                            .share();
                                    return false;
                                }
                            })
                            .submit();
                } else {
                    new ShareAction(getActivity()).setCallback(umShareListener).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .share();
                }

                // The wechat event is sent right after the share is started, whichever card type
                // it uses.
                SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "click", "", "wechat");
                break;

            case WEIXIN_CIRCLE:

                new ShareAction(getActivity()).setCallback(umShareListener).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .share();

                SimaStatisticHelper.sendSimaCustomEvent("case_detail_page", "click", "", "pengyouquan");
                break;
        }
    }

    /**
     * Records the presenter's download state on the detail, so the next download sheet shows it.
     * The type "cache" shows no toast, and otherwise 1 picks the success toast and any other value
     * the failure one. The download event is sent in every case.
     */
    @Override
    public void setDownloaded(String type, int downloaded) {
        mCaseDetail.setDownloaded(downloaded);

        if (!"cache".equals(type)) {
            showMessage(downloaded == 1 ? "\u53d1\u9001\u6210\u529f\uff01" : "\u53d1\u9001\u5931\u8d25\uff01");
        }

        try {
            SimaStatisticHelper.sendSimaCustomEvent("case_detail_page"
                    , "click", new JSONObject().put("id", mCaseDetail.getId()).toString(), "download");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback for an outside-link request. A position past the end of fileList is
     * ignored. With autoPlay false the link is only stored. With true, playVideo() runs, and it
     * plays the entry at currentBannerPosition, not the one at playPosition.
     */
    @Override
    public void playVideoByOutside(OutsideVideo outsideVideo, int playPosition, boolean autoPlay) {

        if(fileList.size() <= playPosition){
            return;
        }

        fileList.get(playPosition).setOutsideVideo(outsideVideo);

        if(autoPlay){
            playVideo();
        }
    }

    /**
     * Plays the current entry after an address check and a Wi-Fi and login check. An entry with no
     * address shows the play button and a toast. Otherwise the address is set, the
     * error/prepared/music listener is added once, and start is called.
     */
    private void playVideo(){

        if (TextUtils.isEmpty(VideoUtils.getVideoUrl(fileList.get(currentBannerPosition)))) {
            ivBannerButton.setVisibility(View.VISIBLE);
            showMessage("\u6682\u65e0\u89c6\u9891");
            return;
        }

        if (videoView != null && StaticDataManager.getInstance().isLogin && DeviceUtils.isWifiOpen(getActivity())) {

            // An outside link supplies several definitions. Without one, the single address from
            // VideoUtils.getVideoUrl is used.
            if(VideoUtils.hasOutsideVideo(fileList.get(currentBannerPosition).getOutsideVideo())){
                videoView.setDefinitionVideo(VideoUtils.getDefinitionVideos(fileList.get(currentBannerPosition).getOutsideVideo()));
            }else {
                videoView.setUrl(VideoUtils.getVideoUrl(fileList.get(currentBannerPosition)));
            }

            // A second listener, separate from the banner listener in setVideoData. Both receive
            // every state change, and this one manages retries, the resume offset and background
            // music.
            if (!playStateListenerAdded) videoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {

                    switch (playState) {
                        case IjkVideoView.STATE_ERROR:

                            CaseDetail.File videoData = fileList.get(currentBannerPosition);

                            // On STATE_ERROR the same address test chooses between two paths. If
                            // an address is usable, background music resumes. Otherwise a new
                            // outside link is requested with autoPlay, which restarts playback
                            // once it arrives.
                            if (!TextUtils.isEmpty(VideoUtils.getVideoUrl(videoData))
                                    && (proxyCacheServer.isCached(VideoUtils.getVideoUrl(videoData))
                                    || TextUtils.isEmpty(videoData.getVideo_token())
                                    || (VideoUtils.getPlayVideo(videoData.getOutsideVideo()) != null
                                    && VideoUtils.isVideoValid(VideoUtils.getPlayVideo(videoData.getOutsideVideo()).getExpires())))) {

                                // On this branch, playback is not retried. Background music
                                // resumes only when MusicManager is not idle.
                                Timber.e("\u6709\u53ef\u7528\u64ad\u653e\u5730\u5740\uff0c\u4e0d\u7528\u8bf7\u6c42\u5916\u94fe");
                                if (!MusicManager.getInstance().isIdle()) {
                                    MusicManager.getInstance().playMusic();
                                    AudioFloatingView.get().display();
                                }
                            } else {
                                if (mPresenter != null && !TextUtils.isEmpty(videoData.getVideo_token())) {
                                    Timber.e("\u8bf7\u6c42\u5916\u94fe");
                                    // autoPlay is true, so playVideoByOutside calls playVideo()
                                    // again once the new link arrives.
                                    mPresenter.getOutsideVideo(videoData.getVideo_token(), currentBannerPosition, true);
                                }
                            }
                            break;

                        case IjkVideoView.STATE_PREPARED:
                            // 恢复之前的播放进度
                            if (videoView != null && fileList.get(currentBannerPosition).getVideoCurrentPosition() > 0) {
                                // Seeks once to the stored offset and then resets it to 0, so a
                                // later prepare of the same entry starts from the beginning.
                                videoView.seekTo(fileList.get(currentBannerPosition).getVideoCurrentPosition());
                                fileList.get(currentBannerPosition).setVideoCurrentPosition(0);
                            }
                            // 暂停
                            if (!MusicManager.getInstance().isIdle()) {
                                // Background music pauses and its floating view hides while the
                                // video is ready to play.
                                MusicManager.getInstance().pauseMusic();
                                AudioFloatingView.get().hide();
                            }
                            break;

                        case IjkVideoView.STATE_IDLE:
                        case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                            // 播放
                            if (!MusicManager.getInstance().isIdle()) {
                                // Idle or completed playback gives the audio back to the
                                // background music, if any was loaded.
                                MusicManager.getInstance().playMusic();
                                AudioFloatingView.get().display();
                            }
                            break;
                    }
                }
            });
            playStateListenerAdded = true;
            if (videoView != null) {
                videoView.start();
            }
        }
    }

    /**
     * Shows the message as a toast.
     */
    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Toggles the page-level loading overlay. showLoading is called at the start of initData,
        // and the load view comes from the layout.
        if (loadPageView != null) {
            loadPageView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null) {
            loadPageView.loaded();
        }
    }

    /**
     * The progress dialog is created on first use and shown again on later calls. hideProcess only
     * dismisses it, so the same instance is reused.
     */
    @Override
    public void showProcess() {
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

    /**
     * Back is handled in order: first the share popup is closed, then the player gets a chance to
     * consume it, such as for leaving full screen, and only then the activity goes back.
     */
    @Override
    public void onBackPressed() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        } else if (videoView == null || !videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Opens the download sheet for the whole case. It needs the detail to be loaded, and it passes
     * the case id, the type "case", the current download flag and the detail's files, without the
     * articles. Closing the sheet hides the status bar again.
     */
    private void setDownloadFilePopup() {

        if (mCaseDetail == null) {
            return;
        }

        DownloadFile downloadFile = new DownloadFile();
        downloadFile.setId(mCaseDetail.getId());
        downloadFile.setType("case");
        downloadFile.setDownloaded(mCaseDetail.getDownloaded());
        downloadFile.setFiles(mCaseDetail.getFiles());

        BottomSheetDialog dialog = new DownloadFileDialog(getActivity(), downloadFile).getBottomSheetDialog();

        dialog.setOnDismissListener(dialog1 -> ALKUtils.hideStatusBar(getActivity()));
        dialog.show();
    }

    @Subscriber(tag = "fileDownloadState")
    public void fileDownload(GoldLog log) {
        // Any "fileDownloadState" event marks the case as downloaded, whatever GoldLog it carries,
        // so the next download sheet starts in that state.
        mCaseDetail.setDownloaded(1);
    }

    /**
     * 视频相关状态传值
     */
    private void setVideoData(Context context, int position, CaseDetail.File data) {
        // Swaps the banner image for the player, loads the case banner as the video thumbnail, and
        // makes the play button play this file or ask for a login. It also applies scale, title,
        // config and controller, sets the mobile-data size, and adds the banner state listener
        // once. The position argument is not read.
        videoView.setVisibility(View.VISIBLE);
        ivBanner.setVisibility(View.GONE);

        // 加载视频封面
        mImageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .url(mCaseDetail.getBanner())
                .fallback(R.mipmap.ic_video_default)
                .errorPic(R.mipmap.ic_video_default)
                .placeholder(R.mipmap.ic_video_default)
                .imageView(videoController.getThumb())
                .build());

        //开始未登录,点击播放按钮跳转登陆界面 填充显示
        ivBannerButton.setVisibility(View.VISIBLE);
        // The click listener is replaced on each call, so the button always plays the file passed
        // most recently.
        ivBannerButton.setOnClickListener((View view) -> {
            if (StaticDataManager.getInstance().isLogin) {
                playVideo(getActivity(), data);
            } else {
                launchLoginActivity();
            }
        });

        videoView.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP);
        videoView.setTitle(data.getName());
        videoView.setPlayerConfig(playerConfig);
        videoView.setVideoController(videoController);
        // 流量弹框提示
        videoController.setMobileData(VideoUtils.getVideoSize(fileAdapter.getData().get(currentBannerPosition)));
        // This listener reads currentBannerPosition when each event fires, so it follows later
        // entry switches even though it is added only once.
        if (!bannerStateListenerAdded) videoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

                // On PLAYER_NORMAL the status bar is hidden again.
                if(playerState == IjkVideoView.PLAYER_NORMAL)
                {
                    ALKUtils.hideStatusBar(getActivity());
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {

                // Error, idle and completed return the banner to its idle look. The button comes back
                // for mp4 entries, the player is locked, full screen is left and background music
                // resumes.
                switch (playState) {
                    case IjkVideoView.STATE_ERROR:
                    case IjkVideoView.STATE_IDLE:
                    case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                        if (videoView != null) {
                            // 显示播放按钮
                            if ("mp4".equals(fileList.get(currentBannerPosition).getPostfix())) {
                                // Only mp4 entries get the button back. An entry of another type
                                // that is selected when the event fires leaves it hidden.
                                ivBannerButton.setVisibility(View.VISIBLE);
                            }
                            // 锁定视频
                            videoView.setLock(true);
                            // Playback that ends or fails while full screen leaves full screen
                            // through the controller.
                            if (videoView.isFullScreen())
                                videoController.stopFullScreen();
                        }
                        // 播放
                        if (!MusicManager.getInstance().isIdle()) {
                            MusicManager.getInstance().playMusic();
                            AudioFloatingView.get().display();
                        }
                        break;
                    case IjkVideoView.STATE_PREPARING:
                    case IjkVideoView.STATE_PREPARED:
                    case IjkVideoView.STATE_PLAYING:
                    case IjkVideoView.STATE_BUFFERING:
                    case IjkVideoView.STATE_BUFFERED:

                        if (videoView != null) {
                            //gone play button
                            ivBannerButton.setVisibility(View.GONE);
                            //unlock
                            videoView.setLock(false);

                            //lock appbarlayout scroll
                            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ctlLayout.getLayoutParams();
                            // While the video is preparing, buffering or playing, the app bar is
                            // pinned, so scrolling cannot collapse the banner that holds the
                            // player.
                            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
                            ctlLayout.setLayoutParams(layoutParams);

                        }
                        // 暂停
                        if (!MusicManager.getInstance().isIdle()) {
                            MusicManager.getInstance().pauseMusic();
                            AudioFloatingView.get().hide();
                        }
                        break;

                    // Paused only restores collapse-on-scroll. The button and the music are left
                    // as they were.
                    case IjkVideoView.STATE_PAUSED:

                        if (videoView != null) {
                            //解锁
                            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ctlLayout.getLayoutParams();
                            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                            ctlLayout.setLayoutParams(layoutParams);
                        }
                        break;
                }

            }

        });
        bannerStateListenerAdded = true;
    }


    /**
     * 播放指定文件的视频
     */
    private void playVideo(Context context, CaseDetail.File data) {

        // Sets this file's address and calls retry to start again. It checks neither login nor
        // Wi-Fi, so callers must gate it.
        if (TextUtils.isEmpty(VideoUtils.getVideoUrl(data))) {
            ArmsUtils.makeText(context, "\u6682\u65e0\u89c6\u9891");
            return;
        }

        if (videoView != null) {
            videoView.setUrl(VideoUtils.getVideoUrl(data));
            videoView.retry();
        }
    }


    /**
     * Opens the current article in a bottom sheet. The entry at currentBannerPosition must be a
     * CaseFileArticle, because it is cast. The body is loaded into a new DWebView after any
     * earlier one is destroyed, under a style header that sets UTF-8, a fixed viewport, full-width
     * images and no selection or tap highlight. Without a login, the content is locked behind the
     * login row until login() unlocks it.
     */
    private void showFileDialog() {

        articleDialog =
                AlkInfoBottomSheetDialog
                        .builder()
                        .bind(getActivity())
                        .inflate(R.layout.dialog_case_file_article)
                        .initView(new AlkInfoBottomSheetDialog.InitViewCallback() {
                            @Override
                            public boolean onInitView(View viewParent) {

                                ViewGroup.LayoutParams params = viewParent.getLayoutParams();
                                // The sheet is as tall as the screen minus the status bar. For
                                // example, 2340 - 80 gives a 2260px sheet.
                                params.height = (int) (DeviceUtils.getScreenHeight(getActivity()) - DeviceUtils.getStatusBarHeight(getActivity()));
                                viewParent.setLayoutParams(params);

                                nestedScrollView = (NestedScrollView) viewParent.findViewById(R.id.nsv_root);
                                llFileDialogWebview = (LinearLayout) viewParent.findViewById(R.id.ll_web_view);
                                fileArticleTitle = (TextView) viewParent.findViewById(R.id.tv_title);
                                fileArticleAuthor = (TextView) viewParent.findViewById(R.id.tv_author);
                                fileArticleDescription = (TextView) viewParent.findViewById(R.id.tv_description);

                                llLoginInDialog = viewParent.findViewById(R.id.ll_login);
                                fileDialogLoadPageView = viewParent.findViewById(R.id.loadPageView);

                                CaseFileArticle data = (CaseFileArticle) fileAdapter.getData().get(currentBannerPosition);

                                // The dialog has its own load view, shown until the page finishes
                                // or fails below.
                                fileDialogLoadPageView.loading();
                                // 加载富文本
                                if (fileDialogWebView != null) {
                                    // Only one dialog web view is kept, so the earlier one is
                                    // destroyed before the replacement is made.
                                    fileDialogWebView.destroy();
                                }
                                fileDialogWebView = new DWebView(getActivity());
                                ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                fileDialogWebView.setLayoutParams(params1);
                                // The software layer is used while loading. The first of the error
                                // callback and 100% progress switches the view to the hardware
                                // layer.
                                fileDialogWebView.setBackgroundColor(getResources().getColor(R.color.white)); // 设置背景色
                                fileDialogWebView.setVerticalScrollBarEnabled(false);
                                fileDialogWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                                fileDialogWebView.getSettings().setLoadsImagesAutomatically(true);
                                fileDialogWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                                fileDialogWebView.getSettings().setUserAgentString(fileDialogWebView.getSettings().getUserAgentString()+" anliku/3.4.1");
                                // The base URL is null, so the body's relative links and images
                                // have no base to resolve against.
                                fileDialogWebView.loadDataWithBaseURL(null, "<meta charset='utf-8'>\n                           <meta name='viewport' content='width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no' />\n                           <style type='text/css'>\n                           div,a,img {\n                           -webkit-tap-highlight-color: transparent;\n                           -webkit-touch-callout: none;\n                           -webkit-user-select: none;\n                           user-select:none;\n                           }\n                           img { width: 100%; }\n                           a:hover, a:visited, a:link, a:active {\n                           text-decoration: none;\n                           }\n                           </style>" + data.getBody(), "text/html", "UTF-8", null);
                                fileDialogWebView.setWebViewClient(new WebViewClient() {

                                    @Override
                                    public void onReceivedError(WebView webView, int i, String s, String s1) {
                                        super.onReceivedError(webView, i, s, s1);
                                        fileDialogWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                        fileDialogLoadPageView.loaded();
                                    }
                                });

                                fileDialogWebView.setWebChromeClient(new WebChromeClient() {
                                    @Override
                                    public void onProgressChanged(WebView webView, int newProgress) {
                                        super.onProgressChanged(webView, newProgress);
                                        // At 100% progress the view moves to the hardware layer
                                        // and the dialog's load view is hidden. The null test is
                                        // on the activity's loadPageView, not the dialog's.
                                        if (newProgress == 100 && loadPageView != null) {
                                            fileDialogWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                            fileDialogLoadPageView.loaded();
                                        }
                                    }
                                });

                                llFileDialogWebview.addView(fileDialogWebView);
                                fileArticleTitle.setText(data.getTitle());
                                // The author line is a fixed prefix followed by the article's
                                // author.
                                fileArticleAuthor.setText("\u4f5c\u8005\uff1a" + data.getAuthor());
                                fileArticleDescription.setText(data.getDescription());

                                if (!StaticDataManager.getInstance().isLogin) {

                                    llLoginInDialog.setVisibility(View.VISIBLE);
                                    fileDialogWebView.setEnabled(false);
                                    // Returning true consumes every touch, so a logged-out user
                                    // cannot scroll past the login row. login() installs a
                                    // listener that returns false.
                                    nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            return true;
                                        }
                                    });

                                    llLoginInDialog.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The check is repeated at tap time, so a login that
                                            // happened while the dialog stayed open does not
                                            // reopen the login screen.
                                            if(!StaticDataManager.getInstance().isLogin){
                                                launchLoginActivity();
                                            }
                                        }
                                    });
                                }

                                return true;
                            }
                        }).build();

        // Closing the sheet hides the status bar again, as the download sheet does.
        articleDialog.getDialog().setOnDismissListener(dialog1 -> ALKUtils.hideStatusBar(getActivity()));

        articleDialog.show();

    }

    /**
     * Views from the last article dialog opened. They stay null until showFileDialog runs, which
     * is why login() checks each one before using it.
     */
    TextView fileArticleTitle;
    TextView fileArticleAuthor;
    TextView fileArticleDescription;
    LinearLayout llFileDialogWebview;
    NestedScrollView nestedScrollView;
    /**
     * Created by the first showProcess call and reused after that.
     */
    Dialog processDialog;
    LoadPageView fileDialogLoadPageView;
    DWebView fileDialogWebView;
    /**
     * Every share outcome dismisses the popup and hides the progress dialog. Only a result, and
     * only for a logged-in user, requests the share reward.
     */
    UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA media) {
            Timber.e("Share-onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Timber.e("Share-onResult");

            if (pop != null)
                pop.dismiss();

            hideProcess();

            //分享奖励
            if (StaticDataManager.getInstance().isLogin) {
                // The reward request sends caseId with the hash of the URL that share() stored
                // before starting the share.
                mPresenter.requestUserShareGold(caseId, mShareUrl.getHash());
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Timber.e("Share-onError = " + t.toString());

            // SINA gets its own install-prompt toast. Every other platform gets the second
            // message.
            if (SHARE_MEDIA.SINA.getName().equals(platform.getName())) {
                ArmsUtils.makeText(getActivity(), "\u6682\u65f6\u6ca1\u6709\u5b89\u88c5\u5fae\u535a\uff0c\u8bf7\u5b89\u88c5\u540e\u5206\u4eab");
            } else {
                ArmsUtils.makeText(getActivity(), "\u6682\u65f6\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u5b89\u88c5\u540e\u5206\u4eab");
            }

            if (pop != null)
                pop.dismiss();

            hideProcess();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Timber.e("Share-onCancel");

            if (pop != null)
                pop.dismiss();

            hideProcess();
        }

    };

    /**
     * The stored screen size is reapplied on each call once both sides are known. Density is
     * converted against a 375 design width, but only on the main thread, and the adapted resources
     * are then returned.
     */
    @Override
    public Resources getResources() {
        if (screenWidth != 0 && screenHeight != 0) {
            AutoSizeConfig.getInstance().setScreenWidth(screenWidth);
            AutoSizeConfig.getInstance().setScreenHeight(screenHeight);
        }
        if (ALKUtils.isMainThread())
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375.0F, true);
        return super.getResources();
    }

    /**
     * Started for a result with the LOGIN request code. onActivityResult only forwards results to
     * the share SDK, and the outcome of the login arrives through the "login" subscriber instead.
     */
    private void launchLoginActivity() {
        // login() matches the from value "/case/view", so logins started elsewhere are ignored
        // here.
        ARouter.getInstance().build("/native/login")
                .withParcelable("eventbus", new LoginEvent("/case/view", ""))
                .navigation(getActivity(), ALKConstants.RequestCode.LOGIN);
    }

    /**
     * 登录回调
     */
    @Subscriber(tag = "login")
    public void login(LoginEvent event) {

        // Acts only on successful logins started from this screen. The adapter test covers a login
        // that finishes before the detail has loaded or after the index has moved past the data.
        if (event != null && event.getState() && "/case/view".equals(event.getFrom())) {

            StaticDataManager.getInstance().showLoginToast(this);

            if (fileAdapter == null || fileAdapter.getData().size() <= currentBannerPosition) {
                return;
            }

            switch (fileAdapter.getData().get(currentBannerPosition).getPostfix()) {
                // 登录之后播放视频
                case "mp4":
                    // After a login, a video entry plays again only on Wi-Fi and while isSet is
                    // false.
                    if (videoView != null && DeviceUtils.isWifiOpen(getActivity()) && !isSet) {
                        playVideo();
                    }
                    break;
                default:
                    // For an article, the dialog is unlocked: the login row is hidden, touches
                    // reach the scroll view again and the web view is enabled.
                    if(fileAdapter.getData().get(currentBannerPosition) instanceof CaseFileArticle){

                        if(llLoginInDialog != null){
                            llLoginInDialog.setVisibility(View.GONE);
                        }

                        if(nestedScrollView != null){
                            nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        }

                        if(fileDialogWebView != null){
                            fileDialogWebView.setEnabled(true);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Passes results on to the share SDK, which needs them to finish its own flows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 暂停播放器播放
     */
    private void videoPause() {
        // Without a login, nothing is locked or paused, since playback starts only for logged-in
        // users.
        if (videoView != null) {
            if (StaticDataManager.getInstance().isLogin) {
                videoView.setLock(true);
                videoView.pause();
            }
        }
    }

    /**
     * 恢复播放器播放
     */
    private void videoResume() {
        // Resume also requires a login and a false isSet, and it unlocks the player before
        // resuming.
        if (videoView != null) {
            if (StaticDataManager.getInstance().isLogin && !isSet) {
                videoView.setLock(false);
                videoView.resume();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen resumes the video and hides the status bar again.
        videoResume();
        ALKUtils.hideStatusBar(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video is paused whenever the screen leaves the foreground. The progress dialog is
        // also hidden if the last share went to WEIXIN or WEIXIN_CIRCLE, while SINA shares leave
        // it to the share listener.
        videoPause();
        if (SHARE_MEDIA.WEIXIN.equals(currentShareMedia) || SHARE_MEDIA.WEIXIN_CIRCLE.equals(currentShareMedia)) {
            hideProcess();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        // The player and both web views are released before super.onDestroy, while the views are
        // still attached.
        if (videoView != null) {
            videoView.release();
        }

        if (mWebView != null) {
            mWebView.destroy();
        }

        if (fileDialogWebView != null) {
            fileDialogWebView.destroy();
        }

        super.onDestroy();
    }

    private void startScheme(String schemeUrl){

        // A routable scheme is handed to schemeRoute. Any other non-empty URL opens
        // MainTabActivity, and an empty one does nothing.
        if(!TextUtils.isEmpty(schemeUrl) && schemeUrl.length() > 0){

            if(StaticDataManager.getInstance().canRouted(schemeUrl)){
                StaticDataManager.getInstance().schemeRoute(this, schemeUrl);
            }
            else {
                Intent intent = new Intent();
                intent.setClass(this, MainTabActivity.class);
                ArmsUtils.startActivity(intent);
            }
        }
    }

    /**
     * Shortcut with position 0 and empty from and title values.
     */
    private void showPhotoAlbum(ArrayList<String> data, ArrayList<CaseReference> reference, boolean canShare, String type) {
        showPhotoAlbum(data, reference, 0, canShare, type, "", "");
    }

    /**
     * Shortcut with position 0, an empty from value and the given title, used for ppt and pdf
     * previews.
     */
    private void showPhotoAlbum(ArrayList<String> data, ArrayList<CaseReference> reference, boolean canShare, String type, String title) {
        showPhotoAlbum(data, reference, 0, canShare, type, "", title);
    }

    /**
     * @param reference 用于客户案例底部参考的图片
     * @param data      普通图片
     */
    private void showPhotoAlbum(ArrayList<String> data, ArrayList<CaseReference> reference, int position, boolean canShare, String type, String from, String title) {

        // With data null, reference must be non-null. Each reference's large image is collected,
        // and both lists are sent, so two references give an image_list of two URLs next to the
        // reference list. Otherwise only the given URLs are sent, as image_list.
        ArrayList<String> list = new ArrayList<>();

        if (data == null) {
            for (CaseReference item : reference) {
                list.add(item.getImage().getBig());
            }

            ARouter.getInstance().build("/native/PhotoAlbumActivity")
                    .withBoolean("can_share", canShare)
                    .withInt("position", position)
                    .withString("title", title)
                    .withString("from", from)
                    .withString("type", type)
                    .withParcelableArrayList("reference_list", reference)
                    .withStringArrayList("image_list", list)
                    .navigation();

        } else {
            ARouter.getInstance().build("/native/PhotoAlbumActivity")
                    .withBoolean("can_share", canShare)
                    .withInt("position", position)
                    .withString("title", title)
                    .withString("from", from)
                    .withString("type", type)
                    .withStringArrayList("image_list", data)
                    .navigation();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only a change back to portrait rebuilds the web view. Its children are removed, it is
        // destroyed and it is recreated, so the case page loads again.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){

            if(mWebView != null){
                llWebView.removeAllViews();
                mWebView.destroy();
                initWebView();
            }
        }
    }

}
