/*
 * Handles the entry step of an exam on WeDreamService. One call loads exam detail by session and
 * round ids, and a separate call starts an exam by its id. The two calls are independent, and the
 * model enforces no order between them.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamExamEntryContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamExamDetail
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class WeDreamExamEntryModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WeDreamExamEntryContract.Model {

    /**
     * Maps to getAssessmentExamDetail with sessionId first and round_id second, matching the
     * service's parameter order.
     */
    override fun getExamDetail(sessionId: Int, round_id: Int): Observable<BaseResponse<WeDreamExamDetail>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).getAssessmentExamDetail(sessionId, round_id)
    }

    override fun examStart(examId: Int): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).examStart(examId)
    }
}
