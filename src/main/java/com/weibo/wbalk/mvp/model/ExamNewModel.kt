/*
 * Fetches the wrong answer card for an activity-scoped exam screen by calling
 * WeDreamService.examWrongCard, the same call that WeDreamWrongCollectionContract declares.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.ExamNewContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamWrongCard
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
    class ExamNewModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        ExamNewContract.Model {
        /**
         * Gets WeDreamService from the repository manager each time and returns its Observable
         * unchanged, so an empty or failed response is handled by the subscriber.
         */
        override fun examWrongCard(): Observable<BaseResponse<WeDreamWrongCard>> {
            return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).examWrongCard()
        }
    }
