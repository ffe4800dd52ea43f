/*
 * Drives a paged message list and a message detail view. getMessageList() fetches one page of PZ
 * (15) items on an IO thread, then on the main thread either replaces or appends the adapter data
 * and the injected messageList, keeping both in step. loadMore() compares mCurrentCount with
 * TOTAL_COUNT to decide whether to end paging or request the next page, and it reuses the same
 * page number after a failed load-more. getMessageDetail() fetches one message and either shows it
 * or shows a toast. Each request is bound to the view's DESTROY event, so the subscription is
 * disposed once the activity is destroyed.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.mvp.contract.MessageContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.MessageEntity;
import com.weibo.wbalk.mvp.ui.adapter.MessageListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;
    @Inject
    MessageListAdapter mAdapter;
    @Inject
    List<MessageEntity> messageList;

    /**
     * Number of items the adapter holds after the last successful load; loadMore() compares it
     * with TOTAL_COUNT.
     */
    private int mCurrentCount = 0;
    /**
     * 1-based page number sent to the model; it is reset to 1 on pull-to-refresh.
     */
    private int mCurrentPage = 1;
    /**
     * Server-reported total from the last successful page. It starts at 0, so loadMore() ends
     * paging (0 >= 0) until a first page has arrived.
     */
    private int TOTAL_COUNT = 0;
    /**
     * Set when a load-more response fails, so the next loadMore() retries the same page instead of
     * skipping it.
     */
    private boolean moreErr = false;
    private final int PZ = 15;

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Pull-to-refresh restarts from page 1; otherwise this requests mCurrentPage as already
     * advanced by loadMore().
     */
    public void getMessageList(boolean isPullToRefresh) {
        // Cleared before each request, so only this request's outcome decides whether the next
        // loadMore() advances the page.
        moreErr = false;
        if (isPullToRefresh) {
            mCurrentPage = 1;
            mCurrentCount = 0;
        }
        mModel.getMessageList(mCurrentPage, PZ)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MessageEntity>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MessageEntity>> response) {
                        if (response.isSuccess()) {
                            // A null or empty page shows the no-message state in both refresh and
                            // load-more mode, and the counters stay as they were.
                            if (response.getData() == null || response.getData().size() == 0) {
                                mRootView.getLoadViewPage().loadNoMessage();
                            } else {
                                if (isPullToRefresh) {
                                    // Refresh replaces the adapter data and the shared list
                                    // together and turns load-more back on.
                                    mRootView.setOnLoadMoreListener();
                                    mAdapter.setNewData(response.getData());
                                    messageList.clear();
                                    messageList.addAll(response.getData());
                                    mAdapter.setEnableLoadMore(true);
                                } else {
                                    // Load-more appends to both, so messageList keeps mirroring
                                    // the adapter contents.
                                    mAdapter.addData(response.getData());
                                    messageList.addAll(response.getData());
                                    mAdapter.loadMoreComplete();
                                }

                                TOTAL_COUNT = response.getTotal();
                                // Counted from the adapter rather than from the response, so it
                                // covers every page loaded. Example: with a total of 40, after
                                // pages 1 and 2 the count is 30 and loadMore() asks for page 3;
                                // after page 3 the count is 40 and paging ends.
                                mCurrentCount = mAdapter.getData().size();
                                mRootView.hideLoading();
                            }
                        } else if (!isPullToRefresh) {
                            mAdapter.loadMoreFail();
                            moreErr = true;
                        } else {
                            mRootView.getLoadViewPage().loadNoData(response.getError());
                        }
                    }
                });
    }

    public void loadMore() {
        // Example: with 15 of 15 items loaded, paging ends without another request.
        if (mCurrentCount >= TOTAL_COUNT) {
            mAdapter.loadMoreEnd();
        } else {
            // After a failed load-more the page number is not advanced, so if page 2 fails the
            // next call asks for page 2 again.
            if (!moreErr) {
                mCurrentPage++;
            }
            getMessageList(false);
        }
    }

    // 查看消息详情
    public void getMessageDetail(int id) {
        mModel.getMessageDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MessageEntity>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<MessageEntity> response) {
                        // A failed response or missing data shows the server's error text as a
                        // toast instead of the detail.
                        if (!response.isSuccess() || response.getData() == null) {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getError());
                        } else {
                            mRootView.showMessageDetail(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the RxErrorHandler process the error first, then a
                        // fixed failure toast is shown.
                        super.onError(t);
                        ArmsUtils.makeText(mRootView.getActivity(), "消息获取失败");
                    }
                });
    }
}
