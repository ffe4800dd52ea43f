/*
 * Fetches the college list from the model and routes the reply to the view. The request runs on
 * the IO scheduler, the result is handled on the main thread, and the subscription ends when the
 * activity is destroyed. A failed reply, a null or empty list, and a filled list each lead to a
 * different view state. Network errors go to ALKErrorHandleSubscriber, which is given the view's
 * load page.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.mvp.contract.CollegeListContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.College;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the college list: the whole list comes in one request.
 */
@ActivityScope
public class CollegeListPresenter extends BasePresenter<CollegeListContract.Model, CollegeListContract.View> {

    @Inject
    public CollegeListPresenter(CollegeListContract.Model model, CollegeListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * An empty list shows the no-data page, a failed reply its error there.
     */
    public void getCollegeList() {
        // Subscribing here starts the request, and each call to getCollegeList issues a fresh one.
        mModel.getCollegeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<College>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<College>> response) {
                        // Server failure is checked before the data, so an error reply shows its
                        // message even if it also carries data.
                        if (!response.isSuccess()) {
                            mRootView.getLoadViewPage().loadNoData(response.getError());
                        } else if (response.getData() == null || response.getData().isEmpty()) {
                            mRootView.getLoadViewPage().loadNoData();
                        } else {
                            // hideLoading is called only on this branch; both no-data branches
                            // leave the load page showing its own state.
                            mRootView.collegeList(response.getData());
                            mRootView.hideLoading();
                        }
                    }
                });
    }
}
