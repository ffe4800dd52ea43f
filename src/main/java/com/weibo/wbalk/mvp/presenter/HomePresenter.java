/*
 * Drives the home screen fragment by fetching each section and pushing it to the view: banner,
 * header navigation, modules, weekly issue, case rankings, articles, hot points, courses, newest
 * reference, ad logos, the paged case list and outside-video lookups. Every request runs on the IO
 * scheduler, delivers on the main thread, and is bound to the fragment's DESTROY event, with
 * errors routed through the injected RxErrorHandler. getCommonModules starts a full load: once its
 * own call ends, it fires the other section requests, ending with a refresh of the case list. The
 * case list keeps paging state across requestCase and loadMore (page, loaded count, server total,
 * error flag) and mirrors the loaded items into the injected caseList. Several section callbacks
 * pass null to the view on failure so it can show an empty state.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.utils.VideoUtils;
import com.weibo.wbalk.mvp.contract.HomeContract;
import com.weibo.wbalk.mvp.model.entity.ArticleSet;
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CommonModules;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.DeepInterpretionInfo;
import com.weibo.wbalk.mvp.model.entity.HomeHeaderNaviItem;
import com.weibo.wbalk.mvp.model.entity.HotPoint;
import com.weibo.wbalk.mvp.model.entity.NewestReference;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.WeeklyDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * One instance per fragment scope, so the paging fields below persist across every request made
 * for that fragment.
 */
@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Set by field injection after the constructor has run; each subscriber below hands it to
     * ErrorHandleSubscriber, whose default onError reports failures through it.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;
    /**
     * Number of cases the adapter holds after the last successful page; loadMore compares it with
     * TOTAL_COUNT to decide whether another page exists.
     */
    private int mCurrentCount = 0;//当前项目条目数
    /**
     * Page that the next load-more asks for; it returns to 1 only when a refresh succeeds, not
     * when one is merely started.
     */
    private int mCurrentPage = 1;//当前页数
    /**
     * Total reported by the server, updated on every successful case response. It starts at 0, so
     * a loadMore before any response ends paging at once.
     */
    private int TOTAL_COUNT = 0;//项目总条目数（从接口返回中获取）
    /**
     * Set when a load-more page fails so that the next loadMore asks for the same page again
     * instead of skipping it; each requestCase clears it first.
     */
    private boolean moreErr = false;
    /**
     * Injected list kept in step with the adapter's data: replaced on a successful refresh and
     * appended to on each successful load-more.
     */
    @Inject
    List<CaseItemInfo> caseList;//案例
    /**
     * Maps a play position to the start time of an outside-video lookup still in flight; within
     * this class only the key's presence is checked, to drop repeat requests for the same
     * position.
     */
    public HashMap<Integer,Long> videoRequestMap = new HashMap<>();

    /**
     * Reused holder for the article groups; each successful requestArticles clears and refills it,
     * and the view receives this same instance every time.
     */
    public List<ArticleSet> articleSetList = new ArrayList<>();


    /**
     * Only the model and view arrive here; the error handler and case list are set afterwards by
     * field injection, so they are not yet available inside the constructor.
     */
    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }


    /***************************BANNER**************************************/

    public void requestBanner(int location) {
        if (mRootView == null) {
            return;
        }
        mModel.banner(location).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BannerItemInfo>(mRxErrorHandler) {
                    @Override
                    public void onNext(BannerItemInfo bannerItemInfo) {
                        if (mRootView == null) {
                            return;
                        }
                        // Only a successful banner response reaches the view; a failed response or
                        // an error leaves the current banner as it is, and errors go to the global
                        // handler.
                        if (bannerItemInfo.isSuccess()) {
                            mRootView.refreshBanner(bannerItemInfo.getData());
                        }
                    }
                });
    }

    /***************************BANNER**************************************/

    /***************************案例**************************************/

    /**
     * 请求案例列表
     *
     * @param isPullToRefresh  是否下拉刷新
     */
    public void requestCase(boolean isPullToRefresh) {
        if (mRootView == null) {
            return;
        }
        moreErr = false;
        // A refresh requests page 1 and releases the video view, because the list
        // under it is about to be replaced. Paging restarts only once the refresh succeeds.
        if (isPullToRefresh) {
            mRootView.releaseIjkVideoView();
        }

        HashMap<String, Object> map = new HashMap<>();
        // A load-more asks for mCurrentPage, which loadMore has already advanced, or has left
        // unchanged for a retry after a failure.
        map.put("pg", isPullToRefresh ? 1 : mCurrentPage);
        map.put("pz", ALKConstants.PAGE_SIZE);

        mModel.getCaseList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CaseItemInfo>(mRxErrorHandler) {
                    @Override
                    public void onNext(CaseItemInfo response) {
                        // The adapter is checked as well as the view because every branch below
                        // writes to it.
                        if (mRootView == null || mRootView.getCaseAdapter() == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            for (CaseItemInfo caseItemInfo : response.getData()) {
                                // Each item's type is set from VideoUtils.isVideo before the data
                                // reaches the adapter or caseList.
                                caseItemInfo.setItemType(VideoUtils.isVideo(caseItemInfo) ? CaseItemInfo.Companion.getVIDEO() : CaseItemInfo.Companion.getPIC());
                            }
                            // A successful refresh resets paging, re-attaches the load-more
                            // listener, replaces the adapter data and the caseList contents, and
                            // re-enables load-more, which an earlier loadMoreEnd may have switched
                            // off.
                            if (isPullToRefresh) {
                                mCurrentPage = 1;
                                mCurrentCount = 0;
                                mRootView.setOnLoadMoreListener();
                                mRootView.getCaseAdapter().setNewData(response.getData());
                                caseList.clear();
                                caseList.addAll(response.getData());
                                mRootView.getCaseAdapter().setEnableLoadMore(true);
                            } else {
                                // A load-more appends instead of replacing, then marks the footer
                                // complete so that reaching the end again can trigger the next
                                // loadMore.
                                mRootView.getCaseAdapter().addData(response.getData());
                                caseList.addAll(response.getData());
                                mRootView.getCaseAdapter().loadMoreComplete();
                            }
                            // Worked example: with a total of 25 and 20 items in the adapter,
                            // loadMore requests another page; once the adapter holds 25,
                            // mCurrentCount >= TOTAL_COUNT and loadMore ends paging.
                            TOTAL_COUNT = response.getTotal();
                            mCurrentCount = mRootView.getCaseAdapter().getData().size();
                        } else {
                            // An unsuccessful refresh changes nothing here, so the list keeps its
                            // old data and paging state; only a failed load-more shows the failure
                            // footer and arms the retry.
                            if (!isPullToRefresh) {
                                mRootView.getCaseAdapter().loadMoreFail();
                                moreErr = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null || mRootView.getCaseAdapter() == null) {
                            return;
                        }
                        if (!isPullToRefresh) {
                            mRootView.getCaseAdapter().loadMoreFail();
                            moreErr = true;
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Called at the end of the list. The page advances only if the previous page succeeded; for
     * example, if page 3 fails, moreErr keeps mCurrentPage at 3 and the next call requests page 3
     * again.
     */
    public void loadMore() {
        //需要判断是否到了最后一页
        if (mCurrentCount >= TOTAL_COUNT) {
            //告诉RecyclerView没有更多了
            mRootView.getCaseAdapter().loadMoreEnd();
        } else {
            if (!moreErr) {
                mCurrentPage++;
            }
            requestCase(false);
        }
    }

    /**
     * 获取视频信息
     * @param videoId  热门案例数据中的id
     */
    public void getOutsideVideo(String videoId,int playPosition) {
        if(videoRequestMap.get(playPosition)!=null){ //上一次请求未回来 直接return;
            return;
        }
        // The entry is recorded before subscribing, so a second call for the same position while
        // this one is running returns at the check above.
        videoRequestMap.put(playPosition,System.currentTimeMillis());

        mModel.getOutsideVideo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OutsideVideo> response) {
                        // Playback starts only when the response has a first list entry with at
                        // least one detail; a missing or empty value at any of these levels sends
                        // null so the view can handle the failure for that position.
                        if (response != null && response.isSuccess() && response.getData()!=null) {
                            OutsideVideo videoData = response.getData();
                            if (videoData.getList()!=null && videoData.getList().size()>0
                                    && videoData.getList().get(0).getDetails()!= null
                                    && videoData.getList().get(0).getDetails().size()>0){
                                mRootView.playVideoByOutside(videoData,playPosition);
                            } else {
                                mRootView.playVideoByOutside(null,playPosition);
                            }
                        } else {
                            mRootView.playVideoByOutside(null,playPosition);
                        }
                        // The entry is removed after every outcome so that a later call for the
                        // same position can request again.
                        videoRequestMap.remove(playPosition); //清除操作
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error also clears the entry and reports null for the position, the
                        // same as an unusable response.
                        super.onError(t);
                        videoRequestMap.remove(playPosition); //清除操作
                        mRootView.playVideoByOutside(null,playPosition);
                    }
                });
    }

    /***************************案例**************************************/

    /***************************终端案例**************************************/


    public void getCaseRankList() {
        // Two slots shared by both requests: index 0 for deep interpretation and index 1 for
        // weekly recommendations, both starting as null.
        List<List<CaseItemInfo>> caseRankList = new ArrayList<>();
        caseRankList.add(null);
        caseRankList.add(null);
        //本周推荐
        getWeeklyRecommendList(caseRankList);
        //深度解读
        getDeepInterpretationList(caseRankList);

    }

    /**
     * 本周推荐
     */
    public void getWeeklyRecommendList(List<List<CaseItemInfo>> caseRankList) {
        if (mRootView == null) {
            return;
        }
        mModel.getWeeklyRecommendList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CaseItemInfo>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CaseItemInfo>> response) {
                        if (mRootView == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            // Writes only its own slot, so the deep interpretation result stays in
                            // place whichever response arrives first.
                            caseRankList.set(1,response.getData());
                            mRootView.showCaseRankList(caseRankList);
                        } else {
                            mRootView.showCaseRankList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) {
                            return;
                        }
                        super.onError(t);
                        mRootView.showCaseRankList(null);
                    }
                });
    }

    /**
     * 深度解读
     */
    public void getDeepInterpretationList(List<List<CaseItemInfo>> caseRankList) {
        if (mRootView == null) {
            return;
        }
        mModel.getDeepInterpretationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<DeepInterpretionInfo>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<DeepInterpretionInfo>> response) {
                        if (mRootView == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            // The data is converted to CaseItemInfo first so that both slots hold
                            // the same element type.
                            caseRankList.set(0,convertList(response.getData()));
                            mRootView.showCaseRankList(caseRankList);
                        } else {
                            mRootView.showCaseRankList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) {
                            return;
                        }
                        super.onError(t);
                        mRootView.showCaseRankList(null);
                    }
                });
    }

    /**
     * Copies only the id, the title (as activity name) and the thumbnail (as banner) into new
     * CaseItemInfo objects, and other fields keep their defaults. The output keeps the order and
     * size of data, which must not be null.
     */
    private List<CaseItemInfo> convertList(List<DeepInterpretionInfo> data) {
        List<CaseItemInfo> list = new ArrayList<>();
        for(DeepInterpretionInfo  info : data){
            CaseItemInfo caseItemInfo = new CaseItemInfo();
            caseItemInfo.setId(info.getId());
            caseItemInfo.setActivity_name(info.getTitle());
            caseItemInfo.setBanner(info.getThumbnail());
            list.add(caseItemInfo);
        }
        return list;
    }

    /***************************终端案例**************************************/

    /***************************HEADER NAVI**************************************/

    public void getHomeHeaderNavi() {
        if (mRootView == null) {
            return;
        }
        mModel.getHomeHeaderNavi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<HomeHeaderNaviItem>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<HomeHeaderNaviItem>> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // An unsuccessful response and an error both pass null, so the view gets
                        // one call for each response it receives.
                        if (response.isSuccess()) {
                            mRootView.showHeaderNavi(response.getData());
                        } else {
                            mRootView.showHeaderNavi(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) {
                            return;
                        }
                        super.onError(t);
                        mRootView.showHeaderNavi(null);
                    }
                });
    }

    /***************************HEADER NAVI**************************************/

    /***************************课堂**************************************/

    public void requestCourseListRecommend() {
        if (mRootView == null) {
            return;
        }
        mModel.getCollegeListRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Course>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Course>> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // As with the other sections, failure becomes a null list so the view can
                        // clear or hide the course block.
                        if (response.isSuccess()) {
                            mRootView.refreshCourseList(response.getData());
                        } else {
                            mRootView.refreshCourseList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) {
                            return;
                        }
                        super.onError(t);
                        mRootView.refreshCourseList(null);
                    }
                });
    }

    /***************************课堂**************************************/

    /***************************案例文章**************************************/

    public void requestArticles() {
        if (mRootView == null) {
            return;
        }
        // Asks for nine articles, which are then split into up to three sets of three.
        mModel.getArticleList(9, 1, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CaseArticle>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CaseArticle>> listBaseResponse) {
                        if (mRootView == null) {
                            return;
                        }
                        if (listBaseResponse.isSuccess() && listBaseResponse.getData() != null) {
                            articleSetList.clear();
                            // Only complete groups of three are kept: seven articles give two sets
                            // (items 0–2 and 3–5) and the seventh is dropped, anything past the
                            // ninth is ignored, and fewer than three gives an empty list that
                            // still reaches the view.
                            if (listBaseResponse.getData().size() >= 3) { //集合1
                                ArticleSet articleSet = new ArticleSet();
                                // subList returns views backed by the response list, not copies.
                                articleSet.setArticleList(listBaseResponse.getData().subList(0, 3));
                                articleSetList.add(articleSet);
                            }
                            if (listBaseResponse.getData().size() >= 6) { //集合2
                                ArticleSet articleSet = new ArticleSet();
                                articleSet.setArticleList(listBaseResponse.getData().subList(3, 6));
                                articleSetList.add(articleSet);
                            }
                            if (listBaseResponse.getData().size() >= 9) { //集合3
                                ArticleSet articleSet = new ArticleSet();
                                articleSet.setArticleList(listBaseResponse.getData().subList(6, 9));
                                articleSetList.add(articleSet);
                            }
                            mRootView.showArticles(articleSetList);
                        } else {
                            mRootView.showArticles(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) {
                            return;
                        }
                        super.onError(t);
                        mRootView.showArticles(null);
                    }
                });
    }

    /***************************案例文章**************************************/

    /***************************热点**************************************/

    public void requestHotPoint() {
        if (mRootView == null) {
            return;
        }
        mModel.getHotPointList(1, 5, "release")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<HotPoint>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<HotPoint>> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // A successful response is passed on as it is, even when its data is null,
                        // while failures pass null explicitly.
                        if (response.isSuccess()) {
                            mRootView.showHotPoint(response.getData());
                        } else {
                            mRootView.showHotPoint(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) {
                            return;
                        }
                        super.onError(t);
                        mRootView.showHotPoint(null);
                    }
                });
    }

    /***************************热点**************************************/

    /**
     * 保存行业
     *
     * @param ids 行业ids
     */
    public void saveIndustry(String ids) {
        if (mRootView == null) {
            return;
        }
        mModel.saveInfo(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (mRootView == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            // On success, subscribers registered for the update_industries tag are
                            // notified through EventBus before the view's afterUpdateIndustry
                            // runs.
                            EventBus.getDefault().post("", "update_industries");//发送更新行业通知
                            mRootView.afterUpdateIndustry();
                        } else {
                            // An unsuccessful response and an error both show the same toast, and
                            // afterUpdateIndustry runs only on success.
                            ArmsUtils.makeText(mRootView.getFragment().getActivity(), "切换行业失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView == null) {
                            return;
                        }
                        super.onError(t);
                        ArmsUtils.makeText(mRootView.getFragment().getActivity(), "切换行业失败");
                    }
                });
    }

    public void getCommonModules() {
        if (mRootView == null) {
            return;
        }
        // doFinally sits before the lifecycle binding, so it runs when the modules call completes,
        // fails or is disposed on DESTROY, and the other sections therefore load even if the
        // modules fail.
        mModel.getCommonModules()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                    // hideLoading needs this guard, while each loader below returns early by
                    // itself once the view is gone.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }

                    // These are fired in this order without waiting on each other, so their
                    // responses can arrive in any order; requestCase(true) comes last and resets
                    // case paging to page 1 once it succeeds.
                    getHotAdsLogo();
                    getWeekly();
                    getCaseRankList();
                    requestArticles();
                    getNewestReference();
                    requestHotPoint();
                    requestCourseListRecommend();
                    requestCase(true);
                }
        )
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CommonModules>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CommonModules>> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // Modules reach the view only on success, and errors go only to the global
                        // handler. showModules runs before the loaders in doFinally start, because
                        // doFinally acts after the terminal event has reached this subscriber.
                        if (response.isSuccess()) {
                            mRootView.showModules(response.getData());
                        }
                    }
                });
    }

    public void getNewestReference() {
        if (mRootView == null) {
            return;
        }
        // There is no onError override here: failures reach only the global handler, and the
        // section keeps whatever it showed before.
        mModel.getNewestReference()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NewestReference>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<NewestReference> response) {
                        if (mRootView == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            mRootView.showNewestReference(response.getData());
                        }
                    }
                });
    }

    public void getHotAdsLogo() {
        if (mRootView == null) {
            return;
        }
        // Like getNewestReference, an unsuccessful response or an error leaves the ad logos
        // unchanged instead of passing null.
        mModel.getHotAdsLogo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Creative>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Creative>> response) {
                        if (mRootView == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            mRootView.showHotAdsLogo(response.getData());
                        }
                    }
                });
    }

    public void getWeekly() {
        if (mRootView == null) {
            return;
        }
        // Only a successful weekly response is shown, and errors go to the global handler without
        // notifying the view.
        mModel.getWeekly()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WeeklyDetail>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WeeklyDetail> response) {
                        if (mRootView == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            mRootView.showWeekly(response.getData());
                        }
                    }
                });
    }
}
