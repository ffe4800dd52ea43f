/*
 * Shows the detail page of one course and drives buying, sharing and audio playback for it.
 * initData reads the course id from the intent and asks the presenter for the detail. The
 * presenter answers through refreshView, which stores mCourseDetail and mLessonList and fills the
 * header, prices, buy bar, teacher card and lesson list. Click handlers read that shared state to
 * send the user to login, claim a free course through the presenter, open the purchase screen or a
 * lesson, or hand an audio playlist to MusicManager. Event-bus subscribers reload the page after
 * login or purchase, and redraw the playing marker when playback changes.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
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
import com.weibo.wbalk.di.component.DaggerCourseDetailComponent;
import com.weibo.wbalk.mvp.contract.CourseDetailContract;
import com.weibo.wbalk.mvp.model.entity.CourseDetail;
import com.weibo.wbalk.mvp.model.entity.Lesson;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.PurchaseEvent;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.presenter.CourseDetailPresenter;
import com.weibo.wbalk.mvp.ui.adapter.LessonAdapter;
import com.weibo.wbalk.widget.AudioFloatingView;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.PopupShare;
import com.weibo.wbalk.widget.audioplayer.manager.MediaSessionConnection;
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Acts as the View side of CourseDetailContract, so the presenter pushes data in through
 * refreshView, lessonStudy and share. It also listens to its own scroll view so the toolbar can
 * change style.
 */
public class CourseDetailActivity extends BaseActivity<CourseDetailPresenter> implements CourseDetailContract.View,
        NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.iv_banner)
    ImageView ivCourseBanner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_author)
    TextView tvCourseAuthor;
    @BindView(R.id.tv_course_profile)
    TextView tvCourseProfile;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rv_lesson_list)
    RecyclerView rvLessonList;
    @BindView(R.id.ll_lesson_list)
    LinearLayout llLessonList;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_study_amount)
    TextView tvStudyAmount;
    @BindView(R.id.loadPageView)
    LoadPageView loadPageView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar_course_price)
    TextView toolbarCoursePrice;
    @BindView(R.id.toolbar_course_title)
    TextView toolbarCourseTitle;
    @BindView(R.id.ll_toolbar_content)
    LinearLayout llToolbarContent;
    @BindView(R.id.iv_teacher_avatar)
    ImageView ivTeacherAvatar;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_intro)
    TextView tvTeacherIntro;
    @BindView(R.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R.id.rl_top_toolbar)
    RelativeLayout rlTopToolbar;
    @BindView(R.id.tv_course_character)
    TextView tvCourseCharacter;
    @BindView(R.id.tv_single_buy)
    TextView tvSinglePrice;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.tv_group_original_price)
    TextView tvGroupOriginalPrice;
    @BindView(R.id.ll_group_buy)
    LinearLayout llGroupBuy;
    @BindView(R.id.tv_top_price)
    TextView tvTopPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_top_original_price)
    TextView tvTopOriginalPrice;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.iv_top_price)
    ImageView ivTopPrice;
    @BindView(R.id.rl_bottom_audition)
    RelativeLayout rlBottomAudition;
    @BindView(R.id.tv_bottom_audition)
    TextView tvBottomAudition;

    /**
     * Course id from the "id" intent extra. It is 0 when the extra is absent and is still
     * requested. It also tags every statistics event sent from this page.
     */
    private int id;
    /**
     * Null until the first refreshView. The buy and share paths check it before use.
     */
    private CourseDetail mCourseDetail;
    /**
     * Created only when the lesson list is non-empty, so refreshLessonList returns early while it
     * is null.
     */
    LessonAdapter lessonAdapter;
    private ImageLoader mImageLoader;

    /**
     * Dominant colour of the banner bitmap, with colorAccent as the fallback when the palette
     * finds none. It is painted behind the header.
     */
    private int dominantColor;
    /**
     * Same list instance that is given to LessonAdapter, so setPlaying and setIsStudy changes show
     * up after notifyDataSetChanged.
     */
    private List<Lesson> mLessonList;
    /**
     * Playable audio subset, rebuilt by each playAudio call. getAudioListPlayIndex searches it.
     */
    private List<Lesson> mAudioList;
    /**
     * A new popup is created on each share tap. The share listener, onPause and onBackPressed
     * dismiss whichever one is current.
     */
    private PopupShare popupShare;

    /**
     * Built once by initPurchaseShareView with the current user's name and avatar.
     */
    private View contentView;

    /**
     * 具有试听功能的列表
     */
    private List<Lesson> mAuditionLessonList = new ArrayList<>();

    /**
     * Set by the login and purchase subscribers just before a reload. The tab listener then clears
     * it instead of sending a tab statistic, so each reload suppresses one tab event.
     */
    private boolean isRefresh = false;

    /**
     * mPresenter, which initData uses, comes from this injection. The image loader is kept for the
     * teacher avatar in refreshView.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCourseDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout whose views the @BindView fields refer to.
        return R.layout.activity_course_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loader stays up until the banner request in refreshView ends, on success or failure.
        showLoading();
        id = getIntent().getIntExtra("id", 0);
        SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page",
                "show", String.valueOf(id), "page_show");
        // Same status bar settings as the unscrolled branch of onScrollChange, because the page
        // opens at the top.
        UltimateBarX.with(this).fitWindow(false).light(false).applyStatusBar();
        // The window is not fitted to the system bars, so the toolbar needs its own top padding to
        // sit below the status bar.
        UltimateBarX.addStatusBarTopPadding(rlToolbar);
        svContent.setOnScrollChangeListener(this);
        // The result comes back through refreshView.
        mPresenter.requestCourseDetail(id);
        // Uses only the logged-in user's data, so it does not wait for the course request.
        initPurchaseShareView();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The threshold is the header height minus the toolbar height. For example, with a 900px
        // header and a 150px toolbar, scrollY 750 or more gives the solid style. The check runs on
        // every scroll event, so scrolling back up restores the transparent style.
        if (scrollY >= (rlTopContent.getHeight() - rlTopToolbar.getHeight())) {
            // Light status bar only when dark mode is off, to match the global background painted
            // on the next line.
            UltimateBarX.with(this).fitWindow(false).light(!ArmsUtils.getDarkModeStatus(getActivity())).applyStatusBar();
            rlTopToolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.global_bg));
            ivBack.setImageResource(R.mipmap.ic_back_black);
            ivShare.setImageResource(R.mipmap.ic_share_black);
            llToolbarContent.setVisibility(View.VISIBLE);
        } else {
            UltimateBarX.with(this).fitWindow(false).light(false).applyStatusBar();
            rlTopToolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.transparent));
            ivBack.setImageResource(R.mipmap.ic_back_white);
            ivShare.setImageResource(R.mipmap.ic_share_white);
            // INVISIBLE rather than GONE keeps the toolbar layout the same size in both states.
            llToolbarContent.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.iv_share, R.id.rl_buy, R.id.rl_group_buy, R.id.ll_buy, R.id.rl_bottom_audition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page",
                        "click", String.valueOf(id), "share");
                popupShare = new PopupShare(getActivity());
                popupShare.showShareImg();
                popupShare.setOnWeiboClick(v -> {
                    if (mCourseDetail != null) mPresenter.getCourseShareUrl(mCourseDetail.getId(), SHARE_MEDIA.SINA);
                });
                popupShare.setOnWechatClick(v -> {
                    if (mCourseDetail != null) mPresenter.getCourseShareUrl(mCourseDetail.getId(), SHARE_MEDIA.WEIXIN);
                });
                popupShare.setOnMomentsClick(v -> {
                    if (mCourseDetail != null) mPresenter.getCourseShareUrl(mCourseDetail.getId(), SHARE_MEDIA.WEIXIN_CIRCLE);
                });
                popupShare.setOnShareImgClick(v -> {
                    ARouter.getInstance().build("/native/LessonShareImgActivity").navigation();
                });
                popupShare.show();
                break;
            // The single buy button. A course sold only inside a pack (pack_id > 0 and only_pack
            // == 1) buys the pack; any other course buys itself. This matches the tvBuy label set
            // in refreshView.
            case R.id.ll_buy:
                if (!StaticDataManager.getInstance().isLogin) {
                    // Logged-out users go to login with a LoginEvent. After a successful login the
                    // login subscriber reloads this page.
                    ARouter.getInstance().build("/native/login")
                            .withParcelable("eventbus", new LoginEvent("/course/detail", "college_course"))
                            .navigation();
                } else if (mCourseDetail != null && mCourseDetail.getPack_id() > 0 && mCourseDetail.getOnly_pack() == 1) {
                    clickGroupBuy();
                } else {
                    clickSingleBuy();
                }
                break;
            // Dedicated single-purchase button. It always buys the course alone once the user is
            // logged in.
            case R.id.rl_buy:
                if (!StaticDataManager.getInstance().isLogin) {
                    ARouter.getInstance().build("/native/login")
                            .withParcelable("eventbus", new LoginEvent("/course/detail", "college_course"))
                            .navigation();
                } else {
                    clickSingleBuy();
                }
                break;
            // Dedicated pack-purchase button. It always buys the pack once the user is logged in.
            case R.id.rl_group_buy:
                if (!StaticDataManager.getInstance().isLogin) {
                    ARouter.getInstance().build("/native/login")
                            .withParcelable("eventbus", new LoginEvent("/course/detail", "college_course"))
                            .navigation();
                } else {
                    clickGroupBuy();
                }
                break;
            case R.id.rl_bottom_audition:
                SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page",
                        "click", String.valueOf(id), "audition");
                // Audio courses play in place, while video courses open the first audition
                // lesson's page.
                if (AudioUtils.isAudioCourse(mLessonList))//音频
                {
                    // Playback restarts only when MusicManager reports isIdle or when another
                    // course is the current one. If this course is already loaded, the tap leaves
                    // it alone.
                    if (MusicManager.getInstance().isIdle() || !AudioUtils.isCurrentPlayCourse(id)) {
                        // Position 0 refers to mLessonList. getAudioListPlayIndex maps it into the
                        // audio playlist and falls back to 0 when lesson 0 is not playable audio.
                        playAudio(0);
                    }
                } else { //视频
                    // The audition bar is visible only when mAuditionLessonList has entries, so
                    // index 0 exists whenever the bar can be tapped.
                    Lesson lesson = mAuditionLessonList.get(0);
                    ARouter.getInstance().build("/course/lesson/detail")
                            .withInt("id", lesson.getId())
                            .withInt("courseId", lesson.getCid())
                            .navigation();
                }
                break;
        }
    }

    /**
     * 单独购买课程
     */
    private void clickSingleBuy() {
        // Nothing happens before the detail has loaded.
        if (mCourseDetail == null || mPresenter == null) {
            return;
        }
        SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page",
                "click", String.valueOf(id), "consume_course");
        // Price 0 claims the course directly through the presenter behind a progress dialog. Any
        // other price opens the purchase screen, passing a PurchaseEvent that points back to this
        // page so purchaseState can reload it.
        if (mCourseDetail.getPrice() == 0) {
            showProcess("课程领取中，请稍后...");
            mPresenter.collegeConsumeBuy("college_course", mCourseDetail.getId(),
                    new PurchaseEvent("/course/lesson/detail", "college_course"), mCourseDetail);
        } else {
            ARouter.getInstance().build("/native/CollegePurchaseActivity")
                    .withString("type", "college_course")
                    .withInt("id", mCourseDetail.getId())
                    .withParcelable("eventbus", new PurchaseEvent("/course/detail", "college_course"))
                    .navigation();
        }
    }

    /**
     * 组合购买课程包
     */
    private void clickGroupBuy() {
        // Mirrors clickSingleBuy, but uses the pack id, price_pack and the "college_pack" type
        // instead of the course's own values.
        if (mCourseDetail == null || mPresenter == null) {
            return;
        }
        SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page",
                "click", String.valueOf(id), "consume_pack");
        // A free pack is claimed in place. A paid one goes to the purchase screen keyed by the
        // pack id.
        if (mCourseDetail.getPrice_pack() == 0) {
            showProcess("课程领取中，请稍后...");
            mPresenter.collegeConsumeBuy("college_pack", mCourseDetail.getPack_id(),
                    new PurchaseEvent("/course/lesson/detail", "college_pack"), mCourseDetail);
        } else {
            ARouter.getInstance().build("/native/CollegePurchaseActivity")
                    .withString("type", "college_pack")
                    .withInt("id", mCourseDetail.getPack_id())
                    .withParcelable("eventbus", new PurchaseEvent("/course/detail", "college_pack"))
                    .navigation();
        }
    }

    @Override
    public void refreshView(CourseDetail courseDetail, List<Lesson> lessonList) {
        this.mCourseDetail = courseDetail;
        // Loads the banner as a bitmap so the listener can sample its colours. It is
        // center-cropped with 5dp rounded corners.
        GlideArms.with(this)
                .asBitmap()
                .load(courseDetail.getBanner())
                .transform(new CenterCrop(), new RoundedCorners(AutoSizeUtils.dp2px(this, 5)))
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        hideLoading();
                        // Returning false lets Glide go on updating ivCourseBanner as usual. The
                        // loader is hidden either way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Palette.generate runs synchronously on the loaded bitmap, inside this
                        // callback.
                        Palette palette = Palette.from(resource).generate();
                        dominantColor = palette.getDominantColor(ArmsUtils.getColor(CourseDetailActivity.this, R.color.colorAccent));
                        rlTopContent.setBackgroundColor(dominantColor);
                        hideLoading();
                        return false;
                    }
                })
                .into(ivCourseBanner);

        tvCourseTitle.setText(courseDetail.getTitle());
        toolbarCourseTitle.setText(courseDetail.getTitle());
        tvCourseAuthor.setText("讲者：" + courseDetail.getName() + "  · " + courseDetail.getLesson_count() + "课时");
        tvCourseProfile.setText(courseDetail.getProfile());
        // isConsume 0 means not bought: the price is shown with the coin unit, otherwise the
        // bought label.
        toolbarCoursePrice.setText(courseDetail.getIsConsume() == 0 ? (courseDetail.getPrice() + " 金币") : "已购买");
        ivTopPrice.setVisibility(courseDetail.getIsConsume() == 0 ? View.VISIBLE : View.GONE);
        tvTopPrice.setText(courseDetail.getIsConsume() == 0 ? (courseDetail.getPrice() + " 金币") : "已购买");
        tvTopOriginalPrice.setVisibility(courseDetail.getIsConsume() == 0 ? View.VISIBLE : View.GONE);
        tvTopOriginalPrice.setText(courseDetail.getPrice_origin() + " 金币");
        // setFlags replaces every paint flag, so anti-aliasing is set again alongside the
        // strike-through.
        tvTopOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvStudyAmount.setText(String.valueOf(courseDetail.getConsume_count()));
        tvSinglePrice.setText(courseDetail.getPrice() == 0 ? "免费领取课程" : "购买");
        tvGroupPrice.setText(courseDetail.getPrice_pack() == 0 ? "免费领取课程" : "组合购  " + courseDetail.getPrice_pack() + " 金币");
        tvGroupOriginalPrice.setText(courseDetail.getPrice_pack_origin() + " 金币");
        tvGroupOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Once the course is bought, the whole purchase bar disappears.
        rlBottom.setVisibility(courseDetail.getIsConsume() == 1 ? View.GONE : View.VISIBLE);
        // Exactly one of llGroupBuy and llBuy is visible. The pair of buttons appears only when
        // the course belongs to a pack and is also sold alone (only_pack == 0).
        llGroupBuy.setVisibility(courseDetail.getPack_id() > 0 && courseDetail.getOnly_pack() == 0 ? View.VISIBLE : View.GONE);
        llBuy.setVisibility(courseDetail.getPack_id() > 0 && courseDetail.getOnly_pack() == 0 ? View.GONE : View.VISIBLE);
        // Example: pack_id 5, only_pack 1 and price_pack 30 give the pack label with 30 coins, and
        // price_pack 0 gives the free-claim text. Without a pack-only course, price 0 gives
        // free-claim and any other price gives the plain buy label.
        tvBuy.setText(courseDetail.getPack_id() > 0 && courseDetail.getOnly_pack() == 1 ? (courseDetail.getPrice_pack() != 0 ? "组合购  " + courseDetail.getPrice_pack() + " 金币" : "免费领取课程") : (courseDetail.getPrice() == 0 ? "免费领取课程" : "购买"));

        mLessonList = lessonList;
        // Appends each lesson with audition == 1. These feed the audition bar and its video
        // branch.
        if (lessonList != null) {
            for (Lesson lesson : lessonList) {
                if (lesson.getAudition() == 1) {
                    //具有试听功能的课程
                    mAuditionLessonList.add(lesson);
                }
            }
        }
        mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder().url(mCourseDetail.getPhoto()).imageView(ivTeacherAvatar).isCircle(true).build());
        tvTeacherName.setText(mCourseDetail.getName());
        tvTeacherIntro.setText(mCourseDetail.getIntroduce());
        tvCourseCharacter.setText(mCourseDetail.getCharacter());
        if (mLessonList != null && mLessonList.size() > 0) {
            // When MusicManager is already on this course, the matching row is marked with the
            // live playing state before the adapter is built.
            if (AudioUtils.isCurrentPlayCourse(mCourseDetail.getId())) {
                mLessonList.get(AudioUtils.getCurrentPlayIndex(mLessonList)).setPlaying(MusicManager.getInstance().isPlaying());
            }
            lessonAdapter = new LessonAdapter(R.layout.item_lesson, mLessonList);
            lessonAdapter.setOnItemClickListener(onItemClickListener);
            lessonAdapter.setOnItemChildClickListener(onItemChildClickListener);
            rvLessonList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvLessonList.setAdapter(lessonAdapter);
        } else {
            // A null or empty list hides the whole lesson section.
            llLessonList.setVisibility(View.GONE);
            rvLessonList.setVisibility(View.GONE);
            rvLessonList.setVisibility(View.GONE);
        }
        // Connects only when the media session is not already connected.
        if (!MediaSessionConnection.getInstance().isConnected()) {
            MediaSessionConnection.getInstance().connect();
        }
        rlBottomAudition.setVisibility(mAuditionLessonList != null && mAuditionLessonList.size() > 0 ? View.VISIBLE : View.GONE);
        // The label depends on whether the lessons are audio or video.
        tvBottomAudition.setText(AudioUtils.isAudioCourse(lessonList) ? "试听" : "试看");

        // One-shot listener: after the next layout, a bought and studied course scrolls to its
        // last-studied lesson. The listener removes itself so it runs once per refreshView.
        svContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mCourseDetail.getIsConsume() == 1 && mCourseDetail.getIsStudy() == 1) {
                    if (lessonList != null) {
                        for (int i = 0; i < lessonList.size(); i++) {
                            if (mLessonList.get(i).getIsLastStudy() == 1) {
                                // Assumes rows of equal height. Example: llLessonList at y 1200, a
                                // list 1000px tall with 10 lessons and the last study at i = 3
                                // give 1200 + 300 + 266dp, minus the toolbar and status bar
                                // heights.
                                svContent.scrollTo(0, (int) llLessonList.getY() + rvLessonList.getHeight() * i / lessonList.size() + AutoSizeUtils.dp2px(getActivity(), 266) - rlTopToolbar.getHeight() - DeviceUtils.getStatusBarHeight(getActivity()));
                                break;
                            }
                        }
                    }
                }
                svContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 点击条目
     */
    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        // A row tap opens the lesson when it is an audition or already bought. Otherwise it sends
        // the user to buy it.
        if (getActivity() == null) {
            return;
        }
        if (mLessonList == null || position >= mLessonList.size()) {
            return;
        }
        SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page",
                "click", String.valueOf(mCourseDetail.getId()), "lesson_detail");
        if (mLessonList.get(position).getAudition() == 1 || mLessonList.get(position).getIsConsume() == 1) {
            ARouter.getInstance().build("/course/lesson/detail")
                    .withInt("id", mLessonList.get(position).getId())
                    .withInt("courseId", mLessonList.get(position).getCid())
                    .navigation();
            // Only reports study progress; lessonStudy(Lesson) skips lessons that are not bought.
            lessonStudy(mLessonList.get(position));//点击学习
        } else {
            if (!StaticDataManager.getInstance().isLogin) {
                ARouter.getInstance().build("/native/login")
                        .withParcelable("eventbus", new LoginEvent("/course/detail", "college_course"))
                        .navigation();
            } else {
                // Pack sold alongside single: buy the course. Pack only: buy the pack. A course
                // with no pack (pack_id 0 or less) makes this tap do nothing.
                if (mCourseDetail.getPack_id() > 0 && mCourseDetail.getOnly_pack() == 0) {
                    clickSingleBuy();
                } else if (mCourseDetail.getPack_id() > 0 && mCourseDetail.getOnly_pack() == 1) {
                    clickGroupBuy();
                }
            }
        }
    };

    /**
     * 点击状态响应
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        if (getActivity() == null) {
            return;
        }
        if (mLessonList == null || position >= mLessonList.size()) {
            return;
        }
        // The row's state icon carries a string tag. "lock" and "play" are handled here, and any
        // other tag starts audio from this row.
        if (view.getId() == R.id.iv_state && view.getTag() != null) {
            String tag = (String) view.getTag();
            if ("lock".equals(tag)) {
                // A locked lesson only prompts login when logged out. A logged-in tap on it does
                // nothing.
                if (!StaticDataManager.getInstance().isLogin) {
                    ARouter.getInstance().build("/native/login")
                            .withParcelable("eventbus", new LoginEvent("/course/detail", "college_course"))
                            .navigation();

                }
            } else if ("play".equals(tag)) {
                SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page",
                        "click", String.valueOf(mCourseDetail.getId()), "lesson_detail");
                ARouter.getInstance().build("/course/lesson/detail")
                        .withInt("id", mLessonList.get(position).getId())
                        .withInt("courseId", mLessonList.get(position).getCid())
                        .navigation();
            } else {
                SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page",
                        "click", String.valueOf(mCourseDetail.getId()),
                        mCourseDetail.getIsConsume() == 1 ? "lesson_audio" : "lesson_audio_unpurchased");
                // The row position is relative to mLessonList and is mapped into the playlist
                // inside playAudio.
                playAudio(position);
            }
        }
    };

    /**
     * Tab 切换统计，刷新引起的切换不统计
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            // Tab 0 reports "desc" and tab 1 reports "lesson_list_1". A pending isRefresh swallows
            // one event instead of reporting it.
            if (position == 0) {
                if (isRefresh) {
                    isRefresh = false;
                } else {
                    SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page",
                            "click", String.valueOf(id), "desc");
                }
            } else if (position == 1) {
                if (isRefresh) {
                    isRefresh = false;
                } else {
                    SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page",
                            "click", String.valueOf(id), "lesson_list_1");
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * 刷新学习状态
     * @param id     课时 Id
     * @param cid    课程 Id
     */
    @Override
    public void lessonStudy(int id, int cid) {
        // Presenter callback after a study request. The first lesson matching both ids that is
        // still unstudied is flagged and redrawn. Already-studied lessons are left as they are.
        for (int i = 0; i < mLessonList.size(); i++) {
            if (mLessonList.get(i).getId() == id && mLessonList.get(i).getCid() == cid
                    && mLessonList.get(i).getIsStudy() == 0) {
                mLessonList.get(i).setIsStudy(1);
                lessonAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 播放状态
     * @param isPlaying  是否在播放
     */
    @Subscriber(tag = "audio_play_state")
    public void playState(boolean isPlaying) {
        // Fed by event-bus posts tagged "audio_play_state".
        refreshLessonList(isPlaying);
    }

    /**
     * 刷新列表
     * @param isPlaying  是否在播放
     */
    private void refreshLessonList(boolean isPlaying) {
        if (lessonAdapter == null) {
            return;
        }
        // Playback of another course leaves this list untouched.
        if (!AudioUtils.isCurrentPlayCourse(mCourseDetail.getId())) {
            return;
        }
        // Clears every row first, so at most the current row shows as playing.
        for (int i = 0; i < mLessonList.size(); i++) {
            mLessonList.get(i).setPlaying(false);
        }
        mLessonList.get(AudioUtils.getCurrentPlayIndex(mLessonList)).setPlaying(isPlaying);
        lessonAdapter.notifyDataSetChanged();
    }

    /**
     * 分享
     */
    @Override
    public void share(ShareUrl shareUrl, SHARE_MEDIA shareMedia) {
        // Remembered so onPause can close the progress dialog for WeChat shares.
        currentShareMedia = shareMedia;
        // The same rewritten URL is also appended to the Sina text below.
        UMWeb web = new UMWeb(ALKUtils.addShareFrom(shareUrl.getUrl()));
        // An empty banner URL falls back to the launcher icon as the thumbnail.
        if (!TextUtils.isEmpty(mCourseDetail.getBanner())) {
            web.setThumb(new UMImage(getActivity(), mCourseDetail.getBanner()));  //缩略图
        } else {
            web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));  //缩略图
        }
        web.setTitle(mCourseDetail.getTitle());//标题
        // The profile is capped at 80 characters. A 120-character profile becomes its first 80
        // characters plus "...".
        web.setDescription(mCourseDetail.getProfile().length() > 80 ? (mCourseDetail.getProfile().substring(0, 80) + "...") : mCourseDetail.getProfile());//描述
        switch (shareMedia) {
            case SINA:
                // Sina shares text plus a scaled-down image instead of the web card. The text is
                // the truncated profile followed by the share URL.
                UMImage thumb = new UMImage(getActivity(), mCourseDetail.getBanner());
                thumb.compressStyle = UMImage.CompressStyle.SCALE;
                new ShareAction(getActivity())
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withText((mCourseDetail.getProfile().length() > 80 ? (mCourseDetail.getProfile().substring(0, 80) + "... ") : mCourseDetail.getProfile()) + ALKUtils.addShareFrom(shareUrl.getUrl()))
                        .withMedia(thumb)
                        .share();
                break;
            // Both WeChat targets share the web card built above.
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
            default:
                break;
        }
    }

    @Subscriber(tag = "login")
    public void login(LoginEvent loginEvent) {
        // Only a successful login reloads the page. isRefresh is set so the tab listener skips one
        // statistic.
        if (loginEvent != null && loginEvent.getState()) {
            isRefresh = true;
            onRefresh();
        }
    }

    @Subscriber(tag = "college_purchase")
    public void purchaseState(PurchaseEvent purchaseEvent) {
        // Only successful purchases whose "from" contains "course" reload the page; other purchase
        // events are ignored.
        if (purchaseEvent != null && !TextUtils.isEmpty(purchaseEvent.getFrom()) && purchaseEvent.getFrom().contains("course") && purchaseEvent.getState()) {
            isRefresh = true;
            onRefresh();
        }
    }

    /**
     * 课时学习
     * @param lesson 课时
     */
    private void lessonStudy(Lesson lesson) {
        if (mPresenter == null || lesson == null) {
            return;
        }
        // Unbought lessons send no study request.
        if (lesson.getIsConsume() != 1) {  //未购买的不请求接口
            return;
        }
        mPresenter.requestLessonStudy(lesson.getId(), lesson.getCid());
    }

    /**
     * 播放音频
     * @param position 列表点击的位置
     */
    private void playAudio(int position) {
        // -1 means no playable position and stops here before anything is played.
        if (position == -1) {
            return;
        }

        // Rebuilt from the current mLessonList on each call, so lessons bought since the last play
        // are included.
        mAudioList = getAudioLessonList(mLessonList);
        AudioFloatingView.get().show();
        // The old playlist is stopped and released before the new one is set.
        MusicManager.getInstance().stopMusic();    //需要重设歌单，先停止
        MusicManager.getInstance().onRelease();   //释放资源
        // 设置播放模式
        MusicManager.getInstance().setRepeatMode(2);
        //设置当前播放列表
        MusicManager.getInstance().playMusic(AudioUtils.getSongInfos(mCourseDetail, mAudioList), getAudioListPlayIndex(position));
    }

    /**
     * 获取可播放的音频课时（已购买或可试听）
     * @param list 课时列表
     * @return 音频课时列表
     */
    private List<Lesson> getAudioLessonList(List<Lesson> list) {
        // Keeps audio lessons that are bought, or not bought but marked audition. Example: rows
        // [video, bought audio, locked audio, audition audio] give rows 1 and 3.
        List<Lesson> audioList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (AudioUtils.isAudio(list.get(i))) {
                if (list.get(i).getIsConsume() == 1) {
                    audioList.add(list.get(i));
                } else {
                    if (list.get(i).getAudition() == 1) {
                        audioList.add(list.get(i));
                    }
                }
            }
        }
        return audioList;
    }

    /**
     * Finds the tapped lesson's id in mAudioList. With the list above, row 3 maps to index 1,
     * while a row missing from the playlist, such as row 0, falls back to 0.
     */
    private int getAudioListPlayIndex(int position) {
        for (int j = 0; j < mAudioList.size(); j++) {
            if (mLessonList != null && mLessonList.size() > 0 && mLessonList.get(position).getId() == mAudioList.get(j).getId()) {
                return j;
            }
        }
        return 0;
    }

    private void onRefresh() {
        // Reload path for the login and purchase events. The result reaches refreshView again.
        if (mPresenter != null) {
            showLoading();
            mPresenter.requestCourseDetail(id);
        }
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return loadPageView;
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
            loadPageView.loaded();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 初始化分享框
     *
     */
    private void initPurchaseShareView() {
        // Inflated without a parent. The bottom bar and close button are hidden, leaving the
        // user's name and avatar.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_course_purchase_share, null);
        TextView tvUserName = contentView.findViewById(R.id.tv_user_name);
        tvUserName.setText(StaticDataManager.getInstance().userInfo.getName());
        ImageView ivAvatar = contentView.findViewById(R.id.iv_avatar);
        contentView.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        contentView.findViewById(R.id.rl_close).setVisibility(View.GONE);
        // A circular default avatar is used as the placeholder until the user's own avatar loads.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_avatar);
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        roundedBitmapDrawable.setCircular(true);

        // 图片加载工具类，需要先获取 AppComponent
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader();
        ImageConfigImpl build = ImageConfigImpl.builder().url(StaticDataManager.getInstance().userInfo.getUser_avatar()).placeholderDrawable(roundedBitmapDrawable).imageView(ivAvatar).isCircle(true).build();
        imageLoader.loadImage(getActivity(), build);
    }

    /**
     * Every terminal callback dismisses the share popup and the progress dialog.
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
            hideProcess();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Timber.e("Share-onError = " + throwable.toString());
            // Any Sina error shows the Weibo-not-installed toast, and any other platform's error
            // shows the WeChat one.
            if (SHARE_MEDIA.SINA.getName().equals(share_media.getName())) {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微博，请安装后分享");
            } else {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微信，请安装后分享");
            }
            if (popupShare != null) {
                popupShare.dismiss();
            }
            hideProcess();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Timber.e("Share-onCancel");
            if (popupShare != null) {
                popupShare.dismiss();
            }
            hideProcess();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The popup is dismissed and the back statistic sent after the superclass has handled
        // back.
        super.onBackPressed();
        if (popupShare != null && popupShare.isShowing()) {
            popupShare.dismiss();
        }
        SimaStatisticHelper.sendSimaCustomEvent("college_course_detail_page",
                "click", String.valueOf(id), "goback");
    }

    /**
     * Each showProcess replaces this reference, so hideProcess dismisses only the most recent
     * dialog.
     */
    Dialog processDialog;

    @Override
    public void showProcess() {
        processDialog = ALKUtils.showProcessDialog(this);
        processDialog.show();
    }

    @Override
    public void showProcess(String process) {
        processDialog = ALKUtils.showProcessDialog(this, process);
        processDialog.show();
    }

    @Override
    public void hideProcess() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    private SHARE_MEDIA currentShareMedia; // 当前分享的媒体类型

    @Override
    protected void onPause() {
        super.onPause();
        // When a WeChat share takes the user away and this activity pauses, the progress dialog is
        // closed here. Sina relies on umShareListener instead.
        if (currentShareMedia != null && (SHARE_MEDIA.WEIXIN.equals(currentShareMedia) || SHARE_MEDIA.WEIXIN_CIRCLE.equals(currentShareMedia))) {
            hideProcess();
        }
        if (popupShare != null) {
            popupShare.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to UMShareAPI, which reports through umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
