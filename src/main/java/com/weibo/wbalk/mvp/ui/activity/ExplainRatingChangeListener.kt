/*
 * Keeps the explanation rating bar off zero and writes a label for each whole-star band of the
 * rating into its evaluation text view.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.widget.TextView

import com.weibo.wbalk.widget.ratingbar.AndRatingBar

class ExplainRatingChangeListener(
    private val rbExplain: AndRatingBar,
    private val tvExplainEvaluate: TextView
) : AndRatingBar.OnRatingChangeListener {
    override fun onRatingChanged(ratingBar: AndRatingBar?, rating: Float, fromUser: Boolean) {
        // A zero rating is pushed back up to one on the bar, but the label below is still chosen
        // from the rating passed in.
        if (rating == 0F) {
            rbExplain.rating = 1F
        }
        // Bands are half-open, so a rating of 3.5 fails the first two tests and gets the third
        // label.
        tvExplainEvaluate.text = when {
            rating < 2 -> "非常不满"
            rating < 3 -> "不满意"
            rating < 4 -> "一般"
            rating < 5 -> "满意"
            rating < 6 -> "非常满意"
            else -> "满意"
        }
    }
}
