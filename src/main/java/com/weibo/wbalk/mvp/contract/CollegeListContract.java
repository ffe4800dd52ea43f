package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.College;
import com.weibo.wbalk.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pairs the view and model for the college list. The model fetches every college in one unpaged
 * call, and the view receives the list through collegeList.
 */
public interface CollegeListContract {

    interface View extends IView {
        Activity getActivity();
        LoadPageView getLoadViewPage();

        /**
         * Called with the model's result, which has no paging parameters.
         */
        void collegeList(List<College> data);
    }

    interface Model extends IModel {

        Observable<BaseResponse<List<College>>> getCollegeList();
    }
}
