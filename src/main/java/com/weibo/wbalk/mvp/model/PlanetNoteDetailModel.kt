/*
 * Backs a note detail screen with three requests. Loading one note by id and deleting it go
 * through WeDreamPlanetService, and adding praise goes through CommonService. Each method fetches
 * its service proxy from the repository manager and returns the Observable unchanged. The calls
 * share no state, so the caller decides their order.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.PlanetNoteDetailContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.WeDreamPlanetService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.UserAction
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import io.reactivex.Observable
import java.util.HashMap
import javax.inject.Inject

@ActivityScope
class PlanetNoteDetailModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), PlanetNoteDetailContract.Model {

    /**笔记详情
     *
     * @param id 笔记id
     */
    override fun noteDetail(id: Int): Observable<BaseResponse<WeDreamNote>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).noteDetail(id)
    }

    /**
     * Praise goes through CommonService, not WeDreamPlanetService.
     */
    override fun praiseAdd(map: HashMap<String, Any>): Observable<BaseResponse<UserAction>> = mRepositoryManager.obtainRetrofitService(CommonService::class.java).praiseAdd(map)

    /**
     * The id goes to the delete endpoint unchecked, so an invalid or already deleted id shows up
     * only in the response or error.
     */
    override fun noteDelete(id: Int): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).noteDelete(id)
    }

}
