/*
 * Gives the newbie topic screen two independent requests to WeDreamService: the newbie course list
 * and the user's newbie progress. Neither result feeds the other here, so they can be subscribed
 * in any order or together.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.NewbieTopicContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.NewBieProgress
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class NewbieTopicModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    NewbieTopicContract.Model {

    override fun getCourseList(): Observable<BaseResponse<List<WeDreamCourse>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).newbieCourseList()
    }

    override fun newbieProgress(): Observable<BaseResponse<NewBieProgress>> {
        // Takes no arguments, so the progress returned depends only on what the server ties to the
        // current session.
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).newbieProgress()
    }

}
