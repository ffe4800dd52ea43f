/*
 * Loads hot points for a fragment. getHotPointList passes pg, pz and the order string unchanged to
 * hotPointListInternal and returns its Observable. This is a different endpoint from the
 * hotPointList call used by the hot point list model.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.HotPointListInternalContract
import com.weibo.wbalk.mvp.model.api.service.HotPointService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.HotPoint

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class HotPointListInternalModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    HotPointListInternalContract.Model {

    override fun getHotPointList(pg: Int, pz: Int, order: String): Observable<BaseResponse<List<HotPoint>>> {
        return mRepositoryManager.obtainRetrofitService(HotPointService::class.java).hotPointListInternal(pg, pz, order)
    }
}
