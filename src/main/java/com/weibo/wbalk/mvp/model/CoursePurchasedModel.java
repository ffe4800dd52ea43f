/*
 * Fetches the purchased-course list one page at a time by delegating to the course Retrofit
 * service from the injected repository manager.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.CoursePurchasedContract;
import com.weibo.wbalk.mvp.model.api.service.CourseService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Course;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CoursePurchasedModel extends BaseModel implements CoursePurchasedContract.Model {

    @Inject
    public CoursePurchasedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Course>>> getMyCourseList(int page, int per) {
        // page and per are handed on in the same order without range checks, so zero or negative
        // values reach the service unchanged.
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getMyCourseList(page, per);
    }
}
