/*
 * Loads notes for a fragment-scoped list using the same WeDreamPlanetService.noteList call as
 * PlanetMyLikeModel, so only the query map tells the two lists apart.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.PlanetMyPublishContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamPlanetService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import io.reactivex.Observable
import java.util.HashMap
import javax.inject.Inject

@FragmentScope
class PlanetMyPublishModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PlanetMyPublishContract.Model {

    /**
     * Which notes come back depends only on the keys the caller puts in map; nothing is added or
     * validated here.
     */
    override fun noteList(map: HashMap<String, Any>): Observable<BaseResponse<List<WeDreamNote>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).noteList(map)
    }

}
