/*
 * Feeds the planet screen with the planet the user belongs to and a list of recommended notes.
 * Both come from the dedicated planet service rather than the WeDream service. Each method returns
 * the Retrofit Observable as is.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamPlanetContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamPlanetService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanetBelong
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class WeDreamPlanetModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WeDreamPlanetContract.Model {

    override fun planetBelong(): Observable<BaseResponse<WeDreamPlanetBelong>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).planetBelong()
    }

    /**
     * There are no paging arguments, so this maps to one recommendNoteList request.
     */
    override fun noteList(): Observable<BaseResponse<List<WeDreamNote>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).recommendNoteList()
    }
}
