/*
 * Runs a two-step phone login. login(phone) asks the model to send a verification code and tells
 * the view whether it went out. login(phone, code, event, from) then submits the code. On success
 * the second call stores the user and tokens in StaticDataManager and sets the activity result. It
 * then fires the daily-gold request, rebuilds the selected industries from related_industry,
 * clears the saved alk_from value and fetches insider info. On failure it posts the LoginEvent
 * with state false under the "login" tag. Every request runs on the io scheduler and delivers on
 * the main thread. Only the two login requests are disposed when the activity is destroyed.
 */
package com.weibo.wbalk.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.contract.LoginContract;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.model.entity.UserInfoInsider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Filled by field injection after the constructor returns, so it is still null inside the
     * constructor. Every subscriber in this class hands it to ErrorHandleSubscriber as the shared
     * error handler.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 登录 发送验证码
     *
     * @param phone
     */
    public void login(String phone) {
        // A successful response shows the next step and reports true to sendVerifyCode. A failed
        // response shows its error text and reports false. A thrown error goes to the shared
        // handler first and then also reports false.
        mModel.login(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.showNext();
                            mRootView.sendVerifyCode(true);
                        } else {
                            mRootView.showMessage(baseResponse.getError());
                            mRootView.sendVerifyCode(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.sendVerifyCode(false);
                    }
                });


    }

    /**
     * 登录成功后处理
     *
     * @param phone
     * @param veriCode
     * @param loginEvent
     */
    public void login(String phone, String veriCode, final LoginEvent loginEvent, String alk_from) {
        // The alk_from value is passed to the model together with the phone and code.
        mModel.login(phone, veriCode, alk_from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
                        if (userInfoBaseResponse.isSuccess()) {
                            mRootView.setJsCallback(true);
                            // Login state, user data and both tokens are kept in the
                            // StaticDataManager singleton. The tokens come from the response
                            // envelope rather than the UserInfo payload, so they are copied onto
                            // the stored UserInfo before setUserinfo receives the same data with
                            // the activity.
                            StaticDataManager.getInstance().isLogin = true;
                            StaticDataManager.getInstance().userInfo = userInfoBaseResponse.getData();
                            StaticDataManager.getInstance().userInfo.setUserToken(userInfoBaseResponse.getUserToken());
                            StaticDataManager.getInstance().userInfo.setGuestToken(userInfoBaseResponse.getGuestToken());
                            StaticDataManager.getInstance().setUserinfo(mRootView.getActivity(), userInfoBaseResponse.getData());
                            // The caller receives result code 101 when the view reports a JS
                            // callback, otherwise RESULT_OK.
                            if (mRootView.hasJsCallback()) {
                                mRootView.getActivity().setResult(101);
                            } else {
                                mRootView.getActivity().setResult(Activity.RESULT_OK);
                            }
                            // Its response is ignored, and this handler does not wait for it
                            // before continuing.
                            getLoginGoldDaily();
                            // All industries are cleared first so that only ids from
                            // related_industry end up selected. For example, "3,7" marks
                            // industries 3 and 7 as selected, and entries that canParseInt rejects
                            // are skipped. When related_industry is empty, everything stays
                            // unselected and the cached lists below are not refreshed.
                            LocalDataSourceManager.getInstance().unselectedAllIndustries();
                            if (!TextUtils.isEmpty(userInfoBaseResponse.getData().getRelated_industry())) {
                                String relatedIndustries = userInfoBaseResponse.getData().getRelated_industry();
                                String[] relatedIndustryIds = relatedIndustries.split(",");
                                for (String id : relatedIndustryIds) {
                                    if (ALKUtils.canParseInt(id)) {
                                        LocalDataSourceManager.getInstance().updateIndustry(Integer.parseInt(id), true);
                                    }
                                }
                                // The cached full list and selected list are reloaded from local
                                // storage after the updates, so they reflect the new selection.
                                StaticDataManager.getInstance().setIndustryList(LocalDataSourceManager.getInstance().queryAllIndustry());
                                StaticDataManager.getInstance().setIndustryListSelected(LocalDataSourceManager.getInstance().getSelectedList());
                            }
                            // Empties the saved alk_from preference, but only on this success
                            // path.
                            DataHelper.setStringSF(mRootView.getActivity(), "alk_from", "");
                            // Insider info is requested last, after all local state above has been
                            // updated.
                            getUserInfoInsider(loginEvent);
                        } else {
                            // A failed response clears the view's JS-callback flag. It posts the
                            // event with state false when one was given, and shows the server's
                            // error text.
                            mRootView.setJsCallback(false);
                            if (loginEvent != null) {
                                loginEvent.setState(false);
                                EventBus.getDefault().post(loginEvent, "login");
                            }
                            ArmsUtils.makeText(mRootView.getActivity(), userInfoBaseResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the shared handler runs, subscribers to the "login" tag are told
                        // the login failed. A null loginEvent means nothing is posted.
                        super.onError(t);
                        if (loginEvent != null) {
                            loginEvent.setState(false);
                            EventBus.getDefault().post(loginEvent, "login");
                        }
                    }
                });
    }

    /**
     * 请求每日登录金币
     */
    public void getLoginGoldDaily() {
        // Only triggers the daily reward request. The response body is discarded and errors go to
        // the shared handler. The request is not bound to the activity lifecycle.
        mModel.loginGoldDaily()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                    }
                });
    }


    /**
     * 获取userinfoinsider
     */
    public void getUserInfoInsider(LoginEvent loginEvent) {
        // A successful response stores the insider data in StaticDataManager, and any other
        // response leaves it unchanged. This request is not bound to the activity lifecycle.
        mModel.getUserInfoInsider()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on the main thread once the request ends for any reason, success or
                    // error. afterLogin is therefore called even when insider info is not stored.
                    mRootView.afterLogin();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoInsider>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoInsider> userInfoInsiderBaseResponse) {
                        if (userInfoInsiderBaseResponse.isSuccess()) {
                            StaticDataManager.getInstance().setUserInfoInsider(userInfoInsiderBaseResponse.getData());
                        }
                    }
                });
    }


}
