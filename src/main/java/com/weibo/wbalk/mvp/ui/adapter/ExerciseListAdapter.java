/*
 * Draws the answer card as numbered cells, one per question, each numbered as its layout position
 * plus one. Right or wrong colours are used only in the two review modes; otherwise cells look
 * neutral. An answered question marks its parent view selected.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.AnswerCard;

import java.util.List;

public class ExerciseListAdapter extends BaseQuickAdapter<AnswerCard.Question, BaseViewHolder> {

    public ExerciseListAdapter(int layoutResId, List<AnswerCard.Question> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerCard.Question item) {
        helper.setText(R.id.tv_exercise_no, "" + (helper.getLayoutPosition() + 1))
                .addOnClickListener(R.id.tv_exercise_no);
        // Right/wrong colouring applies only when the exam type is "answerDetail" or
        // "wrongCollection" and an answer exists. An unanswered question in those modes gets the
        // neutral style.
        if (("answerDetail".equals(item.getExamType()) || "wrongCollection".equals(item.getExamType()))
                && !TextUtils.isEmpty(item.getAnswer())) {
            helper.setTextColor(R.id.tv_exercise_no, item.isCorrect() ? ArmsUtils.getColor(mContext, R.color.we_dream_quiz_detail_answer_card_right_text) : ArmsUtils.getColor(mContext, R.color.we_dream_quiz_detail_answer_card_wrong_text))
                    .setBackgroundRes(R.id.tv_exercise_no, item.isCorrect() ? R.drawable.bg_answer_card_right_item : R.drawable.bg_answer_card_wrong_item);
        } else {
            helper.setTextColor(R.id.tv_exercise_no, ArmsUtils.getColor(mContext, R.color.gray_36))
                    .setBackgroundRes(R.id.tv_exercise_no, R.drawable.btn_exam_background);
        }
        // The selected state tracks only whether the answer string is non-empty, whatever the
        // mode.
        helper.getView(R.id.ll_exercise_parent).setSelected(!TextUtils.isEmpty(item.getAnswer()));

    }

}
