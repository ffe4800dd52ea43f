/*
 * Gives the exam entry screen a scoped RxPermissions built on its view's activity and includes the
 * Model binding.
 */
package com.weibo.wbalk.di.module

import androidx.fragment.app.FragmentActivity

import com.jess.arms.di.scope.ActivityScope
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weibo.wbalk.mvp.contract.WeDreamExamEntryContract

import dagger.Module
import dagger.Provides

@Module(includes = [WeDreamExamEntryModule::class])
class WeDreamExamEntryProvidesModule {

    @ActivityScope
    @Provides
    //提供RxPermissions给WeDreamExamEntryActivity
    fun provideRxPermissions(view: WeDreamExamEntryContract.View): RxPermissions {
        // The cast throws if the view's activity is null or not a FragmentActivity.
        return RxPermissions(view.activity as FragmentActivity)
    }
}
