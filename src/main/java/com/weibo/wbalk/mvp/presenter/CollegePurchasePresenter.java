/*
 * Loads the purchasable items for a college course or exam and carries out the purchase, driving
 * the view and an injected list adapter. getcollegeConsumeItem fetches items on an IO thread, tags
 * each with an item type, and hands them to the view and the adapter. collegeConsumeBuy sends the
 * purchase, then navigates, posts events, lowers the cached balance and closes the screen. Both
 * requests deliver on the main thread, and the type "college_exam" switches both into exam
 * behaviour.
 */
package com.weibo.wbalk.mvp.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.contract.CollegePurchaseContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ConsumeItem;
import com.weibo.wbalk.mvp.model.entity.GoldLog;
import com.weibo.wbalk.mvp.model.entity.PurchaseEvent;
import com.weibo.wbalk.mvp.ui.adapter.CollegePurchaseAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class CollegePurchasePresenter extends BasePresenter<CollegePurchaseContract.Model, CollegePurchaseContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;
    @Inject
    List<ConsumeItem.Sub> consumeList;
    @Inject
    CollegePurchaseAdapter collegePurchaseAdapter;

    @Inject
    public CollegePurchasePresenter(CollegePurchaseContract.Model model, CollegePurchaseContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Errors go to ALKErrorHandleSubscriber with the view's load page view; a null or empty list
     * shows the no-data state and leaves the adapter untouched.
     */
    public void getcollegeConsumeItem(String type, int id) {
        mModel.collegeConsumeItem(type, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<ConsumeItem>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<ConsumeItem> result) {
                        if (result.isSuccess()) {
                            if (result.getData() == null || result.getData().getList() == null || result.getData().getList().size() == 0) {
                                mRootView.getLoadPageView().loadNoData();
                            } else {
                                for (int i = 0; i < result.getData().getList().size(); i++) {
                                    // Exam items get type 2 and all others 1; for example, type
                                    // "college_exam" with three items sets all three to 2.
                                    result.getData().getList().get(i).setItemType("college_exam".equals(type) ? 2 : 1);
                                }
                                mRootView.consumeItem(result.getData());
                                collegePurchaseAdapter.setNewData(result.getData().getList());
                                mRootView.hideLoading();
                            }
                        } else {
                            mRootView.getLoadPageView().loadNoData(result.getError());
                        }
                    }
                });
    }

    /**
     * The price is only used to lower the cached balance on success, and purchaseEvent may be
     * null. Errors here go through the injected RxErrorHandler, not the load page view.
     */
    public void collegeConsumeBuy(String type, int id, int price, PurchaseEvent purchaseEvent) {
        mModel.collegeConsumeBuy(type, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if ("college_exam".equals(type)) {// 比赛购买成功，跳转至比赛详情
                                ArmsUtils.makeText(mRootView.getActivity(), "报名成功，赶快前往考场吧", 3000);
                                ARouter.getInstance().build("/exam/detail").withInt("id", id).navigation();
                            } else {
                                // courseGold is the change of the first GoldLog, or 0 when the
                                // gold list is null or empty; a first entry with change 5 passes
                                // 5.
                                ARouter.getInstance().build("/native/CoursePurchaseSuccessActivity").withInt("id", id).withInt(
                                        "courseGold", baseResponse.getGoldList() != null && baseResponse.getGoldList().size() > 0 ? ((GoldLog) baseResponse.getGoldList().get(0)).getChange() : 0
                                ).navigation();
                            }
                            if (purchaseEvent != null){
                                purchaseEvent.setState(true);
                            }
                            // Posted after setState, so subscribers to "college_purchase" see
                            // state true.
                            EventBus.getDefault().post(purchaseEvent, "college_purchase");
                            EventBus.getDefault().post("", "update_my_fragment");
                            // A price of 30 passes -30, which deducts the cost.
                            StaticDataManager.getInstance().updateEcash(mRootView.getActivity(), -price);
                            mRootView.killMyself();
                        } else {
                            // On failure the screen stays open and only the server's error text is
                            // shown.
                            mRootView.showMessage(baseResponse.getError());
                        }
                    }
                });
    }
}
