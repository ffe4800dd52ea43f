/*
 * Loads option lists for a profile-editing screen and saves the edited profile. Each loader
 * fetches a list on the IO scheduler, delivers it on the main thread and stops at activity
 * destroy. It then marks the entry whose name equals the given name, replaces the adapter's data
 * and copies that data into the injected list. userSave sends the edit and, on success, copies the
 * filled fields into the cached user info and persists it. It then posts two EventBus events and
 * closes the view.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.mvp.contract.MyInformationEditContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CommonData
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.model.entity.UserSaveResult
import com.weibo.wbalk.mvp.model.entity.WorkingList
import com.weibo.wbalk.mvp.ui.adapter.MyInformationEditAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import org.simple.eventbus.EventBus

/**
 * One instance per activity scope, so the injected adapter and list are shared with whatever else
 * in that scope receives them.
 */
@ActivityScope
class MyInformationEditPresenter @Inject constructor(model: MyInformationEditContract.Model, rootView: MyInformationEditContract.View) : BasePresenter<MyInformationEditContract.Model, MyInformationEditContract.View>(model, rootView) {

    /**
     * Its data after setNewData is the source that myInformationEditList is refilled from.
     */
    @Inject
    lateinit var changeInformationAdapter: MyInformationEditAdapter
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler
    @Inject
    lateinit var myInformationEditList: MutableList<CommonData>

    /**
     * Uses the same getWorkingList call as getWorkingYears but reads the working_id field.
     */
    fun getWorkingId(name: String?) {
        mModel.getWorkingList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent<BaseResponse<WorkingList>>(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<WorkingList>>(mRootView.getLoadPageView()) {

                    override fun onNext(response: BaseResponse<WorkingList>) {
                        if (response.isSuccess()) {
                            // A missing or empty list shows the no-data state and does not touch
                            // the adapter or the list, so earlier rows stay.
                            if (!response.data?.working_id.isNullOrEmpty()) {
                                for (data in response.data?.working_id!!) {
                                    // Compared with ==, so a null name also matches an entry whose
                                    // name is null.
                                    if (name == data.name) {
                                        data.isSelected = true
                                        // Only the first match is marked; for names A, B, B and
                                        // name B, only the second item becomes selected.
                                        break
                                    }
                                }
                                myInformationEditList.clear()
                                // The adapter is set before addAll, so the list copies exactly the
                                // rows the adapter now holds.
                                changeInformationAdapter.setNewData(response.data?.working_id)
                                myInformationEditList.addAll(changeInformationAdapter.data)
                                // Loading is hidden only on this path; the other paths switch the
                                // load page to a no-data state instead.
                                mRootView.hideLoading()
                            } else {
                                mRootView.getLoadPageView()?.loadNoData()
                            }
                        } else {
                            // A response that is not a success passes its error to the no-data
                            // view.
                            mRootView.getLoadPageView()?.loadNoData(response.error)
                        }
                    }
                })
    }

    /**
     * Same flow as getWorkingId, but it reads the working_years field of the shared working list.
     */
    fun getWorkingYears(name: String?) {
        mModel.getWorkingList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent<BaseResponse<WorkingList>>(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<WorkingList>>(mRootView.getLoadPageView()) {

                    override fun onNext(response: BaseResponse<WorkingList>) {
                        if (response.isSuccess()) {
                            if (!response.data?.working_years.isNullOrEmpty()) {
                                for (data in response.data?.working_years!!) {
                                    if (name == data.name) {
                                        data.isSelected = true
                                        break
                                    }
                                }
                                myInformationEditList.clear()
                                changeInformationAdapter.setNewData(response.data?.working_years)
                                myInformationEditList.addAll(changeInformationAdapter.data)
                                mRootView.hideLoading()
                            } else {
                                mRootView.getLoadPageView()?.loadNoData()
                            }
                        } else {
                            mRootView.getLoadPageView()?.loadNoData(response.error)
                        }
                    }
                })
    }

    /**
     * Same flow as the other loaders, but the response data is the list itself.
     */
    fun getIndustryList(name: String?) {
        mModel.getIndustryList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent<BaseResponse<List<CommonData>>>(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<CommonData>>>(mRootView.getLoadPageView()) {

                    override fun onNext(response: BaseResponse<List<CommonData>>) {
                        if (response.isSuccess()) {
                            if (!response.data.isNullOrEmpty()) {
                                for (data in response.data!!) {
                                    // Entries in this list may be null, so they are skipped before
                                    // the name compare.
                                    if (data != null && name == data.name) {
                                        data.isSelected = true
                                        break
                                    }
                                }
                                myInformationEditList.clear()
                                changeInformationAdapter.setNewData(response.data)
                                myInformationEditList.addAll(changeInformationAdapter.data)
                                mRootView.hideLoading()
                            } else {
                                mRootView.getLoadPageView()?.loadNoData()
                            }
                        } else {
                            mRootView.getLoadPageView()?.loadNoData(response.error)
                        }
                    }
                })
    }

    /**
     * The progress shown here is hidden in onNext on both outcomes and again in onError.
     */
    fun userSave(userSave: UserSave) {
        mRootView.showProcess()
        val observable = mModel.userSave(userSave).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent<BaseResponse<UserSaveResult>>(mRootView, ActivityEvent.DESTROY))
        // Errors go to mRxErrorHandler rather than to the load page view that the loaders use.
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<UserSaveResult>>(mRxErrorHandler) {

            override fun onNext(response: BaseResponse<UserSaveResult>) {
                if (response.isSuccess()) {
                    //修改成功后，修改userinfo
                    if (!userSave.name.isNullOrBlank()) {
                        StaticDataManager.getInstance().userInfo.name = userSave.name
                    }
                    if (userSave.working_id != null) {
                        StaticDataManager.getInstance().userInfo.working_id = userSave.working_id
                    }
                    if (userSave.industry != null) {
                        StaticDataManager.getInstance().userInfo.industry = userSave.industry
                    }
                    if (!userSave.company.isNullOrBlank()) {
                        StaticDataManager.getInstance().userInfo.company = userSave.company
                    }
                    if (userSave.working_years != null) {
                        StaticDataManager.getInstance().userInfo.working_years = userSave.working_years
                    }
                    // Persists only after every field has been copied, so the stored user info
                    // includes all of this save's changes.
                    StaticDataManager.getInstance().setUserinfo(mRootView.getActivity(), StaticDataManager.getInstance().userInfo)
                    mRootView.showMessage("修改成功")
                    // Posts tagged events so that subscribers registered for these tags can react
                    // to the saved profile.
                    EventBus.getDefault().post(true, "user_save")
                    EventBus.getDefault().post("", "update_my_fragment")
                } else {
                    mRootView.showMessage("修改失败")
                }
                mRootView.hideProcess()
                // Runs after both success and failure responses, so the screen closes either way;
                // an error in onError only hides the progress and leaves it open.
                mRootView.killMyself()
            }

            override fun onError(t: Throwable) {
                // Hands the throwable to the base subscriber's error handling before the progress
                // is hidden.
                super.onError(t)
                mRootView.hideProcess()
            }
        })
    }

}
