/*
 * Serves the creative video list fragment with the same three calls as CreativeBlogListModel.
 * Lists and visit time refresh use CreativeService, and outside video lookup uses CommonService.
 * The returned Observables are unmapped, so the subscriber sees the raw BaseResponse and any
 * network error.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.CreativeVideoListContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.CreativeService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
    class CreativeVideoListModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager),CreativeVideoListContract.Model{
            /**
             * Forwards the map as is, so the video list sends whatever type or page keys the
             * caller puts in it.
             */
            override fun getCreativeList(map: HashMap<String, Any>): Observable<BaseResponse<List<Creative>>> {
                return mRepositoryManager.obtainRetrofitService(CreativeService::class.java).creativeList(map)
            }

            override fun getOutsideVideo(videoId: String?): Observable<BaseResponse<OutsideVideo>> {
                return mRepositoryManager.obtainRetrofitService(CommonService::class.java).getOutsideVideo(videoId)
            }

            /**
             * Reaches the same CreativeService endpoint as the blog list model, so both lists
             * refresh the same visit time.
             */
            override fun refreshVisitTime(): Observable<BaseResponse<Any>> {
                return mRepositoryManager.obtainRetrofitService(CreativeService::class.java)
                    .refreshVisitTime()
            }
        }
