/*
 * Loads notes for a fragment-scoped list by forwarding a query map to
 * WeDreamPlanetService.noteList, with a new instance per fragment component.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.PlanetMyLikeContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamPlanetService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import io.reactivex.Observable
import java.util.HashMap
import javax.inject.Inject

@FragmentScope
class PlanetMyLikeModel  @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PlanetMyLikeContract.Model {

    /**
     * The map is handed to the service untouched, so paging and filter keys are whatever the
     * caller puts in it; this model adds or checks none.
     */
    override fun noteList(map: HashMap<String, Any>): Observable<BaseResponse<List<WeDreamNote>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).noteList(map)
    }

}
