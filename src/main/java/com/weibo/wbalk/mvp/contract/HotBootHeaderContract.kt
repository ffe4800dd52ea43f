/*
 * Declares the same three Model calls and the same View methods as HotBlogContract. The difference
 * is that both list results here are MutableList rather than List.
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
 *  HotBootHeader契约类
 * ================================================
 */
interface HotBootHeaderContract {
    interface Model : IModel {
        /**
         * MutableList lets whoever receives the data change the list in place, which the List type
         * in HotBlogContract does not allow through its interface.
         */
        fun getHotAD(type: Int): Observable<BaseResponse<MutableList<Creative>>>
        fun getCreativeList(map: HashMap<String, Any>): Observable<BaseResponse<MutableList<Creative>>>
        fun getOutsideVideo(videoId: String?): Observable<BaseResponse<OutsideVideo>>
    }

    interface View : IView {
        fun getActivity(): Activity?
        val loadPageView: LoadPageView
        fun playVideoByOutside(outsideVideo: OutsideVideo?, playPosition: Int)
        fun showCreativePicListSize(size: Int)
    }
}
