/*
 * Retrieves the college list in one request by obtaining CourseService from the repository manager
 * and returning its getCollegeList Observable.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.CollegeListContract;
import com.weibo.wbalk.mvp.model.api.service.CourseService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.College;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CollegeListModel extends BaseModel implements CollegeListContract.Model {

    @Inject
    public CollegeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//可以是单独的ApiService,也可以是总的ApiService
    }

    @Override
    public Observable<BaseResponse<List<College>>> getCollegeList() {
        // getCollegeList passes no arguments, so nothing from the caller can narrow the request.
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCollegeList();
    }
}
