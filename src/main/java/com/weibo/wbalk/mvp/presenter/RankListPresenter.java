/*
 * Loads case lists for a ranking screen: a ranking for a given type, a weekly recommendation list
 * and a deep-interpretation list. Each request method calls the model, runs the call on the IO
 * scheduler, observes it on the main thread and binds it to the view's activity until DESTROY. A
 * successful response with null or empty data shows the loading page's no-data state, and a failed
 * response shows no-data with the response's error. Otherwise the list goes to the view. Case
 * items are tagged with the PIC item type before they are shown.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.mvp.contract.RankListContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.DeepInterpretionInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RankListPresenter extends BasePresenter<RankListContract.Model, RankListContract.View> {


    @Inject
    public RankListPresenter(RankListContract.Model model, RankListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The type string goes to the model unchanged; the resulting list is shown through
     * showRankList.
     */
    public void requestRankList(String type) {
        // Returns early when no view is attached, because the subscriber below is built from
        // mRootView.getLoadViewPage() and the lifecycle binding also needs the view.
        if (mRootView == null) {
            return;
        }
        mModel.getRankList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<CaseItemInfo>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<CaseItemInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // Null and size zero both count as empty. For example, a successful
                            // response with data [] calls loadNoData() with no message, while
                            // isSuccess false calls loadNoData with the response's error.
                            if (listBaseResponse.getData() == null || listBaseResponse.getData().size() == 0) {
                                mRootView.getLoadViewPage().loadNoData();
                            } else {
                                // Tags each item in place before the list is handed on, so the
                                // view gets the same list object with every item already set to
                                // PIC.
                                for (CaseItemInfo info : listBaseResponse.getData()) {
                                    info.setItemType(CaseItemInfo.Companion.getPIC());
                                }

                                mRootView.showRankList(listBaseResponse.getData());
                            }
                        } else {
                            mRootView.getLoadViewPage().loadNoData(listBaseResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Follows the same success, empty and failure branches as requestRankList, but passes the
     * items on without retagging and shows them through showDeepInterpretationList.
     */
    public  void requestDeepInterpretationList(){
        mModel.getDeepInterpretationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<DeepInterpretionInfo>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<DeepInterpretionInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (listBaseResponse.getData() == null || listBaseResponse.getData().size() == 0) {
                                mRootView.getLoadViewPage().loadNoData();
                            } else {

                                mRootView.showDeepInterpretationList(listBaseResponse.getData());
                            }
                        } else {
                            mRootView.getLoadViewPage().loadNoData(listBaseResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * Handles the weekly list exactly like the ranking: the same PIC tagging and the same
     * showRankList call, so both lists render through one view method.
     */
    public void requestWeeklyList() {
        mModel.getWeeklyRecommendList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<CaseItemInfo>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<CaseItemInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // An empty weekly list takes the no-data path, the same as an empty
                            // ranking.
                            if (listBaseResponse.getData() == null || listBaseResponse.getData().size() == 0) {
                                mRootView.getLoadViewPage().loadNoData();
                            } else {
                                for (CaseItemInfo info : listBaseResponse.getData()) {
                                    info.setItemType(CaseItemInfo.Companion.getPIC());
                                }

                                mRootView.showRankList(listBaseResponse.getData());
                            }
                        } else {
                            mRootView.getLoadViewPage().loadNoData(listBaseResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The presenter's teardown is left entirely to BasePresenter.
        super.onDestroy();
    }
}
