/*
 * Supplies course categories by getting the WeDreamService Retrofit interface from the repository
 * manager and returning its categoryList call as is.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamCollegeListContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseCategory
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class WeDreamCollegeListModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WeDreamCollegeListContract.Model {

    // No threading, caching or error mapping happens here; the presenter chooses the schedulers
    // and interprets the response.
    override fun getCourseCategory(): Observable<BaseResponse<List<WeDreamCourseCategory>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).categoryList()
    }
}
