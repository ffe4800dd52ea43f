/*
 * An activity-scoped presenter for PlanetMyNoteContract that only holds an injected RxErrorHandler
 * and declares no request methods of its own.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.weibo.wbalk.mvp.contract.PlanetMyNoteContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class PlanetMyNotePresenter @Inject constructor(model: PlanetMyNoteContract.Model, view: PlanetMyNoteContract.View) :
        BasePresenter<PlanetMyNoteContract.Model, PlanetMyNoteContract.View>(model, view) {

    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler
}
