/*
 * Gives course detail data by delegating each call to a Retrofit service taken from the injected
 * repository manager. Course info, lessons, lesson study, share links and course pack details go
 * to the course service, while purchase goes to the college purchase service. No method caches,
 * transforms or combines results: each returns the service's Observable, which does no network
 * work until subscribed.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.CourseDetailContract;
import com.weibo.wbalk.mvp.model.api.service.CollegePurchaseService;
import com.weibo.wbalk.mvp.model.api.service.CourseService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ConsumeBuy;
import com.weibo.wbalk.mvp.model.entity.CourseDetail;
import com.weibo.wbalk.mvp.model.entity.CoursePackDetail;
import com.weibo.wbalk.mvp.model.entity.Lesson;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CourseDetailModel extends BaseModel implements CourseDetailContract.Model {

    @Inject
    public CourseDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CourseDetail>> getCourseDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCourseDetail(id);
    }

    @Override
    public Observable<BaseResponse<List<Lesson>>> getLessonList(int id) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getLessonList(id);
    }

    @Override
    public Observable<BaseResponse> getLessonStudy(int lesson_id, int courseId) {
        // lesson_id and courseId go to the service in the order they arrive; both are int, so the
        // compiler would not catch a swap at the call site.
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getLessonStudy(lesson_id, courseId);
    }

    @Override
    public Observable<BaseResponse<ShareUrl>> getCourseShareUrl(int courseId) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCourseShareUrl(courseId);
    }

    @Override
    public Observable<BaseResponse<ConsumeBuy>> collegeConsumeBuy(String courseType, int itemId) {
        // Makes the same CollegePurchaseService.collegeConsumeBuy call that CollegePurchaseModel
        // makes, here fed courseType and itemId.
        return mRepositoryManager.obtainRetrofitService(CollegePurchaseService.class).collegeConsumeBuy(courseType, itemId);
    }

    /**
     * 获取课程包详情
     */
    @Override
    public Observable<BaseResponse<CoursePackDetail>> getCoursePackDetail(int course_pack_id) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCoursePackDetail(course_pack_id);
    }
}
