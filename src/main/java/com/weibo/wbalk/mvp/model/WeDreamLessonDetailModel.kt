/*
 * Backs the lesson detail screen by loading a lesson by id, reporting a study status, resolving an
 * outside video, fetching the rating tag set and submitting a rating. Lesson and rating calls go
 * to the WeDream service, while the video lookup goes to the common service. Every method forwards
 * its arguments and returns the service Observable, leaving subscription, threading and error
 * handling to the presenter.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamLessonDetailContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.WeDreamLessonDetail
import com.weibo.wbalk.mvp.model.entity.WeDreamRatingRequest
import com.weibo.wbalk.mvp.model.entity.WeDreamRatingTag
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class WeDreamLessonDetailModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WeDreamLessonDetailContract.Model {

    override fun getLessonDetail(id: Int): Observable<BaseResponse<WeDreamLessonDetail>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).lessonDetail(id)
    }

    /**
     * id and status are forwarded unchanged, and no status value is checked or mapped here.
     */
    override fun lessonStudy(id: Int, status: Int): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).lessonStudy(id, status)
    }

    /**
     * videoId may be null and is passed on as is, with no check before the request is built.
     */
    override fun getOutsideVideo(videoId: String?): Observable<BaseResponse<OutsideVideo>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).getOutsideVideo(videoId)
    }

    override fun ratingTagList(): Observable<BaseResponse<WeDreamRatingTag>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).ratingTagList()
    }

    override fun ratingLesson(weDreamRatingRequest: WeDreamRatingRequest): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).ratingLesson(weDreamRatingRequest)
    }
}
