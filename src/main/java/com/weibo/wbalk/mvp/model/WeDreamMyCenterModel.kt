/*
 * Serves the personal centre screen through two services. The WeDream service provides the centre
 * data, the feedback types and feedback submission. The common service provides storage signing,
 * file upload, user info and user save. Every method is a one-line pass-through that gets the
 * service from the repository manager and returns its Observable, so the presenter decides how to
 * chain these calls and on which threads to run them.
 */
package com.weibo.wbalk.mvp.model

import com.google.gson.JsonObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamMyCenterContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CommonData
import com.weibo.wbalk.mvp.model.entity.StorageSign
import com.weibo.wbalk.mvp.model.entity.UserInfo
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.model.entity.UserSaveResult
import com.weibo.wbalk.mvp.model.entity.WeDreamMyCenter
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

@ActivityScope
class WeDreamMyCenterModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WeDreamMyCenterContract.Model {

    override fun myCenter(): Observable<BaseResponse<WeDreamMyCenter>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).myCenter()
    }

    override fun feedbackType(): Observable<BaseResponse<List<CommonData>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).feedbackType()
    }

    /**
     * The Gson JsonObject is sent as the caller built it, with no field added or validated here,
     * so its keys must already match what the server expects.
     */
    override fun feedbackSave(jsonObject: JsonObject): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).feedbackSave(jsonObject)
    }

    /**
     * This has the same signature and makes the same CommonService call as the exam verification
     * model, so both models share this endpoint.
     */
    override fun storageSign(
        acl: String,
        path: String,
        nameFormat: String,
        expire: Int,
        maxLength: String
    ): Observable<BaseResponse<StorageSign>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).storageSign(acl, path, nameFormat, expire, maxLength)
    }

    override fun uploadFile(body: RequestBody): Observable<BaseResponse<String>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).storageUpload(body)
    }

    override fun getUserInfo(): Observable<BaseResponse<UserInfo>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).userInfo()
    }

    /**
     * The Observable carries a UserSaveResult, not the UserSave that was sent, so callers read the
     * server's result rather than echoing their own input.
     */
    override fun userSave(userSave: UserSave): Observable<BaseResponse<UserSaveResult>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).userSave(userSave)
    }
}
