/*
 * Requests UserGoldLog entries from UserPointService. They come as a MutableList inside
 * BaseResponse, so the caller can add to or trim the received list.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.UserPointContract
import com.weibo.wbalk.mvp.model.api.service.UserPointService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.UserGoldLog
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class UserPointModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), UserPointContract.Model {

    /**
     * Here pg comes before pz, the reverse of TopicListModel.topicList. All three values,
     * including act, go to the service in the order received.
     */
    override fun userPointList(pg: Int, pz: Int, act: Int): Observable<BaseResponse<MutableList<UserGoldLog>>> {
        return mRepositoryManager.obtainRetrofitService(UserPointService::class.java).userPointList(pg, pz, act)
    }

}
