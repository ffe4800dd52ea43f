/*
 * Retrofit service for the course area, where each method binds one GET path resolved against the
 * Retrofit base URL and each int argument becomes a query parameter, so getCourseList(12) requests
 * college_course/list?cid=12. Calls return RxJava Observables, and with Retrofit's RxJava adapter
 * the request runs when the Observable is subscribed. Every response is typed as BaseResponse, and
 * all but getLessonStudy give it the entity as type argument.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.College;
import com.weibo.wbalk.mvp.model.entity.CollegeTopic;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.model.entity.CourseDetail;
import com.weibo.wbalk.mvp.model.entity.CoursePackDetail;
import com.weibo.wbalk.mvp.model.entity.Lesson;
import com.weibo.wbalk.mvp.model.entity.LessonDetail;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.model.entity.SignFile;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Java parameter name need not match the query key: getCourseDetail takes an argument named
 * cid but sends it as id, while getLessonStudy's raw BaseResponse leaves its payload untyped.
 * getSignFile sends all three keys together, so (3, 7, 9) gives
 * college_file/sign?id=3&cid=7&lid=9.
 */
public interface CourseService {
    //弹层 拉取课程主题列表
    @GET("college_topic/list")
    Observable<BaseResponse<List<CollegeTopic>>> getTopicList();

    //我的博学院 拉取学院列表
    @GET("college_college/list")
    Observable<BaseResponse<List<College>>> getCollegeList();

    //我的博学院 推荐请求
    @GET("college_course/indexRecommend")
    Observable<BaseResponse<List<Course>>> getCollegeListRecommend();

    //学院列表请求 学院下课程列表
    @GET("college_course/list")
    Observable<BaseResponse<List<Course>>> getCourseList(@Query("cid") int cid);

    //学院列表请求 某课程对应的课程详情
    @GET("college_course/detail")
    Observable<BaseResponse<CourseDetail>> getCourseDetail(@Query("id") int cid);

    //课程列表请求 课程下拉取课程列表
    @GET("college_lesson/list")
    Observable<BaseResponse<List<Lesson>>> getLessonList(@Query("cid") int cid);

    //课程列表 某课程对应的课时详情
    @GET("college_lesson/detail")
    Observable<BaseResponse<LessonDetail>> getLessonDetail(@Query("id") int id, @Query("cid") int cid);

    //课时 对某课时打卡上报
    @GET("college_lesson/study")
    Observable<BaseResponse> getLessonStudy(@Query("id") int id, @Query("cid") int cid);

    //课程列表 某课程对应的资料的签名地址
    @GET("college_file/sign")
    Observable<BaseResponse<SignFile>> getSignFile(@Query("id") int id, @Query("cid") int cid, @Query("lid") int lid);

    //我的学院列表
    @GET("college_course/mylist")
    Observable<BaseResponse<List<Course>>> getMyCourseList(@Query("pg") int pg, @Query("pz") int pz);

    //学院列表 学院课程分享
    @GET("url/collegecourse")
    Observable<BaseResponse<ShareUrl>> getCourseShareUrl(@Query("id") int id);

    //课程套包
    @GET("college_coursepack/detail")
    Observable<BaseResponse<CoursePackDetail>> getCoursePackDetail(@Query("id") int id);
}
