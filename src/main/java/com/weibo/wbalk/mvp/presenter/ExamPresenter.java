/*
 * Drives an exam screen. Each public method asks the model for one remote call, runs it on the IO
 * scheduler, delivers the result on the Android main thread, and stops delivery at the activity's
 * DESTROY event. Every response is a BaseResponse whose isSuccess flag chooses between a view
 * callback that carries the data and a toast of the error text. In the four exam calls, a failed
 * response or a thrown error closes the activity, while changeName only shows a message. Thrown
 * errors go to the injected RxErrorHandler through super.onError before the view is touched.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.mvp.contract.ExamContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ExamEntity;
import com.weibo.wbalk.mvp.model.entity.ExamIntroductEntity;
import com.weibo.wbalk.mvp.model.entity.ExamResult;
import com.weibo.wbalk.mvp.model.entity.UserSave;
import com.weibo.wbalk.mvp.model.entity.UserSaveResult;
import com.weibo.wbalk.mvp.ui.adapter.ExamListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ExamPresenter extends BasePresenter<ExamContract.Model, ExamContract.View> {
    /**
     * Every subscriber below is built with this handler, so it must be set before any public
     * method is called.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;
    @Inject
    List<ExamEntity> examList;
    @Inject
    ExamListAdapter mAdapter;

    /**
     * Passes model and view to BasePresenter, which exposes them as the mModel and mRootView used
     * by every method here.
     */
    @Inject
    public ExamPresenter(ExamContract.Model model, ExamContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the exam list. An empty list calls setNoData instead of showExamList, and a non-empty
     * list is shown before the loading indicator is hidden.
     */
    public void getExamList() {
        // subscribeOn puts the request on the IO pool, observeOn moves the callbacks to the main
        // thread, and bindUntilEvent cuts the stream at DESTROY so no callback reaches a destroyed
        // activity.
        mModel.getExamList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ExamEntity>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ExamEntity>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // getData() is read without a null check, so a successful response is
                            // expected to carry a list. For example, a list of 0 items goes to
                            // setNoData and a list of 3 items goes to showExamList.
                            if (listBaseResponse.getData().size() == 0) {
                                mRootView.setNoData();
                            } else {
                                mRootView.showExamList(listBaseResponse.getData());
                                mRootView.hideLoading();
                            }

                        } else {
                            // A server-side failure toasts the error text from the response and
                            // then closes the activity.
                            ArmsUtils.makeText(mRootView.getActivity(), listBaseResponse.getError());
                            mRootView.getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the RxErrorHandler first, and only
                        // then is the activity closed.
                        super.onError(t);
                        mRootView.getActivity().finish();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Fetches the introduction for the given exam id. hideLoading runs after either branch of
     * onNext, and a failed response also closes the activity.
     */
    public void getExamDetail(int id) {
        // Uses the same threading and lifecycle chain as getExamList.
        mModel.getExamIntroduct(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExamIntroductEntity>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExamIntroductEntity> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showExamDetail(listBaseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), listBaseResponse.getError());
                            mRootView.getActivity().finish();
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getActivity().finish();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Reports that exam id is starting. The raw BaseResponse body is not read; only isSuccess
     * decides whether the view's examStartUp callback runs.
     */
    public void examStartUp(int id){
        mModel.examStartUp(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.examStartUp();
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getError());
                            mRootView.getActivity().finish();
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getActivity().finish();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Fetches the result for exam id and passes the ExamResult to the view's getExamResult
     * callback. A failure closes the activity as in the other exam calls.
     */
    public void getExamResult(int id){
        mModel.getExamResult(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExamResult>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExamResult> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.getExamResult(baseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getError());
                            mRootView.getActivity().finish();
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getActivity().finish();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Sends a UserSave that holds only the new name. The subscriber captures the name, so the
     * view's changeName gets the same string that was sent, and only after the server accepts it.
     */
    public void changeName(String name){
        UserSave userSave = new UserSave();
        userSave.setName(name);
        mModel.saveUser(userSave)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserSaveResult>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserSaveResult> userSaveResultBaseResponse) {
                        if (userSaveResultBaseResponse.isSuccess()){
                            mRootView.showMessage("修改姓名成功");
                            mRootView.changeName(name);
                        } else {
                            // A rejected save only shows a message, and the activity stays open,
                            // unlike in the exam calls.
                            mRootView.showMessage("修改姓名失败");
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error is passed to the RxErrorHandler and only the loading
                        // indicator is hidden; the activity is not closed.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}
