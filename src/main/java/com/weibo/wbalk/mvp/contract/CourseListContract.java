package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CollegeTopic;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pairs the view and model for course browsing. The model loads topics, then the courses for one
 * topic id.
 */
public interface CourseListContract {

    interface View extends IView {
        LoadPageView getLoadPageView();
        Activity getActivity();
    }

    interface Model extends IModel {

        Observable<BaseResponse<List<CollegeTopic>>> getTopicList();

        /**
         * The id is presumably a topic id taken from getTopicList, given the paired calls.
         */
        Observable<BaseResponse<List<Course>>> getCourseList(int id);
    }
}
