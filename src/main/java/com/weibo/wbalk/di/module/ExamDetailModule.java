/*
 * Dagger module that binds ExamDetailModel as ExamDetailContract.Model. It also provides an
 * activity-scoped, initially empty option list and an ExamOptionAdapter built over that list with
 * the item_exam_option layout. Because the list is scoped, the adapter and every other injectee in
 * one component receive the same list instance.
 */
package com.weibo.wbalk.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.contract.ExamDetailContract;
import com.weibo.wbalk.mvp.model.ExamDetailModel;
import com.weibo.wbalk.mvp.model.entity.ExamQuestion;
import com.weibo.wbalk.mvp.ui.adapter.ExamOptionAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class ExamDetailModule {

    @ActivityScope
    @Provides
    static ExamOptionAdapter provideAdapter(List<ExamQuestion.Option> list) {
        return new ExamOptionAdapter(R.layout.item_exam_option, list);
    }

    @ActivityScope
    @Provides
    static List<ExamQuestion.Option> provideExamOptionsList() {
        return new ArrayList<>();
    }

    @Binds
    abstract ExamDetailContract.Model bindExamDetailModel(ExamDetailModel examDetailModel);
}
