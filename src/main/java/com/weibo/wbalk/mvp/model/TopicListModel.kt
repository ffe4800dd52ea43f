/*
 * Loads case topics from CommonService for an activity-scoped topic list, passing the caller's pz
 * and pg through unchanged.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.TopicListContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class TopicListModel  @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TopicListContract.Model {

    /**
     * Arguments go in pz-then-pg order, the same order the service method takes, so swapping them
     * at a call site changes the request.
     */
    override fun topicList(pz: Int, pg: Int): Observable<BaseResponse<List<CaseTopic>>> = mRepositoryManager.obtainRetrofitService(CommonService::class.java).topicList(pz, pg)

}
