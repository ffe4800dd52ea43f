package com.weibo.wbalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ExamEntity;
import com.weibo.wbalk.mvp.model.entity.ExamIntroductEntity;
import com.weibo.wbalk.mvp.model.entity.ExamResult;
import com.weibo.wbalk.mvp.model.entity.UserSave;
import com.weibo.wbalk.mvp.model.entity.UserSaveResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pairs the view and model for exams. The model lists exams, saves the user's details, fetches an
 * exam's introduction, starts an exam and fetches its result, all keyed by examId. Every view
 * callback except getActivity is a no-op default, so each screen overrides only what it shows.
 */
public interface ExamContract {

    interface View extends IView {
        default void showProcess() {
        }

        default void showExamList(List<ExamEntity> data) {
        }

        default void setNoData() {
        }

        Activity getActivity();

        default void showExamDetail(ExamIntroductEntity data) {
        }

        default void hideProcess() {
        }

        default void changeName(String msg) {
        }

        default void examStartUp() {
        }

        /**
         * Takes the same ExamIntroductEntity type as showExamDetail, not ExamResult.
         */
        default void showExamResult(ExamIntroductEntity data) {
        }

        /**
         * Despite its name, this is a callback that receives the fetched ExamResult.
         */
        default void getExamResult(ExamResult data) {
        }
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<ExamEntity>>> getExamList();

        Observable<BaseResponse<UserSaveResult>> saveUser(UserSave userSave);

        Observable<BaseResponse<ExamIntroductEntity>> getExamIntroduct(int examId);

        /**
         * The start call returns an untyped Object payload.
         */
        Observable<BaseResponse<Object>> examStartUp(int examId);

        Observable<BaseResponse<ExamResult>> getExamResult(int examId);
    }
}
