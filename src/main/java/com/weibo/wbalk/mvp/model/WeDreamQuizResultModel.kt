/*
 * Loads a quiz result and the lessons related to it, both by id from the WeDream service, for the
 * quiz result screen. Each method forwards id and returns the Observable without handling errors
 * or threads.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamQuizResultContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson
import com.weibo.wbalk.mvp.model.entity.WeDreamQuizResult
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class WeDreamQuizResultModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WeDreamQuizResultContract.Model {

    override fun examResult(id: Int): Observable<BaseResponse<WeDreamQuizResult>> {
        // The contract name examResult maps to the service method quizResult, so trace the
        // endpoint under quizResult.
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).quizResult(id)
    }

    override fun examRelatedLesson(id: Int): Observable<BaseResponse<List<WeDreamLesson>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).examRelatedLesson(id)
    }
}
