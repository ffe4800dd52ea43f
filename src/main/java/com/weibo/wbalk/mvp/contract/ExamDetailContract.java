package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.AnswerCard;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ExamQuestion;

import io.reactivex.Observable;

/**
 * Exam screen contract. Every Model call here returns an Observable of BaseResponse, and most of
 * them have a matching View callback.
 */
public interface ExamDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        /**
         * 获取指定题目信息
         *
         * @param examQuestion 题目信息
         */
        void assignQuestions(ExamQuestion examQuestion);

        /**
         * 提交指定题目成功
         *
         * @param position 题目位置
         */
        void submitAnswer(int position);

        /**
         * 答题完毕
         */
        void examFinish();

        /**
         * 获取答题卡
         *
         * @param answerCard 答题卡信息
         * @param isAll      是否是全部题目
         */
        void getAnswerCard(AnswerCard answerCard, boolean isAll, boolean isFinish);

        /**
         * Takes a position in the list. examWrongDelete in the Model takes a question ID, so the
         * two calls use different keys.
         */
        void deleteExam(int position);

        /**
         * The feedback result reaches the View only as a boolean flag.
         */
        void feedBackExam(boolean isFeedBack);
    }


    //使用IModel为当前的Model接口,这里可以定义些和Model相关的接口方法
    interface Model extends IModel {

        /**
         * 获取考试试题
         *
         * @param type     考试类型(college_exam、wedream_exam、wrongCollection，其他为测验)
         * @param id       试卷ID(错题集中为题目ID)
         * @param sequence 题目序号(默认1)
         * @return 题目实体
         */
        Observable<BaseResponse<ExamQuestion>> assignQuestions(String type, int id, int sequence);

        /**
         * 提交答题
         *
         * @param type     考试类型(college_exam、wedream_exam，其他为测验)
         * @param id       题目ID
         * @param answer   题目答案
         * @return 返回体
         */
        Observable<BaseResponse<Object>> submitAnswer(String type, int id, String answer);

        /**
         * 答题卡
         *
         * @param type     考试类型(college_exam、wedream_exam，其他为测验)
         * @param id       试卷ID
         * @return 答题卡实体
         */
        Observable<BaseResponse<AnswerCard>> getAnswerCard(String type, int id);

        /**
         * Unlike the other exam calls, no exam type is passed here.
         */
        Observable<BaseResponse<Object>> examWrongDelete(int questionId);

        /**
         * The feedback body is a Gson JsonObject, not a map of fields.
         */
        Observable<BaseResponse<Object>> examWrongFeedBack(JsonObject body);

        /**
         * 完成考试接口
         *
         * @param type     考试类型(college_exam、wedream_exam，其他为测验)
         * @param id       考试ID
         * @return 返回实体
         */
        Observable<BaseResponse<Object>> examFinish(String type, int id);
    }
}
