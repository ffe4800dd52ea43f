/*
 * Backs the account screen with requests that all go through CommonService. These cover session
 * end (logout and logoff as separate endpoints), reading and saving the profile, and linking
 * third-party accounts. The bind methods build a Gson JsonObject body, while the others forward
 * their arguments directly. storageSign and uploadFile are exposed as separate calls, so any
 * needed sequencing between them is left to the presenter. The model holds no fields.
 */
package com.weibo.wbalk.mvp.model

import com.google.gson.JsonObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.MyInformationContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.StorageSign
import com.weibo.wbalk.mvp.model.entity.UserInfo
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.model.entity.UserSaveResult
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

@ActivityScope
class MyInformationModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MyInformationContract.Model {
    override fun logout(): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).logout()
    }

    override fun getUserInfo(): Observable<BaseResponse<UserInfo>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).userInfo()
    }

    /**
     * userSave may be null and is forwarded as is. This model does not reject it.
     */
    override fun userSave(userSave: UserSave?): Observable<BaseResponse<UserSaveResult>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).userSave(userSave)
    }

    override fun bindWx(unionid: String?, nickname: String?, headimgurl: String?): Observable<BaseResponse<Any>> {
        // The body is built as a JsonObject with the three keys unionid, nickname and headimgurl.
        // Gson's addProperty stores a null String as a JSON null member rather than leaving the
        // key out.
        var jsonObject = JsonObject()
        jsonObject.addProperty("unionid", unionid)
        jsonObject.addProperty("nickname", nickname)
        jsonObject.addProperty("headimgurl", headimgurl)
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).bindWx(jsonObject)
    }

    override fun bindWb(access_token: String?, uid: String?): Observable<BaseResponse<Any>> {
        // Same pattern as bindWx, but with the keys access_token and uid. Their values come
        // straight from the caller with no checks for emptiness.
        var jsonObject = JsonObject()
        jsonObject.addProperty("access_token", access_token)
        jsonObject.addProperty("uid", uid)
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).bindWb(jsonObject)
    }

    override fun storageSign(
        acl: String?,
        path: String?,
        nameFormat: String?,
        expire: Int,
        maxLength: String?
    ): Observable<BaseResponse<StorageSign>> {
        // The arguments are forwarded in order: acl, path, nameFormat, expire, maxLength. expire
        // is a non-null Int, while the string arguments may be null.
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).storageSign(acl, path, nameFormat, expire, maxLength)
    }

    override fun uploadFile(body: RequestBody): Observable<BaseResponse<String>> {
        // The caller builds the RequestBody and owns its content and media type. This method only
        // routes it to storageUpload.
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).storageUpload(body)
    }

    override fun logoff(): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).logoff()
    }

}
