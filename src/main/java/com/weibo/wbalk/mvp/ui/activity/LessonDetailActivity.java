/*
 * Shows one lesson of a course and lets the user buy, claim, play or share it. initData reads the
 * "id" and "courseId" extras and asks the presenter for the lesson. The presenter answers through
 * refreshView, which stores the course and lesson and fills the header, teacher info, buy bar,
 * audio row and an HTML body in a WebView built at runtime. Sharing asks the presenter for a URL,
 * and the answer arrives in share(). Login and purchase events on the event bus re-request the
 * detail, and audio play-state events update the play icon.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.AudioUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerLessonDetailComponent;
import com.weibo.wbalk.mvp.contract.LessonDetailContract;
import com.weibo.wbalk.mvp.model.entity.CourseDetail;
import com.weibo.wbalk.mvp.model.entity.LessonDetail;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.PurchaseEvent;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.presenter.LessonDetailPresenter;
import com.weibo.wbalk.widget.AudioFloatingView;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.PopupShare;
import com.weibo.wbalk.widget.audioplayer.manager.MediaSessionConnection;
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Implements the contract View so the presenter can push data and dialogs into this screen, and
 * listens to its own scroll view so the top toolbar switches style once the header image scrolls
 * away.
 */
public class LessonDetailActivity extends BaseActivity<LessonDetailPresenter> implements LessonDetailContract.View, NestedScrollView.OnScrollChangeListener {

    /**
     * Gets status bar top padding in initData because the status bar is applied with
     * fitWindow(false).
     */
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_share)
    RelativeLayout toolbarShare;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_teacher_avatar)
    ImageView ivTeacherAvatar;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_intro)
    TextView tvTeacherIntro;
    @BindView(R.id.tv_lesson_title)
    TextView tvLessonTitle;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.loadPageView)
    LoadPageView loadPageView;
    @BindView(R.id.tv_single_buy)
    TextView tvSinglePrice;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.tv_group_original_price)
    TextView tvGroupOriginalPrice;
    @BindView(R.id.ll_group_buy)
    LinearLayout llGroupBuy;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * The height of this toolbar, together with ivTopBg's height, sets the scroll point where the
     * toolbar turns solid. Tapping it twice scrolls the content back to the top.
     */
    @BindView(R.id.within_top_toolbar)
    RelativeLayout rlTopToolbar;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;
    @BindView(R.id.tv_learn_duration)
    TextView tvLearnDuration;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    /**
     * Its tag holds the last play state shown as a Boolean, and onClick reads that tag. It stays
     * null until refreshPlayView runs for the lesson that is currently playing.
     */
    @BindView(R.id.iv_play_state)
    ImageView ivPlayState;

    /**
     * Its label is chosen in refreshView and matches the branch that the ll_buy click takes.
     */
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Window in milliseconds within which two toolbar taps count as a double tap.
     */
    private final long delayTime = 300;
    /**
     * Time of the first tap of a possible double tap. It is updated only when a tap falls outside
     * the window.
     */
    private long lastClickTime = 0;

    /**
     * cid and id come from the intent and default to 0 when missing. Both are sent with every
     * detail request and are used to match the audio that is currently playing.
     */
    private int cid;
    private int id;
    private ImageLoader mImageLoader;
    private PopupShare popupShare;
    /**
     * Null until the first refreshView. Several handlers return early while it is null.
     */
    private CourseDetail mCourseDetail;
    private LessonDetail mLessonDetail;
    /**
     * Created in initWebview with the application context, loaded in refreshView and destroyed in
     * onDestroy.
     */
    WebView mWebView;
    /**
     * Last platform handed to share(). onPause reads it to decide whether to hide the progress
     * dialog.
     */
    private SHARE_MEDIA currentShareMedia;
    Dialog processDialog;
    /**
     * @param appComponent 用于构建 {@link DaggerLessonDetailComponent} 并完成注入
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLessonDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Kept for the image loads in refreshView.
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_lesson_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loading state is shown first, so the page stays covered until the requested detail
        // arrives.
        showLoading();
        id = getIntent().getIntExtra("id", 0);
        cid = getIntent().getIntExtra("courseId", 0);

        SimaStatisticHelper.sendSimaCustomEvent("college_lesson_detail_page", "show", String.valueOf(id), "page_show");

        UltimateBarX.with(this)
                .fitWindow(false)
                .light(false)
                .applyStatusBar();
        // The status bar does not fit the window, so the toolbar is padded down to sit below it.
        UltimateBarX.addStatusBarTopPadding(rlToolbar);
        svContent.setOnScrollChangeListener(this);


        // The shared media session is connected only when it is not already connected, so
        // reopening this screen does not connect it a second time.
        if (!MediaSessionConnection.getInstance().isConnected()) {
            MediaSessionConnection.getInstance().connect();
        }

        // Must run before the request, because refreshView loads the lesson body into mWebView.
        initWebview();

        mPresenter.requestLessonDetail(id, cid);
    }


    /**
     * All three purchase cases first send a logged-out user to the login route with a LoginEvent.
     * A successful login then triggers onRefresh through the "login" subscriber.
     */
    @OnClick({R.id.toolbar_share, 2131362880, R.id.btn_to_course, R.id.ll_buy, R.id.rl_buy, R.id.rl_group_buy, R.id.within_top_toolbar})
    public void onClick(View view) {
        long currentTimeMillis;
        switch (view.getId()) {
            case R.id.rl_buy:
                if (!StaticDataManager.getInstance().isLogin) {
                    ARouter.getInstance().build("/native/login").withParcelable("eventbus", new LoginEvent("/course/detail", "college_course")).navigation();
                    return;
                }
                clickSingleBuy();
                break;
            case R.id.ll_buy:
                if (!StaticDataManager.getInstance().isLogin) {
                    ARouter.getInstance().build("/native/login").withParcelable("eventbus", new LoginEvent("/course/detail", "college_course")).navigation();
                } else {
                    // A course sold only as a pack (pack_id > 0 and only_pack == 1) goes to the
                    // pack purchase, and every other course goes to the single purchase. For
                    // example, pack_id 5 with only_pack 1 calls clickGroupBuy. This matches the
                    // tvBuy label set in refreshView.
                    if (mCourseDetail != null && mCourseDetail.getPack_id() > 0 && mCourseDetail.getOnly_pack() == 1) {
                        clickGroupBuy();
                    } else {
                        clickSingleBuy();
                    }
                }

                break;
            case R.id.rl_group_buy:
                if (!StaticDataManager.getInstance().isLogin) {
                    ARouter.getInstance().build("/native/login").withParcelable("eventbus", new LoginEvent("/course/detail", "college_course")).navigation();
                } else {
                    clickGroupBuy();
                }

                break;
            // 音频播放区域
            case 2131362880:
                // A true tag means this lesson's audio is already playing, so another tap does
                // nothing. A null or false tag falls through and starts playback.
                if (ivPlayState.getTag() != null && (boolean) ivPlayState.getTag()) {
                    return;
                }
                SimaStatisticHelper.sendSimaCustomEvent("college_lesson_detail_page", "click", String.valueOf(id), "lesson_audio");
                playAudio();
                break;
            case R.id.btn_to_course:
                if (mCourseDetail == null) return;
                // Statistics for this click use the lesson id, not the course id.
                SimaStatisticHelper.sendSimaCustomEvent("college_lesson_detail_page", "click", String.valueOf(mLessonDetail.getId()), "course_entry");
                ARouter.getInstance().build("/course/detail").withInt("id", mCourseDetail.getId()).navigation();
                // This screen is finished once the course detail has been opened.
                killMyself();
                break;
            // 双击顶部栏回到顶部
            case R.id.within_top_toolbar:
                // The first tap stores its time, and a second tap within delayTime scrolls to the
                // top. For example, taps at 1000 and 1200 give a gap of 200 ≤ 300, so the view
                // scrolls. The scroll branch leaves lastClickTime unchanged, so a third tap at
                // 1250 (gap 250) also scrolls.
                currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime > delayTime) {
                    lastClickTime = currentTimeMillis;
                } else {
                    svContent.scrollTo(0, 0);
                }
                break;

            case R.id.toolbar_share:
                SimaStatisticHelper.sendSimaCustomEvent("college_lesson_detail_page", "click", String.valueOf(id), "share");
                // A new popup is built on each tap. The three platform buttons ask the presenter
                // for the course share URL, and nothing happens before the course detail has
                // loaded. The presenter's answer is delivered to share().
                popupShare = new PopupShare(getActivity());
                popupShare.setOnWeiboClick(view1 -> {
                    if (mCourseDetail != null) mPresenter.getCourseShareUrl(mCourseDetail.getId(), SHARE_MEDIA.SINA);
                });
                popupShare.setOnWechatClick(view1 -> {
                    if (mCourseDetail != null) mPresenter.getCourseShareUrl(mCourseDetail.getId(), SHARE_MEDIA.WEIXIN);
                });
                popupShare.setOnMomentsClick(view1 -> {
                    if (mCourseDetail != null) mPresenter.getCourseShareUrl(mCourseDetail.getId(), SHARE_MEDIA.WEIXIN_CIRCLE);
                });

                popupShare.setOnShareImgClick(view1 -> ARouter.getInstance().build("/native/LessonShareImgActivity").navigation());
                popupShare.showShareImg();
                popupShare.show();
                break;

        }
    }

    /**
     * A price of 0 claims the course in place through the presenter behind a progress dialog. Any
     * other price opens the purchase screen with type "college_course" and the course id. The
     * PurchaseEvent source "/course/lesson/detail" contains "course", so purchaseState refreshes
     * this page when it succeeds.
     */
    private void clickSingleBuy() {
        if (mCourseDetail == null || mPresenter == null) return;
        SimaStatisticHelper.sendSimaCustomEvent("college_lesson_detail_page", "click", String.valueOf(id), "consume_course");
        if (mCourseDetail.getPrice() == 0) {
            showProcess("课程领取中，请稍后...");
            mPresenter.collegeConsumeBuy("college_course", mCourseDetail.getId(), new PurchaseEvent("/course/lesson/detail", "college_course"), mCourseDetail);

        } else {
            ARouter.getInstance().build("/native/CollegePurchaseActivity").withString("type", "college_course").withInt("id", mCourseDetail.getId()).withParcelable("eventbus", new PurchaseEvent("/course/lesson/detail", "college_course")).navigation();

        }
    }

    /**
     * Same flow as clickSingleBuy, but it uses pack_id and price_pack and the type "college_pack".
     */
    private void clickGroupBuy() {
        if (mCourseDetail == null || mPresenter == null) return;

        SimaStatisticHelper.sendSimaCustomEvent("college_lesson_detail_page", "click", String.valueOf(id), "consume_pack");

        if (mCourseDetail.getPrice_pack() == 0) {
            showProcess("课程领取中，请稍后...");
            mPresenter.collegeConsumeBuy("college_pack", mCourseDetail.getPack_id(), new PurchaseEvent("/course/lesson/detail", "college_pack"), mCourseDetail);
        } else {
            ARouter.getInstance().build("/native/CollegePurchaseActivity").withString("type", "college_pack").withInt("id", mCourseDetail.getPack_id()).withParcelable("eventbus", new PurchaseEvent("/course/lesson/detail", "college_pack")).navigation();
        }

    }

    /**
     * Whatever is playing is stopped and released before this lesson's track, built from the
     * course and lesson, starts in the floating player.
     */
    private void playAudio() {
        if (mCourseDetail == null || mLessonDetail == null) return;
        AudioFloatingView.get().show();
        MusicManager.getInstance().stopMusic();
        MusicManager.getInstance().onRelease();
        MusicManager.getInstance().setRepeatMode(2);
        MusicManager.getInstance().playMusicByInfo(AudioUtils.getSongInfo(mCourseDetail, mLessonDetail));
    }

    /**
     * 拼接在课时正文HTML前的样式头
     */
    private final String adapterCode =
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

    @Override
    public void refreshView(CourseDetail cd, LessonDetail ld) {
        // Stored so that clicks, sharing and playback can use the latest response.
        mCourseDetail = cd;
        mLessonDetail = ld;
        // 课程banner
        mImageLoader.loadImage(getActivity(), ImageConfigImpl
                .builder()
                .url(ld.getPicture())
                .imageView(ivTopBg)
                .isCenterCrop(true)
                .build());

        // 老师头像
        mImageLoader.loadImage(getActivity(), ImageConfigImpl
                .builder()
                .url(cd.getPhoto())
                .placeholder(R.mipmap.ic_avatar)
                .errorPic(R.mipmap.ic_avatar)
                .imageView(ivTeacherAvatar)
                .isCircle(true)
                .build());
        // 老师名字
        tvTeacherName.setText(cd.getName());
        // 老师简介
        tvTeacherIntro.setText(cd.getProfile());
        // The single-buy label shows free-claim text when the price is 0. The pack row shows the
        // pack price, for example "组合购  99 金币" for price_pack 99.
        tvSinglePrice.setText(cd.getPrice() == 0 ? "免费领取课程" : "购买");
        tvGroupPrice.setText(cd.getPrice_pack() == 0 ? "免费领取课程" : "组合购  " + cd.getPrice_pack() + " 金币");
        tvGroupOriginalPrice.setText(cd.getPrice_pack_origin() + " 金币");
        // setFlags replaces every paint flag, so anti-aliasing is added back together with the
        // strike-through.
        tvGroupOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // 购买按钮
        rlBottom.setVisibility(cd.getIsConsume() == 1 ? View.GONE : View.VISIBLE);
        // With a pack that can also be bought singly (pack_id > 0, only_pack 0), the separate pack
        // row is shown and llBuy is hidden. In every other case only llBuy is shown. For example,
        // pack_id 3 with only_pack 0 shows llGroupBuy.
        llGroupBuy.setVisibility((cd.getPack_id() > 0 && cd.getOnly_pack() == 0) ? View.VISIBLE : View.GONE);
        llBuy.setVisibility((cd.getPack_id() > 0 && cd.getOnly_pack() == 0) ? View.GONE : View.VISIBLE);

        // llBuy's label follows the same test as its click. A pack-only course shows the pack
        // price, or free text when price_pack is 0, and any other course shows the single price
        // label.
        tvBuy.setText((cd.getPack_id() > 0 && cd.getOnly_pack() == 1) ? (cd.getPrice_pack() != 0 ? "组合购  " + cd.getPrice_pack() + " 金币" : "免费领取课程") : (cd.getPrice() != 0 ? "购买" : "免费领取课程"));

        // 课程标题
        toolbarTitle.setText(ld.getTitle());
        tvLessonTitle.setText(ld.getTitle());

        // 免费学习标签
        tvTag.setVisibility(ld.getIsConsume() == 0 ? View.VISIBLE : View.GONE);
        // The free tag reads as listening for audio lessons and viewing for other lessons.
        tvTag.setText(AudioUtils.isAudio(mLessonDetail)?"免费试听":"免费试看");

        if (AudioUtils.isAudio(mLessonDetail)) {
            llAudio.setVisibility(View.VISIBLE);
            tvLearnDuration.setText("学习时长：" + AudioUtils.getTime(ld.getFile().getDuration()));
            // Shows the current global play state, but refreshPlayView ignores it unless the
            // playing track is this lesson.
            refreshPlayView(MusicManager.getInstance().isPlaying());
        } else {
            llAudio.setVisibility(View.GONE);
        }

        // The style header is prepended to the lesson HTML so that images fill the width and taps
        // and selection are suppressed. The base URL is null.
        mWebView.loadDataWithBaseURL(null, adapterCode + ld.getBody(), "text/html", "UTF-8", null);

    }


    /**
     * Every end state (result, error, cancel) dismisses the share popup and hides the progress
     * dialog.
     */
    UMShareListener umShareListener = new UMShareListener() {

        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Timber.e("Share-onStart");

        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Timber.e("Share-onResult");
            if (popupShare != null) {
                popupShare.dismiss();
            }
            hideProcess();
        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Timber.e("Share-onError = " + t.toString());
            // A SINA failure shows the Weibo install hint, and a failure on any other platform
            // shows the WeChat hint.
            if (SHARE_MEDIA.SINA.getName().equals(platform.getName())) {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微博，请安装后分享");
            } else {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微信，请安装后分享");
            }

            if (popupShare != null) {
                popupShare.dismiss();
            }
            hideProcess();
        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Timber.e("Share-onCancel");
            if (popupShare != null) {
                popupShare.dismiss();
            }
            hideProcess();
        }
    };


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (popupShare != null) {
            if (popupShare.isShowing()) {
                popupShare.dismiss();
            }
        }
        // Records the back action with the lesson id after the default back handling and the popup
        // dismissal.
        SimaStatisticHelper.sendSimaCustomEvent("college_lesson_detail_page", "click", String.valueOf(id), "goback");

    }

    /**
     * Called by the presenter with the share URL for the chosen platform. The link card uses the
     * course banner as its thumbnail, falling back to the launcher icon when the banner is empty.
     */
    @Override
    public void share(ShareUrl shareUrl, SHARE_MEDIA platform) {
        currentShareMedia = platform;
        UMWeb web = new UMWeb(ALKUtils.addShareFrom(shareUrl.getUrl()));
        if (!TextUtils.isEmpty(mCourseDetail.getBanner())) {
            web.setThumb(new UMImage(getActivity(), mCourseDetail.getBanner()));
        } else {
            web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
        }
        web.setTitle(mCourseDetail.getTitle());
        // Profiles longer than 80 characters are cut to 80 and get "..." appended. For example, a
        // 100-character profile becomes its first 80 characters plus "...".
        web.setDescription(mCourseDetail.getProfile().length() > 80 ? mCourseDetail.getProfile().substring(0, 80) + "..." : mCourseDetail.getProfile());
        // SINA gets text plus link with the banner image, while the two WeChat targets get the web
        // card. Any other platform shares nothing.
        switch (platform) {
            case SINA:
                UMImage image = new UMImage(getActivity(), mCourseDetail.getBanner());
                // The banner is scale-compressed before it is sent.
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                new ShareAction(getActivity()).setCallback(umShareListener).setPlatform(SHARE_MEDIA.SINA).withText((mCourseDetail.getProfile().length() > 80 ? mCourseDetail.getProfile().substring(0, 80) + "... " : mCourseDetail.getProfile()) + ALKUtils.addShareFrom(shareUrl.getUrl()))
                        .withMedia(image).share();
                break;
            case WEIXIN:
                new ShareAction(getActivity()).setCallback(umShareListener).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                break;
            case WEIXIN_CIRCLE:
                new ShareAction(getActivity()).setCallback(umShareListener).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                break;
        }
    }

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

    @Override
    public void showMessage(String msg) {
        ArmsUtils.makeText(getActivity(), msg);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Gives the presenter access to the page's loading view.
     */
    @Override
    public LoadPageView getLoadViewPage() {
        return loadPageView;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The toolbar turns solid once scrollY reaches the header height minus the toolbar height.
        // For example, with a 600 px header and a 150 px toolbar, this happens from 450 on. Then
        // the status bar turns light unless dark mode is on, the icons turn black and the title
        // appears. Above that point, the toolbar reverts to transparent with white icons.
        if (scrollY >= (ivTopBg.getHeight() - rlTopToolbar.getHeight())) {
            UltimateBarX.with(this)
                    .fitWindow(false)
                    .light(!ArmsUtils.getDarkModeStatus(getActivity()))
                    .applyStatusBar();
            rlTopToolbar.setBackgroundColor(ArmsUtils.getColor(LessonDetailActivity.this, R.color.global_bg));
            ivBack.setImageResource(R.mipmap.ic_back_black);
            ivShare.setImageResource(R.mipmap.ic_share_black);
            toolbarTitle.setVisibility(View.VISIBLE);
        } else {
            UltimateBarX.with(this)
                    .fitWindow(false)
                    .light(false)
                    .applyStatusBar();
            rlTopToolbar.setBackgroundColor(ArmsUtils.getColor(LessonDetailActivity.this, R.color.transparent));
            ivBack.setImageResource(R.mipmap.ic_back_white);
            ivShare.setImageResource(R.mipmap.ic_share_white);
            toolbarTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Re-requests the same lesson with the same id and cid, and does nothing without a presenter.
     */
    private void onRefresh() {
        if (mPresenter != null) {
            showLoading();
            mPresenter.requestLessonDetail(id, cid);
        }
    }

    private void initWebview() {
        mWebView = new WebView(getApplicationContext());
        // Appends an app marker to the default user agent string.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + " anliku/3.4.1");
        mWebView.setVerticalScrollBarEnabled(false);
        // The WebView is added into the layout container at runtime.
        llWebview.addView(mWebView);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed before the activity's own teardown.
            mWebView.destroy();
        }
        super.onDestroy();
    }


    @Subscriber(tag = "login")
    public void login(LoginEvent loginEvent) {
        // Only a login event with a true state reloads the page.
        if (loginEvent != null) {
            if (loginEvent.getState()) {
                onRefresh();
            }
        }
    }

    @Subscriber(tag = "college_purchase")
    public void purchaseState(PurchaseEvent purchaseEvent) {
        // Only a successful event whose source contains "course" reloads the page. Both
        // PurchaseEvents created on this screen use such a source.
        if (purchaseEvent != null && !TextUtils.isEmpty(purchaseEvent.getFrom())) {
            if (purchaseEvent.getFrom().contains("course")) {
                if (purchaseEvent.getState()) {
                    onRefresh();
                }
            }
        }

    }

    /**
     * 声音播放状态返回
     *
     * @param isPlaying
     */
    @Subscriber(tag = "audio_play_state")
    public void playState(boolean isPlaying) {
        // Forwards every play-state broadcast. refreshPlayView filters out the ones that do not
        // belong to this lesson.
        refreshPlayView(isPlaying);
    }

    private void refreshPlayView(boolean state) {
        // Skipped when the view is not bound or when the playing track is not this lesson (cid,
        // id), so another lesson's audio never changes this icon.
        if (ivPlayState == null) return;
        if (!AudioUtils.isCurrentPlayLesson(cid, id)) return;

        ivPlayState.setImageResource(state ? R.mipmap.ic_audio_wave : R.mipmap.ic_lesson_list_play);
        ivPlayState.setTag(state);
    }

    @Override
    public void showProcess() {
        // Each call dismisses and replaces processDialog.
        hideProcess();
        processDialog = ALKUtils.showProcessDialog(this);
        processDialog.show();
    }

    @Override
    public void showProcess(String message) {
        // Used by the free-claim paths, so only one progress dialog is up while the claim runs.
        hideProcess();
        processDialog = ALKUtils.showProcessDialog(this, message);
        processDialog.show();
    }

    @Override
    public void hideProcess() {
        // The dialog reference is kept after dismissal, and the next showProcess replaces it.
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the last share went to one of the two WeChat platforms, pausing hides the progress
        // dialog. The share popup is dismissed on every pause.
        if (SHARE_MEDIA.WEIXIN.equals(currentShareMedia) || SHARE_MEDIA.WEIXIN_CIRCLE.equals(currentShareMedia)) {
            hideProcess();
        }

        if (popupShare != null) {
            popupShare.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the share SDK, which uses them to deliver its
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
