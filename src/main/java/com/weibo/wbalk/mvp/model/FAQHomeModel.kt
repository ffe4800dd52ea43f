/*
 * Loads three data sets for the FAQ home screen: a start payload, the topic list and a short hot
 * list. Each one is fetched from the FAQ Retrofit service supplied by the repository manager. The
 * three calls are independent in this code, and each returns its Observable directly to the
 * presenter.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.FAQHomeContract
import com.weibo.wbalk.mvp.model.api.service.FAQService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.model.entity.FAQStart
import com.weibo.wbalk.mvp.model.entity.FAQTopic

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class FAQHomeModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    FAQHomeContract.Model {

    override fun faqStart(): Observable<BaseResponse<FAQStart>> {
        return mRepositoryManager.obtainRetrofitService(FAQService::class.java)
            .faqStart()
    }

    override fun getTopicList(): Observable<BaseResponse<List<FAQTopic>>> {
        return mRepositoryManager.obtainRetrofitService(FAQService::class.java)
            .faqTopicList()
    }

    // The argument is fixed at 3. The hot FAQ list model calls the same hotList endpoint with 15,
    // so changing the value here affects only this screen.
    override fun hotList(): Observable<BaseResponse<List<FAQ>>> {
        return mRepositoryManager.obtainRetrofitService(FAQService::class.java)
            .hotList(3)
    }
}
