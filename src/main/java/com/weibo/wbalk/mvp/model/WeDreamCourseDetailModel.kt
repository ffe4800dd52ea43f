/*
 * Provides two course requests on WeDreamService keyed by a course id: one loads the detail and
 * one reports a view. Both return Observables untouched, so the caller chooses whether and when to
 * subscribe to each.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamCourseDetailContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseDetail
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class WeDreamCourseDetailModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WeDreamCourseDetailContract.Model {

    override fun getCourseDetail(id: Int): Observable<BaseResponse<WeDreamCourseDetail>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).getCourseDetail(id)
    }

    /**课程访问
     * @param id 课程id
     */
    override fun courseView(id: Int): Observable<BaseResponse<Any>> {
        // The body is typed Any, so without a cast only success or failure is usable from this
        // response.
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).courseView(id)
    }



}
