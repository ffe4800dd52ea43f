package com.weibo.wbalk.mvp.model.api.service

import com.google.gson.JsonObject
import com.weibo.wbalk.mvp.model.entity.AnswerCard
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CommonData
import com.weibo.wbalk.mvp.model.entity.ExamQuestion
import com.weibo.wbalk.mvp.model.entity.NewBieProgress
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseCategory
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseChapter
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseDetail
import com.weibo.wbalk.mvp.model.entity.WeDreamExam
import com.weibo.wbalk.mvp.model.entity.WeDreamExamDetail
import com.weibo.wbalk.mvp.model.entity.WeDreamExamResult
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson
import com.weibo.wbalk.mvp.model.entity.WeDreamLessonDetail
import com.weibo.wbalk.mvp.model.entity.WeDreamMyCenter
import com.weibo.wbalk.mvp.model.entity.WeDreamQuiz
import com.weibo.wbalk.mvp.model.entity.WeDreamQuizDetail
import com.weibo.wbalk.mvp.model.entity.WeDreamQuizResult
import com.weibo.wbalk.mvp.model.entity.WeDreamRatingRequest
import com.weibo.wbalk.mvp.model.entity.WeDreamRatingTag
import com.weibo.wbalk.mvp.model.entity.WeDreamWrongCard

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WeDreamService {

    /**
     * wedream页面统计信息
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Center/stat")
    fun myCenter(): Observable<BaseResponse<WeDreamMyCenter>>

    /**
     * 必修课程
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Newbie/progress")
    fun newbieProgress(): Observable<BaseResponse<NewBieProgress>>

    /**
     * 推荐课程
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_newbie/list")
    fun newbieCourseList(): Observable<BaseResponse<List<WeDreamCourse>>>

    /**
     * 最近观看
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_course/lastview")
    fun lastView(): Observable<BaseResponse<List<WeDreamCourse>>>

    /**
     * 微课列表
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_lesson/list")
    fun lessonList(@Query("course_id") course_id: Int): Observable<BaseResponse<List<WeDreamLesson>>>

    /**
     * 微课详情
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_lesson/info")
    fun lessonDetail(@Query("id") id: Int): Observable<BaseResponse<WeDreamLessonDetail>>

    /**
     * 获取课程分类-树结构内容（分页）-根据状态查询或按真实标签查询（可用于搜索）
     * @param params 接口所需参数Map
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_course/listCourse")
    fun courseList(@QueryMap params: java.util.HashMap<String, Any>): Observable<BaseResponse<List<WeDreamCourse>>>

    /**
     * 获取课程分类
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_category/list")
    fun categoryList(): Observable<BaseResponse<List<WeDreamCourseCategory>>>

    /**
     * 获取微课标签信息
     * @param id int 分类ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_chapter/list")
    fun chapterList(@Query("category_id") id: Int): Observable<BaseResponse<List<WeDreamCourseChapter>>>

    /**
     * 获取微课评分标签信息
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_rating/tagList")
    fun ratingTagList(): Observable<BaseResponse<WeDreamRatingTag>>

    /**
     * 微课评分
     * @param WeDreamRatingRequest: 接口所需参数bean
     * @return 返回载体（包含HttpResult）
     */
    @POST("wecollege_rating/ratingLesson")
    fun ratingLesson(@Body weDreamRatingRequest: WeDreamRatingRequest): Observable<BaseResponse<Any>>

    /**
     * 获取试卷列表
     * @param pg int 分页码
     * @param pz int 分页长
     * @param course_id 课程ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_exam/list")
    fun examList(
        @Query("pg") pg: Int,
        @Query("pz") pz: Int,
        @Query("course_id") category_id: Int
    ): Observable<BaseResponse<List<WeDreamQuiz>>>

    /**
     * 获取试卷相关微课
     * @param exam_id int 试卷ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_exam/relatedLesson")
    fun examRelatedLesson(@Query("exam_id") exam_id: Int): Observable<BaseResponse<List<WeDreamLesson>>>

    /**
     * 获取答题卡
     * @param exam_id int 试卷ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_exam/card")
    fun quizCard(@Query("exam_id") exam_id: Int): Observable<BaseResponse<AnswerCard>>

    /**
     * 获取当前试卷
     * @param exam_id int 试卷ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_exam/detail")
    fun getExamDetail(@Query("exam_id") exam_id: Int): Observable<BaseResponse<WeDreamQuizDetail>>

    /**
     * 开始答题
     * @param exam_id int 试卷ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_exam/start")
    fun quizStart(@Query("exam_id") exam_id: Int): Observable<BaseResponse<Any>>

    /**
     * 结束答题
     *
     * @param exam_id int 试卷ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_exam/finish")
    fun quizFinish(@Query("exam_id") exam_id: Int): Observable<BaseResponse<Any>>

    /**
     * 获取试题
     *
     * @param exam_id int 试卷ID
     *             sequence int 题序
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_exam/question")
    fun quizQuestion(
        @Query("exam_id") exam_id: Int,
        @Query("sequence") sequence: Int
    ): Observable<BaseResponse<ExamQuestion>>

    /**
     * 交卷
     *
     * @param question_id int 问题ID
     * @param answer string 答案
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_exam/submit")
    fun quizSubmit(
        @Query("question_id") exam_id: Int,
        @Query("answer") answer: String
    ): Observable<BaseResponse<Any>>

    /**
     * 获取分数
     *
     * @param exam_id int 试卷ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_exam/result")
    fun quizResult(@Query("exam_id") exam_id: Int): Observable<BaseResponse<WeDreamQuizResult>>

    /**
     * 课程详情
     *
     * @param id int 课程ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_course/info")
    fun getCourseDetail(@Query("id") id: Int): Observable<BaseResponse<WeDreamCourseDetail>>

    /**
     * 课程浏览记录
     *
     * @param id int 课程索引ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_course/view")
    fun courseView(@Query("id") id: Int): Observable<BaseResponse<Any>>

    /**
     * 学习记录
     * @param id int 微课ID
     * @param status int 学习状态
     * @return 返回载体（包含HttpResult）
     */
    @GET("wecollege_lesson/study")
    fun lessonStudy(@Query("id") id: Int, @Query("status") status: Int): Observable<BaseResponse<Any>>




    /**
     * 评估测试列表
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Assessment_Exam/list")
    fun assessmentExamList(): Observable<BaseResponse<List<WeDreamExam>>>

    /**
     * 测试历史
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Assessment_Exam/history")
    fun assessmentExamHistory(): Observable<BaseResponse<List<WeDreamExam>>>

    /**
     * 上传截图
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Assessment_Exam/uploadPicture")
    fun uploadPicture(
        @Query("session_id") session_id: Int,
        @Query("picture") picture: String
    ): Observable<BaseResponse<Any>>

    /**
     * 获取答题卡
     * @param session_id int 测试场次ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Assessment_Exam/card")
    fun examCard(@Query("session_id") session_id: Int): Observable<BaseResponse<AnswerCard>>

    /**
     * 获取当前试卷
     * @param session_id int 测试场次ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Assessment_Exam/detail")
    fun getAssessmentExamDetail(
        @Query("session_id") session_id: Int,
        @Query("round_id") round_id: Int
    ): Observable<BaseResponse<WeDreamExamDetail>>

    /**
     * 开始答题
     * @param session_id int 测试场次ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Assessment_Exam/start")
    fun examStart(@Query("session_id") session_id: Int): Observable<BaseResponse<Any>>

    /**
     * 结束答题
     *
     * @param session_id int 测试场次ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Assessment_Exam/finish")
    fun examFinish(@Query("session_id") session_id: Int): Observable<BaseResponse<Any>>

    /**
     * 获取试题
     *
     * @param session_id int 测试场次ID
     *             sequence int 题序
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Assessment_Exam/question")
    fun examQuestion(
        @Query("session_id") session_id: Int,
        @Query("sequence") sequence: Int
    ): Observable<BaseResponse<ExamQuestion>>

    /**
     * 交卷
     *
     * @param question_id int 问题ID
     * @param answer string 答案
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Assessment_Exam/submit")
    fun examSubmit(
        @Query("question_id") question_id: Int,
        @Query("answer") answer: String
    ): Observable<BaseResponse<Any>>

    /**
     * 获取分数
     *
     * @param session_id int 测试场次ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Assessment_Exam/result")
    fun examResult(@Query("session_id") session_id: Int): Observable<BaseResponse<WeDreamExamResult>>

    /**
     * 错题试卷
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Question_Wrong/card")
    fun examWrongCard(): Observable<BaseResponse<WeDreamWrongCard>>

    /**
     * 删除错题
     *
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Question_Wrong/delete")
    fun examWrongDelete(@Query("id") id: Int): Observable<BaseResponse<Any>>

    /**
     * 获取错题
     *
     * @param id int 错题ID
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Question_Wrong/question")
    fun examWrongQuestion(
        @Query("id") id: Int
    ): Observable<BaseResponse<ExamQuestion>>

    /**
     * 错题反馈
     * @return 返回载体（包含HttpResult）
     */
    @POST("Wecollege_Question_Wrong/feedback")
    fun examWrongFeedBack(@Body jsonObject: JsonObject): Observable<BaseResponse<Any>>

    /**
     * 获取反馈类型
     * @return 返回载体（包含HttpResult）
     */
    @GET("Wecollege_Feedback/type")
    fun feedbackType(): Observable<BaseResponse<List<CommonData>>>

    /**
     * 反馈保存
     * @return 返回载体（包含HttpResult）
     */
    @POST("Wecollege_Feedback/save")
    fun feedbackSave(@Body jsonObject: JsonObject): Observable<BaseResponse<Any>>


}
