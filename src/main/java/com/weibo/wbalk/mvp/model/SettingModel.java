/*
 * Supplies the settings screen with account requests and cache clearing. Every method except
 * clearCache obtains CommonService and returns its Observable unchanged, with bindWx, bindWb and
 * saveInfo first building a Gson JsonObject as the request body. clearCache makes no request and
 * hands its two callbacks to the ALKUtils singleton.
 */
package com.weibo.wbalk.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.contract.SettingContract;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.model.entity.UserSave;
import com.weibo.wbalk.mvp.model.entity.UserSaveResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> logout() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).logout();
    }

    @Override
    public void clearCache(Runnable success, Runnable fail) {
        // The outcome comes back through the success or fail Runnable rather than a return value;
        // which one runs, and on which thread, is left to ALKUtils.
        ALKUtils.getInstance().clearCache(success, fail);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userInfo();
    }

    @Override
    public Observable<BaseResponse<UserSaveResult>> userSave(UserSave userSave) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userSave(userSave);
    }

    @Override
    public Observable<BaseResponse> bindWx(String unionid, String nickname, String headimgurl) {
        // Gson's addProperty stores a null argument as JsonNull, so a missing value still puts its
        // key in the body instead of dropping it.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("unionid", unionid);
        jsonObject.addProperty("nickname", nickname);
        jsonObject.addProperty("headimgurl", headimgurl);

        return mRepositoryManager.obtainRetrofitService(CommonService.class).bindWx(jsonObject);
    }

    @Override
    public Observable<BaseResponse> bindWb(String token, String uid) {
        JsonObject jsonObject = new JsonObject();
        // The token argument is sent under the key access_token, so renaming the parameter does
        // not change the body.
        jsonObject.addProperty("access_token", token);
        jsonObject.addProperty("uid", uid);

        return mRepositoryManager.obtainRetrofitService(CommonService.class).bindWb(jsonObject);
    }

    @Override
    public Observable<BaseResponse> saveInfo(int relatedIndustryRecomm) {
        JsonObject jsonObject = new JsonObject();
        // The int is written as a JSON number, not as a string.
        jsonObject.addProperty("related_industry_recomm", relatedIndustryRecomm);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).saveInfo(jsonObject);
    }
}
