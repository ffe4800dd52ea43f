/*
 * Retrofit GET bindings for the exam flow, where each call except getExamList is keyed by the exam
 * id sent as the id query parameter. The start, submit and finish calls type their payload as
 * Object, so callers get an untyped payload back.
 */
package com.weibo.wbalk.mvp.model.api.service;

import com.weibo.wbalk.mvp.model.entity.AnswerCard;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ExamEntity;
import com.weibo.wbalk.mvp.model.entity.ExamIntroductEntity;
import com.weibo.wbalk.mvp.model.entity.ExamQuestion;
import com.weibo.wbalk.mvp.model.entity.ExamResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * assignQuestions picks one question by sequence, so (4, 2) requests
 * college_exam/question?id=4&sequence=2. submitAnswer puts the answer String in the URL query,
 * which Retrofit URL-encodes and leaves out entirely if it is null.
 */
public interface ExamService {
    //考试列表
    @GET("college_exam/list")
    Observable<BaseResponse<List<ExamEntity>>> getExamList(@Query("pz") int pz);

    //考试详情介绍
    @GET("college_exam/detail")
    Observable<BaseResponse<ExamIntroductEntity>> getExamIntroduct(@Query("id") int id);

    //考试开始
    @GET("college_exam/start")
    Observable<BaseResponse<Object>> examStartUp(@Query("id") int  id);

    //指定试题信息
    @GET("college_exam/question")
    Observable<BaseResponse<ExamQuestion>> assignQuestions(@Query("id")int id, @Query("sequence")int sequence);

    //答案提交
    @GET("college_exam/submit")
    Observable<BaseResponse<Object>> submitAnswer(@Query("id")int id, @Query("answer") String answer);

    //考试结束
    @GET("college_exam/finish")
    Observable<BaseResponse<Object>> examFinish(@Query("id")int id);

    //答题卡信息
    @GET("college_exam/card")
    Observable<BaseResponse<AnswerCard>> getAnswerCard(@Query("id") int id);

    //考试结果信息
    @GET("college_exam/result")
    Observable<BaseResponse<ExamResult>> getExamResult(@Query("id") int id);

}
