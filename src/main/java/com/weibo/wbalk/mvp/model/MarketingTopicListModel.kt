/*
 * Loads marketing case topics for a list fragment through the common service's topicList call. The
 * arguments are passed as pz then pg, the reverse of the other paged models here, so callers must
 * keep that order.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.MarketingTopicListContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseTopic

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class MarketingTopicListModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MarketingTopicListContract.Model {

    override fun topicList(pz: Int, pg: Int): Observable<BaseResponse<List<CaseTopic>>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).topicList(pz, pg)
    }
}
