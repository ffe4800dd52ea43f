/*
 * Loads the planet list for an activity and fills the injected list and adapter with it, or
 * switches the load page to its no-data state. The request runs on the IO scheduler, returns on
 * the main thread and is unbound on activity destroy. Errors go to ALKErrorHandleSubscriber, which
 * is given the view's load page view.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.PlanetListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet
import com.weibo.wbalk.mvp.ui.adapter.PlanetAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class PlanetListPresenter @Inject constructor(model: PlanetListContract.Model, view: PlanetListContract.View) :
        BasePresenter<PlanetListContract.Model, PlanetListContract.View>(model, view) {

    @Inject
    lateinit var planetAdapter: PlanetAdapter
    @Inject
    lateinit var planetList: MutableList<WeDreamPlanet>

    fun requestPlanetList() {
        mModel.planetList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<WeDreamPlanet>>>(mRootView.getLoadPageView()) {
                    override fun onNext(response: BaseResponse<List<WeDreamPlanet>>) {
                        if (response.isSuccess) {
                            if (response.data != null && response.data?.size != 0) {
                                // The injected list is cleared before refilling, so repeat calls
                                // replace rather than append, and that same list is handed to the
                                // adapter.
                                planetList.clear()
                                planetList.addAll(response.data!!)
                                planetAdapter.setNewData(planetList)
                                mRootView.hideLoading()
                            } else {
                                mRootView.getLoadPageView()?.loadNoData()
                            }
                        } else {
                            mRootView.getLoadPageView()?.loadNoData()
                        }
                    }
                })
    }
}
