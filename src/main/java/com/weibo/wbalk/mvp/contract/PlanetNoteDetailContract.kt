/*
 * Describes a note detail screen. The model loads a WeDreamNote by id, deletes it by id, and adds
 * a praise through a HashMap query that returns a UserAction. The view shows the note and updates
 * its like state.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.UserAction
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable
import java.util.HashMap

interface PlanetNoteDetailContract {
    interface View : IView {
        fun getActivity(): Activity
        fun getLoadPageView(): LoadPageView

        fun showNoteDetail(noteDetail: WeDreamNote?)

        /**
         * Takes the action and the count as plain Ints.
         */
        fun setLikeView(action: Int, count: Int)
    }

    interface Model : IModel {
        fun noteDetail(id: Int): Observable<BaseResponse<WeDreamNote>>

        fun noteDelete(id: Int): Observable<BaseResponse<Any>>

        fun praiseAdd(map: HashMap<String, Any>): Observable<BaseResponse<UserAction>>
    }

}
