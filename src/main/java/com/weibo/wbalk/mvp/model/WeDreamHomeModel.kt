/*
 * Gathers the home screen's data: the course list, the assessment exam list and a banner for a
 * given location. Each call gets the matching Retrofit service from the repository manager and
 * returns its Observable with no mapping, scheduling or error handling.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamHomeContract
import com.weibo.wbalk.mvp.model.api.service.CommonService
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.model.entity.WeDreamExam
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class WeDreamHomeModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WeDreamHomeContract.Model {

    override fun getCourseList(): Observable<BaseResponse<List<WeDreamCourse>>> {
        // The course list comes from the service's lastView method, not from a method named for
        // courses.
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).lastView()
    }

    override fun examList(): Observable<BaseResponse<List<WeDreamExam>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).assessmentExamList()
    }

    override fun banner(location: Int): Observable<BannerItemInfo> {
        // Unlike the other two calls, this Observable emits BannerItemInfo directly rather than
        // wrapped in BaseResponse, so callers get no BaseResponse envelope from it.
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).getBanner(location)
    }
}
