/*
 * Loads a brand's case list page by page for a fragment and pushes the results into the view's
 * case adapter and the injected caseList. requestBrandCase fetches one page on the io scheduler,
 * tags each item as video or picture, then on the main thread either replaces or appends the data.
 * loadMore decides whether another page exists and which page number to ask for. mCurrentPage,
 * mCurrentCount, TOTAL_COUNT and moreErr are the paging state the two methods share, and the ids
 * of each non-empty successful page are sent as a statistics event.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.VideoUtils;
import com.weibo.wbalk.mvp.contract.BrandHomeCaseContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

@FragmentScope
public class BrandHomeCasePresenter extends BasePresenter<BrandHomeCaseContract.Model, BrandHomeCaseContract.View> {

    /**
     * mCurrentCount is set to caseList.size() after each non-empty page, and TOTAL_COUNT holds the
     * server total. Both start at 0, so a loadMore before any successful load takes the 0 >= 0
     * branch and ends loading.
     */
    private int mCurrentCount = 0;
    private int mCurrentPage = 1;
    private int TOTAL_COUNT = 0;
    /**
     * Set when a load-more request fails, so the next loadMore fetches the same page again instead
     * of skipping it.
     */
    private boolean moreErr = false;

    @Inject
    List<CaseItemInfo> caseList;

    @Inject
    public BrandHomeCasePresenter(BrandHomeCaseContract.Model model, BrandHomeCaseContract.View rootView) {
        super(model, rootView);
    }

    public void requestBrandCase(boolean isPullToRefresh, int company_id,int brand_id) {
        moreErr = false;
        // A refresh restarts at page 1 with a zero count; a load-more keeps the page number that
        // loadMore already chose.
        if (isPullToRefresh) {
            mCurrentPage = 1;
            mCurrentCount = 0;
        }
        // Fetching runs on the io scheduler and the callbacks run on the main thread; the
        // subscription is dropped on the fragment's DESTROY event, so callbacks stop reaching the
        // view after that.
        mModel.getCaseList(company_id,brand_id,mCurrentPage,ALKConstants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<CaseItemInfo>>>(mRootView.getLoadViewPage()){
                    @Override
                    public void onNext(BaseResponse<List<CaseItemInfo>> baseResponse) {
                        if (baseResponse.isSuccess()){
                            if (baseResponse.getData() != null) {
                                for (CaseItemInfo item :baseResponse.getData()){
                                    // Each item gets its type before the data reaches the adapter,
                                    // so the adapter only receives items that already carry a
                                    // video or picture type.
                                    item.setItemType(VideoUtils.isVideo(item)?CaseItemInfo.Companion.getVIDEO():CaseItemInfo.Companion.getPIC() );
                                }
                            }
                            if(baseResponse.getData()!=null&&baseResponse.getData().size()!=0){
                                if (isPullToRefresh) {
                                    mRootView.getCaseAdapter().setNewData(baseResponse.getData());
                                    // The list is rebuilt to match the new first page, and
                                    // mCurrentCount is later taken from its size, so paging
                                    // depends on it holding exactly what was loaded.
                                    caseList.clear();
                                    caseList.addAll(baseResponse.getData());
                                    mRootView.getCaseAdapter().setEnableLoadMore(true);
                                } else {
                                    mRootView.getCaseAdapter().addData(baseResponse.getData());
                                    caseList.addAll(baseResponse.getData());
                                    mRootView.getCaseAdapter().loadMoreComplete();
                                }
                                TOTAL_COUNT = baseResponse.getTotal();
                                mCurrentCount = caseList.size();
                                mRootView.hideLoading();

                                setListToSima(baseResponse.getData());

                                mRootView.hideLoading();
                            }else {
                                // On refresh an empty page shows the no-data state. On load-more
                                // it marks the adapter failed but leaves moreErr false, so the
                                // next loadMore moves on to the following page.
                                if (isPullToRefresh) {
                                    mRootView.getLoadViewPage().loadNoData();
                                } else {
                                    mRootView.getCaseAdapter().loadMoreFail();
                                }
                            }
                        }else {
                            if (isPullToRefresh) {
                                mRootView.getLoadViewPage().loadNoData(baseResponse.getError());
                            } else {
                                mRootView.getCaseAdapter().loadMoreFail();
                                moreErr = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Refresh errors go to the ALKErrorHandleSubscriber handling built with
                        // the load-view page; load-more errors only fail the adapter and set
                        // moreErr.
                        if (isPullToRefresh) {
                            super.onError(t);
                        } else {
                            mRootView.getCaseAdapter().loadMoreFail();
                            moreErr = true;
                        }
                    }
                });
    }

    //加载更多
    public void loadMore(int company_id,int brand_id) {
        // Example: with TOTAL_COUNT 25 and 20 items held, the next page is requested, or the same
        // page again if the last load-more failed; once 25 are held, the adapter is told loading
        // has ended.
        if (mCurrentCount >= TOTAL_COUNT) {
            mRootView.getCaseAdapter().loadMoreEnd(true);
        } else {
            if (!moreErr) {
                mCurrentPage++;
            }
            //请求网络数据
            requestBrandCase(false, company_id,brand_id);
        }
    }

    /**
     * 案例数据上报新浪大数据埋点
     * 参数拼接:本次返回案例的id
     * */
    private void setListToSima(List<CaseItemInfo> data) {
        // Each id is appended with a trailing comma, so ids 5 and 9 give "5,9,"; that string and
        // the separator then go to ALKUtils.removeTheEndStr. The result is wrapped as the "ids"
        // value of a JSON object, and if that step throws, the plain joined string is sent
        // instead.
        String sima_cast_ids= "";
        for (CaseItemInfo item : data){
            sima_cast_ids= sima_cast_ids+ item.getId() +",";
        }
        sima_cast_ids = ALKUtils.removeTheEndStr(sima_cast_ids,",");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ids", sima_cast_ids);
            sima_cast_ids = jsonObject.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        SimaStatisticHelper.sendSimaCustomEvent("cast_list_page",
                "case_show","0","list",
                sima_cast_ids);
    }
}
