/*
 * Serves a creative list fragment. List pages and the visit time refresh go to CreativeService,
 * and the outside video lookup goes to CommonService. Every call returns the service Observable
 * unchanged, and its body is identical to CreativeVideoListModel, so a change to one list's
 * requests usually has to be made in both.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.CreativeBlogListContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.CreativeService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
    class CreativeBlogListModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager),CreativeBlogListContract.Model{
        /**
         * Paging and filter values travel only inside the map, so the caller builds all the query
         * data.
         */
        override fun getCreativeList(map: HashMap<String, Any>): Observable<BaseResponse<List<Creative>>> {
            return mRepositoryManager.obtainRetrofitService(CreativeService::class.java).creativeList(map)
        }

        /**
         * A nullable videoId is forwarded as is.
         */
        override fun getOutsideVideo(videoId: String?): Observable<BaseResponse<OutsideVideo>> {
            return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .getOutsideVideo(videoId)
        }

        /**
         * Takes no arguments and returns BaseResponse<Any>, so only success or failure matters to
         * the caller.
         */
        override fun refreshVisitTime(): Observable<BaseResponse<Any>> {
            return mRepositoryManager.obtainRetrofitService(CreativeService::class.java)
                .refreshVisitTime()
        }
    }
