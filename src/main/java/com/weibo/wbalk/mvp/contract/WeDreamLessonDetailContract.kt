/*
 * Declares the lesson detail screen as a pair of interfaces. Each Model call returns an RxJava
 * Observable of BaseResponse, and the View has a method that takes that call's payload, made
 * nullable where the payload is one object. Lesson detail, study status, rating, rating tags and
 * outside video lookup all follow this pairing, and the View also exposes its activity and load
 * page widget.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseDetail
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.WeDreamLessonDetail
import com.weibo.wbalk.mvp.model.entity.WeDreamRatingRequest
import com.weibo.wbalk.mvp.model.entity.WeDreamRatingTag
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface WeDreamLessonDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条
    interface View : IView {
        val loadPageView: LoadPageView

        val activity: Activity

        fun showProcess()
        fun hideProcess()
        fun refreshView(lessonDetail: WeDreamLessonDetail?)
        /**
         * Receives the same Int status that Model.lessonStudy sends with the lesson id, not
         * anything from that call's BaseResponse<Any>.
         */
        fun lessonStudy(status: Int)
        fun ratingLesson(status: Boolean)
        fun showRatingTagList(ratingTag: WeDreamRatingTag?)
        /**
         * Needs the CaseDetail.File as well as the OutsideVideo from getOutsideVideo, so a caller
         * has to hold on to the file until that lookup finishes.
         */
        fun playVideoByOutside(outsideVideo: OutsideVideo?, file: CaseDetail.File?)
    }

    interface Model : IModel{
        fun getLessonDetail(id: Int): Observable<BaseResponse<WeDreamLessonDetail>>
        fun lessonStudy(id: Int, status: Int): Observable<BaseResponse<Any>>
        fun ratingLesson(weDreamRatingRequest: WeDreamRatingRequest): Observable<BaseResponse<Any>>
        fun ratingTagList(): Observable<BaseResponse<WeDreamRatingTag>>
        
        fun getOutsideVideo(videoId: String?): Observable<BaseResponse<OutsideVideo>>
    }
}
