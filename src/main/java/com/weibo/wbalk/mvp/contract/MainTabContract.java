/*
 * Declares the contract behind a main tab screen. The model loads case filter tags (industry,
 * marketing tools, hot labels), hot search keys, an exam list, an answer card and app update info,
 * and it registers push status. The view receives the filters, the exam data and an upgrade
 * prompt.
 */
package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.AnswerCard;
import com.weibo.wbalk.mvp.model.entity.AppUpdate;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseFilterInfo;
import com.weibo.wbalk.mvp.model.entity.CaseFilterTagInfo;
import com.weibo.wbalk.mvp.model.entity.ExamEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface MainTabContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void setFilterData(ArrayList<CaseFilterInfo> allFilters);

        Activity getActivity();

        void getAnswerCard(AnswerCard answerCard);

        void getExamList(List<ExamEntity> examEntity);

        void showUpgradePop(boolean forceUpdate, AppUpdate appUpdate);
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {
        Observable<BaseResponse<List<CaseFilterTagInfo>>> getIndustry();

        Observable<BaseResponse<List<CaseFilterTagInfo>>> getMarketingTools();

        Observable<BaseResponse<List<CaseFilterTagInfo>>> getHotLabel();

        Observable<BaseResponse<List<String>>> hotKey();

        /**
         * Sends two int values plus the registration ID String; the raw BaseResponse has no typed
         * body.
         */
        Observable<BaseResponse> pushStatus(int jgCheck, int status, String registrationId);

        /**
         * Unlike the other answer-card calls, this one takes a token String together with the exam
         * ID.
         */
        Observable<BaseResponse<AnswerCard>> getAnswerCard(String token, int examId);

        Observable<BaseResponse<AppUpdate>> appUpdate();

        Observable<BaseResponse<List<ExamEntity>>> getExamList();
    }
}
