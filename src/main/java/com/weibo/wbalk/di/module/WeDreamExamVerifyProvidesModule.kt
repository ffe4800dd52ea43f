/*
 * Gives the exam verify screen a scoped RxPermissions built on its view's activity, and includes
 * the Model binding from WeDreamExamVerifyModule.
 */
package com.weibo.wbalk.di.module

import androidx.fragment.app.FragmentActivity

import com.jess.arms.di.scope.ActivityScope
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weibo.wbalk.mvp.contract.WeDreamExamVerifyContract

import dagger.Module
import dagger.Provides

@Module(includes = [WeDreamExamVerifyModule::class])
class WeDreamExamVerifyProvidesModule {

    @ActivityScope
    @Provides
    //提供RxPermissions给WeDreamExamVerifyActivity
    fun provideRxPermissions(view: WeDreamExamVerifyContract.View): RxPermissions {
        // The cast throws if the view's activity is null or not a FragmentActivity.
        return RxPermissions(view.activity as FragmentActivity)
    }
}
