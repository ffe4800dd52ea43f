/*
 * Declares the planet screen, which loads notes and the planet the user belongs to. The two Model
 * calls take no arguments and return separate Observables, so the View gets the non-null note list
 * and the nullable belong object through different methods.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanetBelong
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface WeDreamPlanetContract {
    interface View : IView {
        //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条
        fun showNoteList(noteList: List<WeDreamNote>)
        /**
         * Nullable, unlike the note list, so the view has to handle a response that carries no
         * belong data.
         */
        fun showPlanetBelong(planetBelong: WeDreamPlanetBelong?)
        val activity: Activity
        val loadPageView: LoadPageView
    }

    interface Model : IModel {
        /**
         * Observable：用来向订阅者发送事件
         * BaseResponse<List<WeDreamNote>>：返回值模型类
         */
        fun noteList(): Observable<BaseResponse<List<WeDreamNote>>>
        fun planetBelong(): Observable<BaseResponse<WeDreamPlanetBelong>>
    }
}
