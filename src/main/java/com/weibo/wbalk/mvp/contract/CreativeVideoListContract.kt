/*
 * Declares the same three Model calls as CreativeBlogListContract, for the creative video list.
 * The View plays an outside video at a given position in its list.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable
import java.util.HashMap

/**
 * ================================================
 *  CreativeVideoList契约类
 * ================================================
 */
interface CreativeVideoListContract {
    interface Model : IModel {
        fun getCreativeList(map: HashMap<String, Any>): Observable<BaseResponse<List<Creative>>>
        fun getOutsideVideo(videoId: String?): Observable<BaseResponse<OutsideVideo>>
        fun refreshVisitTime(): Observable<BaseResponse<Any>>
    }

    interface View : IView {
        fun getActivity(): Activity?
        fun getLoadPageView(): LoadPageView
        fun playVideoByOutside(outsideVideo: OutsideVideo?, playPosition: Int)
    }
}
