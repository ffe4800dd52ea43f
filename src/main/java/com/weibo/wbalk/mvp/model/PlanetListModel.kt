/*
 * Supplies the planet list for PlanetListContract by delegating to WeDreamPlanetService through
 * the repository manager, with one instance per activity scope.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.PlanetListContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamPlanetService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class PlanetListModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PlanetListContract.Model {

    /**
     * Returns the service Observable as is, so the request goes out only when subscribed and any
     * error reaches the subscriber.
     */
    override fun planetList(): Observable<BaseResponse<List<WeDreamPlanet>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).planetList()
    }

}
