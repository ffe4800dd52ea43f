/*
 * Declares the hot blog contract. The Model fetches hot ads by type, a creative list from a
 * HashMap of request fields, and outside videos. The View plays a video at a position in its list
 * and is told a size.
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
 *  HotBlog契约类
 * ================================================
 */
interface HotBlogContract {
    interface Model : IModel {
        fun getHotAD(type: Int): Observable<BaseResponse<List<Creative>>>
        fun getCreativeList(map: HashMap<String, Any>): Observable<BaseResponse<List<Creative>>>
        fun getOutsideVideo(videoId: String?): Observable<BaseResponse<OutsideVideo>>
    }

    interface View : IView {
        fun getActivity(): Activity?
        val loadPageView: LoadPageView
        fun playVideoByOutside(outsideVideo: OutsideVideo?, playPosition: Int)
        /**
         * Takes a plain Int size rather than the list itself.
         */
        fun showCreativePicListSize(size: Int)
    }
}
