package com.weibo.wbalk.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.contract.MyContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import org.simple.eventbus.EventBus;

/**
 * Presenter of the "my" tab: the user's data, the downloaded cases, the unread notice count and
 * the followed industries.
 */
@FragmentScope
public class MyPresenter extends BasePresenter<MyContract.Model, MyContract.View> {

    @Inject
    RxErrorHandler mRxErrorHandler;

    /**
     * The list the fragment's download adapter shows (the same instance, fragment-scoped).
     */
    @Inject
    List<CaseItemInfo> caseList;

    @Inject
    public MyPresenter(MyContract.Model model, MyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reads the user (raw JSON, parsed like SplashPresenter does), refreshes the page and then the
     * downloaded cases. A failed reply keeps the stored user and still refreshes.
     */
    public void getUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<String>(mRxErrorHandler) {
                    @Override
                    public void onNext(String json) {
                        BaseResponse<UserInfo> response = new Gson().fromJson(json,
                                new TypeToken<BaseResponse<UserInfo>>() {
                                }.getType());
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            UserInfo userInfo = response.getData();
                            userInfo.setGuestToken(response.getGuestToken());
                            userInfo.setUserToken(response.getUserToken());
                            StaticDataManager.getInstance().setUserinfo(mRootView.getActivity(), userInfo);
                        }
                        mRootView.refreshView();
                        requestDownloadCase();
                    }
                });
    }

    /**
     * First page of the downloaded cases. The answer is the envelope and the cases are its data
     * list; they are gathered into caseList and shown once the request completes.
     */
    public void requestDownloadCase() {
        caseList.clear();
        mModel.downloadCase(1, ALKConstants.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CaseItemInfo>(mRxErrorHandler) {
                    @Override
                    public void onNext(CaseItemInfo caseItemInfo) {
                        if (caseItemInfo.isSuccess() && caseItemInfo.getData() != null) {
                            caseList.addAll(caseItemInfo.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        mRootView.setDownView(caseList, caseList.size());
                    }
                });
    }

    /**
     * Unread notices; the reply's data is the count.
     */
    public void getMessageCount() {
        mModel.getMessageCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess() && response.getData() instanceof Number) {
                            mRootView.showMessageCount(((Number) response.getData()).intValue());
                        }
                    }
                });
    }

    /**
     * Saves the followed industries (ids joined by commas), then tells the lists that follow
     * them ("update_industries") and the page.
     */
    public void saveIndustry(String ids) {
        mModel.saveIndustry(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            StaticDataManager.getInstance().setUserinfo(mRootView.getActivity(),
                                    StaticDataManager.getInstance().userInfo);
                            EventBus.getDefault().post("", "update_industries");
                            mRootView.afterSaveIndustry();
                        } else {
                            mRootView.showMessage(response.getError());
                        }
                    }
                });
    }

    /**
     * A count as shown on the page: 12345 gives "1.2万", small numbers stay as they are.
     */
    public String getStringNum(int num) {
        return ALKUtils.getInteractCount(String.valueOf(num));
    }
}
