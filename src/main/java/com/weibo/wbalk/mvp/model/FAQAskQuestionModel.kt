/*
 * Backs the FAQ ask-question screen with two network calls, each made through the FAQ Retrofit
 * service that the repository manager supplies. publish sends a prepared JSON body, and
 * getTopicList fetches the FAQ topic list. Nothing here links one call to the other.
 */
package com.weibo.wbalk.mvp.model

import com.google.gson.JsonObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.FAQAskQuestionContract
import com.weibo.wbalk.mvp.model.api.service.FAQService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQTopic

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class FAQAskQuestionModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    FAQAskQuestionContract.Model {

    // The JSON body is forwarded as is, so the caller must fill in its fields. The response is
    // typed only as Any inside BaseResponse.
    override fun publish(
        jsonObject: JsonObject
    ): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(FAQService::class.java)
            .publish(jsonObject)
    }

    override fun getTopicList(): Observable<BaseResponse<List<FAQTopic>>> {
        return mRepositoryManager.obtainRetrofitService(FAQService::class.java)
            .faqTopicList()
    }
}
