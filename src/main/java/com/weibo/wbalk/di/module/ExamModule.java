/*
 * Dagger module that binds ExamModel as ExamContract.Model. It provides an activity-scoped empty
 * List<ExamEntity>, an ExamListAdapter built over that list with the item_exam_list layout, and an
 * RxPermissions for the View's activity.
 */
package com.weibo.wbalk.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.contract.ExamContract;
import com.weibo.wbalk.mvp.model.ExamModel;
import com.weibo.wbalk.mvp.model.entity.ExamEntity;
import com.weibo.wbalk.mvp.ui.adapter.ExamListAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class ExamModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(ExamContract.View view) {
        // The cast requires getActivity() to return a FragmentActivity, and any other Activity
        // type throws ClassCastException during injection.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static ExamListAdapter provideExamListAdapter(List<ExamEntity> list) {
        return new ExamListAdapter(R.layout.item_exam_list, list);
    }

    @ActivityScope
    @Provides
    static List<ExamEntity> provideExamList() {
        return new ArrayList<>();
    }

    @Binds
    abstract ExamContract.Model bindExamModel(ExamModel examModel);
}
