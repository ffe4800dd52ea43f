/*
 * Declares Retrofit calls for planets, note topics and notes. It covers listing planets, fetching
 * a WeDreamPlanetBelong record and listing topics. It also covers listing recommended notes and
 * filtered notes, and creating, reading, editing and deleting a single note. Reads use GET with
 * query values, while publishing and editing post a Gson JsonObject as the request body.
 */
package com.weibo.wbalk.mvp.model.api.service

import com.google.gson.JsonObject
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.model.entity.WeDreamNoteTopic
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanetBelong

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WeDreamPlanetService {

    /**
     * 星球列表
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_note_planet/list")
    fun planetList(): Observable<BaseResponse<List<WeDreamPlanet>>>

    @GET("wecollege_note_planet/belong")
    fun planetBelong(): Observable<BaseResponse<WeDreamPlanetBelong>>

    @GET("Wecollege_Note_Topic/list")
    fun topicList(): Observable<BaseResponse<List<WeDreamNoteTopic>>>

    @GET("Wecollege_Note_Notes/recommend")
    fun recommendNoteList(): Observable<BaseResponse<List<WeDreamNote>>>

    /**
     * Every entry in params becomes a separate query parameter, so the filters and paging for
     * noteList come entirely from the caller's map.
     */
    @GET("Wecollege_Note_Notes/list")
    fun noteList(@QueryMap params: java.util.HashMap<String, Any>): Observable<BaseResponse<List<WeDreamNote>>>
    /**
     * 发布笔记
     *
     * @param jsonObject 请求体
     * @return 返回载体（包含HttpResult）
     */
    @POST("wecollege_note_notes/new")
    fun notePublish(@Body jsonObject: JsonObject): Observable<BaseResponse<Any>>

    @GET("Wecollege_Note_Notes/detail")
    fun noteDetail(@Query("id") id: Int): Observable<BaseResponse<WeDreamNote>>

    /**
     * No id parameter is declared here, so the edit request carries only what the caller put into
     * the JsonObject body.
     */
    @POST("Wecollege_Note_Notes/edit")
    fun noteEdit(@Body jsonObject: JsonObject): Observable<BaseResponse<Any>>

    /**
     * Deletion uses a GET, with the note id sent as a query parameter.
     */
    @GET("Wecollege_Note_Notes/delete")
    fun noteDelete(@Query("id") id: Int): Observable<BaseResponse<Any>>
}
