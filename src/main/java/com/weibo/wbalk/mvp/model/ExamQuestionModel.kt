/*
 * Supplies exam question data for the exam question screen. assignQuestions asks the repository
 * manager for the Retrofit service and returns that service's examWrongQuestion call for the given
 * id as an Observable. Threading and subscription are left to the caller, and one instance is
 * shared within a fragment scope.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.ExamQuestionContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.ExamQuestion

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class ExamQuestionModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    ExamQuestionContract.Model {
    override fun assignQuestions(type: String, id: Int, sequence: Int): Observable<BaseResponse<ExamQuestion>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).examWrongQuestion(id)
    }

}
