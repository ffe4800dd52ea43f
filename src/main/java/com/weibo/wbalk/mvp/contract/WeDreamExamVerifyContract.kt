/*
 * Describes exam verification. The model starts an exam by session_id, sends a picture string for
 * that session, fetches a StorageSign and uploads a RequestBody. The view receives the StorageSign
 * and has examStart.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.StorageSign
import io.reactivex.Observable
import okhttp3.RequestBody

interface WeDreamExamVerifyContract {
    interface View : IView {

        val activity: Activity

        fun showStorageSign(storageSign: StorageSign?)

        fun examStart()
    }

    interface Model : IModel {
        //认证信息总接口，主要是认证开始
        fun examStart(session_id: Int): Observable<BaseResponse<Any>>

        //上传截图到BOS
        fun uploadPicture(session_id: Int, picture: String): Observable<BaseResponse<Any>>

        //获取BOS的临时地址
        fun storageSign(acl: String, path: String, nameFormat: String, expire: Int, maxLength: String): Observable<BaseResponse<StorageSign>>

        //上传文件到临时地址
        fun uploadFile(body: RequestBody): Observable<BaseResponse<String>>
    }

}
