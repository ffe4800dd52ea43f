/*
 * Describes profile editing: the model loads a WorkingList and a list of CommonData, then saves a
 * UserSave, and the view exposes showProcess and hideProcess for a progress state.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CommonData
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.model.entity.UserSaveResult
import com.weibo.wbalk.mvp.model.entity.WorkingList
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface MyInformationEditContract {
    interface View : IView {
        fun getActivity(): Activity
        fun getLoadPageView(): LoadPageView

        fun showProcess()

        fun hideProcess()
    }

    interface Model : IModel {

        fun getWorkingList(): Observable<BaseResponse<WorkingList>>

        fun getIndustryList(): Observable<BaseResponse<List<CommonData>>>

        /**
         * Takes a non-null UserSave, unlike userSave in MyInformationContract, which accepts null.
         */
        fun userSave(userSave: UserSave): Observable<BaseResponse<UserSaveResult>>

    }

}
