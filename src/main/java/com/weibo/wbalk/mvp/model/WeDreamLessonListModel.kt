/*
 * Loads the lessons of one category for a fragment-level screen by forwarding cid to the WeDream
 * service's lessonList and returning its Observable untouched.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamLessonListContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson
import io.reactivex.Observable
import javax.inject.Inject

/**
 * FragmentScope ties one instance to the fragment component rather than the activity, unlike most
 * sibling models.
 */
@FragmentScope
class WeDreamLessonListModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WeDreamLessonListContract.Model {

    override fun lessonList(cid: Int): Observable<BaseResponse<List<WeDreamLesson>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).lessonList(cid)
    }
}
