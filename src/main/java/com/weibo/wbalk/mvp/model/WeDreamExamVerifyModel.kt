/*
 * Supplies the exam verification screen with its network calls: a storage signature request and a
 * raw file upload through the common service, plus a picture submission and an exam start keyed by
 * session_id through the WeDream service. Each method gets the Retrofit service from the
 * repository manager and returns its Observable unchanged. Threading, retries and error handling
 * therefore rest with the presenter that subscribes.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamExamVerifyContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.StorageSign
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * Dagger's ActivityScope gives one instance per activity component, shared by everything injected
 * from that component.
 */
@ActivityScope
class WeDreamExamVerifyModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WeDreamExamVerifyContract.Model {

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
        // The RequestBody is forwarded as the caller built it, and any link to an earlier
        // storageSign result is made outside this class.
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).storageUpload(body)
    }

    override fun uploadPicture(session_id: Int, picture: String): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).uploadPicture(session_id, picture)
    }

    override fun examStart(session_id: Int): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).examStart(session_id)
    }
}
