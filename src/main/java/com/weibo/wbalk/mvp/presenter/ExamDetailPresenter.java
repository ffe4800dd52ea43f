/*
 * Drives the exam screen. Each public method gets an Observable request from the model, runs it on
 * an I/O thread and delivers the result on the main thread. The request is dropped once the
 * activity is destroyed. Successful responses are adjusted where needed and passed to the view.
 * Failed responses show the server's error text through ArmsUtils.makeText, and thrown errors go
 * to the injected RxErrorHandler. For answer-detail questions, each option is marked before the
 * view sees it.
 */
package com.weibo.wbalk.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.mvp.contract.ExamDetailContract;
import com.weibo.wbalk.mvp.model.entity.AnswerCard;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.ExamQuestion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class ExamDetailPresenter extends BasePresenter<ExamDetailContract.Model, ExamDetailContract.View> {
    /**
     * This is set by field injection after the constructor returns, so it is null until then; a
     * request started before injection would hand null to ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public ExamDetailPresenter(ExamDetailContract.Model model, ExamDetailContract.View rootView) {
        super(model, rootView);
    }

    // 交卷
    public void examFinish(String type, int id) {
        // The view's examFinish runs on success, on a failed response after its error is shown,
        // and after a thrown error. The exam screen can therefore close whatever the outcome; only
        // destruction of the activity stops the call.
        mModel.examFinish(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.examFinish();
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getError());
                            mRootView.examFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.examFinish();
                    }
                });
    }

    // 获取单道题目
    public void assignQuestions(final String type, int id, final int sequence) {
        // Options are marked only for "answerDetail", and the sequence is stamped only for
        // "wrongCollection". Both happen before the view receives the question, so its first
        // render already reflects them.
        mModel.assignQuestions(type, id, sequence)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ExamQuestion>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ExamQuestion> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if ("answerDetail".equals(type)) {
                                setAnswerDetail(baseResponse.getData());
                            }
                            if ("wrongCollection".equals(type)) {
                                // The requested sequence is written onto the returned question, so
                                // the question carries the position it was asked for.
                                baseResponse.getData().setSequence(sequence);
                            }
                            mRootView.assignQuestions(baseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //获取答题卡
    public void getAnswerCard(final String type, int id, final boolean isFirst, final boolean isFinishing) {
        mModel.getAnswerCard(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AnswerCard>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AnswerCard> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Every question on the card is tagged with the exam type of this
                            // request, so each entry carries the type it was loaded under.
                            for (AnswerCard.Question question : baseResponse.getData().getQuestions()) {
                                question.setExamType(type);
                            }
                            // isFirst and isFinishing are not read here; they pass through
                            // unchanged so the view knows in which situation the card was
                            // requested.
                            mRootView.getAnswerCard(baseResponse.getData(), isFirst, isFinishing);
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    //获取答题卡
    public void getAnswerCard(final String type, int id, final boolean isFirst) {
        // This is a shorthand for the common case, with isFinishing set to false.
        getAnswerCard(type, id, isFirst, false);
    }

    //提交单个答案
    public void submitAnswer(String type, int id, String answer) {
        mModel.submitAnswer(type, id, answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // On success the view receives 1. On a failed response the view is not
                            // called at all; only the error text is shown.
                            mRootView.submitAnswer(1);
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), baseResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Marks each option by substring matching of the option value, as text, against the user's
     * answer and the right answer. A chosen right option gets type 2, a chosen wrong option type
     * 3, and an unchosen right option type 1; other options keep their type. Example: with answer
     * "13", right_answer "12" and values 1 to 4, the types become 2, 1, 3 and unchanged. With a
     * null or empty answer, only type 1 is ever set.
     */
    private void setAnswerDetail(ExamQuestion questions) {
        for (int i = 0; i < questions.getOptions().size(); i++) {
            String s = String.valueOf(questions.getOptions().get(i).getValue());
            if (!TextUtils.isEmpty(questions.getAnswer()) && questions.getAnswer().contains(s)) {
                if (questions.getRight_answer().contains(s)) {
                    questions.getOptions().get(i).setType(2);
                } else {
                    questions.getOptions().get(i).setType(3);
                }
            } else {
                if (questions.getRight_answer().contains(s)) {
                    questions.getOptions().get(i).setType(1);
                }
            }
        }
    }

    /**
     * On success the entry is removed from the view and a confirmation is shown. True is then
     * posted on the EventBus under the tag "weDreamWrongCollectionDelete" so other subscribers to
     * that tag can react. There is no onError override, so errors get only the handler's own
     * treatment.
     */
    public void getWrongDelete(final int id) {
        mModel.examWrongDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.deleteExam(id);
                            mRootView.showMessage("已成功将题目移出错题集");
                            EventBus.getDefault().post(true,"weDreamWrongCollectionDelete");
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getError());
                        }
                    }
                });
    }

    public void getWrongFeedBack(final int id, String content) {
        // The request body is a JSON object with just "id" and "content".
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        params.addProperty("content", content);
        mModel.examWrongFeedBack(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The view learns of success through feedBackExam(true); on a failed
                            // response only the error text appears.
                            mRootView.feedBackExam(true);
                            mRootView.showMessage("提交成功");
                        } else {
                            ArmsUtils.makeText(mRootView.getActivity(), response.getError());
                        }
                    }
                });

    }

}
