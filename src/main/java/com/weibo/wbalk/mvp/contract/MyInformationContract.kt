/*
 * Describes the profile screen. The model covers logout, logoff, fetching UserInfo, saving a
 * UserSave, account binding through bindWb and bindWx, and file work through storageSign and
 * uploadFile. The view redraws with refreshView and receives any StorageSign result through
 * showStorageSign.
 */
package com.weibo.wbalk.mvp.contract

import androidx.fragment.app.FragmentActivity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.StorageSign
import com.weibo.wbalk.mvp.model.entity.UserInfo
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.model.entity.UserSaveResult
import io.reactivex.Observable
import okhttp3.RequestBody

interface MyInformationContract {
    interface View : IView {
        /**
         * Non-null FragmentActivity, unlike the nullable Activity in several sibling contracts.
         */
        val activity: FragmentActivity

        fun refreshView()

        fun showStorageSign(storageSign: StorageSign?)
    }

    interface Model : IModel {
        fun logout(): Observable<BaseResponse<Any>>

        fun logoff(): Observable<BaseResponse<Any>>

        fun getUserInfo(): Observable<BaseResponse<UserInfo>>

        fun userSave(userSave: UserSave?): Observable<BaseResponse<UserSaveResult>>

        /**
         * Every argument except expire is nullable; expire is a plain Int.
         */
        fun storageSign(acl: String?, path: String?, nameFormat: String?, expire: Int, maxLength: String?): Observable<BaseResponse<StorageSign>>

        fun uploadFile(body: RequestBody): Observable<BaseResponse<String>>

        fun bindWb(access_token: String?, uid: String?): Observable<BaseResponse<Any>>

        fun bindWx(unionid: String?, nickname: String?, headimgurl: String?): Observable<BaseResponse<Any>>
    }

}
