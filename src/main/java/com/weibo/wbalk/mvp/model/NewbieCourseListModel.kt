/*
 * Fetches the newbie course list from WeDreamService.newbieCourseList in a single unparameterized
 * request. The activity-scoped model keeps no state.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.NewbieCourseListContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class NewbieCourseListModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    NewbieCourseListContract.Model {
    override fun getCourseList(): Observable<BaseResponse<List<WeDreamCourse>>> {
        // NewbieTopicModel.getCourseList calls this same endpoint, so both screens receive the
        // same list for the same user.
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).newbieCourseList()
    }
}
