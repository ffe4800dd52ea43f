/*
 * Fetches one FAQ detail by topic_id and posts feedback JSON, both through the FAQ Retrofit
 * service obtained from the repository manager. Each method returns the service's Observable
 * without scheduling or mapping it.
 */
package com.weibo.wbalk.mvp.model

import com.google.gson.JsonObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.FAQDetailContract
import com.weibo.wbalk.mvp.model.api.service.FAQService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQDetail

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class FAQDetailModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    FAQDetailContract.Model {

    override fun faqDetail(
        topic_id: Int
    ): Observable<BaseResponse<FAQDetail>> {
        return mRepositoryManager.obtainRetrofitService(FAQService::class.java)
            .faqDetail(topic_id)
    }

    // The feedback body passes through unchanged and the result is typed as Any, so only the
    // BaseResponse wrapper carries meaningful fields back.
    override fun feedback(jsonObject: JsonObject): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(FAQService::class.java)
            .feedback(jsonObject)
    }
}
