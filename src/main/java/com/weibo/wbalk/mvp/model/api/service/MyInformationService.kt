/*
 * Declares Retrofit GETs for profile data: the options for working position and company, the
 * industry list, and email binding.
 */
package com.weibo.wbalk.mvp.model.api.service

import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CommonData
import com.weibo.wbalk.mvp.model.entity.WorkingList

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * bindEmail sends both the email and the code as query parameters on a GET, so both values appear
 * in the request URL; its result body is typed Any.
 */
interface MyInformationService {

    /**
     * 个人信息页所拉取的工作职位和公司选项接口
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("common/workingList")
    fun getWorkingList(): Observable<BaseResponse<WorkingList>>

    /**
     * 获取行业列表数据
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("common/industry")
    fun getIndustryList(): Observable<BaseResponse<List<CommonData>>>

    /**
     * 邮箱绑定接口
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("user/bindEmail")
    fun bindEmail(@Query("email") email: String, @Query("code") code: String): Observable<BaseResponse<Any>>
}
