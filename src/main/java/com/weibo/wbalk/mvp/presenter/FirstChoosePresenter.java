/*
 * Presenter for choosing industries. It loads the full industry list from the model, caches it in
 * StaticDataManager and the local data store, and shows it on the view. It also sends the chosen
 * industry ids back through the model and tells the view when saving succeeds. Both network calls
 * subscribe on the io scheduler, deliver on the main thread, are cut off when the activity is
 * destroyed, and route errors through the injected RxErrorHandler.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.contract.FirstChooseContract;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Industry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FirstChoosePresenter extends BasePresenter<FirstChooseContract.Model, FirstChooseContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public FirstChoosePresenter(FirstChooseContract.Model model, FirstChooseContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Synchronous lookup handed straight to the model. Unlike the other two methods, it returns
     * its result instead of pushing it to the view.
     */
    public List<Industry> Search(String value) {
        return mModel.search(value);
    }


    /**
     * 获取全部行业
     */
    public void getIndustries() {
        mModel.getIndustries()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Industry>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Industry>> listBaseResponse) {
                        // An unsuccessful response is dropped without any message. The view is
                        // updated only on success.
                        if (listBaseResponse.isSuccess()) {
                            StaticDataManager.getInstance().setIndustryList(listBaseResponse.getData());
                            // The local store is filled from StaticDataManager right after it is
                            // set, so it receives what StaticDataManager now holds before the view
                            // is told.
                            LocalDataSourceManager.getInstance().insertIndustry(StaticDataManager.getInstance().getIndustryList());
                            mRootView.showIndustries(listBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * industryIdList is passed on as a single string, in whatever format the model's uploadChosen
     * expects.
     */
    public void uploadIndustries(String industryIdList) {
        mModel.uploadChosen(industryIdList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.updateIndustry();
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), listBaseResponse.getError());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // super is called first so RxErrorHandler still handles the error. A fixed
                        // failure toast is then shown on top of that handling.
                        super.onError(t);
                        ArmsUtils.makeText(mRootView.getActivity(), "保存行业失败");
                    }
                });
    }
}
