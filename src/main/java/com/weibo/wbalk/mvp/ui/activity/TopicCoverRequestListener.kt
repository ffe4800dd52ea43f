package com.weibo.wbalk.mvp.ui.activity

import android.graphics.Bitmap

import androidx.palette.graphics.Palette

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.FAQTopicDetail

/**
 * Tints the topic header's cover with the blurred cover's dominant colour (colorAccent when it has
 * none or fails to load), and ends the loading page shown until the header is drawn.
 */
class TopicCoverRequestListener(
    private val activity: FAQTopicActivity,
    private val topicDetail: FAQTopicDetail?
) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        showCover(ArmsUtils.getColor(activity, R.color.colorAccent))
        return false
    }

    override fun onResourceReady(bitmap: Bitmap?, model: Any?, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        val accent = ArmsUtils.getColor(activity, R.color.colorAccent)
        showCover(if (bitmap != null) Palette.from(bitmap).generate().getDominantColor(accent) else accent)
        // Returning false lets Glide still put the bitmap into the header background.
        return false
    }

    private fun showCover(color: Int) {
        activity.dominantColor = color
        // The cover keeps the colour's RGB at about 64% opacity over the blurred picture.
        activity.vTopCover?.setBackgroundColor((color and 0xffffff) or 0xa5000000.toInt())
        activity.hideLoading()
    }
}
