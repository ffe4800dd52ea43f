/*
 * Gathers the three lookups a note list needs from WeDreamPlanetService: notes filtered by a query
 * map, the planet list and the topic list. The methods share nothing beyond the inherited
 * repository manager. They can be subscribed in any order or combined.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.PlanetNoteListContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamPlanetService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.model.entity.WeDreamNoteTopic
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet
import io.reactivex.Observable
import java.util.HashMap
import javax.inject.Inject

@ActivityScope
class PlanetNoteListModel  @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PlanetNoteListContract.Model {
    /**
     * The query map is forwarded as is; paging and filter keys come from the caller.
     */
    override fun noteList(map: HashMap<String, Any>): Observable<BaseResponse<List<WeDreamNote>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).noteList(map)
    }
    override fun planetList(): Observable<BaseResponse<List<WeDreamPlanet>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).planetList()
    }
    override fun topicList(): Observable<BaseResponse<List<WeDreamNoteTopic>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).topicList()
    }


}
