/*
 * Declares the internal exclusive contract. The Model loads department positions and saves a
 * UserSave, which returns a UserSaveResult. The View shows the positions and is given a Boolean
 * status for the submission.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.UserDepartmentPosition
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.model.entity.UserSaveResult
import io.reactivex.Observable

/**
 * ================================================
 *  InternalExclusive契约类
 * ================================================
 */
interface InternalExclusiveContract {
    interface Model : IModel {
        /**
         * Takes a typed UserSave object, unlike the HashMap or JsonObject requests in other
         * contracts.
         */
        fun userSave(userSave: UserSave): Observable<BaseResponse<UserSaveResult>>
        fun userDepartmentPositionList(): Observable<BaseResponse<List<UserDepartmentPosition>>>
    }

    interface View : IView {
        fun getActivity(): Activity?
        fun showPositionList(positionList: List<UserDepartmentPosition>?)
        fun submit(status: Boolean)
    }
}
