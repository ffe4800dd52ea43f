/*
 * Given the rating sheet's root view, wires its controls. The overall bar drives the rest: its
 * first nonzero rating reveals the detail section and copies that value into the content and
 * explanation bars, and each change rebuilds the tag chips from the activity's ratingTag. Chip
 * clicks write selection into those shared tag objects, which RatingResetRunnable clears after
 * dismissal. Submit checks all three bars, collects selected tag ids and sends a
 * WeDreamRatingRequest through the activity's presenter.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.WeDreamRatingRequest
import com.weibo.wbalk.widget.FlowLayout
import com.weibo.wbalk.widget.ratingbar.AndRatingBar

class RatingViewBinder(private val owner: RatingDialogBuilder) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val tvRatingTotal = view.findViewById<TextView>(R.id.tv_rating_total)
        val rbTotal = view.findViewById<AndRatingBar>(R.id.rb_total)
        val rbContent = view.findViewById<AndRatingBar>(R.id.rb_content)
        val clRating = view.findViewById<ConstraintLayout>(R.id.cl_rating)
        val tvContentEvaluate = view.findViewById<TextView>(R.id.tv_content_evaluate)
        val rbExplain = view.findViewById<AndRatingBar>(R.id.rb_explain)
        val tvExplainEvaluate = view.findViewById<TextView>(R.id.tv_explain_evaluate)
        val flTag = view.findViewById<FlowLayout>(R.id.fl_tag)
        val vDivider = view.findViewById<View>(R.id.v_divider)
        val rlInput = view.findViewById<RelativeLayout>(R.id.rl_input)
        val etInput = view.findViewById<EditText>(R.id.et_input)
        val tvWordCount = view.findViewById<TextView>(R.id.tv_word_count)
        val btSubmit = view.findViewById<Button>(R.id.bt_submit)
        // Runs on every change of the overall bar; the reveal branch fires only while both detail
        // bars are still zero, so later changes to the total never overwrite detail ratings the
        // user has already set.
        rbTotal.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            if (rating > 0 && rbContent.rating == 0f && rbExplain.rating == 0f) {
                tvRatingTotal.setTextColor(ArmsUtils.getColor(owner.activity.activity, R.color.we_dream_lesson_detail_rating_dialog_total))
                clRating.visibility = View.VISIBLE
                flTag.visibility = View.VISIBLE
                vDivider.visibility = View.VISIBLE
                rlInput.visibility = View.VISIBLE
                rbContent.rating = rating
                rbExplain.rating = rating
            }
            // Caption bands are half-open: 1.5 gets the first caption, 2.0 the second, 4.5 the
            // fourth and 5.0 the fifth; ratings of 6 or more reuse the fourth caption.
            tvRatingTotal.text = when {
                rating < 2 -> "\"太糟了，我要吐槽\""
                rating < 3 -> "\"不太满意，有些糟糕\""
                rating < 4 -> "\"一般，中规中矩\""
                rating < 5 -> "\"还不错，比较满意\""
                rating < 6 -> "\"太赞了，无可挑剔\""
                else -> "\"还不错，比较满意\""
            }
            // Chips are rebuilt only when both tag lists are non-empty; otherwise the chips from
            // the previous rating stay in place.
            if (owner.activity.ratingTag != null && owner.activity.ratingTag?.negative?.isNotEmpty() == true && owner.activity.ratingTag?.positive?.isNotEmpty() == true) {
                // Low ratings offer the negative tags, everything else the positive ones
                val dataNegative = if (rating >= 1 && rating <= 2) {
                    owner.activity.ratingTag?.negative!!
                } else if (rating >= 3 && rating <= 5) {
                    owner.activity.ratingTag?.positive!!
                } else {
                    owner.activity.ratingTag?.positive!!
                }
                // Clearing first keeps chips from the previous rating from piling up; a rating of
                // 2.5 matches neither range and shows the positive list.
                flTag.removeAllViews()
                dataNegative.forEach { data ->
                    val view = LayoutInflater.from(owner.activity.activity).inflate(R.layout.item_rating_tag, null, false)
                    val tag = view.findViewById<TextView>(R.id.tv_rating_tag)
                    tag.text = data?.name
                    // Chip state starts from the tag's stored flag, so selections survive
                    // switching between lists while the sheet is open.
                    tag.isSelected = data?.selected == true
                    // Toggling updates both the chip's selected state and the shared tag object
                    // that submit reads.
                    tag.setOnClickListener {
                        it.isSelected = !it.isSelected
                        data?.selected = it.isSelected
                    }
                    flTag.addView(view)
                }
            }
        }
        // Range checks run in order and the closed ranges share endpoints, so exactly 2.0 takes
        // the first caption and 4.0 the second; values outside 0 to 6 clear the text.
        rbContent.setOnRatingChangeListener { ratingBar, rating, fromUser->
            tvContentEvaluate.text = when (rating) {
                in 0f..2f -> "很不好"
                in 2f..4f -> "不太好"
                in 4f..5f -> "很好"
                in 5f..6f -> "很好"
                else -> ""
            }
        }
        rbExplain.setOnRatingChangeListener { ratingBar, rating, fromUser->
            tvExplainEvaluate.text = when (rating) {
                in 0f..2f -> "很不好"
                in 2f..4f -> "不太好"
                in 4f..5f -> "很好"
                in 5f..6f -> "很好"
                else -> ""
            }
        }
        // Touch handling goes to the activity's setRatingBarLimit, whose boolean result becomes
        // the listener's consumed flag.
        rbTotal.setOnTouchListener { view, motionEvent ->
            owner.activity.setRatingBarLimit(rbTotal, motionEvent)
        }
        rbContent.setOnTouchListener { view, motionEvent ->
            owner.activity.setRatingBarLimit(rbContent, motionEvent)
        }
        rbExplain.setOnTouchListener { view, motionEvent ->
            owner.activity.setRatingBarLimit(rbExplain, motionEvent)
        }
        rlInput.setOnClickListener {
            etInput.isFocusable = true;
            etInput.isFocusableInTouchMode = true;
            etInput.requestFocus();
            DeviceUtils.showSoftKeyboard(owner.activity.activity, etInput)
        }
        etInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                rlInput.isSelected = true
            } else {
                rlInput.isSelected = false
            }
        }
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Shows the character count with at least two digits: 7 shows as 07, 123 as 123,
                // and an empty field shows nothing.
                tvWordCount.text = if (etInput.text.length > 0) {
                    String.format("%02d", etInput.text.length)
                } else {
                    ""
                }
            }
        })
        btSubmit.setOnClickListener {
            // Submission needs a nonzero rating on all three bars; otherwise only a prompt is
            // shown and no progress indicator starts.
            if (rbTotal.rating == 0f || rbContent.rating == 0f || rbExplain.rating == 0f) {
                owner.activity.showMessage("请完成全部打分后提交")
            } else {
                owner.activity.showProcess()
                var tag = ""
                // Ids are joined with a trailing comma, trimmed later by removeTheEndStr; a total
                // above 2 reads positive tags and one below 3 reads negative tags, so a total of
                // 2.5 collects selected ids from both lists.
                if (rbTotal.rating > 2f && owner.activity.ratingTag != null && owner.activity.ratingTag?.positive?.isNotEmpty() == true) {
                    val data = owner.activity.ratingTag?.positive!!
                    data.forEach {
                        if (it?.selected == true) tag += (it.id.toString() + ",")
                    }
                }
                if (rbTotal.rating < 3f && owner.activity.ratingTag != null && owner.activity.ratingTag?.negative?.isNotEmpty() == true) {
                    val data = owner.activity.ratingTag?.negative!!
                    data.forEach {
                        if (it?.selected == true) tag += it.id.toString() + ","
                    }
                }
                // Each rating is truncated to Int before ratingBorder, so 3.5 is passed as 3; the
                // comment text is sent as typed.
                owner.activity.mPresenter?.requestRatingLesson(WeDreamRatingRequest(owner.activity.lessonId,
                                owner.activity.ratingBorder(rbTotal.rating.toInt()),
                                owner.activity.ratingBorder(rbContent.rating.toInt()),
                                owner.activity.ratingBorder(rbExplain.rating.toInt()),
                                ALKUtils.removeTheEndStr(tag, ","),
                                etInput.text.toString()))
            }
        }
    }
}
