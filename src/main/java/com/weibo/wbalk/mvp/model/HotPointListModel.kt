/*
 * Loads hot points for the hot point list activity by forwarding pg, pz and order unchanged to the
 * HotPoint service's hotPointList call. The fragment-scoped internal model uses
 * hotPointListInternal with the same arguments instead.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.HotPointListContract
import com.weibo.wbalk.mvp.model.api.service.HotPointService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.HotPoint

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class HotPointListModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    HotPointListContract.Model {

    override fun getHotPointList(pg: Int, pz: Int, order: String): Observable<BaseResponse<List<HotPoint>>> {
        return mRepositoryManager.obtainRetrofitService(HotPointService::class.java).hotPointList(pg, pz, order)
    }
}
