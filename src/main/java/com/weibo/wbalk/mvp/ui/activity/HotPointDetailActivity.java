/*
 * Shows one hot-point detail screen: it reads the item id and origin from the launch intent, asks
 * the presenter for the detail, and renders the result when the presenter calls back showHotPoint.
 * Attached files drive a banner image plus a horizontal file strip, where the selected index is
 * kept in previousPosition and shared by the strip, the banner click and the highlight; items
 * without files fall back to a cover image or no banner at all. The HTML body is loaded into a web
 * view created at runtime. Sharing runs in two steps: a click shows a progress dialog and asks the
 * presenter for a share URL, then showShare hands it to the Umeng ShareAction, whose listener
 * closes the popup and dialog.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKFont;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerHotPointDetailComponent;
import com.weibo.wbalk.mvp.contract.HotPointDetailContract;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.model.entity.DownloadFile;
import com.weibo.wbalk.mvp.model.entity.HotPointDetail;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.presenter.HotPointDetailPresenter;
import com.weibo.wbalk.mvp.ui.adapter.HotpointDetailFileAdapter;
import com.weibo.wbalk.widget.DownloadFileDialog;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.PopupShare;
import com.weibo.wbalk.widget.dsbridge.DWebView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import timber.log.Timber;

/**
 * Acts as the View of the hot-point detail contract; the presenter calls back into showHotPoint,
 * showShare, showLoading and hideLoading, and reads getLoadPageView and getActivity.
 */
public class HotPointDetailActivity extends BaseActivity<HotPointDetailPresenter> implements HotPointDetailContract.View {
    @BindView(R.id.ll_share)
    View llShare;
    @BindView(R.id.ll_bottom)
    View llBottom;
    @BindView(R.id.iiv_share)
    IconicsImageView iivShare;
    @BindView(R.id.loadPageView)
    LoadPageView loadPageView;
    @BindView(R.id.tv_case_title)
    TextView tvTitle; // 标题
    @BindView(R.id.tv_duration)
    TextView tvDuration; // 项目周期
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime; // 发布时间
    @BindView(R.id.fl_body)
    ViewGroup flBody;
    @BindView(R.id.vs_app_bar)
    ViewStub vsAppbar;
    @BindView(R.id.vs_file)
    ViewStub vsFile;
    @BindView(R.id.back)
    IconicsImageView back;
    @BindView(R.id.tv_submit)
    View tvSubmit;
    @BindView(R.id.iv_share)
    View ivShare;
    @BindView(R.id.iv_download)
    View ivDownload;

    //file
    ImageView     bannerView;
    View          rlBannerFile;
    IconicsImageView ivBannerFile;
    TextView      tvBannerFile;

    /**
     * Set from the loaded detail in showHotPoint; stays null until then, and every file-related
     * listener indexes into it.
     */
    List<CaseDetail.File> filesList;

    /**
     * Created lazily by showProcess and reused for every later share request.
     */
    Dialog processDialog;

    @Inject
    ImageLoader mImageLoader;

    /**
     * Fixed HTML head (charset, a viewport locked to device width at scale 1, CSS that disables
     * tap highlight and text selection, stretches images to full width and removes link
     * underlines); showHotPoint prepends it to the server body before loading.
     */
    private final String adapterCode;

    {
        adapterCode =
                "<meta charset='utf-8'>\n" +
                        "                           <meta name='viewport' content='width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no' />\n" +
                        "                           <style type='text/css'>\n" +
                        "                           div,a,img {\n" +
                        "                           -webkit-tap-highlight-color: transparent;\n" +
                        "                           -webkit-touch-callout: none;\n" +
                        "                           -webkit-user-select: none;\n" +
                        "                           user-select:none;\n" +
                        "                           }\n" +
                        "                           img { width: 100%; }\n" +
                        "                           a:hover, a:visited, a:link, a:active {\n" +
                        "                           text-decoration: none;\n" +
                        "                           }\n" +
                        "                           </style>";
    }

    /**
     * These start null; appBar stays null when there are no files and no cover, and that is how
     * showHotPoint decides to push the title down.
     */
    View        appBar                  = null;
    RecyclerView rvFile                  = null;
    TextView    tvOtherFileHint         = null;
    /**
     * Index in filesList of the selected file; 0 matches the first file, which showHotPoint
     * renders into the banner by default.
     */
    int previousPosition = 0;  // 记录文件旧位置

    /**
     * Kept so the share listener can dismiss the popup once sharing starts, fails or is cancelled.
     */
    PopupShare pop;

    /**
     * Read from the "id" extra; -1 means it was missing and closes the screen in initData.
     */
    int hotPointId;
    String from;

    /**
     * Null until the presenter delivers the detail; showShare and setDownloadFilePopup return
     * early while it is null.
     */
    HotPointDetail mHotPointDetail;

    /**
     * True only when the screen was opened from the internal hot-point list; it hides the consult
     * button, picks the hint text and the date format, and is passed to the presenter calls.
     */
    boolean isInternal = false;


    /**
     * Returns the layout resource that the base activity inflates as the content view.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hot_point;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHotPointDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Runs after the layout is bound; it sets up the status bar, validates the intent, logs the
     * page view and starts the load whose result arrives in showHotPoint.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this).fitWindow(true).transparent().applyStatusBar();// 状态栏透明
        // The padding pushes the back and share icons below the status bar, which the line above
        // makes transparent and overlays on the content.
        UltimateBarX.addStatusBarTopPadding(back);
        UltimateBarX.addStatusBarTopPadding(iivShare);

        hotPointId = getIntent().getIntExtra("id", -1);
        from = getIntent().getStringExtra("from");

        // Compares against the route string of the internal list, so a null or any other "from"
        // counts as external.
        isInternal = "/native/HotPointListInternalFragment".equals(from);
        // A missing id toast-messages and finishes before any analytics or network call.
        if (hotPointId == -1) {
            ArmsUtils.makeText(this, "获取热点详情失败");
            finish();
            return;
        }

        SimaStatisticHelper.sendSimaCustomEvent("hotpoint_detail_page", "show", hotPointId + "", "page_show");
        showLoading();
        // The third argument is the negation of isInternal, so external openings pass true.
        mPresenter.getHotPoint(hotPointId, 0, !isInternal);
    }

    /**
     * Called once by the presenter with the loaded detail. Each ViewStub here can be inflated only
     * once, so the banner area is built in exactly one of the file or cover branches.
     */
    @Override
    public void showHotPoint(HotPointDetail hotPoint) {
        mHotPointDetail = hotPoint;
        filesList = hotPoint.getFiles();

        // For internal items the consult button is hidden, and when files exist the share row
        // gives way to the bottom bar that holds the download button.
        if (isInternal){
            tvSubmit.setVisibility(View.GONE);

            if (filesList.size() > 0) {
                llShare.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
            }
        }

        // Three layouts: with files, the app bar shows the first file and a selectable file strip;
        // with no files but a cover, it shows just the cover; otherwise no banner is inflated.
        if (filesList.size() > 0) {
            appBar = vsAppbar.inflate();
            bannerView = appBar.findViewById(R.id.iv_banner);
            rlBannerFile = appBar.findViewById(R.id.rl_banner_file);
            ivBannerFile = appBar.findViewById(R.id.iv_banner_file);
            tvBannerFile = appBar.findViewById(R.id.tv_banner_file);
            tvOtherFileHint = appBar.findViewById(R.id.tv_other_file_hint);

            // The banner shows the first file: images load their own URL, pdf and ppt load their
            // first preview page, and any other postfix shows a generic placeholder and a hint
            // instead of the "view" button.
            switch (filesList.get(0).getPostfix()) {
                case "img":
                    rlBannerFile.setVisibility(View.VISIBLE);
                    ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_img));
                    ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                    tvBannerFile.setText("查看图片");
                    tvOtherFileHint.setVisibility(View.GONE);
                    mImageLoader.loadImage(this, ImageConfigImpl.builder().imageView(bannerView)
                            .url(filesList.get(0).getUrl())
                            .placeholder(R.mipmap.ic_case_default).isCenterCrop(true).build());
                    break;
                case "pdf":
                    // Without preview pages there is nothing to show in the album, so the "view"
                    // button is hidden and the banner keeps its last state.
                    if (filesList.get(0).getPreview().size() > 0) {
                        rlBannerFile.setVisibility(View.VISIBLE);
                        ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_pdf));
                        ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                        tvBannerFile.setText("查看PDF");
                        tvOtherFileHint.setVisibility(View.GONE);
                        mImageLoader.loadImage(this, ImageConfigImpl.builder().imageView(bannerView)
                                .url(filesList.get(0).getPreview().get(0))
                                .placeholder(R.mipmap.ic_case_default).isCenterCrop(true).build());
                    } else
                        rlBannerFile.setVisibility(View.GONE);
                    break;
                case "ppt":
                    if (filesList.get(0).getPreview().size() > 0) {
                        rlBannerFile.setVisibility(View.VISIBLE);
                        ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_ppt));
                        ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                        tvBannerFile.setText("查看PPT");
                        tvOtherFileHint.setVisibility(View.GONE);
                        mImageLoader.loadImage(this, ImageConfigImpl.builder().imageView(bannerView)
                                .url(filesList.get(0).getPreview().get(0))
                                .placeholder(R.mipmap.ic_case_default).isCenterCrop(true).build());
                    } else
                        rlBannerFile.setVisibility(View.GONE);

                    break;
                // No URL is given, so only the placeholder drawable shows; the hint tells internal
                // users to use the download button and external users to ask for a consultation.
                default:
                    mImageLoader.loadImage(this, ImageConfigImpl.builder().imageView(bannerView)
                            .placeholder(R.mipmap.ic_other_file_default).isCenterCrop(true).build());
                    rlBannerFile.setVisibility(View.GONE);
                    tvOtherFileHint.setVisibility(View.VISIBLE);
                    tvOtherFileHint.setText(isInternal ? "请点击右下角下载当前文件" : "请进行项目咨询获取文件");

                    break;
            }
            // The file strip sits in its own stub and is inflated only when files exist.
            View view = vsFile.inflate();
            rvFile = view.findViewById(R.id.rv_file);
            HotpointDetailFileAdapter adapter = new HotpointDetailFileAdapter(R.layout.item_hotpoint_detal_file,filesList);
            rvFile.setAdapter(adapter);

            // A 16dp wide, 1px high header view acts as the leading margin of the horizontal list;
            // because of it, the first file's item is child 1 of the RecyclerView.
            View viewT = new View(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(AutoSizeUtils.dp2px(this, 16),1);
            viewT.setLayoutParams(layoutParams);
            adapter.addHeaderView(viewT, -1, LinearLayout.HORIZONTAL);// rv margin

            // Tapping a file moves the selection and redraws the banner with the same per-postfix
            // rules as the initial banner, this time with an error image for failed loads.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clears the old flag before setting the new one so only one file is marked
                    // selected; tapping the same file clears then re-sets it.
                    filesList.get(previousPosition).setSelected(false);
                    previousPosition = position;
                    filesList.get(position).setSelected(true);

                    // A full refresh redraws both the old and the new item so their selected state
                    // updates.
                    adapter.notifyDataSetChanged();

                    switch (filesList.get(previousPosition).getPostfix()){
                        case "img":
                            mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder()
                                    .url(filesList.get(previousPosition).getUrl())
                                    .placeholder(R.mipmap.ic_case_default)
                                    .errorPic(R.mipmap.ic_file_default)
                                    .imageView(bannerView)
                                    .build());
                            rlBannerFile.setVisibility(View.VISIBLE);
                            ivBannerFile.setVisibility(View.VISIBLE);
                            ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_img));
                            ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                            tvBannerFile.setText("查看图片");
                            tvOtherFileHint.setVisibility(View.GONE);
                            break;
                        case "pdf":
                            if (filesList.get(previousPosition).getPreview().size() > 0){
                                mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder()
                                        .url(filesList.get(previousPosition).getPreview().get(0))
                                        .placeholder(R.mipmap.ic_case_default)
                                        .errorPic(R.mipmap.ic_file_default)
                                        .imageView(bannerView)
                                        .build());
                                rlBannerFile.setVisibility(View.VISIBLE);
                                ivBannerFile.setVisibility(View.VISIBLE);
                                ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_pdf));
                                ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                                tvBannerFile.setText("查看PDF");
                                tvOtherFileHint.setVisibility(View.GONE);
                            }else {
                                rlBannerFile.setVisibility(View.GONE);
                            }
                            break;
                        case "ppt":
                            if (filesList.get(previousPosition).getPreview().size() > 0){
                                mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder()
                                        .url(filesList.get(previousPosition).getPreview().get(0))
                                        .placeholder(R.mipmap.ic_case_default)
                                        .errorPic(R.mipmap.ic_file_default)
                                        .imageView(bannerView)
                                        .build());
                                rlBannerFile.setVisibility(View.VISIBLE);
                                ivBannerFile.setVisibility(View.VISIBLE);
                                ivBannerFile.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_file_ppt));
                                ivBannerFile.getIcon().setColorList(getActivity().getResources().getColorStateList(R.color.case_detail_banner_file_text));
                                tvBannerFile.setText("查看PPT");
                                tvOtherFileHint.setVisibility(View.GONE);
                            }else
                                rlBannerFile.setVisibility(View.GONE);
                            break;
                        default:
                            mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder()
                                    .placeholder(R.mipmap.ic_other_file_default)
                                    .imageView(bannerView)
                                    .build());
                            rlBannerFile.setVisibility(View.GONE);
                            tvOtherFileHint.setVisibility(View.VISIBLE);
                            tvOtherFileHint.setText(isInternal ? "请点击右下角下载当前文件" : "请进行项目咨询获取文件");
                            break;
                    }
                    SimaStatisticHelper.sendSimaCustomEvent("hotpoint_detail_page", "click", "change_file_type");
                }
            });
            // The "view" button opens the photo album for the selected file: an image opens alone,
            // a pdf opens its previews; other postfixes only send the click event.
            rlBannerFile.setOnClickListener(v -> {
                switch (filesList.get(previousPosition).getPostfix()){
                    case "img":
                        ArrayList<String> previewImages = new ArrayList<>();
                        previewImages.add(filesList.get(previousPosition).getUrl());
                        showPhotoAlbum(previewImages,null,false,"img");
                        break;
                    case "pdf":
                        if (filesList.get(previousPosition).getPreview() != null
                                && filesList.get(previousPosition).getPreview().size()>0){
                            ArrayList<String> previewImagesPdf = new ArrayList<>(filesList.get(previousPosition).getPreview());
                            // Pads the list with empty strings up to the file's page count, so the
                            // album knows the total; for example count 10 with 3 previews adds 7
                            // blanks, giving 10 entries.
                            for (int i = 0; i < filesList.get(previousPosition).getCount()-filesList.get(previousPosition).getPreview().size(); i++) {
                                previewImagesPdf.add("");
                            }
                            showPhotoAlbum(previewImagesPdf, null, false, "pdf",filesList.get(previousPosition).getName());
                        }
                        break;
                }
                SimaStatisticHelper.sendSimaCustomEvent("hotpoint_detail_page", "click", "file_detail");
            });

            // Posted so it runs after the list has laid out its children; child 1 is the first
            // file, because child 0 is the spacer header.
            rvFile.post(new Runnable() {
                @Override
                public void run() {
                    if (rvFile.getChildAt(1) != null)
                        rvFile.getChildAt(1).setSelected(true); // 默认选中
                }
            });
        } else if (!TextUtils.isEmpty(hotPoint.getCover())) {
            // No files but a cover: only the banner image is shown, without a file strip or "view"
            // button.
            appBar = vsAppbar.inflate();
            ImageView view = appBar.findViewById(R.id.iv_banner);

            mImageLoader.loadImage(this, ImageConfigImpl.builder().imageView(view)
                    .url(hotPoint.getCover())
                    .placeholder(R.mipmap.ic_case_default).isCenterCrop(true).build());
        }

        // With no banner at the top, the title gets a 64dp top margin so it clears the overlaid
        // back and share icons.
        if (appBar == null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.topMargin = AutoSizeUtils.dp2px(this, 64);
            tvTitle.setLayoutParams(layoutParams);
        }

        tvTitle.setText(hotPoint.getTitle());
        // Internal items show both dates parsed separately and joined with "~"; external items get
        // a single combined range from getHotPointDateWithXun.
        tvDuration.setText("项目周期："+ (isInternal ?ALKUtils.parseHotPointTime(
                hotPoint.getStart_time())+"~"+ ALKUtils.parseHotPointTime(hotPoint.getEnd_time())
                : ALKUtils.getHotPointDateWithXun(hotPoint.getStart_time(), hotPoint.getEnd_time())));
        tvReleaseTime.setText("发布时间：" + ALKUtils.formatDatetime(hotPoint.getRelease_time()));

        // Created in code and added to flBody at the end, with wrap_content height so the page
        // expands inside the outer layout.
        final DWebView webView = new DWebView(getActivity());
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Appends the app token to the default user agent rather than replacing it.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " anliku/3.4.1");
        webView.setVerticalScrollBarEnabled(false);

        // After a load error, the view is switched to a hardware layer.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        });

        // Once progress reaches 100 the view also switches to a hardware layer; the loadPageView
        // check guards this step.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    if (loadPageView != null)
                        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        });

        // Prefixing the fixed head gives the server HTML the viewport and image-width rules.
        String _body = adapterCode + hotPoint.getBody();

        // With a null base URL, relative links in the body have no base to resolve against.
        webView.loadDataWithBaseURL(null, _body, "text/html", "UTF-8", null);

        flBody.addView(webView);
    }

    /**
     * One handler for the back, download, consult, share and direct-share controls, chosen by view
     * id.
     */
    @OnClick({R.id.back,R.id.iv_download, R.id.tv_submit, R.id.iiv_share, R.id.iv_share, R.id.rl_share_weibo, R.id.rl_share_wechat,R.id.rl_share_memory})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                SimaStatisticHelper.sendSimaCustomEvent("hotpoint_detail_page", "click", "close");
                break;
            case R.id.iv_download:
                setDownloadFilePopup();
                break;
            // Opens the consult form, passing this item's id and a "hotpoint_detail" origin.
            case R.id.tv_submit:
                ARouter.getInstance().build("/native/PreserveInfoActivity")
                        .withString("from", "hotpoint_detail")
                        .withInt("id", hotPointId)
                        .navigation();

                SimaStatisticHelper.sendSimaCustomEvent("hotpoint_detail_page", "click", "consult");
                break;
            // Both share icons open the same popup; each platform button shows the progress dialog
            // and asks the presenter for a share URL, which arrives later in showShare.
            case R.id.iiv_share:
            case R.id.iv_share:
                pop = new PopupShare(getActivity());
                pop.setOnWeiboClick(v -> {
                    showProcess();
                    mPresenter.getShareUrl(isInternal, hotPointId, SHARE_MEDIA.SINA);
                });

                pop.setOnWechatClick(v -> {
                            showProcess();
                            mPresenter.getShareUrl(isInternal,hotPointId, SHARE_MEDIA.WEIXIN);
                        });

                pop.setOnMomentsClick(v -> {
                    showProcess();
                    mPresenter.getShareUrl(isInternal,hotPointId, SHARE_MEDIA.WEIXIN_CIRCLE);
                });

                pop.show();
                break;
            // The inline share row does the same as the popup buttons, but without opening the
            // popup.
            case R.id.rl_share_weibo:
                showProcess();
                mPresenter.getShareUrl(isInternal,hotPointId, SHARE_MEDIA.SINA);
                break;
            case R.id.rl_share_wechat:
                showProcess();
                mPresenter.getShareUrl(isInternal,hotPointId, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rl_share_memory:
                showProcess();
                mPresenter.getShareUrl(isInternal,hotPointId, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            default:
                break;
        }
    }

    /**
     * Shorthand that opens the album at page 0 with origin "hotpoint_detail" and an empty title.
     */
    private void showPhotoAlbum(ArrayList<String> image, ArrayList<CaseReference> credibleRef,
                                boolean canShare, String type) {
        showPhotoAlbum(image, credibleRef, 0, canShare, type,"hotpoint_detail", "");
    }

    private void showPhotoAlbum(ArrayList<String> image, ArrayList<CaseReference> credibleRef,
                                boolean canShare, String type, String title) {
        showPhotoAlbum(image, credibleRef, 0, canShare, type,"hotpoint_detail", title);
    }

    /**
     * Routes to the photo album with the image list and this item's id; the order of the
     * overloads' defaults is position 0 and origin "hotpoint_detail".
     */
    private void showPhotoAlbum(ArrayList<String> image, ArrayList<CaseReference> credibleRef,
                                int position, boolean canShare, String type, String from, String title) {
        ARouter.getInstance().build("/native/PhotoAlbumActivity")
                .withBoolean("can_share", canShare)
                .withInt("position", position)
                .withString("title", title)
                .withString("from", from)
                .withString("type", type)
                .withInt("id",hotPointId)
                .withStringArrayList("image_list", image)
                .navigation();
    }

    /**
     * Presenter callback with the share URL for the chosen platform; it builds the share payload
     * from the loaded detail and starts the Umeng share.
     */
    @Override
    public void showShare(ShareUrl shareUrl, SHARE_MEDIA share_media) {
        // Stored before the null check, so onPause can still tell which platform was used.
        currentShareMedia = share_media;

        // If the detail is not loaded yet there is nothing to share, so only the progress dialog
        // is closed.
        if (mHotPointDetail == null) {
            hideProcess();
            return;
        }

        // The web card used by both WeChat targets; its thumbnail is the cover, or the launcher
        // icon when the cover is empty.
        UMWeb web = new UMWeb(ALKUtils.addShareFrom(shareUrl.getUrl()));
        if (!TextUtils.isEmpty(mHotPointDetail.getCover()))
            web.setThumb(new UMImage(getActivity(), mHotPointDetail.getCover()));
        else
            web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));

        web.setTitle(mHotPointDetail.getTitle() + "_Social案例");
        web.setDescription(" ");

        // Weibo gets a text post (title, suffix and link) with an image attached; WeChat and
        // Moments get the web card. Any other platform does nothing and leaves the progress dialog
        // open.
        switch (share_media) {
            case SINA:
                UMImage imageS;
                if (TextUtils.isEmpty(mHotPointDetail.getCover()))
                    imageS = new UMImage(getActivity(), R.mipmap.ic_launcher);
                else
                    imageS = new UMImage(getActivity(), mHotPointDetail.getCover());
                // SCALE compression is set only on the Weibo image.
                imageS.compressStyle = UMImage.CompressStyle.SCALE;

                new ShareAction(getActivity())
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withText(mHotPointDetail.getTitle() + "_Social案例 " + ALKUtils.addShareFrom(shareUrl.getUrl()))
                        .withMedia(imageS)
                        .share();

                SimaStatisticHelper.sendSimaCustomEvent("hotpoint_detail_page", "click", "0", "share", "{type:weibo}");

                break;
            case WEIXIN:
                new ShareAction(getActivity())
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .share();
                SimaStatisticHelper.sendSimaCustomEvent("hotpoint_detail_page", "click", "0", "share", "{type:wechat}");
                break;
            case WEIXIN_CIRCLE:
                new ShareAction(getActivity())
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .share();
                SimaStatisticHelper.sendSimaCustomEvent("hotpoint_detail_page", "click", "0", "share", "{type:pengyouquan}");
                break;
            default:
                break;
        }

    }

    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    /**
     * The first call builds the dialog through ALKUtils.showProcessDialog and keeps it; later
     * calls re-show the same instance.
     */
    public void showProcess() {
        if (processDialog == null)
            processDialog = ALKUtils.showProcessDialog(this);
        else
            processDialog.show();
    }

    /**
     * Safe to call before any share, since the dialog may not exist yet.
     */
    public void hideProcess() {
        if (processDialog != null)
            processDialog.dismiss();
    }

    /**
     * Every final outcome (result, error or cancel) dismisses the share popup if one was opened
     * and closes the progress dialog; onStart only logs.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Timber.e("Share-onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Timber.e("Share-onResult");
            if (pop != null)
                pop.dismiss();
            hideProcess();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Timber.e("Share-onError = " + throwable.toString());

            // Compares platform names: a Weibo failure shows the install-Weibo message, and any
            // other platform shows the install-WeChat message.
            if (SHARE_MEDIA.SINA.getName().equals(share_media.getName()))
                ArmsUtils.makeText(getActivity(), "暂时没有安装微博，请安装后分享");
            else
                ArmsUtils.makeText(getActivity(), "暂时没有安装微信，请安装后分享");

            if (pop != null)
                pop.dismiss();
            hideProcess();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Timber.e("Share-onCancel");
            if (pop != null)
                pop.dismiss();
            hideProcess();
        }
    };



    /**
     * Does nothing until the detail is loaded; it then wraps the item id, type "hotpoint" and its
     * files for the download sheet.
     */
    private void setDownloadFilePopup() {
        if (mHotPointDetail == null) return;

        DownloadFile downloadFile = new DownloadFile();
        downloadFile.setId(mHotPointDetail.getId());
        downloadFile.setType("hotpoint");
        downloadFile.setFiles(mHotPointDetail.getFiles());

        DownloadFileDialog downloadFileDialog = new DownloadFileDialog(getActivity(), downloadFile);
        BottomSheetDialog dialog = downloadFileDialog.getBottomSheetDialog();
        // Hides the status bar again when the sheet closes, matching what onResume does.
        dialog.setOnDismissListener(dialogInterface -> ALKUtils.hideStatusBar(getActivity()));
        dialog.show();
    }

    /**
     * Last platform passed to showShare; null until the first share.
     */
    private SHARE_MEDIA currentShareMedia;

    /**
     * Hides the status bar each time the screen returns to the foreground, such as after the album
     * or a share.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ALKUtils.hideStatusBar(this);
    }

    /**
     * When a WeChat or Moments share takes the user out of the app, the progress dialog is closed
     * here as well, not only in the share listener.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (SHARE_MEDIA.WEIXIN.equals(currentShareMedia) || SHARE_MEDIA.WEIXIN_CIRCLE.equals(currentShareMedia)) {
            hideProcess();
        }
    }

    /**
     * The null checks cover calls made before view binding or after the views are released.
     */
    @Override
    public void showLoading() {
        if (loadPageView != null)
            loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null)
            loadPageView.loaded();
    }

    /**
     * Lets the presenter and listeners get a Context; it is this activity itself.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }
}
