/*
 * Builds and drives the home screen: a single vertical list whose fixed header sections (banner,
 * logos, weekly digest, rank lists, articles, newest-reference, hot points, courses, case notice)
 * sit above a paged case feed held in the injected caseList. lazyLoadData inflates every header
 * once, attaches them to caseAdapter in a fixed order, wires scroll and refresh listeners and asks
 * the presenter for banner, navigation and module data; the presenter then calls the show/refresh
 * methods to fill each section. Two scroll listeners share the list: one toggles the search bar
 * between transparent and solid after 100 px of travel, the other autoplays a muted video in the
 * first fully visible case row while on Wi-Fi. Playback state is held in currentPlayView and
 * ijkVideoView, and outside video links are fetched on demand and come back through
 * playVideoByOutside. The industry bottom sheet edits the selection live in the local store and
 * rolls it back on cancel.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.AnimatorUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.VideoUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer;
import com.weibo.wbalk.di.component.DaggerHomeComponent;
import com.weibo.wbalk.mvp.contract.HomeContract;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.ArticleSet;
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CommonModules;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.HomeHeaderNaviItem;
import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.model.entity.NewestReference;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.model.entity.WeeklyDetail;
import com.weibo.wbalk.mvp.presenter.HomePresenter;
import com.weibo.wbalk.mvp.ui.activity.MainTabActivity;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;
import com.weibo.wbalk.mvp.ui.adapter.CaseRankAdapter;
import com.weibo.wbalk.mvp.ui.adapter.FirstChooseAdapter;
import com.weibo.wbalk.mvp.ui.adapter.HomeArticleAdapter;
import com.weibo.wbalk.mvp.ui.adapter.HomeCourseAdapter;
import com.weibo.wbalk.mvp.ui.adapter.HomeHeaderGridAdapter;
import com.weibo.wbalk.mvp.ui.adapter.HomeWeeklyPicAdapter;
import com.weibo.wbalk.mvp.ui.adapter.HotAdsLogoAdapter;
import com.weibo.wbalk.mvp.ui.holder.BannerViewHolder;
import com.weibo.wbalk.mvp.ui.holder.VideoViewHolder;
import com.weibo.wbalk.widget.AlkInfoBottomSheetDialog;
import com.weibo.wbalk.widget.AutoPollRecyclerView;
import com.weibo.wbalk.widget.CommonLoadMoreView;
import com.weibo.wbalk.widget.DividerItemDecoration;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.RedBlueBar;
import com.weibo.wbalk.widget.banner.MZBannerView;
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class HomeFragment extends BaseLazyLoadFragment<HomePresenter> implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.search_bar_parent)
    View llSearchBar;
    @BindView(R.id.rl_search_edit_bg)
    View rlSearchBg;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srlHome;
    @BindView(2131362115)
    EditText etSearch;
    @BindView(2131362303)
    IconicsImageView ivClassify;
    @BindView(2131362406)
    IconicsImageView iivSearch;
    @BindView(2131362407)
    IconicsImageView iivSearchCollapse;
    @BindView(2131362024)
    CardView cvEdit;
    @BindView(2131362655)
    LoadPageView loadPageView;
    @BindView(2131362611)
    View llSearchRoot;
    private AutoPollRecyclerView rvWeeklyPic;
    private View caseRankListView;
    private RecyclerView rvCourse;
    private RecyclerView rvArticle;
    RecyclerView rvHomeGrid;

    private View hotAdsLogoList;
    private View headerBanner;

    private View headerArticle;
    private View headerCourse;
    private View headerHot;
    private ImageLoader mImageLoader;
    private View headerCase;
    private View headerWeekly;
    private View headerNewestReference;
    CaseAdapter caseAdapter;
    /**
     * Case feed rows; the same list object is handed to CaseAdapter, so indexes into it match
     * adapter positions once the header count is subtracted, and the click, autoplay and
     * outside-link code all read from it.
     */
    @Inject
    List<CaseItemInfo> caseList;
    // 小编推荐
    List<List<CaseItemInfo>> caseRankList = new ArrayList<>();
    //小编推荐列表
    CaseRankAdapter caseRankAdapter;
    /**
     * Rebuilt on each showHeaderNavi call; only the latest instance is attached to rvHomeGrid.
     */
    HomeHeaderGridAdapter homeHeaderGridAdapter;
    /**
     * Banner pager inside headerBanner; started in refreshBanner and paused in onDestroyView.
     */
    private MZBannerView bannerView;
    /**
     * Last non-empty banner list; the page click and page change listeners index into it, so it
     * must stay in step with the pages given to bannerView.
     */
    private List<BannerItemInfo> bannerItemList;
    /**
     * Shows "current/total" for the banner, for example "3/5" after selecting page index 2 of
     * five.
     */
    private TextView tvIndex;
    private boolean isFloated = false;
    /**
     * Player of the row now playing; set in playVideo from the row's holder, released when that
     * row leaves the play range and released and nulled in onDestroyView.
     */
    IjkVideoView ijkVideoView;
    //正在播放的View
    View currentPlayView;
    private HttpProxyCacheServer proxyCacheServer;
    /**
     * Case indexes (header rows already subtracted) whose video area is fully in the play range,
     * in child order; rebuilt on every scroll by checkPlayVideo.
     */
    ArrayList<Integer> videoPositionList = new ArrayList<>();
    /**
     * Index into videoPositionList; checkPlayVideo resets it to 0, so getPlayPosition picks the
     * first visible candidate.
     */
    int currentPlayIndex;
    /**
     * Running sum of vertical scroll deltas, compared to 100 px to switch the search bar style;
     * reset to 0 when the list is built.
     */
    int scrollHeight = 0;
    /**
     * Location argument passed to requestBanner on first load and on every refresh.
     */
    private int bannerLocation = 6;
    /**
     * Number of banner pages, set in refreshBanner; while it is 0 the page listener leaves tvIndex
     * untouched.
     */
    int bannerCount = 0;
    /**
     * Tracks which search-bar style is applied so the style switch and its animations run once per
     * crossing of the 100 px mark, not on every scroll frame.
     */
    private boolean isActionBarTransparent = true;
    /**
     * Adapter for the industry bottom sheet, created fresh on each open and read later by
     * initViewCallback when the dialog inflates.
     */
    FirstChooseAdapter dialogAdapter;

    /**
     * Snapshot of the selected industries taken when the sheet opens; the cancel listener restores
     * the store from it because item taps write to the store immediately.
     */
    List<Industry> oldSelectedList = new ArrayList<>();
    AlkInfoBottomSheetDialog industryDialog;

    /**
     * The guards cover clicks that arrive after caseList changed. The home player's current
     * position is passed along when it is in the tapped row, else 0.
     */
    BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        // Returning here when the fragment is detached or the list shrank avoids an index out of
        // range on a stale click.
        if (getActivity() == null || caseList == null || position >= caseList.size()) {
            return;
        }
        SimaStatisticHelper.sendSimaCustomEvent("index", "click", caseList.get(position).getId(), "banner_entry_click");
        // The detail screen gets the case id plus the item's OutsideVideo, so a link already
        // fetched here can be reused there, and the playback position lets it continue the same
        // clip.
        ARouter.getInstance().build("/case/view").withString("id", caseList.get(position).getId())
                .withLong("videoCurrentPosition", ijkVideoView != null && rvHome.findContainingItemView(ijkVideoView) == view ? ijkVideoView.getCurrentPosition() : 0)
                .withParcelable("outsideVideo", caseList.get(position).getVideo().getOutsideVideo())
                .navigation();
    };

    /**
     * Keeps the blurred background and the "n/total" label in step with the banner page, and logs
     * a swipe event when the user starts dragging.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (getActivity() != null) {
                // Each newly selected page reloads the background from that page's image with a
                // stronger blur (50) and a cross-fade; the first page is loaded by refreshBanner
                // with blur 15.
                mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder().imageView(bgBannerItem).url(bannerItemList.get(position).getImage()).errorPic(R.mipmap.ic_case_default).blurValue(50).isBlurWithMask().isCrossFade(true).build());
            }
            if (bannerCount != 0)
                tvIndex.setText((position + 1) + "/" + bannerCount);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Only the start of a drag is logged, so one swipe sends one event no matter how many
            // pages it settles across.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                SimaStatisticHelper.sendSimaCustomEvent("index", "swipe", "0", "banner_entry_swipe");
            }
        }
    };

    /**
     * Load-more is delegated to the presenter, which appends to caseList and drives the adapter's
     * load-more state.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore();

    /**
     * Dagger injects the presenter and caseList here; the image loader comes from the app
     * component and is used by every image load in this class.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        this.mImageLoader = appComponent.imageLoader();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Runs once when the fragment first becomes visible, so every header view is inflated here
     * rather than in initView; the presenter calls that fill them must come after the headers
     * exist.
     */
    @Override
    protected void lazyLoadData() {
        UltimateBarX.with(this)
                .fitWindow(false)
                .light(false)
                .applyStatusBar();
        // The search root gets status-bar top padding because the status bar is made transparent
        // and drawn over.
        UltimateBarX.addStatusBarTopPadding(llSearchRoot);
        // The full-page loader stays until hideLoading, which also stops the swipe-refresh
        // spinner.
        showLoading();

        // Cache proxy is used later only to ask whether a video URL is already cached, which lets
        // autoplay skip the outside-link request.
        proxyCacheServer = AlkApplication.getInstance().getProxy(getActivity());
        int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());

        // Headers are inflated with a null parent because CaseAdapter's header layout becomes
        // their parent when addHeaderView is called below.
        headerBanner = getLayoutInflater().inflate(R.layout.fragment_home_banner, null, false);
        bgBannerItem = headerBanner.findViewById(R.id.bg_banner_item);
        bannerView = headerBanner.findViewById(R.id.banner);
        tvIndex = headerBanner.findViewById(R.id.tv_index);
        View llHeader = headerBanner.findViewById(R.id.ll_header);
        // The banner header also gets status-bar padding so its content starts below the
        // transparent status bar.
        UltimateBarX.addStatusBarTopPadding(llHeader);
        // The size check drops clicks on an index that no longer exists after the banner list was
        // replaced.
        bannerView.setBannerPageClickListener((view, position) -> {
            if (bannerItemList != null && bannerItemList.size() > position) {
                SimaStatisticHelper.sendSimaCustomEvent("index", "click", String.valueOf(bannerItemList.get(position).getId()), "brand_entry");
                StaticDataManager.getInstance().schemeRoute(getActivity(), bannerItemList.get(position).getUrl());
            }
        });
        // The page dots are hidden; position is shown only through tvIndex.
        bannerView.setIndicatorVisible(false);
        bannerView.addPageChangeListener(onPageChangeListener);
        rvHomeGrid = headerBanner.findViewById(R.id.rv_header_grid);
        headerWeekly = getLayoutInflater().inflate(R.layout.fragment_home_weekly, null, false);
        // Starts hidden and is shown only by showWeekly when at least one cover picture was found.
        headerWeekly.setVisibility(View.GONE);
        rvWeeklyPic = headerWeekly.findViewById(R.id.rv_weekly_pic);
        headerHot = getLayoutInflater().inflate(R.layout.fragment_home_hot, null, false);
        headerHot.findViewById(R.id.ll_all_hot).setOnClickListener(v -> {
            SimaStatisticHelper.sendSimaCustomEvent("index", "click", "hotpoint_list_entry");
            ARouter.getInstance().build("/hotpoint/list").navigation();
        });
        caseRankListView = getLayoutInflater().inflate(R.layout.fragment_case_rank, null, false);
        // Created over the field list so the adapter exists before data arrives; showCaseRankList
        // later swaps its data with setNewData.
        caseRankAdapter = new CaseRankAdapter(R.layout.item_case_rank, caseRankList);

        // A 16 dp wide, 1 px tall blank view used as a leading header gives the horizontal list a
        // left inset without changing item layouts; index -1 appends it and orientation 0 is
        // horizontal.
        View headframe = new View(getActivity());
        headframe.setLayoutParams(new ViewGroup.LayoutParams(AutoSizeUtils.dp2px(getActivity(), 16), 1));
        caseRankAdapter.addHeaderView(headframe, -1, 0);

        headerCourse = getLayoutInflater().inflate(R.layout.fragment_home_course, null, false);
        headerCourse.findViewById(R.id.ll_all_course).setOnClickListener(v -> {
            SimaStatisticHelper.sendSimaCustomEvent("index", "click", "college_course_list");
            ARouter.getInstance().build("/course/list").navigation();
        });
        rvCourse = headerCourse.findViewById(R.id.rv_course);

        headerArticle = getLayoutInflater().inflate(R.layout.fragment_home_article, null, false);
        headerArticle.findViewById(R.id.ll_all_article).setOnClickListener(v -> {
            SimaStatisticHelper.sendSimaCustomEvent("index", "click", "article_list_entry");
            ARouter.getInstance().build("/article/list").navigation();
        });
        rvArticle = headerArticle.findViewById(R.id.rv_article);
        headerCase = getLayoutInflater().inflate(R.layout.fragment_home_case_header, null, false);
        // Sets up the case notice now, using whatever user info is already cached; it runs again
        // after industry updates.
        setCaseNotice(headerCase);
        headerNewestReference = getLayoutInflater().inflate(R.layout.fragment_home_newest_reference, null, false);
        hotAdsLogoList = getLayoutInflater().inflate(R.layout.fragment_home_hot_list_logo, null, false);
        // The search field cannot take focus, so taps reach the click handler and open the search
        // screen instead of showing a keyboard.
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(false);
        // Posted so the scroll to the top runs after the first layout pass; scrollHeight is reset
        // in the next step to match this top position.
        rvHome.post(new Runnable() {
            @Override
            public void run() {
                rvHome.scrollToPosition(0);
            }
        });
        scrollHeight = 0;
        // The header order below fixes the on-screen order; each section except the first and last
        // is followed by a divider view.
        caseAdapter = new CaseAdapter(caseList);
        caseAdapter.addHeaderView(headerBanner);
        caseAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.fragment_home_item_divider, null, false));
        caseAdapter.addHeaderView(hotAdsLogoList);
        caseAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.fragment_home_item_divider, null, false));
        caseAdapter.addHeaderView(headerWeekly);
        caseAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.fragment_home_item_divider, null, false));
        caseAdapter.addHeaderView(caseRankListView);
        caseAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.fragment_home_item_divider, null, false));
        caseAdapter.addHeaderView(headerArticle);
        caseAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.fragment_home_item_divider, null, false));
        caseAdapter.addHeaderView(headerNewestReference);
        caseAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.fragment_home_item_divider, null, false));
        caseAdapter.addHeaderView(headerHot);
        caseAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.fragment_home_item_divider, null, false));
        caseAdapter.addHeaderView(headerCourse);
        caseAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.fragment_home_item_divider, null, false));
        caseAdapter.addHeaderView(headerCase);

        // Case rows open the detail screen; headers have their own click handlers.
        caseAdapter.setOnItemClickListener(itemClickListener);
        caseAdapter.setOnLoadMoreListener(loadMoreListener, rvHome);
        // Load more is wired at build time; onRefresh turns it off while new data loads and
        // setOnLoadMoreListener re-registers it.
        caseAdapter.setLoadMoreView(new CommonLoadMoreView());
        // A 1 dp divider line in the item_divider_line colour, inset 16 dp on the left, is drawn
        // between list items.
        rvHome.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, AutoSizeUtils.dp2px(getActivity(), 1), ArmsUtils.getColor(getActivity(), R.color.item_divider_line), AutoSizeUtils.dp2px(getActivity(), 16), 0));
        rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHome.setAdapter(caseAdapter);
        // Both scroll listeners run on every scroll: the first drives autoplay, the second the
        // search bar style.
        rvHome.addOnScrollListener(onScrollListener);
        rvHome.addOnScrollListener(scrollListener);
        srlHome.setOnRefreshListener(this);
        // The refresh spinner starts at 54 dp plus the status bar and ends at 64 + 40 = 104 dp
        // plus the status bar, so it appears below the overlaid search bar; with a 24 dp status
        // bar that is 78 dp to 128 dp.
        srlHome.setProgressViewOffset(false, AutoSizeUtils.dp2px(getActivity(), 54) + statusBarHeight, AutoSizeUtils.dp2px(getActivity(), 64) + statusBarHeight + AutoSizeUtils.dp2px(getActivity(), 40));
        // The same three requests are repeated by onRefresh.
        mPresenter.requestBanner(bannerLocation);
        mPresenter.getHomeHeaderNavi();
        mPresenter.getCommonModules();
    }

    @OnClick({2131362407, 2131362024, 2131362115, 2131362303})
    public void onClick(View view) {
        // The collapsed search icon, the search card and the field all open the search screen and
        // send the same two events; the classify icon opens the tag screen.
        switch (view.getId()) {
            case R.id.iiv_search_collapse:
            case R.id.cv_edit:
            case R.id.et_search:
                SimaStatisticHelper.sendSimaCustomEvent("index", "click", "", "search_func");
                SimaStatisticHelper.sendSimaCustomEvent("search_page", "click", "", "search_entry");
                ARouter.getInstance().build("/native/SearchActivity").navigation();
                break;
            case R.id.iiv_classify:
                ARouter.getInstance().build("/case/tags").navigation();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing currentPlayView lets the next scroll choose a video row again after the rows
        // are refreshed.
        currentPlayView = null;
        // Load more is switched off during the refresh so a page request cannot race the reload.
        caseAdapter.setEnableLoadMore(false);
        mPresenter.requestBanner(bannerLocation);
        mPresenter.getHomeHeaderNavi();
        mPresenter.getCommonModules();
    }

    @Override
    public void showWeekly(WeeklyDetail weeklyDetail) {
        // A null digest leaves the weekly section as it was, hidden on first load.
        if (weeklyDetail == null) return;
        TextView tvDay = headerWeekly.findViewById(R.id.tv_weekly_tag_day);
        TextView tvMonth = headerWeekly.findViewById(R.id.tv_weekly_tag_month);
        // Day and month come from the release time; the month is turned into Chinese numerals and
        // suffixed.
        tvDay.setText(ALKUtils.getDateDayOfMonth(weeklyDetail.getWeekly().getRelease_time()));
        tvMonth.setText(ALKUtils.getMonthWithChinese(ALKUtils.getDateMonth(weeklyDetail.getWeekly().getRelease_time())) + "月");
        // Cover URLs are gathered in a fixed order: case banners, article thumbnails, then one
        // picture per creative from the two creative lists.
        ArrayList<String> picUrls = new ArrayList<>();
        // Case banners and article thumbnails are added as they are, without an emptiness check on
        // the URL.
        if (weeklyDetail.getCase() != null && weeklyDetail.getCase().size() > 0) {
            for (CaseItemInfo caseItemInfo : weeklyDetail.getCase()) {
                picUrls.add(caseItemInfo.getBanner());
            }
        }
        if (weeklyDetail.getArticle() != null && weeklyDetail.getArticle().size() > 0) {
            for (CaseArticle caseArticle : weeklyDetail.getArticle()) {
                picUrls.add(caseArticle.getThumbnail());
            }
        }

        // For each creative a non-empty first video cover wins over the first picture's bmiddle
        // URL; a creative with neither adds nothing.
        if (weeklyDetail.getKjbt() != null && weeklyDetail.getKjbt().size() > 0) {
            for (Creative creative : weeklyDetail.getKjbt()) {
                if (creative.getVideo_list() != null && creative.getVideo_list().size() > 0
                        && creative.getVideo_list().get(0).getCover() != null && !TextUtils.isEmpty(creative.getVideo_list().get(0).getCover().getUrl())) {
                    picUrls.add(creative.getVideo_list().get(0).getCover().getUrl());
                } else if (creative.getPic_list() != null && creative.getPic_list().size() > 0
                        && creative.getPic_list().get(0).getBmiddle() != null && !TextUtils.isEmpty(creative.getPic_list().get(0).getBmiddle().getUrl())) {
                    picUrls.add(creative.getPic_list().get(0).getBmiddle().getUrl());
                }
            }
        }

        // Blog creatives look first at their first marketing_guidance entry; only when that list
        // is null or empty do they fall back to their own video cover and then picture. A guidance
        // entry with no usable image adds nothing, even if the creative itself has one.
        if (weeklyDetail.getBlog() != null && weeklyDetail.getBlog().size() > 0) {
            for (Creative creative : weeklyDetail.getBlog()) {
                if (creative.getMarketing_guidance() != null
                        && creative.getMarketing_guidance().size() > 0) {
                    if ((creative.getMarketing_guidance().get(0).getVideo_list() != null && creative.getMarketing_guidance().get(0).getVideo_list().size() > 0
                            && creative.getMarketing_guidance().get(0).getVideo_list().get(0).getCover() != null
                            && !TextUtils.isEmpty(creative.getMarketing_guidance().get(0).getVideo_list().get(0).getCover().getUrl()))) {
                        picUrls.add(creative.getMarketing_guidance().get(0).getVideo_list().get(0).getCover().getUrl());
                    } else if ((creative.getMarketing_guidance().get(0).getPic_list() != null
                            && creative.getMarketing_guidance().get(0).getPic_list().size() > 0
                            && creative.getMarketing_guidance().get(0).getPic_list().get(0).getBmiddle() != null
                            && !TextUtils.isEmpty(creative.getMarketing_guidance().get(0).getPic_list().get(0).getBmiddle().getUrl()))) {
                        picUrls.add(creative.getMarketing_guidance().get(0).getPic_list().get(0).getBmiddle().getUrl());
                    }
                } else if (creative.getVideo_list() != null && creative.getVideo_list().size() > 0
                        && creative.getVideo_list().get(0).getCover() != null && !TextUtils.isEmpty(creative.getVideo_list().get(0).getCover().getUrl())) {
                    picUrls.add(creative.getVideo_list().get(0).getCover().getUrl());
                } else if (creative.getPic_list() != null && creative.getPic_list().size() > 0
                        && creative.getPic_list().get(0).getBmiddle() != null && !TextUtils.isEmpty(creative.getPic_list().get(0).getBmiddle().getUrl())) {
                    picUrls.add(creative.getPic_list().get(0).getBmiddle().getUrl());
                }
            }
        }

        // With no URLs at all the section stays hidden, so an empty digest never shows a blank
        // card.
        if (picUrls.size() > 0) {
            headerWeekly.setVisibility(View.VISIBLE);
            ((TextView) headerWeekly.findViewById(R.id.tv_num)).setText("第 " + weeklyDetail.getWeekly().getSequence_str() + " 期");
            HomeWeeklyPicAdapter homeWeeklyPicAdapter = new HomeWeeklyPicAdapter(picUrls);
            // Three rows laid out horizontally, so pictures fill column by column as the list
            // auto-scrolls.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            rvWeeklyPic.setLayoutManager(gridLayoutManager);
            rvWeeklyPic.setAdapter(homeWeeklyPicAdapter);
            // Rotated 12 degrees counter-clockwise for the tilted picture wall; start() begins the
            // automatic scrolling that onDestroyView stops.
            rvWeeklyPic.setRotation(-12);
            rvWeeklyPic.start();

            // The whole digest object is passed to the weekly screen, so that screen needs no
            // extra request.
            headerWeekly.findViewById(R.id.v_pic_cover).setOnClickListener(v -> {
                ARouter.getInstance().build("/weekly/view")
                        .withParcelable("weekly_detail", weeklyDetail)
                        .navigation();
            });
        }
    }

    // 首页最上边轮播图
    ImageView bgBannerItem;

    @Override
    public void refreshBanner(List<BannerItemInfo> bannerInfo) {
        // Null or empty banner lists are ignored and the old pages stay, so bannerCount is never
        // set to 0 here.
        if (bannerView != null && bannerInfo != null && bannerInfo.size() != 0) {
            bannerCount = bannerInfo.size();
            // One holder instance is returned by the factory for every page.
            BannerViewHolder holder = new BannerViewHolder();
            bannerView.setPages(bannerInfo, () -> holder);
            bannerView.start();
            // Stored after the pages are set so the page listeners read the list that matches what
            // is shown.
            bannerItemList = bannerInfo;
            mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder()
                    .imageView(bgBannerItem)
                    .url(bannerItemList.get(0).getImage())
                    .fallback(R.mipmap.ic_video_default)
                    .errorPic(R.mipmap.ic_video_default)
                    .blurValue(15)
                    .isBlurWithMask()
                    .build());
            // The label starts at "1/total" because the background was just loaded from page 0.
            tvIndex.setText("1/" + bannerCount);
        }
    }

    @Override
    public void showArticles(List<ArticleSet> articles) {
        // Null or empty keeps whatever adapter rvArticle had before.
        if (articles == null || articles.size() <= 0) return;
        HomeArticleAdapter homeArticleAdapter = new HomeArticleAdapter(R.layout.item_home_article, articles);
        View headframe = new View(getActivity());
        headframe.setLayoutParams(new ViewGroup.LayoutParams(AutoSizeUtils.dp2px(getActivity(), 16), 1));
        // Index 0 and orientation 0 put the 16 dp spacer first, along the horizontal axis, as the
        // left inset of the row.
        homeArticleAdapter.addHeaderView(headframe, 0, 0);
        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvArticle.setAdapter(homeArticleAdapter);
    }

    @Override
    public void showHotPoint(List<HotPoint> list) {
        // Null keeps the previous cards; an empty list also leaves them untouched because of the
        // size check below.
        if (list == null) return;
        if (list.size() > 0) {
            CardView mCvHot1 = headerHot.findViewById(R.id.cv_hot_1);
            CardView mCvHot2 = headerHot.findViewById(R.id.cv_hot_2);
            CardView mCvHot3 = headerHot.findViewById(R.id.cv_hot_3);
            CardView mCvHot4 = headerHot.findViewById(R.id.cv_hot_4);
            CardView mCvHot5 = headerHot.findViewById(R.id.cv_hot_5);
            // The five card slots are handled as parallel arrays so slot i uses the same index for
            // card, cover, title and time.
            CardView[] cardViews = {mCvHot1, mCvHot2, mCvHot3, mCvHot4, mCvHot5};

            ImageView ivBanner1 = headerHot.findViewById(R.id.iv_banner_1);
            ImageView ivBanner2 = headerHot.findViewById(R.id.iv_banner_2);
            ImageView ivBanner3 = headerHot.findViewById(R.id.iv_banner_3);
            ImageView ivBanner4 = headerHot.findViewById(R.id.iv_banner_4);
            ImageView ivBanner5 = headerHot.findViewById(R.id.iv_banner_5);
            ImageView[] imageViews = {ivBanner1, ivBanner2, ivBanner3, ivBanner4, ivBanner5};

            TextView tvTitle1 = headerHot.findViewById(R.id.tv_title_1);
            TextView tvTitle2 = headerHot.findViewById(R.id.tv_title_2);
            TextView tvTitle3 = headerHot.findViewById(R.id.tv_title_3);
            TextView tvTitle4 = headerHot.findViewById(R.id.tv_title_4);
            TextView tvTitle5 = headerHot.findViewById(R.id.tv_title_5);
            TextView[] titleViews = {tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5};

            TextView tvTime1 = headerHot.findViewById(R.id.tv_time_1);
            TextView tvTime2 = headerHot.findViewById(R.id.tv_time_2);
            TextView tvTime3 = headerHot.findViewById(R.id.tv_time_3);
            TextView tvTime4 = headerHot.findViewById(R.id.tv_time_4);
            TextView tvTime5 = headerHot.findViewById(R.id.tv_time_5);
            TextView[] timeViews = {tvTime1, tvTime2, tvTime3, tvTime4, tvTime5};

            // Exactly three items fill slots 2 to 4 and hide slots 0 and 1; any other count fills
            // slots from 0, and slots past the end are INVISIBLE so they keep their space. For two
            // items, slots 0 and 1 show items 0 and 1 and slots 2 to 4 are invisible; for seven,
            // only the first five show.
            for (int i = 0; i < 5; i++) {
                if (list.size() == 3) {
                    if (i == 0 || i == 1) {
                        cardViews[i].setVisibility(View.GONE);
                        continue;
                    } else {
                        cardViews[i].setVisibility(View.VISIBLE);
                        // The loop index is copied into an effectively final local so the click
                        // lambda can read it.
                        int finalI = i;
                        // Slot i shows item i - 2, so slot 2 opens item 0; this path also passes a
                        // "from" extra, which the other path does not.
                        cardViews[i].setOnClickListener(v -> {
                            try {
                                SimaStatisticHelper.sendSimaCustomEvent("index", "click", "0", "hotpoint_detail_entry",
                                        new JSONObject().put("title", list.get(finalI - 2).getTitle()).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ARouter.getInstance().build("/hotpoint/view").withInt("id", list.get(finalI - 2).getId())
                                    .withString("from", "/hotpoint/list")
                                    .navigation();
                        });
                        mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder()
                                .url(list.get(i - 2).getCover())
                                .imageView(imageViews[i])
                                .isCenterCrop(true)
                                .placeholder(R.mipmap.ic_case_default)
                                .errorPic(R.mipmap.ic_case_default)
                                .build());
                        titleViews[i].setText(list.get(i - 2).getTitle());
                        timeViews[i].setText(ALKUtils.getHotPointDate(list.get(i - 2).getStart_time(), list.get(i - 2).getEnd_time()));
                    }
                } else if (i < list.size()) {
                    cardViews[i].setVisibility(View.VISIBLE);
                    int finalI1 = i;
                    cardViews[i].setOnClickListener(v -> {
                        try {
                            SimaStatisticHelper.sendSimaCustomEvent("index", "click", "0", "hotpoint_detail_entry",
                                    new JSONObject().put("title", list.get(finalI1).getTitle()).toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ARouter.getInstance().build("/hotpoint/view").withInt("id", list.get(finalI1).getId()).navigation();
                    });
                    mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder().url(list.get(i).getCover()).imageView(imageViews[i]).isCenterCrop(true).placeholder(R.mipmap.ic_case_default).errorPic(R.mipmap.ic_case_default).build());
                    titleViews[i].setText(list.get(i).getTitle());
                    timeViews[i].setText(ALKUtils.getHotPointDate(list.get(i).getStart_time(), list.get(i).getEnd_time()));
                } else {
                    // INVISIBLE instead of GONE keeps the grid shape when there are fewer than
                    // five items.
                    cardViews[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void afterUpdateIndustry() {
        // After the industry is saved the whole page reloads and the case notice is redrawn from
        // the updated user info.
        onRefresh();
        setCaseNotice(headerCase);
    }

    @Override
    public void showModules(List<CommonModules> modules) {
        // Each module key shows or hides one header and sets its subheading; keys not listed leave
        // their sections unchanged.
        if (modules != null && modules.size() > 0) {
            for (CommonModules module : modules) {
                // Key "10001" controls the rank section, "10002" articles, "10003" hot points and
                // "10004" courses, as the cases below show.
                switch (module.getKey()) {
                    case "10001":
                        ((TextView) caseRankListView.findViewById(R.id.tv_home_subheading)).setText(module.getModule_name());
                        caseRankListView.setVisibility(module.is_show() ? View.VISIBLE : View.GONE);
                        break;
                    case "10002":
                        ((TextView) headerArticle.findViewById(R.id.tv_home_subheading)).setText(module.getModule_name());
                        headerArticle.setVisibility(module.is_show() ? View.VISIBLE : View.GONE);
                        break;
                    case "10003":
                        ((TextView) headerHot.findViewById(R.id.tv_home_subheading)).setText(module.getModule_name());
                        headerHot.setVisibility(module.is_show() ? View.VISIBLE : View.GONE);
                        break;
                    case "10004":
                        ((TextView) headerCourse.findViewById(R.id.tv_home_subheading)).setText(module.getModule_name());
                        headerCourse.setVisibility(module.is_show() ? View.VISIBLE : View.GONE);
                        break;
                }

            }
        }
    }

    @Override
    public void showNewestReference(NewestReference newestReference) {
        // The header is created in lazyLoadData; before that the call does nothing.
        if (headerNewestReference == null) return;
        RedBlueBar rbb = headerNewestReference.findViewById(R.id.rbb);
        TextView tvRed = headerNewestReference.findViewById(R.id.tv_red);
        TextView tvBlue = headerNewestReference.findViewById(R.id.tv_blue);
        TextView tvTime = headerNewestReference.findViewById(R.id.tv_time);
        ImageView ivBanner = headerNewestReference.findViewById(R.id.iv_banner);
        // Red is the update count and blue the unread count; the bar shows red's share of the
        // total.
        int red = newestReference.getUpdate_count();
        int blue = newestReference.getUnread_count();
        // With red 3 and blue 1 the ratio is 3 / 4 = 0.75; when both are 0 it is 0.5, which avoids
        // dividing by zero.
        rbb.setRatio(red + blue == 0 ? 0.5f : (float) red / (float) (red + blue));
        // Counts above 99 are capped in the label, so 150 shows as "99+"; the ratio above still
        // uses the real values.
        tvRed.setText(red > 99 ? "99+" : String.valueOf(red));
        tvBlue.setText(blue > 99 ? "99+" : String.valueOf(blue));
        tvTime.setText(ALKUtils.formatDatetime(newestReference.getLast_refresh_time()));
        mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder().placeholder(R.mipmap.ic_case_default)
                .url(newestReference.getBanner_url()).imageView(ivBanner).build());
        // Tapping the card switches the host activity to tab index 3 rather than opening a new
        // screen, so it relies on the host being MainTabActivity.
        headerNewestReference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainTabActivity) getActivity()).onTabSelected(3);
                SimaStatisticHelper.sendSimaCustomEvent("index", "click", "creative_progress_list_entry");
            }
        });
    }

    @Override
    public void showHotAdsLogo(List<Creative> logos) {
        // The header is created in lazyLoadData; before that the call does nothing.
        if (hotAdsLogoList == null) return;
        RecyclerView rvLogos = hotAdsLogoList.findViewById(R.id.rv_logos);
        TextView tvAll = hotAdsLogoList.findViewById(R.id.tv_all);
        // A new adapter is built on each call and gets the logos through setNewData.
        HotAdsLogoAdapter hotAdsLogoAdapter = new HotAdsLogoAdapter(R.layout.item_hot_ads_logo);
        rvLogos.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvLogos.setAdapter(hotAdsLogoAdapter);
        hotAdsLogoAdapter.setNewData(logos);
        // The "view all" label shows the number of logos received, for example "查看全部 12" for
        // twelve.
        tvAll.setText("查看全部 " + logos.size());
        hotAdsLogoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimaStatisticHelper.sendSimaCustomEvent("index", "click", "hot_ads_list_entry");
                ARouter.getInstance().build("/originality/rank").navigation();
            }
        });
    }

    @Override
    public void refreshCourseList(List<Course> courseList) {
        // Null or empty lists leave the previous course adapter in place.
        if (courseList != null && courseList.size() > 0) {
            HomeCourseAdapter courseAdapter = new HomeCourseAdapter(R.layout.item_home_course, courseList);
            // The click reads from the courseList passed to this call, so positions match this
            // adapter's data.
            courseAdapter.setOnItemClickListener((adapter, view, position) -> {
                ARouter.getInstance().build("/course/detail").withInt("id", courseList.get(position).getId()).navigation();
            });
            // Same 16 dp leading spacer as the article and rank rows, giving a left inset.
            View headframe = new View(getActivity());
            headframe.setLayoutParams(new ViewGroup.LayoutParams(AutoSizeUtils.dp2px(getActivity(), 16), 1));
            courseAdapter.addHeaderView(headframe, 0, 0);
            rvCourse.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvCourse.setAdapter(courseAdapter);
        }
    }

    @Override
    public void setOnLoadMoreListener() {
        // After onDestroyView the adapter is null, so late presenter calls return here.
        if (caseAdapter == null) return;
        // Load more is disabled first, then the listener is registered again against rvHome.
        caseAdapter.setEnableLoadMore(false);
        caseAdapter.setOnLoadMoreListener(loadMoreListener, rvHome);
    }

    @Override
    public void showLoading() {
        if (loadPageView != null)
            loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        // Both loaders are stopped here, so one call ends either a first load or a
        // pull-to-refresh.
        if (srlHome != null)
            srlHome.setRefreshing(false);
        if (loadPageView != null)
            loadPageView.loaded();
    }

    /**
     * Event bus subscriber; the payload string is not used, only the case notice is redrawn.
     */
    @Subscriber(tag = "update_industries")
    public void updateIndustries(String userInfo) {
        setCaseNotice(headerCase);
    }

    private void setCaseNotice(View headerCase) {
        // Null only before lazyLoadData has inflated the case header.
        if (headerCase == null) return;
        // The notice is set up only when cached user info exists and has related_industry_recomm
        // equal to 1; otherwise the header views keep their previous state.
        if (StaticDataManager.getInstance().userInfo != null && StaticDataManager.getInstance().userInfo.getRelated_industry_recomm() == 1) {
            IconicsImageView iivNoticeGo = headerCase.findViewById(R.id.iiv_notice_go);
            TextView tvNoticeGo = headerCase.findViewById(R.id.tv_notice_go);
            TextView tvNoticeContent = headerCase.findViewById(R.id.tv_notice_content);
            IconicsImageView iivNoticeClose = headerCase.findViewById(R.id.iiv_notice_close);
            iivNoticeGo.setVisibility(View.VISIBLE);
            tvNoticeGo.setVisibility(View.VISIBLE);
            headerCase.findViewById(R.id.v_notice_triangle).setVisibility(View.VISIBLE);
            headerCase.findViewById(R.id.rl_content).setVisibility(View.VISIBLE);
            // The close icon asks first; choosing the first button stores changeIndustryNotice as
            // false and hides the notice at once, and the same flag hides it on later setups.
            iivNoticeClose.setOnClickListener(v -> {
                new AlertDialog.Builder(getActivity(), R.style.ALKAlertDialog)
                        .setMessage("不再显示此提示？")
                        .setNegativeButton("不再显示", (dialogInterface, i) -> {
                            DataHelper.setBooleanSF(getActivity(), "changeIndustryNotice", false);
                            headerCase.findViewById(R.id.v_notice_triangle).setVisibility(View.GONE);
                            headerCase.findViewById(R.id.rl_content).setVisibility(View.GONE);
                            dialogInterface.dismiss();
                        })
                        .setPositiveButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                        .create().show();
            });
            // The user info fetched here is captured by the click lambda below, so a later profile
            // change is seen only after this method runs again.
            UserInfo userInfo = StaticDataManager.getInstance().getUserInfo(getActivity());
            // A user with job, company type and related industry all filled gets the
            // switch-industry form; anyone missing one gets the complete-profile form without the
            // go icon or close button.
            if (userInfo.getPost_id() != null && !TextUtils.isEmpty(userInfo.getPost_id().getName())
                    && userInfo.getCompany_type() != null && !TextUtils.isEmpty(userInfo.getCompany_type().getName())
                    && !TextUtils.isEmpty(userInfo.getRelated_industry())) {
                //切换关注
                iivNoticeGo.setVisibility(View.VISIBLE);
                tvNoticeGo.setText("切换关注行业");
                tvNoticeContent.setText("根据您当前关注的行业，推荐如下内容");
                iivNoticeClose.setVisibility(View.VISIBLE);
                // A stored false hides the notice even when it was just made visible above.
                if (!DataHelper.getBooleanSF(getActivity(), "changeIndustryNotice")) {
                    headerCase.findViewById(R.id.v_notice_triangle).setVisibility(View.GONE);
                    headerCase.findViewById(R.id.rl_content).setVisibility(View.GONE);
                }
            } else {
                //完善信息
                iivNoticeGo.setVisibility(View.GONE);
                tvNoticeGo.setText("去完善");
                tvNoticeContent.setText("请完善职业相关信息，以便为您更精准的推荐内容");
                iivNoticeClose.setVisibility(View.GONE);
            }
            // The button's current label decides the action, so the label strings set above act as
            // the mode switch.
            headerCase.findViewById(R.id.tv_notice_go).setOnClickListener(v -> {
                if ("去完善".equals(tvNoticeGo.getText())) {
                    // The profile flow starts at the first missing field: job first, then company
                    // type, then industry.
                    if (userInfo.getPost_id() == null || TextUtils.isEmpty(userInfo.getPost_id().getName())) {
                        ARouter.getInstance().build("/native/JobChooseActivity").navigation();
                    } else if (userInfo.getCompany_type() == null || TextUtils.isEmpty(userInfo.getCompany_type().getName())) {
                        ARouter.getInstance().build("/native/CompanyChooseActivity").navigation();
                    } else if (TextUtils.isEmpty(userInfo.getRelated_industry())) {
                        ARouter.getInstance().build("/native/FirstChooseActivity").navigation();
                    }
                } else {
                    SimaStatisticHelper.sendSimaCustomEvent("index", "click", "change_industry");
                    // The current selection is copied before the sheet opens so a cancel can put
                    // it back.
                    oldSelectedList.clear();
                    oldSelectedList.addAll(StaticDataManager.getInstance().getIndustryListSelected());
                    // The full industry list is given to the adapter; selection state is read from
                    // each Industry item.
                    dialogAdapter = new FirstChooseAdapter(R.layout.item_first_choose, StaticDataManager.getInstance().getIndustryList());
                    dialogAdapter.setNewData(StaticDataManager.getInstance().getIndustryList());
                    // Dismissing without commit runs the cancel listener, which clears every
                    // selection in the local store, re-marks the saved ones and reloads both lists
                    // into the static manager.
                    industryDialog = AlkInfoBottomSheetDialog.builder().bind(getActivity())
                            .inflate(R.layout.dialog_industry_choose).initView(initViewCallback).setOnCancelListener(dialog -> {
                                LocalDataSourceManager.getInstance().unselectedAllIndustries();
                                for (Industry industry : oldSelectedList) {
                                    LocalDataSourceManager.getInstance().updateIndustry(industry.getId(), true);
                                }
                                StaticDataManager.getInstance().setIndustryList(LocalDataSourceManager.getInstance().queryAllIndustry());
                                StaticDataManager.getInstance().setIndustryListSelected(LocalDataSourceManager.getInstance().getSelectedList());
                            }).build();
                    industryDialog.show();
                }
            });
        }
    }

    AlkInfoBottomSheetDialog.InitViewCallback initViewCallback = new AlkInfoBottomSheetDialog.InitViewCallback() {
        @Override
        public boolean onInitView(View rootView) {
            // Called when the sheet inflates; dialogAdapter must already be set, which the
            // change-industry click does just before building the dialog.
            RecyclerView rvChooses = rootView.findViewById(R.id.rv_first_choose);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            rvChooses.setLayoutManager(gridLayoutManager);
            rvChooses.setAdapter(dialogAdapter);
            dialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                SimaStatisticHelper.sendSimaCustomEvent("select_industry", "click", "", "select_area");
                // The tapped view's selected state decides the toggle; the item, the local store
                // and the shared selected list are updated together so commit and cancel see the
                // same state.
                if (view.isSelected()) {
                    view.setSelected(false);
                    Industry industry = (Industry) adapter.getData().get(position);
                    industry.setSelected(false);
                    dialogAdapter.notifyItemChanged(position);
                    LocalDataSourceManager.getInstance().updateIndustry(industry.getId(), false);
                    // Matching is by id, because the selected list may hold different objects for
                    // the same industry than the adapter data.
                    Industry remove = null;
                    for (Industry tmp:StaticDataManager.getInstance().getIndustryListSelected()) {
                        if(industry.getId() == tmp.getId()) {
                            remove = tmp;
                        }
                    }
                    StaticDataManager.getInstance().getIndustryListSelected().remove(remove);
                } else {
                    view.setSelected(true);
                    Industry industry = (Industry) adapter.getData().get(position);
                    industry.setSelected(true);
                    dialogAdapter.notifyItemChanged(position);
                    StaticDataManager.getInstance().getIndustryListSelected().add(industry);
                    LocalDataSourceManager.getInstance().updateIndustry(industry.getId(), true);
                }
            });
            // Commit joins the selected ids with commas, drops the trailing one and sends the
            // result; ids 3 and 7 give "3,7", and an empty selection sends "".
            rootView.findViewById(R.id.commit).setOnClickListener(v -> {
                StringBuilder builder = new StringBuilder();
                for (Industry industry : StaticDataManager.getInstance().getIndustryListSelected()) {
                    builder.append(industry.getId() + ",");
                }
                if (!TextUtils.isEmpty(builder)) {
                    // deleteCharAt changes the builder itself, so the user info below also gets
                    // the string without the trailing comma.
                    String selected = builder.deleteCharAt(builder.length() - 1).toString();
                    mPresenter.saveIndustry(selected);
                } else {
                    mPresenter.saveIndustry("");
                }
                // The cached user info is updated right away, before the presenter's save result
                // returns.
                StaticDataManager.getInstance().userInfo.setRelated_industry(builder.toString());
                industryDialog.dismiss();
            });
            // Returning true tells the dialog the view was set up.
            return true;
        }
    };
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Every scroll step re-runs the autoplay selection.
            getVideoUrlAndPlay();
        }
    };

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is signed, so scrolling back up reduces the total; at or below 100 px the bar
            // returns to the transparent style.
            scrollHeight += dy;
            if (scrollHeight <= 100) {
                // The switch back runs only if the bar is solid and the list really moved.
                if (llSearchBar != null && !isActionBarTransparent && dy != 0) {
                    // Dark status-bar icons are turned off again for the transparent bar.
                    UltimateBarX.get(getFragment()).light(false).applyStatusBar();
                    llSearchBar.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.transparent));
                    // The title grows from 0.7619048 to full size; icon colours, the search card
                    // and the collapsed icon are switched when the animation starts.
                    AnimatorUtils.getInstance().setScale(tvMainTitle, 0.7619048f, 1f, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            // The icon colours are changed only when the icon and its colour list
                            // exist.
                            if (ivClassify.getIcon() != null && ivClassify.getIcon().getColorList() != null) {
                                ivClassify.getIcon().setBackgroundColorList(getResources().getColorStateList(R.color.gray_f4_alpha_3c));
                                ivClassify.getIcon().setColorList(getResources().getColorStateList(R.color.white));
                            }
                            AnimatorUtils.getInstance().setScale(ivClassify, 0.8484849f, 1f, null);
                            AnimatorUtils.getInstance().setScale(iivSearchCollapse, 0.8484849f, 1f, null);
                            cvEdit.setVisibility(View.VISIBLE);
                            iivSearchCollapse.setVisibility(View.GONE);
                            tvMainTitle.setTextColor(getResources().getColor(R.color.white));
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    // Set after the animations are started so the next scroll frame in the same
                    // range skips this branch.
                    isActionBarTransparent = true;
                }
            } else {
                if (llSearchBar != null && isActionBarTransparent && dy != 0) {
                    // Past 100 px the status bar gets dark icons and the bar a solid item_bg
                    // background.
                    UltimateBarX.get(getFragment()).light(true).applyStatusBar();
                    llSearchBar.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.item_bg));
                    // The classify and collapsed-search icons shrink to 0.8484849 and the title to
                    // 0.7619048 of their size.
                    AnimatorUtils.getInstance().setScale(ivClassify, 1f, 0.8484849f, null);
                    AnimatorUtils.getInstance().setScale(iivSearchCollapse, 1f, 0.8484849f, null);
                    // The search card is hidden and the collapsed search icon shown when the
                    // shrink starts, so only one search entry is visible at a time.
                    AnimatorUtils.getInstance().setScale(tvMainTitle, 1f, 0.7619048f, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            tvMainTitle.setTextColor(getResources().getColor(R.color.gray_36));
                            if (ivClassify.getIcon() != null && ivClassify.getIcon().getColorList() != null) {
                                ivClassify.getIcon().setBackgroundColorList(getResources().getColorStateList(R.color.gray_f4));
                                ivClassify.getIcon().setColorList(getResources().getColorStateList(R.color.gray_36));
                            }
                            cvEdit.setVisibility(View.GONE);
                            iivSearchCollapse.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    // Marks the solid style so later frames above 100 px do nothing.
                    isActionBarTransparent = false;
                }
            }
        }
    };

    private void getVideoUrlAndPlay() {
        // Scroll callbacks can arrive before the list view is bound or after it is gone.
        if (rvHome == null) return;
        // Autoplay runs only while Wi-Fi is on; off Wi-Fi nothing starts and a running player is
        // not stopped here.
        if (!DeviceUtils.isWifiOpen(getActivity())) {
            return;
        }

        // Rebuilds the candidate list first, so both the range check and getPlayPosition below use
        // the current layout.
        checkPlayVideo();
        if (currentPlayView != null && ijkVideoView != null) {
            // When the playing row leaves the play range, its controller is put into the failed
            // state and the player is released.
            if (!isPlayRange(currentPlayView, rvHome)) {
                RecyclerView.ViewHolder playingHolder = rvHome.findContainingViewHolder(currentPlayView);
                if (playingHolder instanceof VideoViewHolder) {
                    ((VideoViewHolder) playingHolder).getVideoController().loadFailed();
                }
                ijkVideoView.release();
            }
        }
        // Index of the first case row fully in the play range, or -1 when none is.
        int position = getPlayPosition();

        // While a row still holds the player, no other row is started.
        if (currentPlayView != null) {
            //正在播放
            return;
        }

        // Rows without a video are skipped.
        if (!VideoUtils.isVideo(caseList, position)) {
            return;
        }
        // The play check: a non-empty URL plays at once if it is cached, needs no token, or has an
        // outside link whose expiry is still valid; otherwise a token means the link must be
        // fetched first.
        CaseItemInfo.VideoBean video = caseList.get(position).getVideo();
        // 有地址且已缓存、无需外链或外链仍有效时直接播放，否则请求外链
        if (!TextUtils.isEmpty(VideoUtils.getVideoUrl(video))
                && (proxyCacheServer.isCached(VideoUtils.getVideoUrl(video)) || TextUtils.isEmpty(video.getVideo_token())
                || VideoUtils.getPlayVideo(video.getOutsideVideo()) != null && VideoUtils.isVideoValid(VideoUtils.getPlayVideo(video.getOutsideVideo()).getExpires()))) {
            Timber.e("直接播放 playPosition = " + position);
            playVideo(position);
        } else if (!TextUtils.isEmpty(video.getVideo_token())) {
            Timber.e("请求外链 playPosition = " + position);
            // The request is sent only when the row is bound to a VideoViewHolder, so the loading
            // state always has a controller to show on.
            if (rvHome.findViewHolderForAdapterPosition(position + caseAdapter.getHeaderLayoutCount()) instanceof VideoViewHolder) {
                VideoViewHolder viewHolder = (VideoViewHolder) rvHome.findViewHolderForAdapterPosition(position + caseAdapter.getHeaderLayoutCount());
                viewHolder.getVideoController().showLoading();
                // The result comes back through playVideoByOutside with this same position.
                mPresenter.getOutsideVideo(video.getVideo_token(), position);
            }
        }
    }

    @Override
    public void playVideoByOutside(OutsideVideo outsideVideo, int position) {
        // If the list changed while the request ran, the row's controller is set to failed and
        // nothing plays.
        if (getActivity() == null || caseList == null || position >= caseList.size()) {
            videoLoaded(position);
            return;
        }
        // Stored on the item, so the next pass through getVideoUrlAndPlay takes the direct-play
        // branch while the link is valid.
        caseList.get(position).getVideo().setOutsideVideo(outsideVideo);
        // Plays only if this row is still the first in the play range; a row scrolled away is
        // marked failed instead.
        if (position == getPlayPosition()) {
            playVideo(position);
        } else {
            videoLoaded(position);
        }
        Timber.e("请求外链成功 playPosition = " + position);
    }

    @Override
    public void setData(Object data) {
        // Only a Message with what LIST_TO_TOP is handled, by smooth-scrolling to the top.
        // Everything else is ignored.
        if (data != null && data instanceof Message) {
            // The list may not exist yet when the host sends this message.
            if (rvHome == null) return;
            Message msg = (Message) data;
            switch (msg.what) {
                case ALKConstants.MESSAGE_WHAT.LIST_TO_TOP:
                    rvHome.smoothScrollToPosition(0);
                    break;
            }
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /**
     * 检查当前显示区域有没有视频封面
     */
    private void checkPlayVideo() {
        // Reset on every call, so the first candidate is always the one chosen.
        currentPlayIndex = 0;
        videoPositionList.clear();
        // Only attached children are checked, so off-screen rows are never candidates.
        for (int i = 0, j = rvHome.getChildCount(); i < j; i++) {
            View childAt = rvHome.getChildAt(i);
            // Rows without an rl_video view give null, which isPlayRange treats as out of range.
            if (isPlayRange(childAt.findViewById(R.id.rl_video), rvHome)) {
                // 当前view可以播放
                int position = rvHome.getChildAdapterPosition(childAt) - caseAdapter.getHeaderLayoutCount();
                // Header rows give negative positions after subtracting the header count and are
                // skipped; contains keeps each index once.
                if (position >= 0 && !videoPositionList.contains(position)) {
                    videoPositionList.add(position);
                }
            }
        }
    }

    /**
     * 判断子view是否可以播放视频（在父容器中间）
     *
     * @param child  子view
     * @param parent 父容器
     */
    private boolean isPlayRange(View child, View parent) {
        // Null views are never in range.
        if (child == null || parent == null) {
            return false;
        }
        // Both views are measured in screen coordinates so the check works whatever their nesting.
        int[] position = new int[2];
        child.getLocationOnScreen(position);
        int[] position2 = new int[2];
        parent.getLocationOnScreen(position2);
        // The child's top must be at or below the parent's top plus 45 dp plus the status bar, and
        // its bottom at or above the parent's bottom, so only a fully visible video below the
        // search bar qualifies. With a parent at 0 of height 2000 px, a 600 px child, 135 px for
        // 45 dp and a 60 px status bar, the top must lie between 195 and 1400.
        if (position[1] >= position2[1] + AutoSizeUtils.dp2px(getActivity(), 45) +
                DeviceUtils.getStatusBarHeight(getActivity())
                && position[1] <= position2[1] + parent.getHeight() - child.getHeight()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(int position) {
        // -1 means no candidate row.
        if (position == -1) {
            return;
        }
        // The adapter position adds the header count back onto the case index; a row that is not
        // bound gives null and nothing plays.
        BaseViewHolder holder = (BaseViewHolder) rvHome.findViewHolderForAdapterPosition(position + caseAdapter.getHeaderLayoutCount());
        if (holder == null) {
            return;
        }
        // The URL is checked again because it can still be empty here when reached from
        // playVideoByOutside.
        if (TextUtils.isEmpty(VideoUtils.getVideoUrl(caseList.get(position).getVideo()))) {
            return;
        }
        // currentPlayView marks a row as playing, which stops getVideoUrlAndPlay from starting
        // another until the player goes idle or leaves the range.
        currentPlayView = holder.getView(R.id.rl_video);
        ijkVideoView = holder.getView(R.id.mIjkVideoView);
        if (ijkVideoView != null) {
            // The URL is re-read from the item, so an outside link stored moments earlier is used.
            ijkVideoView.setUrl(VideoUtils.getVideoUrl(caseList.get(position).getVideo()));

            // Every play mutes while preparing, prepared, buffering or buffered. Idle frees
            // currentPlayView so the next scroll can pick a new row.
            ijkVideoView.clearOnVideoViewStateChangeListeners();
            // Listeners are cleared first because holders are reused, so a player would otherwise
            // keep callbacks from earlier rows.
            ijkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    switch (playState) {
                        // Going idle clears currentPlayView, so the next scroll can start a video
                        // again.
                        case IjkVideoView.STATE_IDLE:
                            currentPlayView = null;
                            break;
                        case IjkVideoView.STATE_PREPARING:
                        case IjkVideoView.STATE_PREPARED:
                        case IjkVideoView.STATE_BUFFERING:
                        case IjkVideoView.STATE_BUFFERED:
                            if (ijkVideoView != null) {
                                //ON 播放视频的时候
                                ijkVideoView.setMute(true);
                            }
                            break;
                    }
                }
            });
            // Center crop fills the video area without letterboxing.
            ijkVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP);
            ijkVideoView.start(); //开始播放，不调用则不自动播放
        }
    }

    private int getPlayPosition() {
        // -1 when the index was set to -1 or no row is in range; otherwise an index past the end
        // wraps to 0.
        if (currentPlayIndex == -1 || videoPositionList.size() == 0) {
            return -1;
        }
        if (currentPlayIndex >= videoPositionList.size()) {
            currentPlayIndex = 0;
        }
        return videoPositionList.get(currentPlayIndex);
    }

    /**
     * 视频加载失败
     *
     * @param position
     */
    private void videoLoaded(int position) {
        // The controller of the row at this case index is put into its failed state; an unbound or
        // non-video row is left alone.
        if (rvHome.findViewHolderForAdapterPosition(position + caseAdapter.getHeaderLayoutCount()) instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) rvHome.findViewHolderForAdapterPosition(position + caseAdapter.getHeaderLayoutCount());
            viewHolder.getVideoController().loadFailed();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility inside the tab pager also sends the page-show event and resumes or pauses the
        // player, on top of onResume and onPause.
        if (isVisibleToUser) {
            SimaStatisticHelper.sendSimaCustomEvent("index", "show", "0", "page_show");
            videoResume();
        } else {
            videoPause();
        }
    }

    /**
     * Lets the presenter or host stop playback without touching the player field directly.
     */
    @Override
    public void releaseIjkVideoView() {
        if (ijkVideoView != null) {
            ijkVideoView.release();
        }
    }

    @Override
    public void showCaseRankList(List<List<CaseItemInfo>> caseRankList) {
        // A null list, or one with a null entry, leaves the rank section unchanged.
        if (caseRankList == null) return;
        if (caseRankList.contains(null)) return;
        // The field is replaced so it refers to the list the adapter now shows.
        this.caseRankList = caseRankList;
        caseRankAdapter.setNewData(caseRankList);
        RecyclerView rvCaseList = caseRankListView.findViewById(R.id.rv_caselist);
        // Position 0 opens the rank screen with type "article" and position 1 with type "case";
        // other positions also use "case" but send no event.
        caseRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String type = "case";
                switch (position) {
                    case 0:
                        SimaStatisticHelper.sendSimaCustomEvent("index", "click", "0", "case_rank_list_entry", "{title:深度解读}");
                        type = "article";
                        break;
                    case 1:
                        SimaStatisticHelper.sendSimaCustomEvent("index", "click", "0", "case_rank_list_entry", "{title:小编推荐}");
                        break;
                }
                ARouter.getInstance().build("/rank/list").withString("type", type).navigation();
            }
        });
        // The adapter is attached on each call; its data was already swapped above.
        rvCaseList.setAdapter(caseRankAdapter);
    }

    @Override
    public void showHeaderNavi(List<HomeHeaderNaviItem> navis) {
        // The navi list is captured by the click lambda, so clicks route through the link of the
        // item at that position in this list.
        homeHeaderGridAdapter = new HomeHeaderGridAdapter(R.layout.item_home_grid, navis);
        rvHomeGrid.setAdapter(homeHeaderGridAdapter);
        homeHeaderGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StaticDataManager.getInstance().schemeRoute(getActivity(), navis.get(position).getLink());
                SimaStatisticHelper.sendSimaCustomEvent("index", "click", navis.get(position).getId() + "", "activity_entry");
            }
        });
    }

    /**
     * The presenter uses this to append pages and drive load-more; it is null after onDestroyView.
     */
    @Override
    public CaseAdapter getCaseAdapter() {
        return caseAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        videoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPause();
    }

    /**
     * Resumes only a player that exists; a released player is not started again here.
     */
    private void videoResume() {
        if (ijkVideoView != null)
            ijkVideoView.resume();//恢复暂停的播放

    }

    private void videoPause() {
        if (ijkVideoView != null)
            ijkVideoView.pause();//暂停播放
    }

    /**
     * The player is released and its listeners removed before the field is nulled, so no state
     * callback reaches a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ijkVideoView != null) {
            ijkVideoView.release();
            ijkVideoView.clearOnVideoViewStateChangeListeners();
            ijkVideoView = null;
        }
        if (bannerView != null) {
            bannerView.pause();
        }
        // Nulling the adapter makes later presenter calls such as setOnLoadMoreListener return
        // early.
        caseAdapter = null;
        // Stops the weekly picture wall's automatic scrolling started in showWeekly.
        if (rvWeeklyPic != null) {
            rvWeeklyPic.stop();
        }
    }

    /**
     * Event bus subscriber; the payload is ignored and only the newest-reference card is requested
     * again.
     */
    @Subscriber(tag = "creativeRefreshVisitTime")
    public void refreshVisitTime(String userInfo) {
        mPresenter.getNewestReference();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
