/*
 * Backs an activity-scoped lesson screen with lesson, course and course-pack details, a course
 * share link and a purchase call. All of these return Retrofit Observables from the repository
 * manager without changes. Four methods use CourseService and the purchase uses
 * CollegePurchaseService. Nothing runs until the presenter subscribes, and the class keeps no
 * state beyond the inherited manager.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.LessonDetailContract;
import com.weibo.wbalk.mvp.model.api.service.CollegePurchaseService;
import com.weibo.wbalk.mvp.model.api.service.CourseService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ConsumeBuy;
import com.weibo.wbalk.mvp.model.entity.CourseDetail;
import com.weibo.wbalk.mvp.model.entity.CoursePackDetail;
import com.weibo.wbalk.mvp.model.entity.LessonDetail;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LessonDetailModel extends BaseModel implements LessonDetailContract.Model {
    @Inject
    public LessonDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<LessonDetail>> getLessonDetail(int id, int cid){
        // Passes id and cid in the order received. Both are needed to pick the lesson.
        return  mRepositoryManager.obtainRetrofitService(CourseService.class)
                .getLessonDetail(id, cid);
    }

    @Override
    public Observable<BaseResponse<CourseDetail>> getCourseDetail(int id){
        return mRepositoryManager.obtainRetrofitService(CourseService.class)
                .getCourseDetail(id);
    }

    @Override
    public Observable<BaseResponse<ShareUrl>> getCourseShareUrl(int id){
        // The share link is fetched by course id alone from CourseService, rather than from the
        // CommonService share endpoint used elsewhere.
        return mRepositoryManager.obtainRetrofitService(CourseService.class)
                .getCourseShareUrl(id);
    }

    @Override
    public Observable<BaseResponse<ConsumeBuy>> collegeConsumeBuy(String type, int id){
        // The purchase goes to a separate service, CollegePurchaseService, with type and id passed
        // through without checks.
        return mRepositoryManager.obtainRetrofitService(CollegePurchaseService.class)
                .collegeConsumeBuy(type, id);
    }

    @Override
    public Observable<BaseResponse<CoursePackDetail>> getCoursePackDetail(int id){
        // This looks up course-pack details by id through the same CourseService as
        // getCourseDetail, but returns CoursePackDetail.
        return mRepositoryManager.obtainRetrofitService(CourseService.class)
                .getCoursePackDetail(id);
    }

}
