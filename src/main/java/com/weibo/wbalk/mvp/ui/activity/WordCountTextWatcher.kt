/*
 * Caps the input at 50 characters and shows the current length against 50 after every edit.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class WordCountTextWatcher(
    private val etInput: EditText,
    private val tvWordCount: TextView
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        //截取前50位
        if (s != null) {
            // Over-long text, such as a 60-character paste, is replaced by its first 50 characters
            // with the cursor at the end; setText fires this watcher again, which then finds
            // nothing to cut.
            if (s.length > 50) {
                etInput.setText(etInput.text.subSequence(0, 50).toString())
                etInput.setSelection(50)
            }
        }
        tvWordCount.text = buildString {
            // The length is read from the field, so it reflects the truncated text.
            append(etInput.length().toString())
            append("/50字")
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

}
