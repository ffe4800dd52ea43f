/*
 * Turns login screen requests into network calls by looking up the matching service through the
 * repository manager on each call and returning its Observable unchanged. Nothing here subscribes,
 * caches, switches threads or maps errors, so the presenter owns scheduling and failure handling.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.LoginContract;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.api.service.LoginService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.model.entity.UserInfoInsider;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Login model: the verify code and the login go to LoginService, the user data after login to
 * CommonService.
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The one-argument overload sends only the phone and gets back an untyped BaseResponse, with
     * no user data in it.
     */
    @Override
    public Observable<BaseResponse> login(String phone) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).login(phone);
    }

    /**
     * The three arguments go out in this order; on success the reply carries the UserInfo of the
     * signed-in user.
     */
    @Override
    public Observable<BaseResponse<UserInfo>> login(String phone, String code, String countryCode) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).login(phone, code, countryCode);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userInfo();
    }

    @Override
    public Observable<BaseResponse<UserInfoInsider>> getUserInfoInsider() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfoInsider();
    }

    @Override
    public Observable<BaseResponse> loginGoldDaily() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).loginGoldDaily();
    }
}
