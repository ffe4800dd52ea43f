/*
 * Describes note publishing. The model sends a Gson JsonObject to notePublish or noteEdit and
 * loads a topic list and a WeDreamPlanetBelong. The view reports the outcome through publishState
 * as a Boolean.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.google.gson.JsonObject
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNoteTopic
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanetBelong
import io.reactivex.Observable

interface NotePublishContract {
    interface View : IView {
        val activity: Activity

        fun showTopicList(list: List<WeDreamNoteTopic>?)

        fun showPlanetBelong(planetBelong: WeDreamPlanetBelong?)

        fun publishState(state: Boolean)
    }

    interface Model : IModel {

        /**
         * Both publish and edit take a free-form JsonObject, so field names are not checked at
         * compile time.
         */
        fun notePublish(jsonObject: JsonObject): Observable<BaseResponse<Any>>

        fun noteEdit(jsonObject: JsonObject): Observable<BaseResponse<Any>>

        fun topicList(): Observable<BaseResponse<List<WeDreamNoteTopic>>>

        fun planetBelong(): Observable<BaseResponse<WeDreamPlanetBelong>>
    }

}
