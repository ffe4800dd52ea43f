/*
 * Supplies the topic list and the courses under one topic. Each call delegates to the course
 * Retrofit service obtained from the injected repository manager.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.CourseListContract;
import com.weibo.wbalk.mvp.model.api.service.CourseService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CollegeTopic;
import com.weibo.wbalk.mvp.model.entity.Course;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class CourseListModel extends BaseModel implements CourseListContract.Model {

    @Inject
    public CourseListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<CollegeTopic>>> getTopicList() {
        // Takes no arguments, so every call requests the whole topic list with no paging.
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getTopicList();
    }

    @Override
    public Observable<BaseResponse<List<Course>>> getCourseList(int topicId) {
        // topicId is passed through unchecked, so an unknown id yields whatever the server returns
        // for it.
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCourseList(topicId);
    }

}
