/*
 * Declares the creative blog list contract. The Model fetches creatives from a HashMap of request
 * fields, resolves outside videos and refreshes a visit time. The View plays a resolved video at a
 * position in its list.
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
 *  CreativeBlogList契约类
 * ================================================
 */
interface CreativeBlogListContract {
    interface Model : IModel {
        fun getCreativeList(map: HashMap<String, Any>): Observable<BaseResponse<List<Creative>>>
        fun getOutsideVideo(videoId: String?): Observable<BaseResponse<OutsideVideo>>
        fun refreshVisitTime():Observable<BaseResponse<Any>>
    }

    interface View : IView {
        fun getActivity(): Activity?
        val loadPageView: LoadPageView?
        fun playVideoByOutside(outsideVideo: OutsideVideo?, playPosition: Int)
    }
}
