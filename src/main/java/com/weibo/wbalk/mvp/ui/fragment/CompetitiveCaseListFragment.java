/*
 * Lazily sets up and drives a scrolling list of cases, with a sort popup, a filter bar and
 * autoplay of inline videos. On first load it styles the status bar and search bar, attaches a
 * header, divider, load-more footer and two scroll listeners to the RecyclerView, and asks the
 * presenter for the first page. Sort picks from the popup and filter picks arriving on the
 * EventBus both update caseListRequest and re-request from the top. While scrolling on Wi-Fi,
 * checkPlayVideo lists the rows whose video area is fully on screen, getPlayPosition picks one,
 * and playVideo binds that row's IjkVideoView, fetching an outside link through the presenter when
 * needed. The fields currentPlayView, ijkVideoView, currentPlayIndex and videoPositionList hold
 * the autoplay state that these methods share.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.app.utils.ALKFont;
import com.weibo.wbalk.app.utils.AnimatorUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.VideoUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer;
import com.weibo.wbalk.di.component.DaggerCompetitiveCaseListComponent;
import com.weibo.wbalk.mvp.contract.CompetitiveCaseListContract;
import com.weibo.wbalk.mvp.model.entity.CaseFilterInfo;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseListRequest;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.SortFilter;
import com.weibo.wbalk.mvp.presenter.CompetitiveCaseListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;
import com.weibo.wbalk.mvp.ui.holder.VideoViewHolder;
import com.weibo.wbalk.widget.CommonLoadMoreView;
import com.weibo.wbalk.widget.DividerItemDecoration;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.SortFilterPopup;
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Acts as the contract's View so the injected presenter can call back with loading state and
 * outside video links, and as the swipe-refresh listener.
 */
public class CompetitiveCaseListFragment extends BaseLazyLoadFragment<CompetitiveCaseListPresenter> implements CompetitiveCaseListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ll_order_left)
    LinearLayout llOrderLeft;
    /**
     * Its tag doubles as a visibility flag: null means the bar is shown and "out" means it has
     * slid away; filterIn and filterOut check the tag so each animation starts only once per
     * change.
     */
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.srl_caselist)
    SwipeRefreshLayout srlCaselist;

    @BindView(R.id.rv_caselist)
    RecyclerView rvCaselist;
    @BindView(R.id.load_page)
    LoadPageView loadPageView;

    @BindView(R.id.tv_filter_right)
    TextView tvFilterRight;
    @BindView(R.id.ll_filter_right)
    LinearLayout llFilterRight;

    @BindView(R.id.tv_sort_left)
    TextView tvSortLeft;
    @BindView(R.id.iiv_sort_left)
    IconicsImageView iivSortLeft;
    @BindView(R.id.iv_filter_right)
    ImageView ivFilterRight;
    /**
     * Made non-focusable in lazyLoadData, so a tap never opens a keyboard here and only routes to
     * the search screen through onClick.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.cv_edit)
    CardView cvEdit;
    @BindView(R.id.iiv_search_collapse)
    IconicsImageView iivSearchCollapse;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.iv_classify)
    IconicsImageView ivClassify;
    @BindView(R.id.ll_search)
    LinearLayout llSearchRoot;
    /**
     * Gets status bar top padding and is brought to the front so the list scrolls beneath it.
     */
    @BindView(R.id.layout_search_bar)
    View llSearchBar;

    @Inject
    CaseAdapter caseAdapter;
    /**
     * Indexed by data position. Holder lookups in this class add the adapter's header count to
     * turn a data position into an adapter position.
     */
    @Inject
    List<CaseItemInfo> caseList;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Index into videoPositionList of the row to play. checkPlayVideo resets it to 0, and
     * getPlayPosition wraps it back to 0 if it runs past the list.
     */
    int currentPlayIndex;
    /**
     * The rl_video container of the playing row. Null means no video is active, and that is the
     * only state in which getVideoUrlAndPlay starts a new one.
     */
    View currentPlayView;
    /**
     * The player inside the playing row; it is replaced by each playVideo call and released when
     * the row leaves the play range or the fragment is destroyed.
     */
    IjkVideoView ijkVideoView;

    /**
     * Used here only to ask whether a video URL is already cached, which lets playback start
     * without fetching an outside link.
     */
    private HttpProxyCacheServer proxyCacheServer;

    /**
     * Running sum of vertical scroll deltas for the search-bar animation. 100 px is the line
     * between the expanded and collapsed bar.
     */
    int scrollHeight = 0;
    /**
     * True while the search bar is expanded. It makes each scale animation run once per crossing
     * of the 100 px line instead of on every scroll event.
     */
    boolean isToolbarSet = true;
    private List<SortFilter> sortFilterList = new ArrayList<>();
    private CaseListRequest caseListRequest = new CaseListRequest();
    /**
     * Kept apart from caseListRequest because a filter change replaces the request object and this
     * value has to be applied again.
     */
    private String sortType = "start_time";
    /**
     * Data positions of the rows whose video area is fully visible, in child order from the top of
     * the list.
     */
    ArrayList<Integer> videoPositionList = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills the @Inject fields, including the adapter and list, which lazyLoadData uses
        // straight away.
        DaggerCompetitiveCaseListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_competitive_caselist, container, false);
    }

    /**
     * Left empty; all setup lives in lazyLoadData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoadData() {
        UltimateBarX.with(this).fitWindow(false).light(true).applyStatusBar();
        UltimateBarX.addStatusBarTopPadding(llSearchBar);
        // Shows the full-page loader before the first request; hideLoading clears it together with
        // the refresh spinner.
        showLoading();
        // Fetched before the scroll listeners are attached, because getVideoUrlAndPlay
        // dereferences it.
        proxyCacheServer = AlkApplication.getInstance().getProxy(getActivity());
        setOnLoadMoreListener();
        llSearchBar.bringToFront();
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(false);
        cvEdit.getBackground().mutate().setAlpha(60);

        int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());
        // Adds one header row. From here on, every adapter position equals the caseList index plus
        // getHeaderLayoutCount().
        caseAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.filter_competitive_caselist, null, false));
        caseAdapter.setLoadMoreView(new CommonLoadMoreView());
        caseAdapter.setOnItemClickListener(itemClickListener);

        rvCaselist.addItemDecoration(new DividerItemDecoration(
                getActivity(), 0,
                AutoSizeUtils.dp2px(getActivity(), 1),
                ArmsUtils.getColor(getActivity(), R.color.item_divider_line),
                AutoSizeUtils.dp2px(getActivity(), 16)
        ));
        rvCaselist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCaselist.setHasFixedSize(true);
        rvCaselist.setAdapter(caseAdapter);
        rvCaselist.addOnScrollListener(onScrollListener);
        srlCaselist.setOnRefreshListener(this);
        // The window is not fitted to the status bar, so the spinner's start and end offsets begin
        // at the status bar height. With a 24 px bar at density 3, the spinner travels from 24 to
        // 24 + 120 = 144 px.
        srlCaselist.setProgressViewOffset(false, statusBarHeight, statusBarHeight + AutoSizeUtils.dp2px(getActivity(), 40));

        // Sets the default sort before the first request, so page one already uses start_time.
        caseListRequest.setSort_type(sortType);
        mPresenter.requestCaselist(true, caseListRequest);

        // Builds the popup's entries; the first one is flagged selected, which matches the
        // start_time default.
        initSortData();

        // A second scroll listener runs after onScrollListener. This one only animates the search
        // bar, while the first handles the filter bar and autoplay.
        rvCaselist.addOnScrollListener(scrollListener);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Messages are delivered through this generic setter, so the type is checked before
        // casting. rvCaselist can still be null if the view is not yet bound.
        if (data != null && data instanceof Message && rvCaselist != null) {
            Message message = (Message) data;
            // Only LIST_TO_TOP is handled; it scrolls the list back to the top.
            if (message.what == ALKConstants.MESSAGE_WHAT.LIST_TO_TOP) {
                rvCaselist.smoothScrollToPosition(0);
            }
        }
    }

    @OnClick({R.id.ll_filter_right, R.id.ll_order_left, R.id.load_page, R.id.cv_edit, R.id.et_search, R.id.iv_classify, R.id.iiv_search_collapse})
    public void onClick(View view) {
        // The three search views share one route and one statistics event.
        switch (view.getId()) {
            case R.id.cv_edit:
            case R.id.et_search:
            case R.id.iiv_search_collapse:
                SimaStatisticHelper.sendSimaCustomEvent("discovery_page", " click", "", "my_entry");
                ARouter.getInstance().build("/native/SearchActivity").navigation();
                break;
            case R.id.iv_classify:
                ARouter.getInstance().build("/case/tags").navigation();
                break;
            case R.id.ll_filter_right:
                SimaStatisticHelper.sendSimaCustomEvent("cast_list_page", "click", "0", "filter_entry");
                // Asks the host's drawer to open. The chosen filters come back through
                // getFilterList on the "filter_confirm" tag.
                EventBus.getDefault().post("open", "main_tab_drawer_layout");
                break;
            case R.id.ll_order_left:
                SimaStatisticHelper.sendSimaCustomEvent("cast_list_page", "click", "0", "sort_type");
                setSortView();
                break;
            case R.id.load_page:
                // The retry tap on the load page shows the loader again and re-sends the current
                // request unchanged.
                showLoading();
                mPresenter.requestCaselist(true, caseListRequest);
                break;
        }
    }

    @Subscriber(tag = "filter_confirm")
    public void getFilterList(ArrayList<CaseFilterInfo> filterList) {
        if (filterList != null) {
            // Replaces the whole request with one the presenter builds from the filters, so the
            // sort type is applied again on the next line; otherwise the chosen sort would be
            // lost.
            caseListRequest = mPresenter.getCaseListRequest(filterList);
            caseListRequest.setSort_type(sortType);
            // Both the icon and the text selected state follow hasSelected, so the entry looks
            // active only while at least one filter is chosen.
            ivFilterRight.setImageResource(mPresenter.hasSelected(filterList) ? R.mipmap.ic_case_filter_c : R.mipmap.ic_case_filter);
            tvFilterRight.setSelected(mPresenter.hasSelected(filterList));

            // Jumps to the top and shows the spinner before a fresh first-page request;
            // hideLoading stops the spinner when the presenter reports back.
            rvCaselist.scrollToPosition(0);
            srlCaselist.setRefreshing(true);
            mPresenter.requestCaselist(true, caseListRequest);
            SimaStatisticHelper.sendSimaCustomEvent("cast_list_page", "click", "0", "confirm", new Gson().toJson(caseListRequest));
        }
    }

    @Subscriber(tag = "filter_reset")
    public void filterReset(String message){
        SimaStatisticHelper.sendSimaCustomEvent("cast_list_page", "click", "0", "reset");
    }

    @Override
    public void onRefresh() {
        // Clearing the playing view lets autoplay pick a row again once the reloaded data is laid
        // out. Load-more is switched off so it cannot overlap the refresh request.
        currentPlayView = null;
        caseAdapter.setEnableLoadMore(false);
        mPresenter.requestCaselist(true, caseListRequest);
    }

    @Override
    public void showLoading() {
        if (loadPageView != null) {
            loadPageView.loading();
        }
    }

    @Override
    public void hideLoading() {
        // Both loaders are stopped because either one may have started the request: the page
        // loader on first load or retry, the spinner on refresh, filter or sort.
        if (loadPageView != null) {
            loadPageView.loaded();
        }
        if (srlCaselist != null) {
            srlCaselist.setRefreshing(false);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return loadPageView;
    }

    @Override
    public void setOnLoadMoreListener() {
        // Binds the adapter's load-more callback to this RecyclerView; each trigger calls
        // mPresenter.loadMore().
        caseAdapter.setOnLoadMoreListener(loadMoreListener, rvCaselist);
    }

    @Override
    public void playVideoByOutside(OutsideVideo outsideVideo, int playPosition) {
        // The link is saved on the item even when it is not played now. A later autoplay pass can
        // then use it, if its expiry check passes, without another request.
        if (getActivity() != null && caseList != null && playPosition < caseList.size()) {
            caseList.get(playPosition).getVideo().setOutsideVideo(outsideVideo);
            // Plays only if the row is still the one autoplay would choose. If the user scrolled,
            // for example, so row 4 is first fully visible when row 1's link arrives, row 1's
            // controller is just ended with loadFailed.
            if (playPosition == getPlayPosition()) {
                playVideo(playPosition);
            } else {
                //不是当前播放视频
                videoLoaded(playPosition);
            }
        } else {
            //不在播放范围
            videoLoaded(playPosition);
        }
    }

    @Override
    public void releaseIjkVideoView() {
        // Leaves the reference in place, so resume and pause calls after this still reach the same
        // player.
        if (ijkVideoView != null) {
            ijkVideoView.release();
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void filterIn() {
        // A non-null tag means the bar is hidden. It becomes visible when the slide starts, so it
        // is drawn while moving back to 0.
        if (rlFilter.getTag() != null) {
            rlFilter.animate().translationY(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    rlFilter.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
            // The tag is reset right away rather than when the animation ends, so a burst of
            // scroll events cannot restart the slide.
            rlFilter.setTag(null);
        }
    }

    public void filterOut() {
        if (rlFilter.getTag() == null) {
            // Slides up by its own full height and is set to GONE only after the slide ends, so it
            // stays visible while moving.
            rlFilter.animate().translationY(-rlFilter.getHeight()).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    rlFilter.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
            rlFilter.setTag("out");
        }
    }

    /**
     * 加载更多
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore();

    /**
     * 点击条目进入案例详情
     */
    BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        // Passes the current playback position so the detail screen can continue from there, or 0
        // when the player is not in the tapped row.
        if (getActivity() != null && caseList != null && position < caseList.size()) {
            SimaStatisticHelper.sendSimaCustomEvent("cast_list_page", "click", caseList.get(position).getId(), "detail_entry");
            // The outside link stored on the item is passed along and may be null when none was
            // fetched; the detail screen is looked up by the "/case/view" route.
            ARouter.getInstance()
                    .build("/case/view")
                    .withString("id", caseList.get(position).getId())
                    .withLong("videoCurrentPosition", ijkVideoView != null && rvCaselist.findContainingItemView(ijkVideoView) == view ? ijkVideoView.getCurrentPosition() : 0)
                    .withParcelable("outsideVideo", caseList.get(position).getVideo().getOutsideVideo())
                    .navigation();
        }
    };

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        // Private running offset for this listener, kept apart from scrollHeight, which the
        // search-bar listener owns.
        private int scrollY = 0;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            scrollY += dy;
            // Nothing happens until the total offset passes the filter bar's height, and autoplay
            // checks also run only past that point. Moves of 5 px or less in either direction are
            // ignored; for example, dy = 3 neither hides nor shows the bar.
            if (scrollY > rlFilter.getHeight()) {
                if (dy > 5) {
                    filterOut();
                } else if (dy < -5) {
                    filterIn();
                }
                getVideoUrlAndPlay();
            }
        }
    };
    /**
     * 将搜索栏跟列表滚动进行动画关联
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The offset is summed from deltas, so it drifts if the list jumps, such as on
            // scrollToPosition(0), without scroll callbacks to match.
            scrollHeight += dy;
            if (scrollHeight <= 100) {
                if (llSearchBar != null) {
                    // RecyclerView also reports dy = 0 after layout changes; those calls are
                    // skipped so a relayout cannot run the animation.
                    if (!isToolbarSet && dy != 0) {
                        // Scales the icons and title from the given factor back to full size. The
                        // edit card reappears and the collapsed search icon hides as the title
                        // animation starts.
                        AnimatorUtils.getInstance().setScale(ivClassify, 0.8484849f, 1, null);
                        AnimatorUtils.getInstance().setScale(iivSearchCollapse, 0.8484849f, 1, null);
                        AnimatorUtils.getInstance().setScale(tvMainTitle, 0.7619048f, 1, new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                cvEdit.setVisibility(View.VISIBLE);
                                iivSearchCollapse.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                        isToolbarSet = true;
                    }
                }
            } else {
                if (llSearchBar != null) {
                    if (isToolbarSet && dy != 0) {
                        // The reverse of the expand branch: shrinks to the same factors, hides the
                        // edit card and shows the collapsed search icon as the title starts
                        // shrinking.
                        AnimatorUtils.getInstance().setScale(ivClassify, 1, 0.8484849f, null);
                        AnimatorUtils.getInstance().setScale(iivSearchCollapse, 1, 0.8484849f, null);
                        AnimatorUtils.getInstance().setScale(tvMainTitle, 1, 0.7619048f, new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                cvEdit.setVisibility(View.GONE);
                                iivSearchCollapse.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                        isToolbarSet = false;
                    }
                }
            }
        }
    };

    private void initSortData() {
        // Cleared first so a repeat call does not add the entries twice. Each value is what gets
        // sent as sort_type.
        sortFilterList.clear();
        sortFilterList.add(new SortFilter("最新投放", "start_time", true));
        sortFilterList.add(new SortFilter("最新发布", "update_time", false));
        sortFilterList.add(new SortFilter("综合排序", "default", false));
        sortFilterList.add(new SortFilter("点赞最多", "praise", false));
    }

    private void setSortView() {
        // The popup is anchored to the filter bar and starts from the current list, so the last
        // choice stays marked.
        SortFilterPopup popup = new SortFilterPopup(getActivity(), rlFilter, sortFilterList);
        popup.setSortFilterItemClickListener((sortFilterList, position) -> {
            SimaStatisticHelper.sendSimaCustomEvent("cast_list_page", "click", String.valueOf(position + 1), "sort_type");
            // Takes the list handed back by the popup, with its selection flags, so the next popup
            // opens with this choice marked.
            this.sortFilterList = sortFilterList;
            setSortRequest(sortFilterList.get(position).getValue());
            tvSortLeft.setText(sortFilterList.get(position).getName());
        });
        // The arrow points up while the popup is open and flips back down when it is dismissed.
        popup.setDismissListener(() -> {
            iivSortLeft.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_more_down).apply(iconicsDrawable -> {
                iconicsDrawable.setColorList(getActivity().getResources().getColorStateList(R.color.case_sort_text_selected));
                return null;
            }));
        });
        popup.show();
        iivSortLeft.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_more_up).apply(iconicsDrawable -> {
            iconicsDrawable.setColorList(getActivity().getResources().getColorStateList(R.color.case_sort_text_selected));
            return null;
        }));
    }

    private void setSortRequest(String sort_type) {
        // Stored in sortType as well as in the request, so a later filter change, which rebuilds
        // the request, keeps this sort.
        this.sortType = sort_type;
        caseListRequest.setSort_type(sort_type);
        rvCaselist.scrollToPosition(0);
        srlCaselist.setRefreshing(true);
        mPresenter.requestCaselist(true, caseListRequest);
    }

    @Subscriber(tag = "update_industries")
    public void updateIndustries(String industries) {
        // The payload is not read; the spinner is shown and the current request is simply
        // refreshed.
        srlCaselist.setRefreshing(true);
        onRefresh();
    }

    /**
     * 获取视频真实url并播放
     */
    private void getVideoUrlAndPlay() {
        // Autoplay runs only when Wi-Fi is on; on any other connection, scrolling never starts or
        // stops a video here.
        if (rvCaselist != null && DeviceUtils.isWifiOpen(getActivity())) {
            //检测需要播放的视频位置
            checkPlayVideo();
            if (currentPlayView != null && ijkVideoView != null) {
                if (isPlayRange(currentPlayView, rvCaselist)) {
                    // At either end of the list, a player still inside the range is released only
                    // if it sits in the first or last data row.
                    if (!rvCaselist.canScrollVertically(1) || !rvCaselist.canScrollVertically(-1)) {
                        //滑动到顶部或者底部的情况
                        if (getPlayPosition() == 0 || getPlayPosition() == caseList.size() - 1) {
                            videoLoaded(getPlayPosition());
                            ijkVideoView.release();
                        }
                        Timber.e("滑动到顶部或者底部");
                    }
                } else {
                    //当前播放视频已经不在播放范围
                    videoLoaded(getPlayPosition());
                    ijkVideoView.release();
                }
            }
            //当前的位置
            int playPosition = getPlayPosition();
            // Starts something new only when nothing is playing. Cleared currentPlayView (refresh,
            // or STATE_IDLE) is what allows the next pick.
            if (currentPlayView == null && VideoUtils.isVideo(caseList, playPosition)) {
                CaseItemInfo.VideoBean video = caseList.get(playPosition).getVideo();
                // Plays right away if the URL is non-empty and one of these holds: it is already
                // cached, the item has no token, or a saved outside link has not expired.
                // Otherwise a token means a link must be fetched first.
                if (!TextUtils.isEmpty(VideoUtils.getVideoUrl(video))
                        && (proxyCacheServer.isCached(VideoUtils.getVideoUrl(video))
                        || TextUtils.isEmpty(video.getVideo_token())
                        || (VideoUtils.getPlayVideo(video.getOutsideVideo()) != null && VideoUtils.isVideoValid(VideoUtils.getPlayVideo(video.getOutsideVideo()).getExpires())))) {
                    //有缓存或者无外链需求，直接播放
                    Timber.e("直接播放");
                    playVideo(playPosition);
                } else if (!TextUtils.isEmpty(video.getVideo_token())) {
                    //需要获取外链
                    Timber.e("请求外链");
                    // Fetches only when the row is bound as a VideoViewHolder, so its controller
                    // can show loading; the answer returns through playVideoByOutside with the
                    // same position.
                    if (rvCaselist.findViewHolderForAdapterPosition(caseAdapter.getHeaderLayoutCount() + playPosition) instanceof VideoViewHolder) {
                        ((VideoViewHolder) rvCaselist.findViewHolderForAdapterPosition(caseAdapter.getHeaderLayoutCount() + playPosition)).getVideoController().showLoading();
                        mPresenter.getOutsideVideo(video.getVideo_token(), playPosition);
                    }
                }
            }
        }
    }

    private void checkPlayVideo() {
        currentPlayIndex = 0;
        videoPositionList.clear();
        // Only the children currently laid out are checked, so the list holds on-screen rows only.
        int count = rvCaselist.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = rvCaselist.getChildAt(i);
            View videoView = child.findViewById(R.id.rl_video);
            if (isPlayRange(videoView, rvCaselist)) {
                // Subtracting the header count turns an adapter position into a caseList index.
                // The header itself gives a negative value and is dropped.
                int viewPosition = rvCaselist.getChildAdapterPosition(child) - caseAdapter.getHeaderLayoutCount();
                if (viewPosition >= 0 && !videoPositionList.contains(viewPosition)) {
                    videoPositionList.add(viewPosition);
                }
            }
        }
    }

    /**
     * 判断 childView 是否在 parentView 内
     *
     * @param childView  子view
     * @param parentView 父view
     * @return true/false
     */
    private boolean isPlayRange(View childView, View parentView) {
        // The check needs the full height inside the parent. For a parent at y 200 and 1600 tall,
        // a 400 px child passes only if its top lies between 200 and 1400.
        if (childView == null || parentView == null) {
            return false;
        }
        int[] childPos = new int[2];
        childView.getLocationOnScreen(childPos);
        int[] parentPos = new int[2];
        parentView.getLocationOnScreen(parentPos);
        return childPos[1] >= parentPos[1] && childPos[1] <= (parentPos[1] + parentView.getHeight() - childView.getHeight());
    }

    private void playVideo(int playPosition) {
        // -1 is what getPlayPosition returns when no row qualifies.
        if (playPosition == -1) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) rvCaselist.findViewHolderForAdapterPosition(caseAdapter.getHeaderLayoutCount() + playPosition);
        // Null when the row is not laid out right now, for example after a refresh; nothing is
        // played then.
        if (holder == null) {
            return;
        }

        if (TextUtils.isEmpty(VideoUtils.getVideoUrl(caseList.get(playPosition).getVideo()))) {
            return;
        }
        //记录播放的view
        currentPlayView = holder.getView(R.id.rl_video);

        if (ijkVideoView != null) {
            // The old listener sets currentPlayView to null on IDLE. It is removed so the previous
            // player going idle cannot clear the new row's state.
            ijkVideoView.clearOnVideoViewStateChangeListeners();
        }
        ijkVideoView = holder.getView(R.id.mIjkVideoView);
        //设置播放地址
        ijkVideoView.setUrl(VideoUtils.getVideoUrl(caseList.get(playPosition).getVideo()));
        if (ijkVideoView != null) {
            //视频回调
            ijkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // The player is muted in these states. Idle clears currentPlayView so the
                    // next scroll can start a new video.
                    switch (playState) {
                        case IjkVideoView.STATE_PREPARING:
                        case IjkVideoView.STATE_PREPARED:
                        case IjkVideoView.STATE_BUFFERING:
                        case IjkVideoView.STATE_BUFFERED:
                            if (ijkVideoView != null) {
                                ijkVideoView.setMute(true);
                            }
                            break;
                        case IjkVideoView.STATE_IDLE:
                            // IDLE clears currentPlayView, which lets the next autoplay pass
                            // choose a row.
                            currentPlayView = null;
                            break;
                        default:
                            break;
                    }
                }
            });
            // Center crop fills the row's video area; playback then starts right away.
            ijkVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP);
            ijkVideoView.start();
        }
    }

    private int getPlayPosition() {
        // An empty list means no fully visible video row, so -1 is returned and callers do
        // nothing.
        if ((currentPlayIndex == -1) || videoPositionList.size() == 0) {
            return -1;
        }
        // Wraps a stale index back to the first entry instead of reading past the list's end.
        if (currentPlayIndex >= videoPositionList.size()) {
            currentPlayIndex = 0;
        }
        return videoPositionList.get(currentPlayIndex);
    }

    private void videoLoaded(int position) {
        // Converts to an adapter position first, and only touches the row when it is bound as a
        // VideoViewHolder.
        if (rvCaselist.findViewHolderForAdapterPosition(caseAdapter.getHeaderLayoutCount() + position) instanceof VideoViewHolder) {
            ((VideoViewHolder) rvCaselist.findViewHolderForAdapterPosition(position + caseAdapter.getHeaderLayoutCount())).getVideoController().loadFailed();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Switching tabs pauses or resumes the current player and logs a page view each time the
        // page becomes visible.
        if (isVisibleToUser) {
            SimaStatisticHelper.sendSimaCustomEvent("cast_list_page", "show", "0", "page_show");
            videoResume();
        } else {
            videoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes whatever player was last bound, even if its row is no longer in view.
        videoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPause();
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
    public void onDestroy() {
        super.onDestroy();
        // The player is released, its listeners removed and the reference dropped, so no state
        // callback can reach this fragment after destruction.
        if (ijkVideoView != null) {
            ijkVideoView.release();
            ijkVideoView.clearOnVideoViewStateChangeListeners();
            ijkVideoView = null;
        }
        caseAdapter = null;
    }

}
