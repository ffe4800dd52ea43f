/*
 * Fetches one page of the user's downloaded topics by passing pg and pz to
 * MyDownloadService.downloadTopic. It holds no state between calls, so paging is left to the
 * caller.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.MyDownloadTopicContract
import com.weibo.wbalk.mvp.model.api.service.MyDownloadService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class MyDownloadTopicModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MyDownloadTopicContract.Model {

    /**
     * Unlike the article, case and product download models, this one returns a MutableList, which
     * the subscriber may change in place.
     */
    override fun downloadTopic(pg: Int, pz: Int): Observable<BaseResponse<MutableList<CaseTopic>>> {
        return mRepositoryManager.obtainRetrofitService(MyDownloadService::class.java).downloadTopic(pg, pz)
    }
}
