/*
 * Tells the injector to use LessonDetailModel wherever a LessonDetailContract.Model is requested;
 * the module provides no objects of its own.
 */
package com.weibo.wbalk.di.module;

import com.weibo.wbalk.mvp.contract.LessonDetailContract;
import com.weibo.wbalk.mvp.model.LessonDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LessonDetailModule {

    @Binds
    abstract LessonDetailContract.Model bindLessonDetailModel(LessonDetailModel model);
}
