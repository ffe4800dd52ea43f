/*
 * Describes a note list. The model loads notes from a HashMap query plus the planet and topic
 * lists. The view receives those two lists through showPlanetList and showTopicList.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.model.entity.WeDreamNoteTopic
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable
import java.util.HashMap

interface PlanetNoteListContract {
    interface View : IView {
        fun getActivity(): Activity
        fun getLoadPageView(): LoadPageView

        /**
         * Both the list and its elements may be null, so each entry needs a null check.
         */
        fun showPlanetList(list: List<WeDreamPlanet?>?)

        fun showTopicList(list: List<WeDreamNoteTopic?>?)
    }

    interface Model : IModel {
        fun noteList(map: HashMap<String, Any>): Observable<BaseResponse<List<WeDreamNote>>>

        fun planetList(): Observable<BaseResponse<List<WeDreamPlanet>>>

        fun topicList(): Observable<BaseResponse<List<WeDreamNoteTopic>>>

    }

}
