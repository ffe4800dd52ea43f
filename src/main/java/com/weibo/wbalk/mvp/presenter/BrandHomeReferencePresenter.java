/*
 * Loads a company's case references page by page for a fragment, feeding the view's reference
 * adapter, the injected referenceList and the view's refreshData callback. requestCaseReference
 * fetches one page on the io scheduler and handles the result on the main thread until the
 * fragment is destroyed. loadMore checks whether more items remain and picks the page to request.
 * mCurrentPage, mCurrentCount, TOTAL_COUNT and moreErr carry the paging state between the two.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.mvp.contract.BrandHomeReferenceContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class BrandHomeReferencePresenter extends BasePresenter<BrandHomeReferenceContract.Model, BrandHomeReferenceContract.View> {

    private int mCurrentCount = 0;
    private int mCurrentPage = 1;
    private int TOTAL_COUNT = 0;
    /**
     * True only after a failed load-more, and it makes the next loadMore reuse the current page
     * number; each request clears it before fetching.
     */
    private boolean moreErr = false;

    @Inject
    List<CaseReference> referenceList;

    @Inject
    public BrandHomeReferencePresenter(BrandHomeReferenceContract.Model model, BrandHomeReferenceContract.View rootView) {
        super(model, rootView);
    }

    public void requestCaseReference(boolean isPullToRefresh, int company_id) {
        moreErr = false;
        // A refresh resets paging to page 1 and a zero count; a load-more uses the page that
        // loadMore set.
        if (isPullToRefresh) {
            mCurrentPage = 1;
            mCurrentCount = 0;
        }
        mModel.getCaseReferenceList(company_id,mCurrentPage,ALKConstants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<CaseReference>>>(mRootView.getLoadViewPage()){
                    @Override
                    public void onNext(BaseResponse<List<CaseReference>> baseResponse) {
                        if (baseResponse.isSuccess()){
                            if(baseResponse.getData()!=null&&baseResponse.getData().size()!=0){
                                if (isPullToRefresh) {
                                    mRootView.getReferenceAdapter().setNewData(baseResponse.getData());
                                    referenceList.clear();
                                    referenceList.addAll(baseResponse.getData());
                                    // refreshData receives the whole accumulated referenceList
                                    // after it is updated, not just the new page.
                                    mRootView.refreshData(referenceList);
                                    mRootView.getReferenceAdapter().setEnableLoadMore(true);
                                } else {
                                    mRootView.getReferenceAdapter().addData(baseResponse.getData());
                                    referenceList.addAll(baseResponse.getData());
                                    mRootView.refreshData(referenceList);
                                    mRootView.getReferenceAdapter().loadMoreComplete();
                                }
                                // mCurrentCount follows the list size, and loadMore compares it
                                // with the server total.
                                TOTAL_COUNT = baseResponse.getTotal();
                                mCurrentCount = referenceList.size();
                                mRootView.hideLoading();
                            }else {
                                // An empty page does not set moreErr, so a later loadMore advances
                                // to the next page.
                                if (isPullToRefresh) {
                                    mRootView.getLoadViewPage().loadNoData();
                                } else {
                                    mRootView.getReferenceAdapter().loadMoreFail();
                                }
                            }
                        }else {
                            if (isPullToRefresh) {
                                mRootView.getLoadViewPage().loadNoData(baseResponse.getError());
                            } else {
                                mRootView.getReferenceAdapter().loadMoreFail();
                                moreErr = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only refresh errors reach ALKErrorHandleSubscriber's handling on the
                        // load-view page; load-more errors fail the adapter and set moreErr.
                        if (isPullToRefresh) {
                            super.onError(t);
                        } else {
                            mRootView.getReferenceAdapter().loadMoreFail();
                            moreErr = true;
                        }
                    }
                });
    }

    //加载更多
    public void loadMore(int company_id) {
        // Example: TOTAL_COUNT 30 with 30 references held ends loading; with 20 held, the next
        // page is requested, or the same page again if moreErr is set. Before any successful load
        // both values are 0, so loading ends at once.
        if (mCurrentCount >= TOTAL_COUNT) {
            mRootView.getReferenceAdapter().loadMoreEnd(true);
        } else {
            if (!moreErr) {
                mCurrentPage++;
            }
            //请求网络数据
            requestCaseReference(false, company_id);
        }
    }
}
