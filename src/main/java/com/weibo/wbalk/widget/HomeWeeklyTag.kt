/*
 * Draws a solid orange tag: a 28dp-wide, 47dp-tall block whose bottom edge is cut into a V notch.
 * The paint is set up once in init and reused, while the path is rebuilt in dp units on every
 * onDraw.
 */
package com.weibo.wbalk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R

import me.jessyan.autosize.utils.AutoSizeUtils

class HomeWeeklyTag constructor(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    var mPaint:Paint? = null

    init {
        mPaint = Paint()
        mPaint!!.isAntiAlias = true//设置抗锯齿
        mPaint!!.color = ArmsUtils.getColor(context,R.color.orange_f8)// 设置画笔颜色
        mPaint!!.strokeWidth = AutoSizeUtils.dp2px(context,1f).toFloat()// 设置画笔宽度为1dp
        mPaint!!.style = Paint.Style.FILL //指定了实心的风格。
    }
    override fun onDraw(canvas: Canvas?) {
        val path = Path()
        // The path starts at the view origin, so the outline runs (0,0), (28,0), (28,47), notch
        // tip (14,40), (0,47) in dp, and close returns it to the origin.
        path.lineTo(AutoSizeUtils.dp2px(context,28f).toFloat(),0f)
        path.lineTo(AutoSizeUtils.dp2px(context,28f).toFloat(),AutoSizeUtils.dp2px(context,47f).toFloat())
        path.lineTo(AutoSizeUtils.dp2px(context,14f).toFloat(),AutoSizeUtils.dp2px(context,40f).toFloat())
        path.lineTo(0f,AutoSizeUtils.dp2px(context,47f).toFloat())
        path.close()
        mPaint?.let {
            canvas?.drawPath(path,it)
        }
    }
}
