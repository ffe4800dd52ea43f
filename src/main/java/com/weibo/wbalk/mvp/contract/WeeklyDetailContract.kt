/*
 * Declares the weekly detail screen. Its Model covers the weekly list, one issue's detail,
 * subscription state, share links, outside video lookup and an email subscribe and unsubscribe
 * flow, each returning an Observable of BaseResponse. The View shows these results, toggles a
 * progress indicator and shares through the Umeng SHARE_MEDIA platforms.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.umeng.socialize.bean.SHARE_MEDIA
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.ShareUrl
import com.weibo.wbalk.mvp.model.entity.Weekly
import com.weibo.wbalk.mvp.model.entity.WeeklyDetail
import com.weibo.wbalk.mvp.model.entity.WeeklySubscription
import io.reactivex.Observable

interface WeeklyDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条
    interface View : IView {
        fun refreshView(weeklyDetail: WeeklyDetail?)
        /**
         * Takes List<Weekly?>?. Because Kotlin's List is covariant, the List<Weekly> from
         * getWeeklyList can be passed in directly.
         */
        fun showWeeklyList(weeklyList: List<Weekly?>?)
        fun showSubscription(weeklySubscription: WeeklySubscription?)
        fun showProcess()
        fun hideProcess()
        /**
         * Receives the platform alongside the ShareUrl, so the caller must keep the chosen
         * SHARE_MEDIA until getShareUrl finishes.
         */
        fun share(shareUrl: ShareUrl?, share_media: SHARE_MEDIA?)
        /**
         * Also takes a play position and a type string, which the video lookup does not return, so
         * the caller must keep them until it finishes.
         */
        fun playVideoByOutside(outsideVideo: OutsideVideo?, playPosition: Int, type: String?)
        val activity: Activity
    }

    interface Model : IModel {
        fun getWeeklyList(): Observable<BaseResponse<List<Weekly>>>
        fun getWeeklyDetail(id: Int): Observable<BaseResponse<WeeklyDetail>>
        fun getSubscription(): Observable<BaseResponse<WeeklySubscription>>
        fun getShareUrl(type: String?, id: Int): Observable<BaseResponse<ShareUrl>>
        fun getOutsideVideo(videoId: String?): Observable<BaseResponse<OutsideVideo>>
        /**
         * Sends only the email. subscribe later takes the email again together with a code.
         */
        fun sendEmailCode(email: String?): Observable<BaseResponse<Any>>
        fun subscribe(email: String?, code: String?): Observable<BaseResponse<Any>>
        /**
         * Takes no email, unlike subscribe.
         */
        fun unSubscribe(): Observable<BaseResponse<Any>>
    }
}
