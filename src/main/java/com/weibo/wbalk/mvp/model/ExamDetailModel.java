/*
 * Routes exam-screen network calls to one of two Retrofit services by a type string.
 * "college_exam" goes to ExamService, "wedream_exam" goes to the exam endpoints of WeDreamService,
 * and any other value, including null, goes to the quiz endpoints of WeDreamService. Each method
 * only picks the service and endpoint and returns its Observable, so the request runs when the
 * caller subscribes. No state is kept between calls besides the inherited repository manager.
 */
package com.weibo.wbalk.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.weibo.wbalk.mvp.contract.ExamDetailContract;
import com.weibo.wbalk.mvp.model.api.service.ExamService;
import com.weibo.wbalk.mvp.model.api.service.WeDreamService;
import com.weibo.wbalk.mvp.model.entity.AnswerCard;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ExamQuestion;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ExamDetailModel extends BaseModel implements ExamDetailContract.Model {
    @Inject
    public ExamDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Object>> examFinish(String type,int id) {
        // The literal is the receiver of equals, so a null type does not throw and falls through
        // to the quiz branch; for example examFinish(null, 5) calls quizFinish(5).
        if("wedream_exam".equals(type))
        {
            return mRepositoryManager.obtainRetrofitService(WeDreamService.class).examFinish(id);

        }
      else if("college_exam".equals(type))
        {
            return mRepositoryManager.obtainRetrofitService(ExamService.class).examFinish(id);
        }
       else{
            return mRepositoryManager.obtainRetrofitService(WeDreamService.class).quizFinish(id);
        }

    }

    @Override
    public Observable<BaseResponse<ExamQuestion>> assignQuestions(String type,int id,int number) {
        if("college_exam".equals(type)) {
            return mRepositoryManager.obtainRetrofitService(ExamService.class).assignQuestions(id, number);

        }else if("wedream_exam".equals(type)) {
            return mRepositoryManager.obtainRetrofitService(WeDreamService.class).examQuestion(id, number);

        }else if("wrongCollection".equals(type))//错题集中查看题目
        {
            // For the wrong-question collection only id is sent and number is ignored, so the
            // server alone decides which question comes back.
            return mRepositoryManager.obtainRetrofitService(WeDreamService.class).examWrongQuestion(id);
        }
        else{
            return mRepositoryManager.obtainRetrofitService(WeDreamService.class).quizQuestion(id, number);

        }
    }

    @Override
    public Observable<BaseResponse<AnswerCard>> getAnswerCard(String type,int id) {
        if("college_exam".equals(type)) {
            return mRepositoryManager.obtainRetrofitService(ExamService.class).getAnswerCard(id);
        }else if("wedream_exam".equals(type)){
            //为维梦研习部的答题卡
            return mRepositoryManager.obtainRetrofitService(WeDreamService.class).examCard(id);
        }
        else{
            // This method has no "wrongCollection" branch, so that type, like any other unmatched
            // value, reaches quizCard.
            return mRepositoryManager.obtainRetrofitService(WeDreamService.class).quizCard(id);
        }

    }

    @Override
    public Observable<BaseResponse<Object>> submitAnswer(String type,int id,String answer) {
        if("college_exam".equals(type)) {
            // The answer string is forwarded unchanged to the chosen endpoint; any encoding of
            // multiple choices must already be done by the caller.
            return mRepositoryManager.obtainRetrofitService(ExamService.class).submitAnswer(id, answer);
        }else if("wedream_exam".equals(type)) {
            return mRepositoryManager.obtainRetrofitService(WeDreamService.class).examSubmit(id, answer);

        }else{
            return mRepositoryManager.obtainRetrofitService(WeDreamService.class).quizSubmit(id, answer);

        }
    }

    @Override
    public Observable<BaseResponse<Object>> examWrongDelete(int id) {
        // Deleting wrong questions and sending feedback do not depend on the type, so both always
        // use WeDreamService.
        return  mRepositoryManager.obtainRetrofitService(WeDreamService.class).examWrongDelete(id);
    }

    @Override
    public Observable<BaseResponse<Object>> examWrongFeedBack(JsonObject ob) {
      // The JsonObject is passed through as built by the caller and is not inspected here.
      return mRepositoryManager.obtainRetrofitService(WeDreamService.class).examWrongFeedBack(ob);
    }
}
