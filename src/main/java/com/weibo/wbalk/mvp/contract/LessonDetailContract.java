package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ConsumeBuy;
import com.weibo.wbalk.mvp.model.entity.CourseDetail;
import com.weibo.wbalk.mvp.model.entity.CoursePackDetail;
import com.weibo.wbalk.mvp.model.entity.LessonDetail;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

/**
 * Lesson detail contract, covering the course, the lesson, sharing and purchase.
 */
public interface LessonDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void hideProcess();

        void showProcess();

        /**
         * Overload of showProcess that adds a message. The no-argument form stays separate.
         */
        void showProcess(String message);

        LoadPageView getLoadViewPage();

        /**
         * Needs CourseDetail and LessonDetail together, so both must be loaded before this is
         * called.
         */
        void refreshView(CourseDetail courseDetail, LessonDetail lessonDetail);

        void share(ShareUrl shareUrl, SHARE_MEDIA shareMedia);
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {
        Observable<BaseResponse<CourseDetail>> getCourseDetail(int id);

        /**
         * A lesson is identified by the lesson ID and the course ID together.
         */
        Observable<BaseResponse<LessonDetail>> getLessonDetail(int id, int cid);

        Observable<BaseResponse<ShareUrl>> getCourseShareUrl(int id);

        Observable<BaseResponse<CoursePackDetail>> getCoursePackDetail(int id);

        /**
         * The purchase type goes as a String along with the int id of the course or pack.
         */
        Observable<BaseResponse<ConsumeBuy>> collegeConsumeBuy(String type, int id);
    }
}
