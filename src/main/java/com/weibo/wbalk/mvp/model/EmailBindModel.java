/*
 * Sends account-binding requests. userSave forwards a UserSave object as is, while bindWx and
 * bindWb first pack their string arguments into a Gson JsonObject and then send that object
 * through the common Retrofit service.
 */
package com.weibo.wbalk.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.EmailBindContract;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.UserSave;
import com.weibo.wbalk.mvp.model.entity.UserSaveResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EmailBindModel extends BaseModel implements EmailBindContract.Model {

    @Inject
    public EmailBindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UserSaveResult>> userSave(UserSave userSave) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userSave(userSave);
    }

    @Override
    public Observable<BaseResponse> bindWx(String unionid,String nickname, String headimgurl) {
        // These property names are the JSON keys the service receives, so renaming them changes
        // the request body. A null argument is stored by Gson as JSON null rather than being
        // dropped.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("unionid", unionid);
        jsonObject.addProperty("nickname",nickname);
        jsonObject.addProperty("headimgurl",headimgurl);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).bindWx(jsonObject);
    }

    @Override
    public Observable<BaseResponse> bindWb(String access_token, String uid) {
        // Same pattern with two keys, access_token and uid, both added as strings.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("access_token", access_token);
        jsonObject.addProperty("uid", uid);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).bindWb(jsonObject);
    }


}
