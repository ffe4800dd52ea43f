/*
 * Sends three account-binding requests for an activity. On success, each one updates the shared
 * user record in StaticDataManager and saves it through setUserinfo. Requests run on the io
 * scheduler, results are handled on the main thread, and each stream is bound to the activity's
 * DESTROY event. requestUserSave closes the activity and posts EventBus events tagged
 * "update_email" and "login". bindWx and bindWb keep the activity open, update the view with the
 * new name, and hide the loading indicator on both success and error.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.contract.EmailBindContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.UserSave;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class EmailBindPresenter extends BasePresenter<EmailBindContract.Model, EmailBindContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public EmailBindPresenter(EmailBindContract.Model model, EmailBindContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 邮箱绑定
     */
    public void requestUserSave(String email) {
        // Only the email field of the request object is set here.
        UserSave userSave = new UserSave();
        userSave.setEmail(email);
        mModel
                .userSave(userSave)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The success message and the "update_my_fragment" event are skipped
                            // when the gold list has one or more entries. For example, a list of
                            // size 2 skips them, but the email is still stored and the activity is
                            // still closed.
                            if(response.getGoldList() == null || response.getGoldList().size() == 0){
                                mRootView.showMessage("邮箱绑定成功！");
                                EventBus.getDefault().post("", "update_my_fragment");
                            }
                            // The record is changed in place first and saved after, so the saved
                            // copy includes the new email.
                            StaticDataManager.getInstance().userInfo.setEmail(email);
                            StaticDataManager.getInstance().setUserinfo(mRootView.getActivity(),StaticDataManager.getInstance().userInfo);
                            // The activity is closed before the events are posted, but the code
                            // continues and every event is still sent.
                            mRootView.killMyself();
                            EventBus.getDefault().post(email,"update_email");
                            EventBus.getDefault().post(new LoginEvent(),"login");
                        } else {
                            // There is no onError override here, so a thrown error goes only to
                            // the error handler and the activity stays open.
                            mRootView.showMessage(response.getError());
                        }
                    }
                });
    }

    /**
     * 微信绑定接口
     */
    public void bindWx(String unionid, String nickname, String headimgurl) {
        mModel
                .bindWx(unionid,nickname,headimgurl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.showMessage("微信绑定成功！");
                            // The view gets the nickname before the stored record is updated and
                            // saved.
                            mRootView.bindWx(nickname);
                            StaticDataManager.getInstance().userInfo.setWxid(unionid);
                            StaticDataManager.getInstance().userInfo.setWxname(nickname);
                            StaticDataManager.getInstance().setUserinfo(mRootView.getActivity(),StaticDataManager.getInstance().userInfo);
                        } else {
                            mRootView.showMessage(response.getError());
                        }
                        // Runs after both branches. onError hides it too, so loading ends on every
                        // reply or error, but not when the stream is disposed at DESTROY.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 微博绑定接口
     */
    public void bindWb(String access_token, String uid,String name ) {
        // Only the token and uid go to the model. The name is used only for the view and the
        // locally saved record.
        mModel
                .bindWb(access_token,uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.showMessage("微博绑定成功！");
                            mRootView.bindWb(name);
                            StaticDataManager.getInstance().userInfo.setWbid(uid);
                            StaticDataManager.getInstance().userInfo.setWbname(name);
                            StaticDataManager.getInstance().setUserinfo(mRootView.getActivity(),StaticDataManager.getInstance().userInfo);
                        } else {
                            mRootView.showMessage(response.getError());
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }


}
