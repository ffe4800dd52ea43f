/*
 * Supplies the quiz entry screen with a quiz's detail and the call that starts it. Both are keyed
 * by examId on the WeDream service and returned as plain Observables.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamQuizEntryContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamQuizDetail
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class WeDreamQuizEntryModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WeDreamQuizEntryContract.Model {

    override fun getExamDetail(examId: Int): Observable<BaseResponse<WeDreamQuizDetail>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).getExamDetail(examId)
    }

    /**
     * The contract names this examStart, but it calls quizStart, a different service method from
     * the examStart used by the exam verification model.
     */
    override fun examStart(examId: Int): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).quizStart(examId)
    }
}
