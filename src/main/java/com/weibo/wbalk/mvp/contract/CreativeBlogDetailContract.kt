/*
 * Declares the contract for one creative's detail view. The Model loads the detail, resolves an
 * outside video, adds a favorite and fetches a share URL, each as an Observable of BaseResponse.
 * The View has a matching callback for each result, plus showProcess and hideProcess around work
 * in progress.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.umeng.socialize.bean.SHARE_MEDIA
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CreativeDetail
import com.weibo.wbalk.mvp.model.entity.CreativeVideo
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.ShareUrl
import com.weibo.wbalk.mvp.model.entity.UserAction
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable
import java.util.HashMap

/**
 * ================================================
 *  CreativeBlogDetail契约类
 * ================================================
 */
interface CreativeBlogDetailContract {
    interface Model : IModel {
        fun getCreativeDetail(id: String): Observable<BaseResponse<CreativeDetail>>
        fun getOutsideVideo(videoId: String?): Observable<BaseResponse<OutsideVideo>>
        /**
         * Request fields go in a HashMap of String to Any, so key names and value types are not
         * checked at compile time.
         */
        fun favoriteAdd(map: HashMap<String, Any>): Observable<BaseResponse<UserAction>>

        fun getShareUrl(
            type: String,
            id: Int
        ): Observable<BaseResponse<ShareUrl>>
    }

    interface View : IView {
        val activity: Activity
        val loadPageView: LoadPageView
        fun showCreativeDetail(creativeDetail: CreativeDetail?)
        /**
         * Receives the resolved OutsideVideo alongside the CreativeVideo, and either may be null.
         */
        fun playVideoByOutside(outsideVideo: OutsideVideo?, creativeVideo: CreativeVideo?)
        fun showProcess()
        fun hideProcess()
        fun setCollectView(action: Int)
        /**
         * Both the ShareUrl and the SHARE_MEDIA target are nullable, so the View must handle a
         * missing share link.
         */
        fun share(shareUrl: ShareUrl?, share_media: SHARE_MEDIA?)
    }
}
