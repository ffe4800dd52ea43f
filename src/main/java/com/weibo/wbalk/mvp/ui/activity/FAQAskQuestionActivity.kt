/*
 * Screen where the user writes a question for the FAQ, attaches it to a topic and publishes it.
 * initData reads the starting topic from the intent, limits the input box to 200 characters and
 * asks the presenter for the topic list. When the topics arrive, showTopic keeps them and marks
 * the one matching topicId; only then can the topic bottom sheet open. Picking a topic there
 * updates topicId, the selection flags and the label. Publishing shows the shared process dialog
 * and passes topicId and the text to the presenter, which is expected to call hideLoading.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.AndroidBug5497Workaround
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerFAQAskQuestionComponent
import com.weibo.wbalk.mvp.contract.FAQAskQuestionContract
import com.weibo.wbalk.mvp.model.entity.FAQTopic
import com.weibo.wbalk.mvp.presenter.FAQAskQuestionPresenter
import com.weibo.wbalk.mvp.ui.adapter.FAQAskQuestionAdapter
import com.weibo.wbalk.widget.ALKBottomSheetDialog
import kotlinx.android.synthetic.main.activity_faq_ask_question.*

/**
 * 常见问题--提问
 */
class FAQAskQuestionActivity : BaseActivity<FAQAskQuestionPresenter>(), FAQAskQuestionContract.View {

    private var topicSheetDialog: BottomSheetDialog? = null
    // Topic sent with the question; starts from the "id" extra and is replaced whenever a topic is
    // picked in the sheet.
    private var topicId: Int = 0
    // Stays null until showTopic runs; while null or empty the topic sheet refuses to open.
    private var topicList: List<FAQTopic>? = null
    // Created on the first showLoading and then reused through show and dismiss, so repeated
    // publishes don't stack dialogs.
    var processDialog: Dialog? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFAQAskQuestionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_faq_ask_question
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true).colorRes(R.color.basement_bg).applyStatusBar()
        // A missing "id" extra gives 0, which is still sent with the question if no topic is
        // picked.
        topicId = intent.getIntExtra("id", 0)
        val name = intent.getStringExtra("name")
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))
        toolbar_back.setOnClickListener {
            onBackPressed()
        }

        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Whitespace-only text counts as blank, so typing just spaces keeps publishing
                // disabled.
                btn_publish.isEnabled = editable != null &&
                        editable.isNotBlank()
                // Pasting 250 characters cuts the text to its first 200; setText fires this
                // watcher again with length 200, which takes the else branch and shows "200/200".
                if ((editable?.length ?: 0) > 200) {
                    et_content.setText(editable?.subSequence(0, 200)?.toString())
                    // setText puts the cursor back at the start, so it is moved to the end of the
                    // cut text.
                    Selection.setSelection(et_content.text as Spannable?, 200)
                    tv_input_count.text = "200/200"
                } else
                    tv_input_count.text = "${editable?.length}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        btn_publish.setOnClickListener {
            // The dialog stays up until hideLoading dismisses it.
            showLoading()
            mPresenter?.requestPublish(topicId, et_content.text.toString())
        }

        ll_topic.setOnClickListener {
            showTopicDialog()
        }

        et_content.requestFocus()
        // This label comes from the intent as given, while a topic picked in the sheet is shown
        // with a leading "#".
        tv_topic.text = name
        mPresenter?.requestTopicList()
    }

    override fun showTopic(list: List<FAQTopic>?) {
        topicList = list
        list?.forEach {
            // Topic ids are strings, so topicId is turned into text to match: topicId 3 marks the
            // topic whose id is "3".
            if (it?.id == topicId.toString()) {
                it.selected = true
            }
        }
    }

    private fun showTopicDialog() {
        // Opening before the topic list has arrived does nothing.
        if (topicList == null || topicList!!.isEmpty()) return
        topicSheetDialog = ALKBottomSheetDialog.with(this) {
            layoutId = R.layout.dialog_faq_ask_question_topic
            isCancelable = true
            listener { dialog ->
                val rvTopic: RecyclerView = dialog.findViewById(R.id.rv_topic)
                val topicAdapter = FAQAskQuestionAdapter(R.layout.item_faq_ask_question_topic, topicList)

                topicAdapter.setOnItemClickListener { _, _, i ->
                    topicId = topicList!![i]?.id?.toInt() ?: 0
                    // Every flag is cleared before the picked one is set, so only one topic is
                    // highlighted in the list.
                    topicList?.forEach {
                        it?.selected = false
                    }
                    topicList!![i]?.selected = true
                    tv_topic.text = "#${topicList!![i]?.name}"
                    // Redraws every row so both the old and the new highlight change.
                    topicAdapter.notifyDataSetChanged()
                    topicSheetDialog?.dismiss()
                }
                rvTopic.layoutManager = LinearLayoutManager(activity)
                rvTopic.adapter = topicAdapter
            }
            build()
        }
        // Each tap builds a new sheet with a fresh adapter and replaces the stored reference.
        topicSheetDialog?.show()
    }

    override val activity: FragmentActivity
        get() = this

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override fun showLoading() {
        if (processDialog == null)
            processDialog = ALKUtils.showProcessDialog(this)
        else processDialog?.show()
    }

    override fun hideLoading() {
        processDialog?.dismiss()
    }

    override fun killMyself() {
        finish()
    }

    override fun onDestroy() {
        // Closes a sheet that may still be showing when the screen goes away.
        topicSheetDialog?.dismiss()
        super.onDestroy()
    }
}
