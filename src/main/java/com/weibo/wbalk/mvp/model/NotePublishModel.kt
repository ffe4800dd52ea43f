/*
 * Builds the network calls for publishing and editing notes and for looking up topics and the
 * owning planet. Each method gets the WeDreamPlanetService proxy from the inherited
 * mRepositoryManager and returns that Observable unchanged. The class keeps no state of its own.
 * Retrofit Observables send their request only on subscription, so threading and error handling
 * are left to the subscriber.
 */
package com.weibo.wbalk.mvp.model

import com.google.gson.JsonObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.NotePublishContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamPlanetService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNoteTopic
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanetBelong
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class NotePublishModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), NotePublishContract.Model {

    /**发表笔记
     *
     * @param jsonObject 笔记内容
     */
    override fun notePublish(jsonObject: JsonObject): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).notePublish(jsonObject)
    }

    /**话题列表
     *
     */
    override fun topicList(): Observable<BaseResponse<List<WeDreamNoteTopic>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).topicList()
    }

    /**
     * Same shape as notePublish but sent to the edit endpoint; the JsonObject body is passed
     * through exactly as the caller built it.
     */
    override fun noteEdit(jsonObject: JsonObject): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).noteEdit(jsonObject)
    }

    /**获取笔记的归属星球
     *
     */
    override fun planetBelong(): Observable<BaseResponse<WeDreamPlanetBelong>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamPlanetService::class.java).planetBelong()
    }

}
