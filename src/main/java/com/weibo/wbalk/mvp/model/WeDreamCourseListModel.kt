/*
 * Supplies course list data from WeDreamService: categories, chapters for a given id, and courses
 * filtered by a query map. Each method fetches the service proxy and returns its Observable. No
 * state is shared besides the repository manager.
 */
package com.weibo.wbalk.mvp.model

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weibo.wbalk.mvp.contract.WeDreamCourseListContract
import com.weibo.wbalk.mvp.model.api.service.WeDreamService
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseCategory
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseChapter
import io.reactivex.Observable
import java.util.HashMap
import javax.inject.Inject

@ActivityScope
class WeDreamCourseListModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WeDreamCourseListContract.Model {

    /** 课程分类列表
     *
     */
    override fun getCourseCategory(): Observable<BaseResponse<List<WeDreamCourseCategory>>> {
        // The contract name getCourseCategory maps to the service's categoryList; the names
        // differ, so search for both when tracing this call.
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).categoryList()
    }

    /**章节列表
     *
     * @param id
     */
    override fun getChapterList(id: Int): Observable<BaseResponse<List<WeDreamCourseChapter>>> {
        // The id is passed straight to chapterList and is not checked here.
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).chapterList(id)
    }

    /**
     * The map is forwarded as is; filter and paging keys come from the caller.
     */
    override fun getCourseList(map: HashMap<String, Any>): Observable<BaseResponse<List<WeDreamCourse>>> {
        return mRepositoryManager.obtainRetrofitService(WeDreamService::class.java).courseList(map)
    }

}
