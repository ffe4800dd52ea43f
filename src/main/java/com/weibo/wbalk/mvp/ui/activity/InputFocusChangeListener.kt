/*
 * Mirrors an input's focus state onto the selected state of the given layout whenever focus
 * changes.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import android.widget.RelativeLayout

class InputFocusChangeListener(private val rlInput: RelativeLayout) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        run {
            rlInput.isSelected = hasFocus
        }
    }

}
