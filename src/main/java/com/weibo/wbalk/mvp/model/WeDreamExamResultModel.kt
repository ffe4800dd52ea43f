/*
 * Fetches the result of an exam session from WeDreamService for an activity-scoped result screen.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamExamResultContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamExamResult
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class WeDreamExamResultModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WeDreamExamResultContract.Model {

    /**
     * The session_id is passed straight to the service and nothing here validates it, so a bad id
     * shows up only as an error or failed response in the subscription.
     */
    override fun examResult(session_id: Int): Observable<BaseResponse<WeDreamExamResult>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).examResult(session_id)
    }
}
