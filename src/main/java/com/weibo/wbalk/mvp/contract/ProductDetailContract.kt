/*
 * Describes a product detail screen. The model loads a ProductDetail by id, a case list from a
 * HashMap query and an OutsideVideo by videoId. The view shows each and receives the video with a
 * position through playVideoByOutside.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.ProductDetail
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable
import java.util.HashMap

interface ProductDetailContract {
    interface View : IView {
        fun getActivity(): Activity
        fun getLoadPageView(): LoadPageView

        fun showProductDetail(productDetail: ProductDetail)

        fun showCaseList(list: List<CaseItemInfo?>)

        fun playVideoByOutside(outsideVideo: OutsideVideo?, position: Int)
    }

    interface Model : IModel {
        fun productDetail(id: Int): Observable<BaseResponse<ProductDetail>>

        /**
         * Emits CaseItemInfo directly rather than inside a BaseResponse, unlike the other two
         * model calls.
         */
        fun getCaseList(map: HashMap<String, Any>): Observable<CaseItemInfo>

        fun getOutsideVideo(videoId: String): Observable<BaseResponse<OutsideVideo>>
    }

}
