package com.weibo.wbalk.mvp.ui.activity

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R

/**
 * 周刊头图加载完成后取主色，作为折叠后标题栏的背景色
 */
internal class GlideRequestListener(private val activity: WeeklyDetailActivity) : RequestListener<Bitmap?> {

    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap?>, isFirstResource: Boolean): Boolean {
        // The toolbar keeps its previous color; Glide still shows its error drawable.
        return false
    }

    override fun onResourceReady(bitmap: Bitmap?, model: Any, target: Target<Bitmap?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (bitmap != null) {
            activity.dominantColor = Palette.from(bitmap).generate()
                    .getDominantColor(ArmsUtils.getColor(activity, R.color.colorAccent))
        }
        // Returning false lets Glide still put the bitmap into iv_top_bg.
        return false
    }
}
