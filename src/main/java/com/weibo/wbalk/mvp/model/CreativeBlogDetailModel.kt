/*
 * Serves the creative detail screen from two Retrofit services. The detail comes from
 * CreativeService, while the video lookup, favoriting and share links go to CommonService. Each
 * method gets its service from the repository manager and returns the service's Observable
 * unchanged, so the presenter receives raw BaseResponse values.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.CreativeService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CreativeDetail
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.ShareUrl
import com.weibo.wbalk.mvp.model.entity.UserAction
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
    class CreativeBlogDetailModel @Inject constructor(repositoryManager: IRepositoryManager):
        BaseModel(repositoryManager),CreativeBlogDetailContract.Model{
        /**
         * The id is a String here, while getShareUrl takes an Int id, so callers must convert
         * between the two.
         */
        override fun getCreativeDetail(id: String): Observable<BaseResponse<CreativeDetail>> {
            return mRepositoryManager.obtainRetrofitService(CreativeService::class.java).creativeDetail(id)
        }

        override fun getOutsideVideo(videoId: String?): Observable<BaseResponse<OutsideVideo>> {
            return mRepositoryManager.obtainRetrofitService(CommonService::class.java).getOutsideVideo(videoId)
        }

        /**
         * Forwards the caller's map as request data; its keys are not checked here.
         */
        override fun favoriteAdd(map: HashMap<String, Any>): Observable<BaseResponse<UserAction>> {
            return mRepositoryManager.obtainRetrofitService(CommonService::class.java).favoriteAdd(map)
        }
        /**
         * Unlike getOutsideVideo, this takes a non-null type, so a null type has to be handled
         * before the call.
         */
        override fun getShareUrl(type: String, id: Int): Observable<BaseResponse<ShareUrl>> {
            return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .getShareUrl(type, id)
        }
    }
