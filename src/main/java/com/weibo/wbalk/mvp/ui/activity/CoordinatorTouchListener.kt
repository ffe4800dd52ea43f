/*
 * Returns true for every event, so the view's own onTouchEvent never runs and its parents see each
 * touch as handled.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.MotionEvent
import android.view.View

/**
 * 周刊页根布局的触摸：与创意列表页一样，落到根布局本身（子视图未处理）的触摸在此消费
 */
internal object CoordinatorTouchListener : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
