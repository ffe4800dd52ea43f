package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pairs the view and model for the user's purchased courses. The list is fetched page by page with
 * pageSize.
 */
public interface CoursePurchasedContract {

    interface View extends IView {
        Activity getActivity();

        LoadPageView getLoadViewPage();
    }

    interface Model extends IModel {

        /**
         * The arguments are ordered page, then pageSize.
         */
        Observable<BaseResponse<List<Course>>> getMyCourseList(int page, int pageSize);
    }
}
