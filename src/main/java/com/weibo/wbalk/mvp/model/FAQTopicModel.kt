/*
 * Gives the FAQ topic screen three data sources from the FAQ Retrofit service: topic detail by id,
 * the category filter for a topic, and an FAQ list narrowed by topic and category. Every call
 * resolves the service from the repository manager and returns its Observable unchanged.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.FAQTopicContract
import com.weibo.wbalk.mvp.model.api.service.FAQService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.model.entity.FAQFilter
import com.weibo.wbalk.mvp.model.entity.FAQTopicDetail

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class FAQTopicModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    FAQTopicContract.Model {

    // All four arguments pass through to faqList unchanged and in the same order. No defaults are
    // applied here, so the caller must supply the category_id, pg and pz values.
    override fun getFAQList(
        topic_id: Int,
        category_id: Int,
        pg: Int,
        pz: Int
    ): Observable<BaseResponse<List<FAQ>>> {
        return mRepositoryManager.obtainRetrofitService(FAQService::class.java)
            .faqList(topic_id, category_id, pg, pz)
    }

    override fun getCategoryList(topic_id: Int): Observable<BaseResponse<FAQFilter>> {
        return mRepositoryManager.obtainRetrofitService(FAQService::class.java)
            .categoryList(topic_id)
    }

    override fun faqTopicDetail(id: Int): Observable<BaseResponse<FAQTopicDetail>> {
        return mRepositoryManager.obtainRetrofitService(FAQService::class.java).faqTopicDetail(id)
    }
}
