/*
 * Runs one exam screen that shows a single question at a time, in one of several modes picked by
 * the "type" extra: timed exams and quizzes, the read-only "answerDetail" review, and the locally
 * graded "wrongCollection" practice. initData reads the extras and wires swipe gestures and option
 * taps. It then either builds an answer card from the wrong-card list or asks the presenter for
 * one, and getAnswerCard sets total, starts the countdown and requests the first unanswered
 * question. assignQuestions renders each question the presenter returns and syncs examIndex to its
 * sequence. Shared state is examIndex (1-based), total, answerList, userChoiceMap and the
 * lastChoice/lastMulti selection, which every navigation path resets. Submitting goes through
 * handleNext on the last question, a pageFinish answer-card round trip that resubmits mismatched
 * answers, a confirmation dialog, and finally examFinish.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKFont;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerExamDetailComponent;
import com.weibo.wbalk.mvp.contract.ExamDetailContract;
import com.weibo.wbalk.mvp.model.entity.AnswerCard;
import com.weibo.wbalk.mvp.model.entity.ExamQuestion;
import com.weibo.wbalk.mvp.model.entity.WeDreamWrongCard;
import com.weibo.wbalk.mvp.presenter.ExamDetailPresenter;
import com.weibo.wbalk.mvp.ui.adapter.ExamOptionAdapter;
import com.weibo.wbalk.mvp.ui.adapter.ExerciseListAdapter;
import com.weibo.wbalk.widget.ALKBottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * View half of ExamDetailContract; navigation and submission go through the inherited mPresenter,
 * and several methods check it for null before calling it.
 */
public class ExamActivity extends BaseActivity<ExamDetailPresenter> implements ExamDetailContract.View {

    /**
     * Injected loader, used only to load the optional question image into ivImage.
     */
    @Inject
    ImageLoader imageLoader;

    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_exam_options)
    RecyclerView rvExamOptions;
    @BindView(R.id.nsv_main)
    NestedScrollView nsvMain;
    @BindView(R.id.iiv_error_correction)
    IconicsImageView iivErrorCorrection;
    @BindView(R.id.tv_error_correction)
    TextView tvErrorCorrection;
    @BindView(R.id.iiv_time)
    IconicsImageView iivTime;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_answer_state)
    TextView tvAnswerState;
    /**
     * Typed as a plain View; setFooter, handlePrevious, handleNext and the cv_previous click
     * toggle its visibility to show or hide backward navigation.
     */
    @BindView(R.id.cv_previous)
    View ivPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_answers)
    TextView tvAnswers;
    @BindView(R.id.cv_image)
    CardView cvImage;
    @BindView(R.id.pb_bottom)
    ProgressBar pbBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_question_score)
    TextView tvQuestionScore;
    @BindView(R.id.v_divider_bottom)
    View vDividerBottom;
    @BindView(R.id.ctl_root)
    ConstraintLayout ctlRoot;
    @BindView(R.id.btn_wrong_collection_confirm)
    Button btnWrongCollectionConfirm;
    @BindView(R.id.v_wrong_collection)
    View vWrongCollection;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.rl_wrong_collection_bottom)
    RelativeLayout rlWrongCollectionBottom;
    @BindView(R.id.rl_answer)
    RelativeLayout rlAnswer;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;

    /**
     * Adapter for the current question's options; a child view's selected state is what marks an
     * option as chosen on screen, and setNewData swaps the options for each question.
     */
    @Inject
    ExamOptionAdapter mAdapter;

    /**
     * Replaced by every showLoading call, so hideLoading dismisses only the most recent dialog.
     */
    Dialog processDialog;

    /*考试序号 */
    int examIndex = 1, total;

    /*考题 */
    ExamQuestion examQuestion;

    /*答题卡 */
    List<AnswerCard.Question> answerList;
    /**
     * Question set id from the "id" extra; in wrongCollection mode navigation passes answer-card
     * question ids in its place.
     */
    int examId;
    /**
     * 0-based adapter position of the current single choice, or -1 for none; every navigation
     * resets it so the next tap does not deselect a row from the previous question.
     */
    int lastChoice = -1;
    /**
     * 1-based option numbers of the current multiple-choice selection, kept in ascending order.
     */
    List<Integer> lastMulti = new ArrayList<>();
    /**
     * Keyed by question id, holding the answer string built on this screen, such as "2" or "1,3";
     * reconciliation compares it with the server card and the wrongCollection confirm button
     * grades it.
     */
    private Map<Integer, String> userChoiceMap = new HashMap<>();
    /**
     * Keyed by question sequence; non-empty only while resubmissions from a pageFinish check are
     * outstanding.
     */
    private Map<Integer, String> errorChoiceMap = new HashMap<>();

    //考试类型
    private String examType = "college_exam";
    /**
     * Cards from the "wrongCollection" extra; a non-empty list replaces examId and, in
     * wrongCollection mode, supplies one answer-card entry per card.
     */
    private List<WeDreamWrongCard.Card> weDreamWrongCard;

    /**
     * Question type codes compared with ExamQuestion.getType(); in assignQuestions any value other
     * than TORF and MULTI falls to the single-choice default label.
     */
    private final int RADIO = 1;
    private final int TORF = 2;
    private final int MULTI = 3;
    private final int TEXT = 4;

    /**
     * Created in getAnswerCard only on the first load of timed modes and stays null otherwise,
     * hence the null checks before cancel.
     */
    CountDownTimer countDownTimer;
    /**
     * One detector shared by the option list, the scroll view and the root layout, so a swipe
     * anywhere on the page navigates.
     */
    private GestureDetector mGestureDetector;

    /**
     * Reassigned by every showAnswerCard call; tapping an item dismisses the latest sheet.
     */
    private BottomSheetDialog answerCardDialog;

    /**
     * Held so the confirm button inside the sheet can dismiss the dialog that build() returned.
     */
    private BottomSheetDialog errorCorrectionDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerExamDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Layout resource the base activity inflates for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exam_detail;
    }

    /**
     * Reads the extras and aborts on a missing id, installs gesture and option listeners, then
     * starts the first answer-card load, which drives everything after it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        /*用于沉浸式状态栏*/
        UltimateBarX.with(this).fitWindow(true).light(true).applyStatusBar();
        Intent intent = getIntent();
        examType = intent.getStringExtra("type");
        String title = intent.getStringExtra("title");
        examId = intent.getIntExtra("id", 0);
        weDreamWrongCard = intent.getParcelableArrayListExtra("wrongCard");
        // The first wrong card's id overrides the "id" extra, so a non-empty card list makes
        // examId independent of that extra.
        if (weDreamWrongCard != null && weDreamWrongCard.size() > 0){
            examId = weDreamWrongCard.get(0).getId();
        }

        // 0 is the getIntExtra default, so this catches a missing "id" extra with no wrong cards;
        // the screen closes before any listener or request is set up.
        if (examId == 0) {
            ArmsUtils.makeText(this, "获取考题失败");
            finish();
            return;
        }
        /*SIMA统计*/
        if ("college_exam".equals(examType)){
            // Page-show statistics are sent only for the college_exam and wedream_quiz types.
            SimaStatisticHelper.sendSimaCustomEvent("college_exam_doing_page", "show", String.valueOf(examId), "");
        }else if ("wedream_quiz".equals(examType)){
            SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_doing_page", "show", "0", "page_show");
        }

        // Only horizontal fling distance matters here; velocity and vertical movement are ignored.
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Pixels between the x of the first and last touch of the fling.
                final int FLING_MIN_DISTANCE = 260;            //设置最小滑动距离
                // Finger moved left by more than 260 px. The bound examIndex < total keeps a swipe
                // on the last question from reaching handleNext's submit path; with total 10 and
                // examIndex 10 nothing happens.
                if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE) {                        //切换为下一个页面
                    if (examIndex > 0 && examIndex < total) {
                        handleNext();
                    }
                    // The fling is consumed even when the bounds block navigation, so it is never
                    // passed on.
                    return true;
                } else if ((e2.getX() - e1.getX()) > FLING_MIN_DISTANCE) {                //切换为上一个页面
                    // Finger moved right; examIndex > 1 keeps a swipe on the first question from
                    // moving before question 1.
                    if (examIndex > 1 && examIndex <= total) {
                        handlePrevious();

                    }
                    return true;
                }
                // Shorter flings get the default listener result.
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });

        // The option list forwards each touch it sees to the detector and intercepts the gesture
        // only when the detector reports it handled, so plain taps still reach the option rows.
        rvExamOptions.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return mGestureDetector.onTouchEvent(e);
            }
        });

        // The scroll view and the root layout feed the same detector, so swipes over the question
        // text or empty space also navigate.
        nsvMain.setOnTouchListener((view, motionEvent) -> {
            return mGestureDetector.onTouchEvent(motionEvent);
        });

        ctlRoot.setOnTouchListener((view, motionEvent) -> {
            return mGestureDetector.onTouchEvent(motionEvent);
        });

        // Options accept taps in every mode except answerDetail, which only displays saved
        // answers.
        if (!"answerDetail".equals(examType)) {
            mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                // In wrongCollection, once an answer-card entry holds an answer the question is
                // locked and further taps are ignored.
                if (examType.equals("wrongCollection") && !TextUtils.isEmpty(answerList.get(examIndex - 1).getAnswer())) {
                    return;
                }

                // Whether the tapped row is already selected decides between choosing and
                // unchoosing; the adapter position i is also used as the child index for
                // getChildAt.
                if (!view.isSelected()) {
                    rvExamOptions.getChildAt(i).setSelected(true);

                    // Single-choice and true/false questions behave like radio buttons: choosing
                    // one option clears the previous one.
                    if (examQuestion.getType() != MULTI) {

                        // Clears the previous row using the stored position before lastChoice
                        // moves to the new one.
                        if (lastChoice != -1) {
                            rvExamOptions.getChildAt(lastChoice).setSelected(false);
                        }
                        lastChoice = i;

                        // Stored 1-based as text: tapping the third row (i = 2) records "3".
                        userChoiceMap.put(examQuestion.getId(), (lastChoice + 1) + "");

                        // wrongCollection grades locally by exact string comparison with the right
                        // answer: tapping i = 1 gives "2", which counts as correct only if
                        // getRight_answer() is exactly "2".
                        if (examType.equals("wrongCollection")) {
                            answerList.get(examIndex - 1).setAnswer(String.valueOf(lastChoice + 1));
                            if (String.valueOf(lastChoice + 1).equals(examQuestion.getRight_answer())) {
                                answerList.get(examIndex - 1).setCorrect(true);
                                // A correct answer that is not on the last question moves on at
                                // once without showing the result; on the last question the result
                                // is shown in place.
                                if (examIndex != total) {
                                    handleNext();
                                } else {
                                    // setWrongState reads the answer from answerList, so setAnswer
                                    // has to come first; notifyDataSetChanged then redraws the
                                    // options with their new types.
                                    setWrongState(examQuestion);

                                    mAdapter.notifyDataSetChanged();

                                    tvAnswerState.setVisibility(View.VISIBLE);
                                    tvAnswerState.setText("回答正确");
                                    tvAnswerState.setTextColor(ArmsUtils.getColor(getActivity(), R.color.we_dream_quiz_detail_option_right_answer_text));
                                    rlAnswer.setVisibility(View.VISIBLE);
                                    // getAnswer turns the numeric right answer into letters for
                                    // display.
                                    tvRightAnswer.setText(getAnswer(examQuestion.getRight_answer()));
                                }

                            } else {
                                // A wrong answer stays on the question and reveals the correct
                                // letters, with no automatic move.
                                answerList.get(examIndex - 1).setCorrect(false);
                                setWrongState(examQuestion);

                                mAdapter.notifyDataSetChanged();

                                tvAnswerState.setVisibility(View.VISIBLE);
                                tvAnswerState.setText("回答错误");
                                tvAnswerState.setTextColor(ArmsUtils.getColor(getActivity(), R.color.orange_f8));

                                rlAnswer.setVisibility(View.VISIBLE);
                                tvRightAnswer.setText(getAnswer(examQuestion.getRight_answer()));
                            }

                        } else {

                            // Outside wrongCollection, each single choice is sent to the presenter
                            // at once; the reply reaches submitAnswer, which acts only while a
                            // reconciliation is pending.
                            mPresenter.submitAnswer(examType, examQuestion.getId(), (lastChoice + 1) + "");
                        }

                    } else {

                        // Stores the 1-based option number; sorting keeps the joined answer
                        // order-independent.
                        lastMulti.add(i + 1);
                        Collections.sort(lastMulti);
                        StringBuilder str = new StringBuilder();
                        btnWrongCollectionConfirm.setEnabled(!lastMulti.isEmpty());
                        for (Integer integer : lastMulti) {
                            str.append(integer).append(",");
                        }

                        // Drops the trailing comma: lastMulti [1, 3] gives "1,3". The list is
                        // kept sorted, so tapping 3 and then 1 also gives "1,3". If nothing is
                        // picked, the result is "".
                        String ans = TextUtils.isEmpty(str) ? "" : str.substring(0, str.length() - 1);
                        userChoiceMap.put(examQuestion.getId(), ans);

                        // Multiple choice in wrongCollection is not graded per tap; the confirm
                        // button triggers grading in onClick.
                        if (examType.equals("wrongCollection")) {
                            btnWrongCollectionConfirm.setEnabled(true);
                            btnWrongCollectionConfirm.setVisibility(View.VISIBLE);
                        } else {
                            // Other modes submit the full joined set on every toggle: choosing 1
                            // and then 3 sends "1" and then "1,3".
                            mPresenter.submitAnswer(examType, examQuestion.getId(), ans);
                        }
                    }

                } else {

                    // Only multiple-choice options can be unchosen; tapping a chosen single-choice
                    // option does nothing.
                    if (examQuestion.getType() == MULTI) {

                        rvExamOptions.getChildAt(i).setSelected(false);

                        // The cast selects List.remove(Object), which removes the value i + 1; an
                        // int argument would remove the element at that index.
                        lastMulti.remove((Integer) (i + 1));
                        btnWrongCollectionConfirm.setEnabled(!lastMulti.isEmpty());
                        StringBuilder str = new StringBuilder();
                        for (Integer integer : lastMulti) {
                            str.append(integer).append(",");
                        }

                        // Removing the last chosen option yields "", which is stored and, outside
                        // wrongCollection, submitted as the now-empty answer.
                        String ans = TextUtils.isEmpty(str) ? "" : str.substring(0, str.length() - 1);
                        userChoiceMap.put(examQuestion.getId(), ans);

                        if (examType.equals("wrongCollection")) {
                            btnWrongCollectionConfirm.setEnabled(true);
                            btnWrongCollectionConfirm.setVisibility(View.VISIBLE);
                        } else {
                            mPresenter.submitAnswer(examType, examQuestion.getId(), ans);
                        }
                    }
                }
            });

            StaticDataManager.getInstance().cancelTimer();

        } else {
            // The review mode has no timer, score label or progress bar.
            iivTime.setVisibility(View.GONE);
            tvTimer.setVisibility(View.GONE);
            tvQuestionScore.setVisibility(View.GONE);

            pbBottom.setVisibility(View.GONE);
        }

        // At this point examIndex is still 1, so the footer starts with previous hidden and the
        // "下一题" label.
        setFooter();

        toolbarTitle.setText(title);
        tvCurrent.setText(String.valueOf(examIndex));
        rvExamOptions.setAdapter(mAdapter);

        // wrongCollection has no server answer card: one is built from the wrong cards, with
        // sequence i + 1 and the card id, so 3 cards give sequences 1 to 3 and total 3.
        if ("wrongCollection".equals(examType)) {

            tvAnswers.setVisibility(View.GONE);
            iivTime.setVisibility(View.GONE);
            tvTimer.setVisibility(View.GONE);
            vDividerBottom.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            vWrongCollection.setVisibility(View.VISIBLE);
            rlWrongCollectionBottom.setVisibility(View.VISIBLE);

            /*构造答题卡*/
            AnswerCard answerCard = new AnswerCard();
            answerCard.setExam_id(examId);
            answerCard.setQuestion_paper(weDreamWrongCard.size());
            answerCard.setQuestions(new ArrayList<>());
            for (int i = 0; i < weDreamWrongCard.size(); i++){
                AnswerCard.Question question = new AnswerCard.Question();
                question.setSequence(i + 1);
                question.setId(weDreamWrongCard.get(i).getId());
                question.setExamType(examType);
                answerCard.getQuestions().add(question);
            }

            // Calls the view callback directly, as the presenter would: onCreate true and
            // pageFinish false, with every answer empty.
            getAnswerCard(answerCard, true, false);

        } else {
            // Other modes fetch the card; the presenter's reply arrives in getAnswerCard with
            // onCreate set.
            mPresenter.getAnswerCard(examType, examId, true);
        }
    }

    /**
     * 交卷
     */
    @Override
    public void examFinish() {
        // Posts an empty string on the "update_exam_list" tag so EventBus subscribers on that tag
        // can refresh, then opens the type's result route with examId.
        EventBus.getDefault().post("", "update_exam_list");

        if (examType.equals("wedream_quiz")) {
            ARouter
                    .getInstance()
                    .build("/native/WeDreamQuizResultActivity")
                    .withInt("id", examId)
                    .navigation();
        } else if (examType.equals("wedream_exam")) {
            ARouter
                    .getInstance()
                    .build("/native/WeDreamExamResultActivity")
                    .withInt("id", examId)
                    .navigation();
        } else {
            ARouter
                    .getInstance()
                    .build("/exam/result")
                    .withInt("id", examId)
                    .navigation();
        }
        /*SIMA统计*/
        if ("college_exam".equals(examType)){
            SimaStatisticHelper.sendSimaCustomEvent("college_exam_doing_page", "click", examId + "", "submit");
        }

        // Cancels the countdown so onFinish cannot show its dialog after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }

    /**
     * @param examQuestion 本次考试的考题
     */
    @Override
    public void assignQuestions(ExamQuestion examQuestion) {

        // Callers set examIndex before requesting a question, so here it still points at the
        // incoming question's answer-card entry; answered entries get their option types before
        // the adapter receives the options.
        if ("wrongCollection".equals(examType)) {

            if (!TextUtils.isEmpty(answerList.get(examIndex - 1).getAnswer())) {
                setWrongState(examQuestion);
            }
        }

        this.examQuestion = examQuestion;
        // The question's own sequence becomes the current position, overriding whatever index the
        // caller computed.
        examIndex = examQuestion.getSequence();

        mAdapter.setNewData(examQuestion.getOptions());
        tvQuestion.setText(examQuestion.getQuestion());

        // The label shows the type and, outside wrongCollection, the question's score.
        switch (examQuestion.getType()) {
            default:
                if ("wrongCollection".equals(examType)) {
                    tvQuestionScore.setText(" (单选题) ");
                } else {
                    tvQuestionScore.setText(" (单选题 · " + examQuestion.getQuestion_score() + "分) ");
                }
                break;
            case TORF:
                if ("wrongCollection".equals(examType)) {
                    tvQuestionScore.setText(" (判断题) ");
                } else {
                    tvQuestionScore.setText(" (判断题 · " + examQuestion.getQuestion_score() + "分) ");
                }
                break;
            case MULTI:
                if ("wrongCollection".equals(examType)) {
                    // The multiple-choice confirm button starts hidden and disabled; a tap on an
                    // option reveals and enables it.
                    btnWrongCollectionConfirm.setEnabled(false);
                    btnWrongCollectionConfirm.setVisibility(View.GONE);
                    tvQuestionScore.setText(" (多选题) ");
                } else {
                    tvQuestionScore.setText(" (多选题 · " + examQuestion.getQuestion_score() + "分) ");
                }
                break;
        }

        //设置题号并刷新进度条
        tvCurrent.setText(String.valueOf(examIndex));

        // Progress is an integer percentage: question 3 of 8 gives 300 / 8 = 37. The animated
        // setProgress overload needs API 24, so below that the bar is left unchanged.
        if (total > 0 && !"answerDetail".equals(examType)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pbBottom.setProgress(examIndex * 100 / total, true);
            }
        }

        // Clears the previous question's multiple selection; the saved answer below can refill it.
        lastMulti.clear();
        if (!TextUtils.isEmpty(examQuestion.getImage())) {
            imageLoader.loadImage(getActivity(), ImageConfigImpl.builder().url(examQuestion.getImage()).imageView(ivImage).build());
            cvImage.setVisibility(View.VISIBLE);
        } else {
            cvImage.setVisibility(View.GONE);
        }

        // Restores a saved answer's selection. The work is posted to the list so it runs after the
        // new options are laid out, since getChildAt sees only laid-out children.
        if (!TextUtils.isEmpty(examQuestion.getAnswer()) && !"answerDetail".equals(examType)) {

            rvExamOptions.post(() -> {

                if (examQuestion.getType() == MULTI) {
                    try {
                        // "1,3" selects children 0 and 2, leaves lastMulti as [1, 3] and
                        // lastChoice as 2; a parse error is caught and printed.
                        String[] answers = examQuestion.getAnswer().trim().split(",");
                        for (String answer : answers) {
                            lastChoice = Integer.parseInt(answer) - 1;
                            lastMulti.add(lastChoice + 1);
                            rvExamOptions.getChildAt(lastChoice).setSelected(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // A single-choice answer is parsed as one number, so "2" selects child 1.
                    lastChoice = Integer.parseInt(examQuestion.getAnswer()) - 1;
                    rvExamOptions.getChildAt(lastChoice).setSelected(true);
                }
            });
        }

        // Review mode: exact string equality decides correct, and an empty answer shows "未作答"
        // rather than wrong; error correction is hidden.
        if ("answerDetail".equals(examType)) {
            tvAnswerState.setVisibility(View.VISIBLE);
            rlAnswer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(examQuestion.getAnswer())
                    && examQuestion.getAnswer().equals(examQuestion.getRight_answer())) {
                tvAnswerState.setText("回答正确");
                tvAnswerState.setTextColor(ArmsUtils.getColor(getActivity(), R.color.we_dream_quiz_detail_option_right_answer_text));

            } else {
                tvAnswerState.setText(TextUtils.isEmpty(examQuestion.getAnswer()) ? "未作答" : "回答错误");
                tvAnswerState.setTextColor(ArmsUtils.getColor(getActivity(), R.color.orange_f8));
            }

            if (!TextUtils.isEmpty(examQuestion.getRight_answer())) {
                tvRightAnswer.setText(getAnswer(examQuestion.getRight_answer()));
            }
            iivErrorCorrection.setVisibility(View.GONE);
            tvErrorCorrection.setVisibility(View.GONE);
        }

        // wrongCollection shows the stored correct flag for answered entries. Unanswered ones hide
        // the result, and the confirm button shows only for multiple choice, disabled until a
        // choice is made.
        if ("wrongCollection".equals(examType)) {
            if (!TextUtils.isEmpty(answerList.get(examIndex - 1).getAnswer())) {
                if(answerList.get(examIndex - 1).isCorrect()) {
                    tvAnswerState.setText("回答正确");
                    tvAnswerState.setTextColor(ArmsUtils.getColor(getActivity(), R.color.we_dream_quiz_detail_option_right_answer_text));
                } else {
                    tvAnswerState.setText("回答错误");
                    tvAnswerState.setTextColor(ArmsUtils.getColor(getActivity(), R.color.orange_f8));
                }
                if (!TextUtils.isEmpty(examQuestion.getRight_answer())) {
                    tvRightAnswer.setText(getAnswer(examQuestion.getRight_answer()));
                }
                rlAnswer.setVisibility(View.VISIBLE);
                tvAnswerState.setVisibility(View.VISIBLE);
                btnWrongCollectionConfirm.setVisibility(View.GONE);
            } else {

                rlAnswer.setVisibility(View.GONE);
                tvAnswerState.setVisibility(View.GONE);
                btnWrongCollectionConfirm.setEnabled(false);
                btnWrongCollectionConfirm.setVisibility(examQuestion.getType() == MULTI ? View.VISIBLE : View.GONE);
            }

            iivErrorCorrection.setVisibility(View.VISIBLE);
            tvErrorCorrection.setVisibility(View.VISIBLE);

        }

        // Runs after examIndex has been updated, so the footer matches the new position.
        setFooter();
    }

    /**
     * Each number maps to a letter via 64 + n; 'A' is 65, so "1,3" becomes "A,C," before being
     * passed to ALKUtils.removeTheEndStr with ",".
     */
    private String getAnswer(String rightAnswer){
        String[] answerStrings = rightAnswer.split(",");
        StringBuilder answer = new StringBuilder();
        for (String string : answerStrings) {
            // 选项序号转为字母 (1 -> A)
            answer.append((char)(64 + ALKUtils.stringToInt(string))).append(",");
        }
        return ALKUtils.removeTheEndStr(answer.toString(),",");
    }

    /**
     * @param answerCard 答题卡
     * @param onCreate   是否是来自onCreate
     */
    @Override
    public void getAnswerCard(AnswerCard answerCard, boolean onCreate, boolean pageFinish) {

        if (onCreate) {
            //初始化倒计时
            if (!"answerDetail".equals(examType) && !"wrongCollection".equals(examType)) {
                // Timed modes only; the countdown length comes from the card's getSecond value.
                initTimer(answerCard.getSecond());
                countDownTimer.start();
            }

            //设置说明并刷新进度条
            total = answerCard.getQuestion_paper();
            tvTotal.setText("/" + total);
        }
        // Each reply replaces the local card, so answers and flags come from the newest card.
        answerList = answerCard.getQuestions();

        if (!"answerDetail".equals(examType)) {

            // Before submitting, compares the server card with the choices made on this screen. An
            // entry counts as a mismatch when a choice for it was made on this screen, either side
            // is non-empty and the two differ. Each mismatch is resubmitted and recorded by
            // sequence in errorChoiceMap. Each submitAnswer reply then clears one and, once all are
            // cleared, requests the card again with pageFinish set, so this check repeats until
            // both sides agree.
            if (pageFinish) {
                Timber.e("用户已选答案 = " + userChoiceMap.toString());
                errorChoiceMap.clear();
                for (AnswerCard.Question question : answerList) {
                    if ((!TextUtils.isEmpty(question.getAnswer())//本地答案不为空
                            || (TextUtils.isEmpty(question.getAnswer()) && !TextUtils.isEmpty(userChoiceMap.get(question.getId()))))//本地答案为空且选项不为空
                            && userChoiceMap.containsKey(question.getId())
                            && !TextUtils.equals(question.getAnswer(), userChoiceMap.get(question.getId()))) {
                        Timber.e("答题异常---" + userChoiceMap.get(question.getId()));
                        errorChoiceMap.put(question.getSequence(), userChoiceMap.get(question.getId()));

                        mPresenter.submitAnswer(examType, question.getId(), !TextUtils.isEmpty(userChoiceMap.get(question.getId())) ? userChoiceMap.get(question.getId()) : "");
                    }
                }
            }

            // Dismisses the loading dialog that handleNext shows before a submit-path request.
            hideLoading();
            // Waits while resubmissions are pending; submitAnswer requests the card again once
            // they are all answered.
            if (pageFinish && !errorChoiceMap.isEmpty()) {
                return;
            }
            // The first question with an empty answer decides the outcome; answered questions are
            // skipped.
            for (AnswerCard.Question question : answerList) {
                if (TextUtils.isEmpty(question.getAnswer())) {
                    if (pageFinish) {
                        // Offers submitting with questions left. "查看题目" re-requests the card with
                        // both flags false, which leads to the answer-card sheet.
                        new AlertDialog.Builder(getActivity(), R.style.ALKAlertDialog)
                                .setMessage("有未完成题目，是否确认交卷")
                                .setNegativeButton("查看题目", (dialogInterface, i) -> {
                                    if (mPresenter != null) {
                                        mPresenter.getAnswerCard(examType, examId, false);
                                    }
                                    dialogInterface.dismiss();
                                })
                                .setPositiveButton("直接交卷", (dialogInterface, i) -> {
                                    if ("wedream_quiz".equals(examType)){
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            // Statistics payload: total - examIndex as the count,
                                            // plus the timer text.
                                            jsonObject.put("count", total - examIndex);
                                            jsonObject.put("time", tvTimer.getText().toString());
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_doing_page", "click", String.valueOf(examId), "unfinish_submit", jsonObject.toString());
                                    }
                                    mPresenter.examFinish(examType, examId);
                                    dialogInterface.dismiss();
                                })
                                .create().show();
                        return;
                    } else if (onCreate && mPresenter != null) {
                        mPresenter.assignQuestions(examType, examId, question.getSequence());
                        return;
                    }
                }
            }

            // Every question has an answer on the submit path, so only a plain confirmation is
            // needed.
            if (mPresenter != null && pageFinish) {
                getAlertDialog("是否确认交卷").show();
                return;
            }
            // Reached on a plain refresh, or on a first load where every question already has an
            // answer; in that case no question is requested and only the sheet opens.
            showAnswerCard();

        } else {
            // Review mode always opens at question 1 on first load and shows the answer card as
            // well.
            hideLoading();
            if (onCreate && mPresenter != null) {
                mPresenter.assignQuestions(examType, examId, 1);
            }
            showAnswerCard();
        }
    }

    /**
     * Builds a fresh bottom sheet on each call with a five-column grid over answerList; the inner
     * adapter variable hides the field of the same name.
     */
    private void showAnswerCard() {
        answerCardDialog = ALKBottomSheetDialog.Companion.with(this, alkBottomSheetDialog -> {
            alkBottomSheetDialog.setLayoutId(R.layout.dialog_answer_card);
            alkBottomSheetDialog.listener(view -> {
                TextView tvNoticeTitle = view.findViewById(R.id.tv_notice_title);
                LinearLayout llNotice = view.findViewById(R.id.ll_notice);
                View vNormalNotice = view.findViewById(R.id.v_normal_notice);
                TextView tvNormalNotice = view.findViewById(R.id.tv_normal_notice);
                RecyclerView rvAnswerCard = view.findViewById(R.id.rv_answer_card);
                tvNoticeTitle.setText("answerDetail".equals(examType) ? "答题情况" : "全部答题卡");
                // The notice row appears only in review mode, and the title changes with it.
                llNotice.setVisibility("answerDetail".equals(examType) ? View.VISIBLE : View.GONE);

                ExerciseListAdapter mAdapter = new ExerciseListAdapter(R.layout.item_popup_exam_list, answerList);
                rvAnswerCard.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                rvAnswerCard.setAdapter(mAdapter);
                mAdapter.setOnItemChildClickListener((baseQuickAdapter, view1, i) -> {
                    // Jumps to the tapped question, then closes the sheet.
                    fromExerciseSheet(i);
                    if (answerCardDialog != null) {
                        answerCardDialog.dismiss();
                    }
                });
                // The listener is a Kotlin function type, so the Java lambda returns null in place
                // of Unit.
                return null;
            });
            return alkBottomSheetDialog.build();
        });
        answerCardDialog.show();
    }

    @Override
    public void submitAnswer(int sequence) {
        // Acts only while the reconciliation above is pending. Answers submitted per click arrive
        // with an empty map and are ignored. The presenter reports every answer as position 1, so
        // each reply clears one pending entry.
        if (!errorChoiceMap.isEmpty()) {
            // Removes whichever key the iterator gives first; only the count reaching zero
            // matters.
            errorChoiceMap.remove(errorChoiceMap.keySet().iterator().next());
            if (errorChoiceMap.isEmpty()) {
                mPresenter.getAnswerCard(examType, examId, false, true);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void showLoading() {
        // Creates a new dialog on every call rather than reusing the previous one.
        processDialog = ALKUtils.showProcessDialog(this);
        processDialog.show();
    }

    @Override
    public void hideLoading() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    @Override
    public void feedBackExam(boolean isSuccess) {
    }

    /**
     * Drops the current entry and shows a neighbour. On the last question handlePrevious moves
     * back. Otherwise examIndex is decremented so handleNext's increment lands on the entry that
     * followed. With 5 entries at position 2 this leaves 4 entries and loads the old third entry
     * as position 2.
     */
    @Override
    public void deleteExam(int id) {

        answerList.remove(examIndex - 1);

        if (total == examIndex) {
            handlePrevious();
        } else {

            examIndex--;
            handleNext();

        }
        // total shrinks after navigation, because handlePrevious and handleNext above still
        // compare against the old count.
        total--;
        tvTotal.setText("/" + total);
        // The map is keyed by question id, so the callback's id argument removes that question's
        // local choice.
        userChoiceMap.remove(id);


    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.btn_wrong_collection_confirm, R.id.tv_next, R.id.toolbar_back, R.id.tv_answer_card, R.id.cv_previous,
            R.id.tv_answers, R.id.iiv_answer_card, R.id.tv_error_correction, R.id.iiv_error_correction,
            R.id.btn_wrong_delete, R.id.tv_wrong_delete})
    public void onClick(View view) {
        // One handler for every bound button, dispatched by view id.
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_wrong_delete:
            case R.id.tv_wrong_delete:
                // Asks the presenter to delete the current question, identified by its answer-card
                // id.
                mPresenter.getWrongDelete(answerList.get(examIndex - 1).getId());
                break;
            case R.id.iiv_answer_card:
            case R.id.tv_answer_card:
                showAnswerCard();
                break;
            case R.id.tv_error_correction:
            case R.id.iiv_error_correction:

                showErrorCorrectionDialog();

                break;
            // Unlike handlePrevious, this path always passes examId to assignQuestions.
            case R.id.cv_previous:

                // Leaving the last question restores the "下一题" label, and moving to question 1
                // hides the previous button; assignQuestions calls setFooter again once the
                // question arrives.
                if (examIndex == total) {
                    tvNext.setText("下一题");
                }

                if (examIndex == 2) {
                    ivPrevious.setVisibility(View.GONE);
                }

                --examIndex;
                if (mPresenter != null) {
                    mPresenter.assignQuestions(examType, examId, examIndex);
                    lastChoice = -1;
                }
                break;
            case R.id.tv_next:
                handleNext();
                break;
            case R.id.tv_answers:

                //拉出答题卡
                if (mPresenter != null) {
                    // A card request with both flags false ends in getAnswerCard opening the
                    // answer-card sheet.
                    mPresenter.getAnswerCard(examType, examId, false);
                }
                /*SIMA统计*/
                if ("college_exam".equals(examType)){
                    SimaStatisticHelper.sendSimaCustomEvent("college_exam_doing_page", "click", examId + "", "answer_card");
                }else{
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("number", examIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_doing_page", "click", String.valueOf(examId), "answer_card", jsonObject.toString());
                }
                break;
            // Copies the joined multiple-choice answer into the entry and grades it by exact
            // string match: "1,3" against "1,3" is correct, while "1" against "1,3" is wrong.
            case R.id.btn_wrong_collection_confirm:
                /*此处为错题回顾部分*/
                answerList.get(examIndex - 1).setAnswer(userChoiceMap.get(examQuestion.getId()));
                if (answerList.get(examIndex - 1).getAnswer().equals(examQuestion.getRight_answer())) {
                    /*答案正确， 跳转下一题*/
                    answerList.get(examIndex - 1).setCorrect(true);
                    if (examIndex != total) {
                        handleNext();
                    } else {

                        //设置选项的对错状态
                        setWrongState(examQuestion);

                        mAdapter.notifyDataSetChanged();
                        tvAnswerState.setText("回答正确");
                        tvAnswerState.setVisibility(View.VISIBLE);
                        tvAnswerState.setTextColor(ArmsUtils.getColor(getActivity(), R.color.we_dream_quiz_detail_option_right_answer_text));
                        rlAnswer.setVisibility(View.VISIBLE);
                        tvRightAnswer.setText(getAnswer(examQuestion.getRight_answer()));
                        // Once graded, the button hides for the rest of this question's display.
                        btnWrongCollectionConfirm.setVisibility(View.GONE);
                    }
                } else {
                    /*答案错误， 显示错误答案*/
                    answerList.get(examIndex - 1).setCorrect(false);

                    //设置选项的对错状态
                    setWrongState(examQuestion);

                    mAdapter.notifyDataSetChanged();
                    tvAnswerState.setText("回答错误");
                    tvAnswerState.setVisibility(View.VISIBLE);
                    tvAnswerState.setTextColor(ArmsUtils.getColor(getActivity(), R.color.orange_f8));
                    rlAnswer.setVisibility(View.VISIBLE);
                    tvRightAnswer.setText(getAnswer(examQuestion.getRight_answer()));
                    btnWrongCollectionConfirm.setVisibility(View.GONE);
                }

                break;
        }

    }

    /**
     * Moves forward according to the mode. At the end, wrongCollection stays put, answerDetail
     * steps back one, and the timed modes start the submit path.
     */
    private void handleNext() {

        if (mPresenter == null) {
            return;
        }

        if ("wrongCollection".equals(examType)) {
            // examIndex is 1-based, so answerList.get(examIndex) is the next entry; the card id is
            // passed, and examIndex increments inside the call.
            if (examIndex < answerList.size()) {
                mPresenter.assignQuestions(examType, answerList.get(examIndex).getId(), ++examIndex);
            }
            lastChoice = -1;

        } else if ("answerDetail".equals(examType)) {

            if (examIndex == total) {
                tvNext.setText("下一题");
            }

            if (examIndex == 2) {
                ivPrevious.setVisibility(View.GONE);
            }

            // Review mode on the last question loads the previous one instead, matching the "上一题"
            // footer: with total 5, index 5 loads 4 and index 3 loads 4.
            mPresenter.assignQuestions(examType, examId, examIndex == total ? --examIndex : ++examIndex);
            lastChoice = -1;

        } else {

            if (examIndex == total) {
                // On the last question, next means submit: the card is re-requested with
                // pageFinish so getAnswerCard can reconcile and confirm.
                showLoading();
                mPresenter.getAnswerCard(examType, examId, false, true);
            } else {
                mPresenter.assignQuestions(examType, examId, ++examIndex);
                lastChoice = -1;
            }

        }
    }

    /**
     * Moves back one question; wrongCollection looks up the previous card's id, and the other
     * modes pass examId.
     */
    private void handlePrevious() {
        if (mPresenter == null) {
            return;
        }
        if ("wrongCollection".equals(examType)) {
            // Decrements first, so examIndex already names the target entry, and
            // answerList.get(examIndex - 1) is that entry.
            if (--examIndex >= 1) {
                mPresenter.assignQuestions(examType, answerList.get(examIndex - 1).getId(), examIndex);
            }
            lastChoice = -1;


        } else {


            if (examIndex == total) {
                tvNext.setText("下一题");
            }

            if (examIndex == 2) {
                ivPrevious.setVisibility(View.GONE);
            }

            --examIndex;

            mPresenter.assignQuestions(examType, examId, examIndex);
            lastChoice = -1;
        }
    }

    /**
     * i is the grid position from the answer-card sheet; the statistics event is sent before the
     * guard, and negative positions load nothing.
     */
    private void fromExerciseSheet(int i) {
        if ("college_exam".equals(examType)){
            SimaStatisticHelper.sendSimaCustomEvent("college_exam_doing_page", "click", examId + "", "question");
        }else{
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("number", (i + 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_doing_page", "click", String.valueOf(examId), "question", jsonObject.toString());
        }
        if (i < 0) {
            return;
        }

        // Grid position 0 is question 1.
        examIndex = i + 1;

        if (mPresenter != null) {
            if ("wrongCollection".equals(examType)) {
                mPresenter.assignQuestions(examType, answerList.get(examIndex - 1).getId(), examIndex);
            } else {
                mPresenter.assignQuestions(examType, examId, examIndex);
            }

            lastChoice = -1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they do not update views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * value is in seconds and ticks come once a second. At 185 seconds left the timer reads
     * "03:05"; from 180 down, the icon and text turn orange. Minutes are not capped, so 6000
     * seconds show "100:00".
     */
    private void initTimer(int value) {

        countDownTimer = new CountDownTimer(value * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                // 剩余三分钟内计时变为橙色
                if (time <= 180) {
                    // The orange icon and text color are reapplied on every tick inside the last
                    // three minutes.
                    iivTime.setIcon(new IconicsDrawable(getActivity(), ALKFont.Icon.alk_time).apply(f -> {
                        f.setColorList(getActivity().getResources().getColorStateList(R.color.orange_f8));
                        f.setSizeXPx(AutoSizeUtils.dp2px(getActivity(), 12));
                        return null;
                    }));
                    tvTimer.setTextColor(getResources().getColor(R.color.orange_f8));
                }

                String showTime = String.format("%02d:%02d", time / 60, time % 60);
                tvTimer.setText(showTime);
            }

            @Override
            public void onFinish() {
                tvTimer.setText("00:00");
                // The dialog cannot be cancelled, and its single button submits the exam through
                // the presenter.
                new AlertDialog.Builder(getActivity(), R.style.ALKAlertDialog)
                        .setTitle("考试结束")
                        .setMessage("时间到，您的考试已结束")
                        .setCancelable(false)
                        .setPositiveButton("查看成绩", (dialogInterface, i) -> {
                            if ("wedream_quiz".equals(examType)){
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("count", total - examIndex);
                                    jsonObject.put("time", tvTimer.getText().toString());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_doing_page", "click", String.valueOf(examId), "time_over_submit", jsonObject.toString());
                            }
                            if (mPresenter != null) {
                                mPresenter.examFinish(examType, examId);
                            }
                            dialogInterface.dismiss();
                        })
                        .create().show();
            }
        };
    }

    /**
     * Sets the footer from examIndex and total. When total is 1 the first branch wins, so a single
     * question shows "下一题", yet handleNext still submits because examIndex equals total.
     */
    private void setFooter(){
        if (examIndex == 1) {
            ivPrevious.setVisibility(View.GONE);
            tvNext.setText("下一题");
        } else {
            if (examIndex == total) {
                // On the last question the previous button is hidden as well, and the label
                // becomes "提交试卷", or "上一题" in review mode.
                ivPrevious.setVisibility(View.GONE);
                tvNext.setText("answerDetail".equals(examType) ? "上一题" : "提交试卷");
            } else {
                ivPrevious.setVisibility(View.VISIBLE);
                tvNext.setText("下一题");
            }
        }
    }

    /**
     * Review and practice modes close directly; the other modes ask first, because leaving counts
     * as submitting.
     */
    @Override
    public void onBackPressed() {

        /*SIMA统计*/
        if ("college_exam".equals(examType)){
            SimaStatisticHelper.sendSimaCustomEvent("college_exam_doing_page", "click", examId + "", "close");
        }else if ("wedream_quiz".equals(examType)){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("count", total - examIndex);
                jsonObject.put("time", tvTimer.getText().toString());
            }catch (Exception e){
                e.printStackTrace();
            }
            SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_doing_page", "click", String.valueOf(examId), "close", jsonObject.toString());
        }


        if ("answerDetail".equals(examType) || "wrongCollection".equals(examType)) {
            finish();
            return;
        }

        getAlertDialog("退出将视为直接交卷").show();
    }

    /**
     * Builds a confirmation dialog whose positive button submits through the presenter. The
     * message doubles as the statistics label: only the exact text "是否确认交卷" is logged as "submit",
     * and any other message, such as the back-press one, as "unfinish_submit".
     */
    public AlertDialog getAlertDialog(String msg) {
        return new AlertDialog.Builder(getActivity(), R.style.ALKAlertDialog)
                .setMessage(msg)
                .setNegativeButton("继续考试", (dialogInterface, i) -> {
                    // The negative button only logs and dismisses; for types other than
                    // college_exam it is logged with the "close" label.
                    if ("college_exam".equals(examType)){
                        SimaStatisticHelper.sendSimaCustomEvent("college_exam_doing_page", "click", examId + "", "goon");
                    }else{
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("count", total - examIndex);
                            jsonObject.put("time", tvTimer.getText().toString());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_doing_page", "click", String.valueOf(examId), "close", jsonObject.toString());
                    }
                    dialogInterface.dismiss();
                })
                .setPositiveButton("直接交卷", (dialogInterface, i) -> {
                    if ("wedream_quiz".equals(examType)){
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("count", total - examIndex);
                            jsonObject.put("time", tvTimer.getText().toString());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        SimaStatisticHelper.sendSimaCustomEvent("wedream_quiz_doing_page", "click", String.valueOf(examId), ("是否确认交卷".equals(msg) ? "submit" : "unfinish_submit"), jsonObject.toString());
                    }
                    if (mPresenter != null) {
                        mPresenter.examFinish(examType, examId);
                    }
                    dialogInterface.dismiss();
                }).create();
    }

    /**
     * Feedback sheet for the current question. The text must be 1 to 100 characters, and the sheet
     * closes only after a valid submission.
     */
    private void showErrorCorrectionDialog() {
        ALKBottomSheetDialog dialog = new ALKBottomSheetDialog(getActivity());
        dialog.setLayoutId(R.layout.dialog_error_correction);
        dialog.setCancelable(true);
        dialog.listener(view -> {
                    EditText textView = view.findViewById(R.id.et_correction_remark);

                    // Mirrors focus into the selected state, presumably for the field's
                    // state-based background.
                    textView.setOnFocusChangeListener((v, hasFocus) -> textView.setSelected(hasFocus));

                    view.findViewById(R.id.btn_correction_confirm).setOnClickListener(v -> {

                        if (TextUtils.isEmpty(textView.getText())) {
                            showMessage("提交内容不能为空");
                            return;
                        }

                        if (textView.getText().length() > 100) {
                            showMessage("提交内容不能超过100字");
                            return;
                        }

                        //提交反馈
                        mPresenter.getWrongFeedBack(answerList.get(examIndex - 1).getId(), textView.getText().toString());

                        if (errorCorrectionDialog != null) {
                            errorCorrectionDialog.dismiss();
                        }
                    });
                    return null;
                });
        errorCorrectionDialog = dialog.build();
        errorCorrectionDialog.show();
    }

    /**
     * Gives each option a display type from a containment check: a chosen option gets 2 if the
     * right answer contains it and 3 otherwise, and an unchosen right option gets 1. For answer
     * "1,3" with right answer "3", option 1 becomes 3, option 3 becomes 2, and option 2 is
     * untouched.
     */
    private void setWrongState(ExamQuestion examQuestion) {

        //设置选项的对错状态
        for (int j = 0; j < examQuestion.getOptions().size(); j++) {
            ExamQuestion.Option option = examQuestion.getOptions().get(j);
            // Options are matched by their value field, not their list position, and containment
            // is a substring test on the answer strings.
            String tag = String.valueOf(option.getValue());

            if (!TextUtils.isEmpty(answerList.get(examIndex - 1).getAnswer())
                    && answerList.get(examIndex - 1).getAnswer().contains(tag)) {
                if (examQuestion.getRight_answer().contains(tag)) {
                    //正确答案里包含该选项   正常选中
                    examQuestion.getOptions().get(j).setType(2);
                } else {
                    //正确答案不包含该选项     错误选中
                    examQuestion.getOptions().get(j).setType(3);
                }
            } else {
                if (examQuestion.getRight_answer().contains(tag)) {
                    //正确答案未选中       正常（未选中）
                    examQuestion.getOptions().get(j).setType(1);
                }
            }
        }
    }
}
