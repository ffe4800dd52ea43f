/*
 * Loads a paged list of creatives for the fragment's view, filtered by a CreativeListRequest. A
 * refresh replaces the list and a load-more appends to it. getReferenceList builds the query, runs
 * it on an IO thread, delivers on the main thread and is bound to the fragment's DESTROY event.
 * loadMore compares the adapter's item count with the server total to decide whether another page
 * is needed, and uses moreErr to decide whether to advance the page or retry it. getReferenceList
 * must run once before loadMore, because loadMore reuses the stored mCreativeListRequest. A
 * successful, non-empty refresh also triggers refreshVisitTime.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.mvp.contract.ReferenceImageListContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.CreativeListRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@FragmentScope
public class ReferenceImageListPresenter extends BasePresenter<ReferenceImageListContract.Model, ReferenceImageListContract.View> {

    @Inject
    RxErrorHandler mRxErrorHandler;

    /**
     * One map reused by every call; each call overwrites all seven keys, so values from an earlier
     * request never linger.
     */
    private HashMap<String, Object> requestMap = new HashMap<>();
    /**
     * mCurrentCount and TOTAL_COUNT both start at 0, so a loadMore before any successful load sees
     * 0 >= 0 and ends paging at once.
     */
    private int mCurrentCount = 0;
    private int mCurrentPage = 1;
    private int TOTAL_COUNT = 0;
    /**
     * Kept so loadMore can request the next page with the same filters as the last call.
     */
    private CreativeListRequest mCreativeListRequest;
    /**
     * True after a load-more fails, so the next loadMore requests the same page again instead of
     * skipping it.
     */
    private boolean moreErr = false;

    @Inject
    public ReferenceImageListPresenter(ReferenceImageListContract.Model model, ReferenceImageListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取列表，下拉刷新时从第一页开始
     */
    public void getReferenceList(final boolean isPullToRefresh,CreativeListRequest creativeListRequest) {

        // Cleared on every new request; only a failing load-more sets it again.
        moreErr = false;
        mCreativeListRequest = creativeListRequest;
        // A refresh restarts paging; a load-more keeps the page number that loadMore already set.
        if(isPullToRefresh) {
            mCurrentPage = 1;
            mCurrentCount = 0;
        }
        // pg and pz select the page and its size; tab is always sent as 2.
        requestMap.put("pg",mCurrentPage);
        requestMap.put("pz", ALKConstants.PAGE_SIZE);
        requestMap.put("tab",2);
        requestMap.put("order",creativeListRequest.getOrder());
        requestMap.put("industry",creativeListRequest.getIndustry());
        requestMap.put("put_time_start",creativeListRequest.getPut_time_start());
        requestMap.put("put_time_end",creativeListRequest.getPut_time_end());
        mModel.getReferenceList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<Creative>>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<List<Creative>> response) {
                        // A non-success response leaves the paging counters as they are. A refresh
                        // shows the server's error; a load-more marks the adapter and retries the page.
                        if(response.isSuccess()){
                            // An empty page shows the no-data state on refresh but marks a
                            // load-more as failed, without setting moreErr.
                            if (response.getData().isEmpty()) {
                                if (isPullToRefresh) {
                                    mRootView.getLoadPageView().loadNoData();
                                }else{
                                    mRootView.getAdapter().loadMoreFail();
                                }
                            } else {
                                if(isPullToRefresh){
                                    mRootView.showReferenceImageList(response.getData());//分页返回的数据
                                    refreshVisitTime();
                                }else{
                                    mRootView.getAdapter().addData(response.getData());
                                    mRootView.getAdapter().loadMoreComplete();
                                }
                                // Example: with a total of 45, once the adapter holds 45 items the
                                // next loadMore calls loadMoreEnd instead of fetching.
                                TOTAL_COUNT = response.getTotal();//总共返回的数据
                                // Read from the adapter after the show or append step, so it
                                // counts everything now listed.
                                mCurrentCount = mRootView.getAdapter().getItemCount();
                            }
                        }else{
                            if (isPullToRefresh) {
                                mRootView.getLoadPageView().loadNoData(response.getError());
                            }else{
                                mRootView.getAdapter().loadMoreFail();
                                moreErr = true;
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A refresh hands the error to the base subscriber, which has the load
                        // page view; a load-more only marks the adapter and flags the page for
                        // retry.
                        if(isPullToRefresh) {
                            super.onError(t);
                        }else{
                            mRootView.getAdapter().loadMoreFail();
                            moreErr = true;
                        }
                    }

                });
    }

    /**
     * 上拉加载更多
     */
    public void loadMore() {
        // Example: 20 items of 45 with no error moves from page 1 to page 2; if page 2 then fails,
        // the next call requests page 2 again.
        if (mCurrentCount >= TOTAL_COUNT) { // 如果当前已请求的项目数大于等于总项目数则不再进行分页请求
            mRootView.getAdapter().loadMoreEnd(true); // 显示已加载完毕
        } else { // 进行分页请求
            if(!moreErr) {
                mCurrentPage++;
            }
            getReferenceList(false,mCreativeListRequest);
        }
    }

    //刷新访问时间
    public void refreshVisitTime() {
        mModel.refreshVisitTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.isSuccess()){
                            EventBus.getDefault().post("","creativeRefreshVisitTime");
                        }
                    }

                    // The empty body drops failures of this call without reaching the view.
                    @Override
                    public void onError(Throwable t) {

                    }

                });
    }
}
