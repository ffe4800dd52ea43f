/*
 * Shows a full-screen pager over the image URLs passed in the launching Intent, or a single
 * looping video page when type is "video", and adds overlays picked by the "from" extra: reference
 * stats, ad titles, boot-header favorite and download, or a course download icon. For "pdf" and
 * "ppt" it also shows a page counter and a horizontal thumbnail strip, and it follows the device
 * sensor to rotate the screen. initData reads the extras, sets up the overlay, then attaches
 * PhotoAlbumPagerAdapter, and the page-change listener keeps currentItem, the reference overlay,
 * the counter and the strip in step. Favorite, praise, share-URL and outside-video requests go
 * through the presenter, and the View callbacks setLikeView, setCollectView, showShare and
 * playVideoByOutside take their results. The screen size captured at launch and currentOrientation
 * drive AutoSize through getResources and a temporary adapt listener, which onDestroy swaps back.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKFont;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.VideoUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerPhotoAlbumComponent;
import com.weibo.wbalk.mvp.contract.PhotoAlbumContract;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.PDFPreview;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.presenter.PhotoAlbumPresenter;
import com.weibo.wbalk.mvp.ui.adapter.PDFPreviewAdapter;
import com.weibo.wbalk.widget.AudioFloatingView;
import com.weibo.wbalk.widget.PopupShare;
import com.weibo.wbalk.widget.ViewFilePopup;
import com.weibo.wbalk.widget.album.AlbumGestureView;
import com.weibo.wbalk.widget.album.AlbumViewPager;
import com.weibo.wbalk.widget.album.CircleProgressIndicator;
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager;
import com.weibo.wbalk.widget.bigimageviewer.metadata.ImageInfoExtractor;
import com.weibo.wbalk.widget.bigimageviewer.view.BigImageView;
import com.weibo.wbalk.widget.bigimageviewer.view.GlideImageViewFactory;
import com.weibo.wbalk.widget.bigimageviewer.view.ImageSaveCallback;
import com.weibo.wbalk.widget.bigimageviewer.view.ImageViewFactory;
import com.weibo.wbalk.widget.videoplayer.controller.RecycleViewVideoController;
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;
import com.weibo.wbalk.widget.videoplayer.player.PlayerConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Acts as the View side of PhotoAlbumContract. The Dagger component built in
 * setupActivityComponent supplies the presenter and the injected fields, and presenter results
 * come back through the overridden View methods further down.
 */
public class PhotoAlbumActivity extends BaseActivity<PhotoAlbumPresenter> implements PhotoAlbumContract.View {
    /**
     * Values stored in currentOrientation. getResources only tests for PORTRAIT, so LANDSCAPE and
     * REVERSE_LANDSCAPE both swap the width and height handed to AutoSize.
     */
    private static final int PORTRAIT = 1;
    private static final int LANDSCAPE = 2;
    private static final int REVERSE_LANDSCAPE = 3;

    /**
     * Top bar. initData pads it below the status bar, and in pdf/ppt mode expanderTopView slides
     * it out of view and back on image taps.
     */
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Cover over locked pages. onPageSelected shows it only while the current imageList entry is
     * empty, and its button opens PreserveInfoActivity.
     */
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    /**
     * Black backdrop behind the pager. onSwiping lowers its alpha toward 0.3 as the drag grows,
     * and overSwipe restores it to 1.
     */
    @BindView(R.id.rl_black_bg)
    RelativeLayout rlBlackBg;
    /**
     * Album pager. finishAlbum makes its background transparent just before the activity finishes.
     */
    @BindView(R.id.vp_photo_album)
    AlbumViewPager vpPhotoAlbum;
    /**
     * Overlay container. It is hidden while a swipe is in progress so only the image and the
     * fading backdrop show, and it comes back on overSwipe.
     */
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Reference overlay. initReferenceView shows it only when referenceList is present, and taps
     * on an image slide it down and up again through expanderBottomView.
     */
    @BindView(R.id.ll_reference_content)
    LinearLayout llReferenceContent;
    @BindView(R.id.tv_company_reference)
    TextView tvCompanyReference;
    @BindView(R.id.tv_time_reference)
    TextView tvTimeReference;
    @BindView(R.id.tv_like_reference)
    TextView tvLikeReference;
    @BindView(R.id.tv_collect_reference)
    TextView tvCollectReference;
    @BindView(R.id.iv_like_reference)
    ImageView ivLikeReference;
    @BindView(R.id.iv_collect_reference)
    ImageView ivCollectReference;
    @BindView(R.id.iv_download_reference)
    ImageView ivDownloadReference;
    @BindView(R.id.ll_download_reference)
    View llDownloadReference;
    @BindView(R.id.rl_boot_header)
    RelativeLayout rlBootHeader;
    @BindView(R.id.iiv_boot_header_favorite)
    IconicsImageView iivBootHeaderFavorite;
    @BindView(R.id.iiv_boot_header_download)
    IconicsImageView iivBootHeaderDownload;
    /**
     * Download icon for the course-intro entry. initData makes it visible only when from is
     * "/native/WeDreamCourseIntroFragment".
     */
    @BindView(R.id.iiv_course_intro_download)
    IconicsImageView iivCourseIntroDownload;
    /**
     * Share button. It is hidden when the "can_share" extra is false and shown otherwise, since
     * that extra defaults to true.
     */
    @BindView(R.id.rl_share)
    View rlShare;

    /**
     * Gesture layer around the pager. Its swipe callbacks close the album or fade the backdrop,
     * and its gesture listener is given a flag computed from the current page.
     */
    @BindView(R.id.gesture_photo_album)
    AlbumGestureView albumGestureView;

    /**
     * Ad overlay. initAdReappearView fills its title and subtitle, and each text view is hidden
     * when its extra is empty.
     */
    @BindView(R.id.ll_ad_reappear_content)
    LinearLayout llAdReappearContent;
    @BindView(R.id.ll_download_reappear)
    LinearLayout llDownloadReappear;
    @BindView(R.id.tv_title_reappear)
    TextView tvTitleReappear;
    @BindView(R.id.tv_subtitle_reappear)
    TextView tvSubtitleReappear;

    /**
     * Page shown in place of any page whose URL is empty. initPDFView sets it, so outside pdf/ppt
     * mode it stays 0 and an empty entry falls back to the first image.
     */
    private int lastCanVisibleImage = 0;
    /**
     * Created in setViewPagerAdapter. getBigImageView reads its primary page, and the orientation
     * handlers call its notifyDataSetChanged to rebuild every live page.
     */
    private PhotoAlbumPagerAdapter albumPagerAdapter;

    /**
     * Thumbnail-strip container, made visible only in pdf/ppt mode. A tag of "out" marks it as
     * slid down, and a null tag marks it as shown.
     */
    @BindView(R.id.ll_pdf_content)
    LinearLayout llPDFContent;
    @BindView(R.id.rv_pdf_preview)
    RecyclerView rvPDFPreview;
    @BindView(R.id.ll_pdf_preview)
    LinearLayout llPdfPreview;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;
    @BindView(R.id.tv_title_file)
    TextView tvTitleFile;

    /**
     * Reference entries read from the "reference_list" extra. Each entry is indexed by the same
     * page position as imageList, so code that reads referenceList.get(currentItem) needs at least
     * as many entries as pages. setLikeView and setCollectView update these entries, and
     * finishAlbum posts the list.
     */
    private List<CaseReference> referenceList;
    /**
     * One URL per page, read from the "image_list" extra. An empty entry marks a locked page: its
     * thumbnail gets the lock flag, the cover is shown over it, and the pager shows the
     * lastCanVisibleImage URL instead.
     */
    private List<String> imageList;
    /**
     * One PDFPreview per imageList entry, in the same order. setPDFPreviewSelected clears the
     * first selected entry before it selects the new one, which keeps at most one entry selected.
     */
    private List<PDFPreview> pdfPreviewList;
    private PDFPreviewAdapter previewAdapter;
    private LinearLayoutManager PDFLinearLayoutManager;
    /**
     * Checked before any download to see whether storage permission is already granted, and used
     * by PermissionUtil to request it. onDestroy sets it to null.
     */
    @Inject
    RxPermissions mRxPermissions;
    @Inject
    RxErrorHandler mErrorHandler;
    private ImageLoader mImageLoader;
    /**
     * Creative from the "creative" extra. Video pages read its type and video list, the boot
     * header reads its favorite flag and id, and showShare reads it for the cover image.
     */
    private Creative creative;
    /**
     * Player of the video page. instantiateItem sets it, so it always points at the most recently
     * built video page, and onDestroy releases it and sets it to null.
     */
    private IjkVideoView ijkVideoView;
    private RecycleViewVideoController viewVideoController;
    /**
     * Video source from the "videoUrl" extra. playVideoByOutside replaces it with the resolved
     * URL, and the video download reads it.
     */
    private String videoUrl;
    /**
     * Resume point from the "videoCurrentPosition" extra. The player seeks to it whenever it
     * reports STATE_PREPARED and the value is above zero, so 0 means playback starts from the
     * beginning.
     */
    private long videoCurrentPosition;
    /**
     * Used only when videoUrl is empty. The presenter turns it into an OutsideVideo, which arrives
     * through playVideoByOutside.
     */
    private String videoToken;
    /**
     * from selects the overlay, the statistics events and the behavior of share and download. type
     * selects video, pdf/ppt or plain image handling.
     */
    private String from, type;
    /**
     * currentItem starts at the "position" extra and then follows onPageSelected. fileId is the
     * "fileId" extra, which goes into offline-cache statistics and into ViewFilePopup.
     */
    private int currentItem = 0, fileId;
    /**
     * canShare and canDownload are read once in initData. "can_download" defaults to true when the
     * extra is missing, even though the field starts out false.
     */
    private boolean newPageSelected = false, canShare = true, canDownload = false;

    /**
     * Created lazily by whichever showLoading overload runs first. Later calls only show the same
     * dialog again, so the message given when it was created is the one that stays.
     */
    private Dialog progressDialog;
    private int currentOrientation = PORTRAIT;
    /**
     * Set to true in pdf/ppt mode together with the orientation listener. finishAlbum skips the
     * exit animation when it is true.
     */
    private boolean autoRotate = false;
    /**
     * Screen size captured in initData. Until then both fields are 0, and getResources leaves the
     * AutoSize sizes alone in that case.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Adapt listener that was installed before this screen replaced it. onDestroy reinstalls it so
     * other screens get their own behavior back.
     */
    private onAdaptListener previousAdaptListener;

    private OrientationEventListener mOrientationEventListener;

    /**
     * The "id" extra. It is passed on to PreserveInfoActivity from the cover button.
     */
    private int id;
    /**
     * The most recent share popup. The share callbacks and onPause dismiss it when it is set.
     */
    private PopupShare popupShare;
    /**
     * Platform passed to the last showShare call. onPause reads it to decide whether to hide the
     * loading dialog.
     */
    private SHARE_MEDIA currentShareMedia;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the @Inject
        // fields. The image loader is taken straight from the app component and is used for the
        // video thumbnail.
        DaggerPhotoAlbumComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo_album;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // ScreenUtils returns width at index 0 and height at index 1. These values are taken in
        // the launch orientation, and getResources swaps them for landscape.
        screenWidth = ScreenUtils.getScreenSize(getActivity())[0];
        screenHeight = ScreenUtils.getScreenSize(getActivity())[1];
        // Before each adaptation, AutoSize's width is reset to the width captured at launch, until
        // onDestroy puts the previous listener back.
        previousAdaptListener = AutoSizeConfig.getInstance().getOnAdaptListener();
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                AutoSizeConfig.getInstance().setScreenWidth(screenWidth);
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });
        // Gives a black navigation bar and a transparent status bar, then pads rlTop so it starts
        // below the status bar.
        UltimateBarX.with(this).colorRes(R.color.black).applyNavigationBar();
        UltimateBarX.with(this).fitWindow(true).transparent().applyStatusBar();
        UltimateBarX.addStatusBarTopPadding(rlTop);
        ProgressManager.getInstance().setRefreshTime(50);
        // Every option comes from the launching Intent. Missing strings stay null, missing numbers
        // become 0, and can_share and can_download default to true.
        from = getIntent().getStringExtra("from");
        type = getIntent().getStringExtra("type");
        imageList = getIntent().getStringArrayListExtra("image_list");
        currentItem = getIntent().getIntExtra("position", 0);
        canShare = getIntent().getBooleanExtra("can_share", true);
        canDownload = getIntent().getBooleanExtra("can_download", true);
        fileId = getIntent().getIntExtra("fileId", 0);
        id = getIntent().getIntExtra("id", 0);

        // Both parcelables may be absent, so later code checks referenceList and creative for null
        // before most uses.
        referenceList = getIntent().getParcelableArrayListExtra("reference_list");
        creative = getIntent().getParcelableExtra("creative");
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoToken = getIntent().getStringExtra("videoToken");
        videoCurrentPosition = getIntent().getLongExtra("videoCurrentPosition", 0);

        String title = getIntent().getStringExtra("title");
        String subtitle = getIntent().getStringExtra("subtitle");

        // With no pages the method stops here. The pager gets no adapter and no overlay or
        // listener is set, so getCount and getBigImageView later see null.
        if (imageList == null || imageList.size() == 0) {
            return;
        }
        // An empty listener still makes the cover clickable, so taps on a locked page are consumed
        // by the cover and do not reach the image beneath it.
        rlCover.setOnClickListener(v -> {

        });
        if (canShare) {
            rlShare.setVisibility(View.VISIBLE);
        } else {
            rlShare.setVisibility(View.GONE);
        }
        // Controls both the reference and ad download entries. The boot-header icon is left as
        // laid out, and the course-intro icon is handled in the branch below.
        if (canDownload) {
            llDownloadReference.setVisibility(View.VISIBLE);
            llDownloadReappear.setVisibility(View.VISIBLE);
        } else {
            llDownloadReference.setVisibility(View.GONE);
            llDownloadReappear.setVisibility(View.GONE);
        }
        // At most one overlay is set up, chosen by from. Any other value, such as "offlineCache",
        // shows none of them.
        if ("caseReference".equals(from)) {
            initReferenceView();
        } else if ("adReappear".equals(from)) {
            initAdReappearView(title, subtitle);
        } else if ("bootHeader".equals(from)) {
            initBootHeader();
        } else if ("/native/WeDreamCourseIntroFragment".equals(from)) {
            iivCourseIntroDownload.setVisibility(View.VISIBLE);
        }
        // This has to run before setViewPagerAdapter, because initPDFView sets lastCanVisibleImage
        // and instantiateItem reads it when the first pages are built.
        if ("pdf".equals(type) || "ppt".equals(type)) {
            initPDFView(title);
            autoRotate = true;
            initOrientationEventListener();
        }
        setViewPagerAdapter();

        // The reference page-show event reads the id at currentItem, the starting "position", so
        // referenceList must cover that index.
        if ("caseReference".equals(from)) {
            if (referenceList != null) {
                SimaStatisticHelper.sendSimaCustomEvent("reference_detail_page",
                        "show", String.valueOf(referenceList.get(currentItem).getId()),
                        "page_show");
            }
        } else if ("offlineCache".equals(from)) {
            SimaStatisticHelper.sendSimaCustomEvent("my_file_detail_page", "show",
                    "", "page_show");
        }

    }

    private void setViewPagerAdapter() {
        // setCurrentItem runs before the page-change listener is added, so onPageSelected does not
        // fire for the starting page. The init methods set the initial reference content and the
        // "1/n" counter instead.
        albumPagerAdapter = new PhotoAlbumPagerAdapter();
        vpPhotoAlbum.setAdapter(albumPagerAdapter);
        vpPhotoAlbum.setCurrentItem(currentItem);

        vpPhotoAlbum.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Clears the flag once a scroll settles exactly on a page, that is when the offset
                // drops back to 0 after a selection.
                if (positionOffset == 0 && newPageSelected) {
                    newPageSelected = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Everything tied to the page index is updated from here: the reference overlay,
                // the pdf counter and strip, the last-page event and the cover.
                newPageSelected = true;
                currentItem = position;
                if (referenceList != null) {
                    setReferenceContent(currentItem);
                }
                if ("pdf".equals(type) || "ppt".equals(type)) {
                    // The counter is 1-based. For example, selecting index 4 of 10 pages shows
                    // "5/10". setPDFPreviewSelected then asks the pager for the page it is already
                    // on, which the pager does not report again as a new selection, so this does
                    // not loop.
                    tvPageNum.setText((currentItem + 1) + "/" + imageList.size());
                    setPDFPreviewSelected(currentItem);
                    moveToCenter(currentItem);
                }
                // Posts 2 with tag "pdfLastPage" when the last page of a course-class pdf is
                // selected. With 10 pages that happens at position 9.
                if ("/wedream/course/class".equals(from) && "pdf".equals(type) && (position + 1) == imageList.size()) {
                    EventBus.getDefault().post(2, "pdfLastPage");
                }
                // The cover follows whether the selected page's URL is empty, so it appears on
                // locked pages and disappears on all others.
                rlCover.setVisibility(TextUtils.isEmpty(imageList.get(currentItem)) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        albumGestureView.setOnSwipeListener(new AlbumGestureView.OnSwipeListener() {
            @Override
            public void downSwipe() {
                // A downward swipe closes the album by the same path as the close button and the
                // back key.
                finishAlbum();
            }

            @Override
            public void overSwipe() {
                // Undoes what onSwiping changed: the window becomes opaque again, the overlays
                // return, and the backdrop goes back to full alpha.
                ALKUtils.convertActivityFromTranslucent(getActivity());
                if (rlContent.getVisibility() == View.GONE) {
                    rlContent.setVisibility(View.VISIBLE);
                }
                rlBlackBg.setAlpha(1);

            }

            @Override
            public void onSwiping(float distance) {
                // The window is made translucent during the drag so the screen underneath shows
                // through as the backdrop fades.
                ALKUtils.convertActivityToTranslucent(getActivity());

                if (rlContent.getVisibility() == View.VISIBLE) {
                    rlContent.setVisibility(View.GONE);
                }

                // Alpha falls linearly over 500 units of distance and is clamped to between 0.3
                // and 1. For example, 0 gives 1, 250 gives 0.5, 400 gives 0.3 after clamping, and
                // -100 gives 1 after clamping.
                float alpha = 1 - (distance / 500f);
                if (alpha < 0.3) {
                    alpha = 0.3f;
                }
                if (alpha > 1) {
                    alpha = 1;
                }
                rlBlackBg.setAlpha(alpha);
            }
        });
        albumGestureView.setOnGestureListener(() -> {
            // The flag is true only outside pdf/ppt mode and only when the current page has a
            // BigImageView whose SSIV exists.
            BigImageView bigImageView = getBigImageView();
            return !("pdf".equals(type) || "ppt".equals(type)) && bigImageView != null && bigImageView.getSSIV() != null;
        });
    }

    private void initReferenceView() {
        // Also called by login() after a successful sign-in, which brings in the company and time
        // fields that need a logged-in user.
        if (referenceList != null) {
            llReferenceContent.setVisibility(View.VISIBLE);
            setReferenceContent(currentItem);
        }
    }

    private void initAdReappearView(String title, String subtitle) {
        llAdReappearContent.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            tvTitleReappear.setText(title);
        } else {
            tvTitleReappear.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            tvSubtitleReappear.setText(subtitle);
        } else {
            tvSubtitleReappear.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the overlay from the entry at position. The company and time rows are changed only for
     * logged-in internal users, and for anyone else they keep whatever visibility they already
     * had.
     */
    private void setReferenceContent(int position) {
        CaseReference caseReference = referenceList.get(position);
        if (StaticDataManager.getInstance().isLogin && ALKUtils.isInternalUser()) {
            tvCompanyReference.setVisibility(View.VISIBLE);
            tvCompanyReference.setText(caseReference.getClientName());
            tvTimeReference.setVisibility(View.VISIBLE);
            // The time row is hidden when either time is empty or is made up only of spaces,
            // because splitting such a string on " " gives an empty array.
            if (TextUtils.isEmpty(caseReference.getStartTime())
                    || caseReference.getStartTime().split(" ").length <= 0
                    || TextUtils.isEmpty(caseReference.getEndTime())
                    || caseReference.getEndTime().split(" ").length <= 0) {
                tvTimeReference.setVisibility(View.GONE);
            } else {
                // Keeps only the part before the first space and turns '-' into '.'. The row then
                // reads "start — end 投放".
                String startTime = caseReference.getStartTime().split(" ")[0].replaceAll("-", ".");
                String endTime = caseReference.getEndTime().split(" ")[0].replaceAll("-", ".");
                tvTimeReference.setText(startTime + " — " + endTime + " 投放");
            }
        }
        tvLikeReference.setText(String.valueOf(caseReference.getPraises()));
        // A value of 1 in praised or favorited shows the orange icon and text color. Any other
        // value shows white.
        if (caseReference.getPraised() == 1) {
            ivLikeReference.setImageResource(R.mipmap.ic_like_orange);
            tvLikeReference.setTextColor(ArmsUtils.getColor(this, R.color.orange_f8));
        } else {
            ivLikeReference.setImageResource(R.mipmap.ic_like_white);
            tvLikeReference.setTextColor(ArmsUtils.getColor(this, R.color.white));
        }
        if (caseReference.getFavorited() == 1) {
            ivCollectReference.setImageResource(R.mipmap.ic_collect_orange);
            tvCollectReference.setTextColor(ArmsUtils.getColor(this, R.color.orange_f8));
        } else {
            ivCollectReference.setImageResource(R.mipmap.ic_collect_white);
            tvCollectReference.setTextColor(ArmsUtils.getColor(this, R.color.white));
        }
    }


    /**
     * Builds the thumbnail strip. There is one PDFPreview per page, each flagged as locked when
     * its URL is empty, and the first one starts selected.
     */
    private void initPDFView(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitleFile.setText(title);
        } else {
            tvTitleFile.setVisibility(View.GONE);
        }
        // Starts at page 1 even when the "position" extra points at another page, because
        // onPageSelected is not called for the starting page.
        tvPageNum.setText("1" + "/" + imageList.size());
        // The strip scrolls horizontally. moveToCenter uses this layout manager to find the first
        // visible child.
        PDFLinearLayoutManager = new LinearLayoutManager(getActivity());
        PDFLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPDFPreview.setLayoutManager(PDFLinearLayoutManager);
        pdfPreviewList = new ArrayList<>();
        boolean lockFound = false;
        for (int i = 0; i < imageList.size(); i++) {
            PDFPreview pdfPreview = new PDFPreview();
            pdfPreview.setUrl(imageList.get(i));
            pdfPreview.setLock(TextUtils.isEmpty(imageList.get(i)));
            // Records the index of the page before the first empty URL. With [a, b, c, "", ""] it
            // becomes 2. When no URL is empty, or the first one already is, it stays 0.
            if (!lockFound && TextUtils.isEmpty(imageList.get(i))) {
                lockFound = true;
                lastCanVisibleImage = Math.max(i - 1, 0);
            }
            pdfPreviewList.add(pdfPreview);
        }
        // The list cannot be empty here, because initData returns earlier when imageList is empty.
        pdfPreviewList.get(0).setSelected(true);
        previewAdapter = new PDFPreviewAdapter(R.layout.item_pdf_preview, pdfPreviewList);
        // The header and footer raise the adapter's header count, and moveToCenter adds that count
        // when it maps a page to a child view.
        View pdfPreviewHeaderView = getLayoutInflater().inflate(R.layout.pdf_preview_header, null, false);
        View pdfPreviewFooterView = getLayoutInflater().inflate(R.layout.pdf_preview_footer, null, false);
        previewAdapter.addHeaderView(pdfPreviewHeaderView, -1, LinearLayout.HORIZONTAL);
        previewAdapter.addFooterView(pdfPreviewFooterView, -1, LinearLayout.HORIZONTAL);
        previewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Tapping the page already shown does nothing. Any other tap selects it and moves the
            // pager, and the pager's onPageSelected then recenters the strip.
            if (position == currentItem) {
                return;
            }
            setPDFPreviewSelected(position);
        });
        rvPDFPreview.setAdapter(previewAdapter);
        llPDFContent.setVisibility(View.VISIBLE);
    }

    private void setPDFPreviewSelected(int position) {
        // Clears only the first selected entry, which is enough because the list holds at most
        // one.
        for (int i = 0; i < pdfPreviewList.size(); i++) {
            if (pdfPreviewList.get(i).isSelected()) {
                pdfPreviewList.get(i).setSelected(false);
                break;
            }
        }
        pdfPreviewList.get(position).setSelected(true);
        previewAdapter.notifyDataSetChanged();
        vpPhotoAlbum.setCurrentItem(position);

    }

    private void moveToCenter(int position) {
        // The child index is the header count plus the page minus the first visible adapter
        // position. For example, 1 header, page 5 and first visible position 3 give child 3. The
        // scroll amount is the distance from that child's centre to the strip's centre.
        View currentChildView = rvPDFPreview.getChildAt(previewAdapter.getHeaderLayoutCount() + position - PDFLinearLayoutManager.findFirstVisibleItemPosition());
        if (currentChildView != null) {
            int x = currentChildView.getLeft() + currentChildView.getWidth() / 2 - rvPDFPreview.getWidth() / 2; //item中心到recyclerview中心的距离
            rvPDFPreview.smoothScrollBy(x, 0); //参数1：水平方向滚动偏移距离
        } else {
            // When the target child is not laid out, child 1 is taken as a sample of item width
            // and its distance is scaled by the page gap. For example, left 100, width 80, strip
            // width 400, page 12 and first visible 2 give 100+40-200+80*10 = 740.
            View destSizeChild = rvPDFPreview.getChildAt(1);
            if (destSizeChild != null) {
                int x = destSizeChild.getLeft() + destSizeChild.getWidth() / 2 - rvPDFPreview.getWidth() / 2 +
                        destSizeChild.getWidth() * (position - PDFLinearLayoutManager.findFirstVisibleItemPosition());
                rvPDFPreview.smoothScrollBy(x, 0);
            }
        }
    }

    private void initBootHeader() {
        // The boot header stays hidden without a creative. Its favorite icon starts from the
        // creative's is_favorite string, turned into 1 or 0 for setCollectView.
        if (creative != null) {
            rlBootHeader.setVisibility(View.VISIBLE);
            setCollectView(ALKUtils.stringToBoolean(creative.is_favorite()) ? 1 : 0);
        }
    }

    @OnClick({R.id.rl_close, R.id.rl_share, R.id.ll_collect_reference,
            R.id.ll_like_reference, R.id.ll_download_reappear,
            R.id.ll_download_reference, R.id.btn_cover_counseling,
            R.id.iiv_boot_header_favorite, R.id.iiv_boot_header_download,
            R.id.iiv_course_intro_download, R.id.ll_boot_header_favorites, 2131362603})
    public void onClick(View view) {
        // Any id in the binding list that has no case here falls through to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_close:
                finishAlbum();
                break;
            case R.id.rl_share:
                // Offline-cache files open the file popup for the current page. Every other source
                // opens the share popup.
                if ("offlineCache".equals(from)) {
                    SimaStatisticHelper.sendSimaCustomEvent("my_file_detail_page", "click",
                            String.valueOf(fileId), "pre_share");
                    showMorePop();
                } else {
                    showSharePop();
                }
                break;
            case R.id.ll_collect_reference:
                if ("caseReference".equals(from) && referenceList != null) {
                    SimaStatisticHelper.sendSimaCustomEvent("reference_detail_page", "click",
                            String.valueOf(referenceList.get(currentItem).getId()), "favorite");
                }
                // The favorite request reads referenceList at currentItem. This button sits in the
                // reference overlay, which initReferenceView shows only when referenceList is set,
                // and the result comes back through setCollectView.
                if (StaticDataManager.getInstance().isLogin) {
                    mPresenter.requestFavoriteAdd(referenceList.get(currentItem).getId(), "reference");
                } else {
                    // Login opens for result. The LoginEvent names this activity, and
                    // a successful "login" event re-runs the header setup in login().
                    ARouter.getInstance().build("/native/login").withParcelable("eventbus", new LoginEvent("/native/PhotoAlbumActivity")).navigation(getActivity(), ALKConstants.RequestCode.LOGIN);
                }
                break;
            case R.id.ll_like_reference:
                if ("caseReference".equals(from) && referenceList != null) {
                    SimaStatisticHelper.sendSimaCustomEvent("reference_detail_page", "click",
                            String.valueOf(referenceList.get(currentItem).getId()), "praise");
                }
                // The praise result comes back through setLikeView with the new state and count.
                if (StaticDataManager.getInstance().isLogin) {
                    mPresenter.requestPraiseAdd(referenceList.get(currentItem).getId(), "reference");
                } else {
                    ARouter.getInstance().build("/native/login").withParcelable("eventbus", new LoginEvent("/native/PhotoAlbumActivity")).navigation(getActivity(), ALKConstants.RequestCode.LOGIN);
                }
                break;
            // The four download buttons share one path: a login check, then a storage-permission
            // check, then either a video download or saving the current image to the gallery.
            case R.id.ll_download_reappear:
            case R.id.iiv_boot_header_download:
            case R.id.iiv_course_intro_download:
            case R.id.ll_download_reference:
                if ("caseReference".equals(from) && referenceList != null) {
                    SimaStatisticHelper.sendSimaCustomEvent("reference_detail_page", "click",
                            String.valueOf(referenceList.get(currentItem).getId()), "download");
                } else if ("bootHeader".equals(from)) {
                    SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click",
                            "0", "launch_download");
                }
                // The boot header is the only source that can download without logging in. Every
                // other source opens the login screen and stops here.
                if (!StaticDataManager.getInstance().isLogin && !"bootHeader".equals(from)) {
                    ARouter.getInstance()
                            .build("/native/login")
                            .withParcelable("eventbus", new LoginEvent("/native/PhotoAlbumActivity"))
                            .navigation(getActivity(), ALKConstants.RequestCode.LOGIN);
                    break;
                }
                // Without storage permission, a dialog explains why it is needed. Its "开启" button
                // starts the request and closes the dialog at once, without waiting, and the save
                // runs only from onRequestPermissionSuccess.
                if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(PhotoAlbumActivity.this, R.style.ALKAlertDialog)
                            .setTitle("读写存储权限申请")
                            .setMessage("用于缓存图片和视频，降低流量消耗")
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .setPositiveButton("开启", (dialog, which) -> {
                                PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                                    @Override
                                    public void onRequestPermissionSuccess() {
                                        // Videos are saved as SD_PATH/video/<name>.mp4, with the
                                        // name from getVideoName. The task joins the listener's
                                        // queue and start(listener, false) runs that queue in
                                        // parallel mode, reporting to fileDownloadListener.
                                        if ("video".equals(type)) {
                                            showLoading("正在下载...");
                                            final String path = ALKConstants.DirPath.SD_PATH + "/" + "video" + "/" + getVideoName() + ".mp4";
                                            FileDownloader.getImpl().create(videoUrl)
                                                    .setListener(fileDownloadListener)
                                                    .setPath(path)
                                                    .asInQueueTask()
                                                    .enqueue();
                                            FileDownloader.getImpl().start(fileDownloadListener, false);
                                        } else {
                                            // Images are saved from the page now shown, through
                                            // its BigImageView, and the callback shows a toast for
                                            // success or failure. When no page is primary yet,
                                            // nothing is saved.
                                            BigImageView bigImageView = getBigImageView();
                                            if (bigImageView != null) {
                                                bigImageView.setImageSaveCallback(new ImageSaveCallback() {
                                                    @Override
                                                    public void onSuccess(String uri) {
                                                        showMessage("下载图片成功");
                                                    }

                                                    @Override
                                                    public void onFail(Throwable error) {
                                                        showMessage("下载图片失败");
                                                    }
                                                });
                                                bigImageView.saveImageIntoGallery();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onRequestPermissionFailure(List<String> permissions) {
                                        ALKUtils.showPermissionNotice(PhotoAlbumActivity.this,
                                                "下载图片" + ArmsUtils.getString(PhotoAlbumActivity.this, R.string.external_storage));
                                    }

                                    @Override
                                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                        ALKUtils.showPermissionNotice(PhotoAlbumActivity.this,
                                                "下载图片" + ArmsUtils.getString(PhotoAlbumActivity.this, R.string.external_storage));
                                    }
                                }, mRxPermissions, mErrorHandler);
                                dialog.dismiss();
                            }).show();
                    break;
                } else {
                    // Permission is already granted, so the same video or image save runs straight
                    // away.
                    if ("video".equals(type)) {
                        showLoading("正在下载...");
                        final String path = ALKConstants.DirPath.SD_PATH + "/" + "video" + "/" + getVideoName() + ".mp4";
                        FileDownloader.getImpl().create(videoUrl)
                                .setListener(fileDownloadListener)
                                .setPath(path)
                                .asInQueueTask()
                                .enqueue();
                        FileDownloader.getImpl().start(fileDownloadListener, false);
                    } else {
                        BigImageView bigImageView = getBigImageView();
                        if (bigImageView != null) {
                            bigImageView.setImageSaveCallback(new ImageSaveCallback() {
                                @Override
                                public void onSuccess(String uri) {
                                    showMessage("下载图片成功");
                                }

                                @Override
                                public void onFail(Throwable error) {
                                    showMessage("下载图片失败");
                                }
                            });
                            bigImageView.saveImageIntoGallery();
                        }
                    }
                    break;
                }
            case R.id.btn_cover_counseling:
                // Passes the current from and id to the consulting screen.
                ARouter.getInstance().build("/native/PreserveInfoActivity")
                        .withString("from", from)
                        .withInt("id", id)
                        .navigation();
                break;
            case R.id.iiv_boot_header_favorite:
                if (StaticDataManager.getInstance().isLogin) {
                    // The creative id string is parsed as an int, and the result comes back
                    // through setCollectView. The click event is sent whether or not the user is
                    // logged in.
                    mPresenter.requestFavoriteAdd(Integer.parseInt(creative.getId()), "originality");
                } else {
                    ARouter.getInstance().build("/native/login")
                            .withParcelable("eventbus", new LoginEvent("/native/PhotoAlbumActivity"))
                            .navigation(getActivity(), ALKConstants.RequestCode.LOGIN);
                }
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click",
                        "0", "launch_favorite");

                break;
            case R.id.ll_boot_header_favorites:
                if (StaticDataManager.getInstance().isLogin) {
                    // Opens the favorites screen on tab 3 for logged-in users. Others are sent to
                    // login, with this screen named in the LoginEvent.
                    ARouter.getInstance().build("/my/fav")
                            .withString("type", "myFavorite")
                            .withInt("tabCurrentItem", 3)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/native/login")
                            .withParcelable("eventbus", new LoginEvent("/native/PhotoAlbumActivity"))
                            .navigation(getActivity(), ALKConstants.RequestCode.LOGIN);
                }
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click",
                        "0", "launch_favFolder");
                break;
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        finishAlbum();
    }

    /**
     * Every way out of the album comes through here.
     */
    private void finishAlbum() {
        if ("caseReference".equals(from) && referenceList != null) {
            SimaStatisticHelper.sendSimaCustomEvent("reference_detail_page", "click", "", "close");

        } else if ("offlineCache".equals(from)) {
            SimaStatisticHelper.sendSimaCustomEvent("my_file_detail_page", "click",
                    String.valueOf(fileId), "goback");
        }
        // Posts the reference list, whose praise and favorite fields this screen may have changed,
        // so subscribers to "refreshLastList" can refresh the entries shown before.
        if (referenceList != null) {
            EventBus.getDefault().post(referenceList, "refreshLastList");
        }
        // Posts the creative with its possibly changed is_favorite string to
        // "creativeBootHeaderEntry" subscribers.
        if ("bootHeader".equals(from) && creative != null) {
            EventBus.getDefault().post(creative, "creativeBootHeaderEntry");
        }
        vpPhotoAlbum.setBackground(ArmsUtils.getDrawablebyResource(this, R.color.transparent));
        finish();
        // The exit animation is skipped in pdf/ppt mode, where the screen may have been rotated.
        if (!autoRotate) {
            overridePendingTransition(0, R.anim.album_exit_anim);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setLikeView(int action, int praises) {
        // Updates the overlay and writes the new state into the current reference entry. That way,
        // going back to the page through setReferenceContent, and the list posted by finishAlbum,
        // both show the change.
        tvLikeReference.setText(String.valueOf(praises));
        if (action == 1) {
            ivLikeReference.setImageResource(R.mipmap.ic_like_orange);
            tvLikeReference.setTextColor(ArmsUtils.getColor(this, R.color.orange_f8));
            referenceList.get(currentItem).setPraised(1);
        } else {
            ivLikeReference.setImageResource(R.mipmap.ic_like_white);
            tvLikeReference.setTextColor(ArmsUtils.getColor(this, R.color.white));
            referenceList.get(currentItem).setPraised(0);
        }
        referenceList.get(currentItem).setPraises(praises);
    }

    @Override
    public void setCollectView(int action) {
        // The caseReference branch writes favorited into the current reference entry. The
        // bootHeader branch swaps the 18dp icon and stores "true" or "false" in the creative, the
        // same form initBootHeader reads back.
        if ("caseReference".equals(from)) {
            if (action == 1) {
                ivCollectReference.setImageResource(R.mipmap.ic_collect_orange);
                tvCollectReference.setTextColor(ArmsUtils.getColor(this, R.color.orange_f8));
                referenceList.get(currentItem).setFavorited(1);
            } else {
                ivCollectReference.setImageResource(R.mipmap.ic_collect_white);
                tvCollectReference.setTextColor(ArmsUtils.getColor(this, R.color.white));
                referenceList.get(currentItem).setFavorited(0);
            }
        } else if ("bootHeader".equals(from)) {
            iivBootHeaderFavorite.setIcon(new IconicsDrawable(getActivity(), action == 1 ? ALKFont.Icon.alk_favorited :
                    ALKFont.Icon.alk_favorite).apply(iconicsDrawable -> {
                iconicsDrawable.setColorList(getActivity().getResources().getColorStateList(action == 1 ?
                        R.color.creative_blog_detail_is_favorite : R.color.white));
                iconicsDrawable.setSizeXPx(AutoSizeUtils.dp2px(getActivity(), 18));
                iconicsDrawable.setSizeYPx(AutoSizeUtils.dp2px(getActivity(), 18));
                return null;
            }));
            creative.set_favorite(action == 1 ? "true" : "false");
        }
    }

    @Override
    public void playVideoByOutside(OutsideVideo outsideVideo) {
        // On success the resolved URL replaces videoUrl, so a later download uses it. On failure
        // the controller shows its load-failed state.
        if (VideoUtils.getPlayVideo(outsideVideo) != null) {
            videoUrl = VideoUtils.getPlayVideo(outsideVideo).getUrl();
            ijkVideoView.setUrl(videoUrl);
            ijkVideoView.start();
        } else {
            viewVideoController.loadFailed();
        }
    }

    /**
     * Every outcome dismisses the share popup and hides the loading dialog, and only onResult
     * shows a success toast. onError picks its install prompt by comparing the platform name with
     * SINA, so every other platform gets the second message.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Timber.e("Share-onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Timber.e("Share-onResult");
            if (popupShare != null) {
                popupShare.dismiss();
            }
            hideLoading();
            showMessage("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Timber.e("Share-onError = " + throwable.toString());
            if (SHARE_MEDIA.SINA.getName().equals(share_media.getName())) {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微博，请安装后分享");
            } else {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微信，请安装后分享");
            }
            if (popupShare != null) {
                popupShare.dismiss();
            }
            hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Timber.e("Share-onCancel");
            if (popupShare != null) {
                popupShare.dismiss();
            }
            hideLoading();
        }
    };

    @Override
    public void showShare(ShareUrl shareUrl, SHARE_MEDIA shareMedia) {
        // Reached after the presenter returns a share URL for a boot-header creative.
        currentShareMedia = shareMedia;
        // The cover is the first video's cover URL, or else the first picture's bmiddle URL, or
        // else empty. Only the SINA share uses it, and it falls back to the default icon when the
        // cover is empty.
        String coverUrl = "";
        if (creative.getVideo_list() != null && creative.getVideo_list().size() > 0
                && !TextUtils.isEmpty(creative.getVideo_list().get(0).getCover().getUrl())) {
            coverUrl = creative.getVideo_list().get(0).getCover().getUrl();
        } else if (creative.getPic_list() != null && creative.getPic_list().size() > 0
                && creative.getPic_list().get(0).getBmiddle() != null
                && !TextUtils.isEmpty(creative.getPic_list().get(0).getBmiddle().getUrl())) {
            coverUrl = creative.getPic_list().get(0).getBmiddle().getUrl();
        }
        // The WEIXIN and WEIXIN_CIRCLE shares send this web card, with the default thumbnail, a
        // fixed title and a blank description. SINA sends text with the link plus an image
        // instead.
        UMWeb web = new UMWeb(ALKUtils.addShareFrom(shareUrl.getUrl()));
        web.setThumb(new UMImage(getActivity(), R.mipmap.ic_share_default));
        web.setTitle("发现一个很好的微博广告创意");//标题
        web.setDescription("  ");//描述
        switch (shareMedia) {
            case WEIXIN:
                new ShareAction(getActivity())
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .share();
                break;
            case WEIXIN_CIRCLE:
                new ShareAction(getActivity())
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .share();
                break;
            case SINA:
                UMImage image;
                if (!TextUtils.isEmpty(coverUrl)) {
                    image = new UMImage(getActivity(), coverUrl);
                } else {
                    image = new UMImage(getActivity(), R.mipmap.ic_share_default);
                }
                image.compressStyle = UMImage.CompressStyle.SCALE;
                new ShareAction(getActivity())
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withText("发现一个很好的微博广告创意，快来看看吧～" + ALKUtils.addShareFrom(shareUrl.getUrl()))
                        .withMedia(image)
                        .share();
                break;
            default:
                break;
        }
    }

    private void showSharePop() {
        // Only boot-header shares skip the image check. Any other source needs the current page's
        // image file to have loaded, and when it has not, getShareImage shows a toast and the
        // popup does not open.
        if (!"bootHeader".equals(from) && getShareImage() == null) {
            return;
        }
        popupShare = new PopupShare(getActivity());
        // Each platform button either asks the presenter for a share URL, with showShare
        // continuing from there, or shares the image file of the page shown at the moment of the
        // click.
        popupShare.setOnWeiboClick(v -> {
            if ("bootHeader".equals(from)) {
                mPresenter.getShareUrl(Integer.valueOf(creative.getId()), "originality", SHARE_MEDIA.SINA);
            } else {
                showLoading();
                new ShareAction(PhotoAlbumActivity.this)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(getShareImage())
                        .setCallback(umShareListener)
                        .share();
            }

        });
        popupShare.setOnWechatClick(v -> {
            if ("bootHeader".equals(from)) {
                mPresenter.getShareUrl(Integer.valueOf(creative.getId()), "originality", SHARE_MEDIA.WEIXIN);
            } else {
                showLoading();
                new ShareAction(PhotoAlbumActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(getShareImage())
                        .setCallback(umShareListener)
                        .share();
            }
        });
        popupShare.setOnMomentsClick(v -> {
            if ("bootHeader".equals(from)) {
                mPresenter.getShareUrl(Integer.valueOf(creative.getId()), "originality", SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                showLoading();
                new ShareAction(PhotoAlbumActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(getShareImage())
                        .setCallback(umShareListener)
                        .share();
            }
        });
        popupShare.show();
        if ("caseReference".equals(from) && referenceList != null) {
            SimaStatisticHelper.sendSimaCustomEvent("reference_detail_page", "click",
                    String.valueOf(referenceList.get(currentItem).getId()), "share_reference");
        }
    }

    private void showMorePop() {
        // Maps the current page's URL to a file and passes the path of the file with the same name
        // under the default save root, together with fileId. A URL with no matching file shows
        // "无效文件".
        File imageFile = ALKUtils.getFileWithUri(this, Uri.parse(imageList.get(currentItem)));
        if (imageFile != null) {
            String path = ALKUtils.getDefaultSaveRootPath() + File.separator + imageFile.getName();
            ViewFilePopup viewFilePopup = new ViewFilePopup(this, path, fileId);
            viewFilePopup.show();
        } else {
            showMessage("无效文件");
        }
    }

    @Subscriber(tag = "login")
    public void login(LoginEvent eventBean) {
        // Only a successful login reruns the overlay setup for caseReference or bootHeader. A
        // failed one changes nothing.
        if (eventBean.getState()) {
            if ("caseReference".equals(from)) {
                initReferenceView();
            } else if ("bootHeader".equals(from)) {
                initBootHeader();
            }
        }
    }

    /**
     * 顶部布局上移收起/下移展开的动画
     */
    private void expanderTopView(View view) {
        if (view == null) {
            return;
        }
        // A null tag means the view is in place. The first call slides it up by its own height
        // plus the status bar height over 400 ms and tags it "out", and the next call brings it
        // back and clears the tag.
        if (view.getTag() == null) {
            view.animate().translationY(-(view.getHeight() + DeviceUtils.getStatusBarHeight(this))).setDuration(400).start();
            view.setTag("out");
        } else {
            view.animate().translationY(0).setDuration(400).start();
            view.setTag(null);
        }
    }

    private void expanderBottomView(View view) {
        if (view == null) {
            return;
        }
        // Works like expanderTopView but slides downward by the view's own height, with no
        // status-bar term.
        if (view.getTag() == null) {
            view.animate().translationY(view.getHeight()).setDuration(400).start();
            view.setTag("out");
        } else {
            view.animate().translationY(0).setDuration(400).start();
            view.setTag(null);
        }
    }

    @Override
    public void showLoading() {
        // Reuses one dialog for the activity's lifetime. It is created on the first call and only
        // shown again afterwards.
        if (progressDialog == null) {
            progressDialog = ALKUtils.showProcessDialog(getActivity());
        } else {
            progressDialog.show();
        }
    }

    public void showLoading(String message) {
        if (progressDialog == null) {
            // The message is applied only when this call creates the dialog. If the dialog already
            // exists, it reappears with its original text.
            progressDialog = ALKUtils.showProcessDialog(getActivity(), message);
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog has been created yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The floating audio view is hidden while this screen is visible and shown again in
        // onDestroy, in both cases only when MusicManager is not isIdle.
        if (!MusicManager.getInstance().isIdle()) {
            AudioFloatingView.get().hide();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video page's player when one exists. On image pages ijkVideoView is null and
        // this does nothing.
        videoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPause();
        // For a WEIXIN or WEIXIN_CIRCLE share started through showShare, the loading dialog is
        // hidden when the activity pauses. The share popup is always dismissed on pause.
        if (SHARE_MEDIA.WEIXIN.equals(currentShareMedia) || SHARE_MEDIA.WEIXIN_CIRCLE.equals(currentShareMedia)) {
            hideLoading();
        }
        if (popupShare != null) {
            popupShare.dismiss();
        }
    }

    private void videoResume() {
        if (ijkVideoView != null) {
            ijkVideoView.resume();
        }
    }

    private void videoPause() {
        if (ijkVideoView != null) {
            ijkVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Puts back the adapt listener saved in initData, so the launch-width override stops once
        // this screen is gone.
        AutoSizeConfig.getInstance().setOnAdaptListener(previousAdaptListener);
        if (!MusicManager.getInstance().isIdle()) {
            AudioFloatingView.get().display();
        }
        // Releases the player and drops its listeners before clearing the reference, so the state
        // callback no longer fires for this screen.
        if (ijkVideoView != null) {
            ijkVideoView.release();
            ijkVideoView.clearOnVideoViewStateChangeListeners();
            ijkVideoView = null;
        }
        // The listener exists only in pdf/ppt mode, so it is checked for null before being
        // disabled.
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
        mRxPermissions = null;
        super.onDestroy();
    }

    private void initOrientationEventListener() {
        mOrientationEventListener = new OrientationEventListener(getActivity()) {
            @Override
            public void onOrientationChanged(int rotation) {
                // 没有开启旋转的状态下，不监听
                // 只有开启旋转屏幕，监听方向
                boolean autoRotateOn = (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
                if (!autoRotateOn) {
                    return;
                }
                // Angles from 0 to 30 or from 330 upward select portrait, 230 to 310 select
                // landscape, and 31 to 94 select reverse landscape. Angles in the gaps, and -1
                // when no angle is known, keep the current orientation.
                if ((rotation >= 0) && (rotation <= 30) || (rotation >= 330)) {
                    onOrientationPortrait(getActivity());
                } else if (((rotation >= 230) && (rotation <= 310))) {
                    onOrientationLandscape(getActivity());
                } else if ((rotation > 30) && (rotation < 95)) {
                    onOrientationReverseLandscape(getActivity());
                }
            }
        };
        mOrientationEventListener.enable();
    }

    /**
     * 设置屏幕为竖屏
     */
    private void onOrientationPortrait(Activity activity) {
        // 不能重复设置
        if (currentOrientation == PORTRAIT) {
            return;
        }
        // Records the new orientation first, because getResources reads it to choose the AutoSize
        // sizes. It then rebuilds the pages and leaves fullscreen, which the landscape handlers
        // turn on.
        currentOrientation = PORTRAIT;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        albumPagerAdapter.notifyDataSetChanged();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void onOrientationLandscape(Activity activity) {
        // 不能重复设置
        if (currentOrientation == LANDSCAPE) {
            return;
        }
        // Turns on fullscreen and rebuilds every live page, since getItemPosition makes
        // notifyDataSetChanged recreate them all.
        currentOrientation = LANDSCAPE;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        albumPagerAdapter.notifyDataSetChanged();
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void onOrientationReverseLandscape(Activity activity) {
        // 不能重复设置
        if (currentOrientation == REVERSE_LANDSCAPE) {
            return;
        }
        // Same steps as landscape, but with the reversed sensor orientation.
        currentOrientation = REVERSE_LANDSCAPE;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        albumPagerAdapter.notifyDataSetChanged();
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Setting the same adapter again lays out the thumbnail strip anew when the system
        // delivers a configuration change to this activity.
        rvPDFPreview.setAdapter(previewAdapter);
    }


    /**
     * Builds one page per imageList entry. The primary page it tracks is what download, share and
     * the gesture check work on.
     */
    private class PhotoAlbumPagerAdapter extends PagerAdapter {

        private View mCurrentView;
        private ImageViewFactory viewFactory = new GlideImageViewFactory();


        @Override
        public int getCount() {
            // Returns 0 pages when there is no list, although initData does not attach this
            // adapter in that case.
            return imageList == null ? 0 : imageList.size();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View convertView = (View) object;
            // Recycles the large-image view's bitmap before the page leaves the container, so it
            // is not kept once the page is gone.
            BigImageView bigImageView = convertView.findViewById(R.id.biv_album);
            if (bigImageView != null && bigImageView.getSSIV() != null) {
                Timber.e("destroyItem -- bigImageView.getSSIV().recycle()");
                bigImageView.getSSIV().recycle();
            }
            container.removeView(convertView);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // In video mode every page becomes a player, each one overwrites ijkVideoView and
            // viewVideoController, and the thumbnail always uses imageList entry 0.
            View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_photo_album, null, false);
            if ("video".equals(type)) {
                RelativeLayout rlVideo = convertView.findViewById(R.id.rl_video);
                ijkVideoView = convertView.findViewById(R.id.ijkVideoView);
                RelativeLayout rlBottomLogo = convertView.findViewById(R.id.rl_bottom_logo);
                rlVideo.setVisibility(View.VISIBLE);
                // The bottom logo is shown only when the creative's second type is "普通视频".
                rlBottomLogo.setVisibility("普通视频".equals(creative.getType_second()) ? View.VISIBLE : View.GONE);
                // The player loops, uses MediaCodec and center-crops the video.
                PlayerConfig playerConfig = new PlayerConfig.Builder()
                        .setLooping()
                        .enableMediaCodec()
                        .build();
                ijkVideoView.setPlayerConfig(playerConfig);
                viewVideoController = new RecycleViewVideoController(getActivity());
                ijkVideoView.setVideoController(viewVideoController);
                ijkVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP);
                mImageLoader.loadImage(getActivity(),
                        ImageConfigImpl
                                .builder()
                                .placeholder(R.mipmap.ic_case_default)
                                .errorPic(R.mipmap.ic_case_default)
                                .url(imageList.get(0))
                                .imageView(viewVideoController.getThumb())
                                .imageRadius(AutoSizeUtils.dp2px(getActivity(), 12))
                                .isCenterCrop(true)
                                .build());
                ijkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {

                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        // 准备完成后跳到传入的播放进度
                        if (playState == IjkVideoView.STATE_PREPARED) {
                            if (ijkVideoView != null && videoCurrentPosition > 0) {
                                ijkVideoView.seekTo(videoCurrentPosition);
                            }
                        }
                    }
                });

                // A direct URL is played at once. Otherwise a token makes the controller show
                // loading while the presenter resolves it, and with neither, no playback starts.
                if (!TextUtils.isEmpty(videoUrl)) {
                    ijkVideoView.setUrl(videoUrl);
                    ijkVideoView.start();
                } else if (!TextUtils.isEmpty(videoToken)) {
                    viewVideoController.showLoading();
                    mPresenter.getOutsideVideo(videoToken);
                }
            } else {
                BigImageView bigImageView = convertView.findViewById(R.id.biv_album);
                bigImageView.setVisibility(View.VISIBLE);
                bigImageView.setProgressIndicator(new CircleProgressIndicator());
                bigImageView.setImageViewFactory(viewFactory);
                // An empty entry shows the lastCanVisibleImage URL instead. With [a, b, c, "", ""]
                // in pdf mode, pages 3 and 4 show c under the cover.
                Uri uri = Uri.parse(TextUtils.isEmpty(imageList.get(position)) ? imageList.get(lastCanVisibleImage) : imageList.get(position));
                File uriFile = ALKUtils.getFileWithUri(ALKUtils.scanForActivity(getActivity()), uri);
                if ((ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                        || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) && uriFile != null) {
                    // Content and file URIs resolve to a file of the same name under the default
                    // save root. That file is then fed to onCacheHit with its detected image type,
                    // so it is not loaded through showImage. A content or file URI that resolves
                    // to no file is loaded through showImage as it is.
                    String imagePath = ALKUtils.getDefaultSaveRootPath() + File.separator + uriFile.getName();

                    //只适合沙盒目录下的图片，不考虑其它目录
                    File sandboxFile = new File(imagePath);
                    int type = ImageInfoExtractor.getImageType(sandboxFile);
                    bigImageView.onCacheHit(type, sandboxFile);


                } else {
                    bigImageView.showImage(uri);
                }
                Timber.e("currentImage = " + imageList.get(position));
                // On a reference album a tap toggles the bottom overlay. In pdf/ppt mode it
                // toggles the top bar and moves the strip container down by the height of
                // llPdfPreview, and back again.
                bigImageView.setOnClickListener(v -> {
                    if ("caseReference".equals(from)) {
                        expanderBottomView(llReferenceContent);
                    } else if ("pdf".equals(type) || "ppt".equals(type)) {
                        expanderTopView(rlTop);
                        if (llPDFContent == null) {
                            return;
                        }
                        if (llPDFContent.getTag() == null) {
                            llPDFContent.animate().translationY(llPdfPreview.getHeight()).setDuration(400).start();
                            llPDFContent.setTag("out");
                        } else {
                            llPDFContent.animate().translationY(0).setDuration(400).start();
                            llPDFContent.setTag(null);
                        }
                    }

                });
            }

            container.addView(convertView);
            return convertView;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view that ViewPager reports as primary. It is null until the first report, and
            // getBigImageView returns null until then.
            mCurrentView = (View) object;
        }

        public View getPrimaryItem() {
            return mCurrentView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all live pages.
            // The orientation handlers rely on this so pages are rebuilt after a rotation.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }


    private String getVideoName() {
        // Uses the first video's name as the file name, or the current time in milliseconds when
        // there is no video list.
        if (creative.getVideo_list() != null && creative.getVideo_list().size() > 0) {
            return creative.getVideo_list().get(0).getName();
        } else {
            return String.valueOf(System.currentTimeMillis());
        }
    }

    private BigImageView getBigImageView() {
        // Looks up the large-image view inside the primary page. The result is null before any
        // page is primary or when no adapter was attached.
        return albumPagerAdapter != null && albumPagerAdapter.getPrimaryItem() != null
                ? albumPagerAdapter.getPrimaryItem().findViewById(R.id.biv_album)
                : null;
    }

    private UMImage getShareImage() {
        BigImageView bigImageView = getBigImageView();
        // Shares the file behind the displayed image and uses the same file as the thumbnail.
        // Before the image has loaded there is no file, so it shows a toast and returns null.
        if (bigImageView != null && bigImageView.getCurrentImageFile() != null) {
            File file = bigImageView.getCurrentImageFile();
            UMImage image = new UMImage(getActivity(), file);
            image.setThumb(new UMImage(getActivity(), file));
            return image;
        } else {
            showMessage("图片加载完成后才能分享！");
            return null;
        }
    }

    /**
     * Follows the video download started from onClick. It hides the loading dialog when the
     * download completes, pauses or fails.
     */
    FileDownloadListener fileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Timber.e("soFarBytes = " + soFarBytes + "  totalBytes = " + totalBytes);
            // Only logs a whole percentage. For example, 512 of 2048 bytes logs 25.
            Timber.e("[AppUpgradeManager] progress=%d%%", (int) (soFarBytes * 1.0 / totalBytes * 100));
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            String[] paths = {task.getPath()};
            String[] mimeTypes = {"video/mp4"};
            // The gallery scan makes the saved video visible. The loading dialog is hidden only
            // after the scan reports back, which it does on a worker thread, so the dialog and
            // toast are handed to the main thread.
            MediaScannerConnection.scanFile(getActivity(), paths, mimeTypes, (path, uri) -> {
                Timber.e("扫描完成 path = " + path);
                runOnUiThread(() -> {
                    hideLoading();
                    showMessage("下载视频成功");
                });
            });

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // A paused download hides the dialog without a toast.
            hideLoading();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // A failed download hides the dialog and shows a failure toast.
            hideLoading();
            showMessage("下载视频失败");
            e.printStackTrace();

        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };


    @Override
    public Activity getActivity() {
        return this;
    }


    // 按当前屏幕方向设置适配用的屏幕宽高
    @Override
    public Resources getResources() {
        // In portrait AutoSize gets the launch width and height as captured. In any other
        // orientation they are swapped, so a 1080x2340 capture becomes width 2340 and height 1080.
        if (screenWidth != 0 && screenHeight != 0) {
            if (currentOrientation == PORTRAIT) {
                AutoSizeConfig.getInstance().setScreenWidth(screenWidth);
                AutoSizeConfig.getInstance().setScreenHeight(screenHeight);
            } else {
                AutoSizeConfig.getInstance().setScreenWidth(screenHeight);
                AutoSizeConfig.getInstance().setScreenHeight(screenWidth);
            }
        }
        // Density conversion uses a 375 design size. It is based on width in portrait and on
        // height otherwise, and runs only on the main thread.
        if (ALKUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, currentOrientation == PORTRAIT);
        }
        return super.getResources();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the share SDK so its callbacks reach umShareListener. Login
        // results are not read here, because login is reported through the "login" event.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
