/*
 * Loads a paged course list for a list screen. requestMyCourseList fetches one page from the
 * model, then on the main thread writes it into both the injected adapter and the injected course
 * list, or shows empty and error states through the view's load page. loadMore compares the loaded
 * count with the server total to either end paging or request the next page. Both methods share
 * the page number, loaded count, total and error flag, and loadMore only pages forward once a
 * successful request has set the total.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.mvp.contract.CoursePurchasedContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.ui.adapter.CoursePurchasedAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 已购课程列表的Presenter
 */
@ActivityScope
public class CoursePurchasedPresenter extends BasePresenter<CoursePurchasedContract.Model, CoursePurchasedContract.View> {

    /**
     * 已购课程适配器
     */
    @Inject
    CoursePurchasedAdapter coursePurchasedAdapter;
    /**
     * 已购课程列表
     */
    @Inject
    List<Course> courseList;
    /**
     * 当前已加载条目数
     */
    private int mCurrentCount = 0;
    /**
     * 当前加载的页数：base page = 1
     */
    private int mCurrentPage = 1;
    /**
     * 已购课程列表总条目数
     */
    private int TOTAL_COUNT = 0;
    /**
     * 加载更多异常标志
     */
    private boolean moreErr = false;

    @Inject
    public CoursePurchasedPresenter(CoursePurchasedContract.Model model, CoursePurchasedContract.View rootView) {
        super(model, rootView);
    }

    public void requestMyCourseList(boolean isPullToRefresh) {
        // Without an attached view there is nothing to update, so no request is made.
        if (mRootView == null) {
            return;
        }
        moreErr = false;
        if (isPullToRefresh) {
            mCurrentPage = 1;
            mCurrentCount = 0;
        }
        // Runs on the IO scheduler, delivers on the main thread and is bound to activity DESTROY,
        // so callbacks do not arrive after the view is destroyed.
        mModel.getMyCourseList(mCurrentPage, ALKConstants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<Course>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<Course>> courseListPage) {
                        if (courseListPage.isSuccess()) {
                            if (courseListPage.getData() != null && courseListPage.getData().size() != 0) {
                                if (isPullToRefresh) {
                                    coursePurchasedAdapter.setNewData(courseListPage.getData());
                                    courseList.clear();
                                    courseList.addAll(courseListPage.getData());
                                    coursePurchasedAdapter.setEnableLoadMore(true);
                                } else {
                                    coursePurchasedAdapter.addData(courseListPage.getData());
                                    courseList.addAll(courseListPage.getData());
                                    coursePurchasedAdapter.loadMoreComplete();
                                }
                                TOTAL_COUNT = courseListPage.getTotal();
                                // Taken from the adapter size rather than summed: e.g. 20 shown
                                // rows plus a 5-row page gives 25, and with a total of 25 the next
                                // loadMore ends paging.
                                mCurrentCount = coursePurchasedAdapter.getData().size();
                                //隐藏加载页面
                                mRootView.hideLoading();
                            } else {
                                if (isPullToRefresh) {
                                    mRootView.getLoadViewPage().loadNoData();
                                } else {
                                    coursePurchasedAdapter.loadMoreFail();
                                }
                            }
                        } else {
                            // moreErr makes the next loadMore request this same page again instead
                            // of skipping past it.
                            if (!isPullToRefresh) {
                                coursePurchasedAdapter.loadMoreFail();
                                moreErr = true;
                            } else {
                                mRootView.getLoadViewPage().loadNoData(courseListPage.getError());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!isPullToRefresh) {
                            coursePurchasedAdapter.loadMoreFail();
                            moreErr = true;
                        } else {
                            // Refresh failures go to the base subscriber, which was built with the
                            // view's load page.
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 加载更多时不需要清空界面，只需要显示加载数据、错误等界面
     */
    public void loadMore() {
        // Before any successful load both values are 0, so loadMore ends paging at once.
        if (mCurrentCount >= TOTAL_COUNT) {
            coursePurchasedAdapter.loadMoreEnd(true);
        } else {
            // E.g. if page 3 failed, mCurrentPage stays 3 and the retry asks for page 3 again;
            // requestMyCourseList then clears moreErr.
            if (!moreErr) {
                mCurrentPage++;
            }
            requestMyCourseList(false);
        }
    }
}
