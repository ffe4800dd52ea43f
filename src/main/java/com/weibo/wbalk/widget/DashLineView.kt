/*
 * Draws one dashed line through the middle of the view, vertical by default and horizontal when
 * the orientation attribute has any other value. The constructor reads the DashLineView styleable
 * attributes once into a stroke Paint, and onDraw reuses that Paint on every draw.
 */
package com.weibo.wbalk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.weibo.wbalk.R

class DashLineView : View {
    private var mPaint: Paint? = null
    private val ORIENTATION_VERTICAL = 1
    private var orientation = ORIENTATION_VERTICAL

    /**
     * Only the inflation constructor exists, so this view is always built with an AttributeSet.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        var dashGap = 0
        var dashWidth = 0
        var lineHeight = 0
        var lineColor = 0

        val a = context?.theme?.obtainStyledAttributes(
                attrs, R.styleable.DashLineView, 0, 0
        )
        a?.apply {
            // Attributes are read by index in the order of R.styleable.DashLineView; missing
            // values fall back to 5, 5 and 3 pixels and opaque black.
            dashGap = getDimensionPixelSize(0, 5)
            dashWidth = getDimensionPixelSize(1, 5)
            lineHeight = getDimensionPixelSize(2, 3)
            lineColor = getColor(3, 0xff000000.toInt())
            orientation = getInt(4, ORIENTATION_VERTICAL)
        }?.recycle()

        mPaint = Paint().apply {
            isAntiAlias = true
            color = lineColor
            style = Paint.Style.STROKE
            strokeWidth = lineHeight.toFloat()
            val circleValue = dashWidth.toFloat()
            // Both interval entries equal dashWidth, so each dash and each gap have the same
            // length.
            pathEffect = DashPathEffect(FloatArray(2) { circleValue }, 0f)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // The line runs at half the width from top to bottom when vertical, and at half the height
        // across the full width otherwise.
        if (orientation == ORIENTATION_VERTICAL) {
            val xSize = 0.5f * width
            mPaint?.apply {
                canvas?.drawLine(xSize, 0f, xSize, height.toFloat(), this)
            }
        } else {
            val ySize = 0.5f * height
            mPaint?.apply {
                canvas?.drawLine(0f, ySize, width.toFloat(), ySize, this)
            }
        }


    }

}
