/*
 * Declares one Retrofit GET that fetches a ProductDetail for the integer product id, which is sent
 * as the id query parameter and returned wrapped in BaseResponse.
 */
package com.weibo.wbalk.mvp.model.api.service

import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.ProductDetail

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface ProductDetailService {

    /**
     * 产品详情
     *
     * @param id int 产品id
     * @return 返回载体（包含HttpResult）
     */
    @GET("product/detail")
    fun productDetail(@Query("id") id: Int): Observable<BaseResponse<ProductDetail>>
}
