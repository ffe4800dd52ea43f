/*
 * Declares one Retrofit GET with no parameters that returns the list of UserDepartmentPosition
 * entries, wrapped in BaseResponse as an RxJava Observable.
 */
package com.weibo.wbalk.mvp.model.api.service

import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.UserDepartmentPosition

import io.reactivex.Observable

import retrofit2.http.GET

interface InternalExclusiveService {

    /**
     * 用户 = 部门 - 职位列表
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("user/memberDeptList")
    fun userDepartmentPositionList(): Observable<BaseResponse<List<UserDepartmentPosition>>>
}
