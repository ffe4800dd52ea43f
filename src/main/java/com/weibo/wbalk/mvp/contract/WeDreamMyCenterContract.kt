/*
 * Declares the personal center screen. Its Model covers the center data, a storage signature, a
 * raw RequestBody upload, saving the user, feedback types and feedback saving, and user info. Each
 * call returns an Observable of BaseResponse. The View shows the center, the signature and the
 * feedback types, takes no argument in showAvatar, and exposes a FragmentActivity instead of a
 * plain Activity.
 */
package com.weibo.wbalk.mvp.contract

import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CommonData
import com.weibo.wbalk.mvp.model.entity.StorageSign
import com.weibo.wbalk.mvp.model.entity.UserInfo
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.model.entity.UserSaveResult
import com.weibo.wbalk.mvp.model.entity.WeDreamMyCenter
import io.reactivex.Observable
import okhttp3.RequestBody

interface WeDreamMyCenterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条
    interface View : IView {
        fun showFeedbackType(typeList: List<CommonData>?)
        fun showMyCenter(myCenter: WeDreamMyCenter?)
        fun showStorageSign(storageSign: StorageSign?)
        fun showAvatar()
        val activity: FragmentActivity
    }

    interface Model : IModel {
        fun myCenter(): Observable<BaseResponse<WeDreamMyCenter>>
        /**
         * Takes expire as an Int but maxLength as a String, so callers must pass the length as
         * text.
         */
        fun storageSign(acl: String, path: String, nameFormat: String, expire: Int,maxLength:String): Observable<BaseResponse<StorageSign>>
        /**
         * Sends the caller's RequestBody unchanged; building the multipart or other encoding is
         * left to the caller, and the result payload is a String.
         */
        fun uploadFile(body: RequestBody): Observable<BaseResponse<String>>
        fun userSave(userSave: UserSave): Observable<BaseResponse<UserSaveResult>>
        fun feedbackType(): Observable<BaseResponse<List<CommonData>>>
        /**
         * Takes a Gson JsonObject instead of a typed entity, so the caller decides the field names
         * that are sent.
         */
        fun feedbackSave(jsonObject: JsonObject): Observable<BaseResponse<Any>>
        fun getUserInfo(): Observable<BaseResponse<UserInfo>>
    }
}
