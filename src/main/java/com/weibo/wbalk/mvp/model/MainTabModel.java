/*
 * Serves the main tab screen's data requests by looking up a service through the repository
 * manager on each call and returning its Observable unchanged. Filter lists, hot keys and the app
 * update come from MainTabService; push status goes to PushManagerService; exam data comes from
 * ExamService or WeDreamService, chosen by a type token. Nothing here subscribes, caches or
 * switches threads, so the caller owns scheduling and error handling.
 */
package com.weibo.wbalk.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.MainTabContract;
import com.weibo.wbalk.mvp.model.api.service.ExamService;
import com.weibo.wbalk.mvp.model.api.service.MainTabService;
import com.weibo.wbalk.mvp.model.api.service.PushManagerService;
import com.weibo.wbalk.mvp.model.api.service.WeDreamService;
import com.weibo.wbalk.mvp.model.entity.AnswerCard;
import com.weibo.wbalk.mvp.model.entity.AppUpdate;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseFilterTagInfo;
import com.weibo.wbalk.mvp.model.entity.ExamEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Model of the main tabs: the filter sources, hot keys, app update, push receipts and the exam in
 * progress.
 */
@ActivityScope
public class MainTabModel extends BaseModel implements MainTabContract.Model {

    @Inject
    public MainTabModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The industry, marketing tool and hot label lists all return the same CaseFilterTagInfo list
     * type, and each is its own request.
     */
    @Override
    public Observable<BaseResponse<List<CaseFilterTagInfo>>> getIndustry() {
        return mRepositoryManager.obtainRetrofitService(MainTabService.class).getIndustry();
    }

    @Override
    public Observable<BaseResponse<List<CaseFilterTagInfo>>> getMarketingTools() {
        return mRepositoryManager.obtainRetrofitService(MainTabService.class).getMarketingTools();
    }

    @Override
    public Observable<BaseResponse<List<CaseFilterTagInfo>>> getHotLabel() {
        return mRepositoryManager.obtainRetrofitService(MainTabService.class).getHotLabel();
    }

    @Override
    public Observable<BaseResponse<List<String>>> hotKey() {
        return mRepositoryManager.obtainRetrofitService(MainTabService.class).hotKey();
    }

    /**
     * The three arguments are passed through in order with no checks.
     */
    @Override
    public Observable<BaseResponse> pushStatus(int jgCheck, int status, String registrationId) {
        return mRepositoryManager.obtainRetrofitService(PushManagerService.class).pushStatus(jgCheck, status, registrationId);
    }

    /**
     * Same split as ExamDetailModel.getAnswerCard: college exams have their own card, WeDream
     * exams theirs, every other type reads the quiz card.
     */
    @Override
    public Observable<BaseResponse<AnswerCard>> getAnswerCard(String token, int examId) {
        // The literal is the receiver of equals, so a null token matches neither name and falls to
        // the quiz card; "wedream_exam" with examId 7 asks WeDreamService.examCard(7).
        if ("college_exam".equals(token)) {
            return mRepositoryManager.obtainRetrofitService(ExamService.class).getAnswerCard(examId);
        } else if ("wedream_exam".equals(token)) {
            return mRepositoryManager.obtainRetrofitService(WeDreamService.class).examCard(examId);
        }
        return mRepositoryManager.obtainRetrofitService(WeDreamService.class).quizCard(examId);
    }

    /**
     * Returns the raw reply; any comparison of versions is left to the caller.
     */
    @Override
    public Observable<BaseResponse<AppUpdate>> appUpdate() {
        return mRepositoryManager.obtainRetrofitService(MainTabService.class).appUpdate();
    }

    /**
     * Page size 100, as ExamModel asks, so that one page holds every exam.
     */
    @Override
    public Observable<BaseResponse<List<ExamEntity>>> getExamList() {
        return mRepositoryManager.obtainRetrofitService(ExamService.class).getExamList(100);
    }
}
