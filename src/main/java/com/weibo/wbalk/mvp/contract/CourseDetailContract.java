package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ConsumeBuy;
import com.weibo.wbalk.mvp.model.entity.CourseDetail;
import com.weibo.wbalk.mvp.model.entity.CoursePackDetail;
import com.weibo.wbalk.mvp.model.entity.Lesson;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pairs the view and model for a course detail page. The model loads the course, its lessons, a
 * course-pack detail and a share URL, and it buys through collegeConsumeBuy and records a study
 * through getLessonStudy. The view refreshes with the course and its lessons together, and it
 * shows or hides progress around operations.
 */
public interface CourseDetailContract {

    interface View extends IView {
        Activity getActivity();
        /**
         * The course and its lesson list arrive together, so both fetches have to finish before
         * the view refreshes.
         */
        void refreshView(CourseDetail courseDetail, List<Lesson> lessonList);

        /**
         * This receives both a lesson id and a course cid, so callers must pass both.
         */
        void lessonStudy(int id, int cid);

        LoadPageView getLoadViewPage();

        void hideProcess();

        void showProcess();

        void share(ShareUrl data, SHARE_MEDIA type);

        /**
         * This overload shows a message with the progress indicator, while the no-argument version
         * shows none.
         */
        void showProcess(String msg);
    }

    interface Model extends IModel {

        Observable<BaseResponse<CourseDetail>> getCourseDetail(int id);

        Observable<BaseResponse<List<Lesson>>> getLessonList(int id);

        /**
         * This takes the same type and id as CollegePurchaseContract's version.
         */
        Observable<BaseResponse<ConsumeBuy>> collegeConsumeBuy(String type, int id);

        /**
         * Takes the same id and cid pair as the view's lessonStudy.
         */
        Observable<BaseResponse> getLessonStudy(int id, int cid);

        Observable<BaseResponse<ShareUrl>> getCourseShareUrl(int id);

        Observable<BaseResponse<CoursePackDetail>> getCoursePackDetail(int id);
    }
}
