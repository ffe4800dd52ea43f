/*
 * Runs the settings screen's server calls for logout, email binding and the related-industry
 * recommendation flag. Each accepted change is copied into the shared user record in
 * StaticDataManager, saved through setUserinfo and announced on the EventBus under string tags.
 * Every request runs on the io scheduler, delivers on the main thread and is dropped at DESTROY,
 * so callbacks don't touch a destroyed view. Logout takes two calls in order: logout swaps in a
 * guest record, then getUserInfo completes it and closes the screen.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.contract.SettingContract;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.LogoutEvent;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.model.entity.UserSave;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {

    /**
     * Set by field injection after the constructor returns, so it is null inside the constructor;
     * every subscriber below is built with it and sends its errors there.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    public void clearCache(Runnable success, Runnable fail) {
        mModel.clearCache(success, fail);
    }


    public void logout() {
        mModel.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse listBaseResponse) {
                        // A failed answer leaves the login state as it was and only shows the
                        // server's error text.
                        if (listBaseResponse.isSuccess()) {
                            StaticDataManager.getInstance().isLogin = false;
                            // The old user record is replaced by one holding only the guest token;
                            // getUserInfo then writes the uid onto this new object, so the swap
                            // must come first.
                            UserInfo userInfo = new UserInfo();
                            userInfo.setGuestToken(listBaseResponse.getGuestToken());
                            StaticDataManager.getInstance().userInfo = userInfo;
                            //重置产业选择
                            StaticDataManager.getInstance().clearIndustryListSelected();
                            // Clears the selection both in memory and in the local store, then
                            // reloads the list from the store so the two agree.
                            LocalDataSourceManager.getInstance().unselectedAllIndustries();
                            StaticDataManager.getInstance().setIndustryList(LocalDataSourceManager.getInstance().queryAllIndustry());
                            getUserInfo();
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), listBaseResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super passes the error to the RxErrorHandler before the failure message
                        // is shown.
                        super.onError(t);
                        mRootView.showMessage("退出登录失败");
                    }
                });
    }

    public void getUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> listBaseResponse) {
                        // The answer is a guest's: not a success, and it may carry no data.
                        StaticDataManager.getInstance().userInfo.setUid(listBaseResponse.getData() == null ? null : listBaseResponse.getData().getUid());
                        StaticDataManager.getInstance().setUserinfo(mRootView.getActivity(), StaticDataManager.getInstance().userInfo);
                        EventBus.getDefault().post(new LogoutEvent(), "logout");
                        mRootView.killMyself();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("退出登录失败");
                    }
                });
    }

    public void requestUserSave(String inputText) {
        // inputText is sent as the email with no check here; on success it also becomes the email
        // in the stored user record.
        UserSave userSave = new UserSave();
        userSave.setEmail(inputText);
        mModel.userSave(userSave).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The success message and the "update_my_fragment" event appear only
                            // when the gold list is null or empty; the record update and closing
                            // below happen either way.
                            if (response.getGoldList() == null || response.getGoldList().size() == 0) {
                                mRootView.showMessage("邮箱绑定成功！");
                                EventBus.getDefault().post("", "update_my_fragment");
                            }
                            //更新用户信息
                            StaticDataManager.getInstance().userInfo.setEmail(inputText);
                            StaticDataManager.getInstance().setUserinfo(mRootView.getActivity(), StaticDataManager.getInstance().userInfo);
                            mRootView.killMyself();
                            // The new email goes out under the "update_email" tag, followed by a
                            // LoginEvent under "login"; a failed answer instead shows the server's
                            // error and keeps the screen open.
                            EventBus.getDefault().post(inputText, "update_email");
                            EventBus.getDefault().post(new LoginEvent(), "login");
                        } else {
                            mRootView.showMessage(response.getError());
                        }
                    }
                });
    }

    /**
     * 保存关联行业推荐设置
     */
    public void saveRecommend(int recommend) {
        // bindUntilEvent needs the view, so with no view no request is sent.
        if (mRootView == null) {
            return;
        }
        mModel.saveInfo(recommend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only success changes the stored flag and posts "update_main_tab"; a
                        // failed answer is ignored, and errors reach only the RxErrorHandler
                        // because onError is not overridden.
                        if (response.isSuccess()) {
                            //更新用户信息
                            StaticDataManager.getInstance().userInfo.setRelated_industry_recomm(recommend);
                            StaticDataManager.getInstance().setUserinfo(mRootView.getActivity(), StaticDataManager.getInstance().userInfo);
                            //通知切换
                            EventBus.getDefault().post("", "update_main_tab");
                        }
                    }
                });
    }
}
