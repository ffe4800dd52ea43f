/*
 * Shows one FAQ entry, chosen by the "id" extra, and lets the user send feedback on it. initData
 * asks the presenter for the entry; showFAQDetail fills in the title, body and view line, keeps
 * the entry and only then turns on the feedback row. The feedback bottom sheet checks the text
 * before it passes the entry id and the text to the presenter.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerFAQDetailComponent
import com.weibo.wbalk.mvp.contract.FAQDetailContract
import com.weibo.wbalk.mvp.model.entity.FAQDetail
import com.weibo.wbalk.mvp.presenter.FAQDetailPresenter
import com.weibo.wbalk.widget.ALKBottomSheetDialog
import kotlinx.android.synthetic.main.activity_faq_detail.*

/**
 * 常见问题--问题详情
 */
class FAQDetailActivity : BaseActivity<FAQDetailPresenter>(), FAQDetailContract.View {

    // Only the most recent sheet is kept here; onDestroy dismisses and clears it.
    private var feedbackDialog: BottomSheetDialog? = null
    // Source of the id sent with feedback; null until showFAQDetail runs.
    private var faqDetail: FAQDetail? = null
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFAQDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_faq_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true).applyStatusBar()
        // A missing extra asks for entry 0.
        val id = intent.getIntExtra("id", 0)
        mPresenter?.requestFAQDetail(id)
    }

    override fun showFAQDetail(faqDetail: FAQDetail?) {
        this.faqDetail = faqDetail
        tv_title.text = faqDetail?.title
        tv_content.text = faqDetail?.content
        // With pv 12 this reads "12 次浏览 · " followed by the update time as formatted by
        // ALKUtils.formatDatetime.
        tv_pv.text = "${faqDetail?.pv} 次浏览 · ${ALKUtils.formatDatetime(faqDetail?.update_time)}"

        // The click listener is set only here, so feedback can't be opened before the entry has
        // loaded.
        ll_feedback.setOnClickListener {
            showFeedBackDialog()
        }
    }

    private fun showFeedBackDialog() {
        feedbackDialog = ALKBottomSheetDialog.with(this) {
            layoutId = R.layout.dialog_faq_feedback
            isCancelable = true
            listener { dialog ->
                val etFeedback = dialog.findViewById<EditText>(R.id.et_feedback)
                val btnPublish = dialog.findViewById<Button>(R.id.btn_publish)

                // The field's selected state follows its focus.
                etFeedback.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    etFeedback.isSelected = hasFocus
                }
                btnPublish.setOnClickListener {
                    // Blank text and text over 100 characters are rejected with a message while
                    // the sheet stays open; exactly 100 characters passes.
                    if (etFeedback.text.toString().isBlank()) {
                        showMessage("反馈内容不能为空")
                        return@setOnClickListener
                    } else if (etFeedback.text.toString().length > 100) {
                        showMessage("反馈内容不能超过100字")
                        return@setOnClickListener
                    }
                    // If the entry has no id no request is sent, yet the sheet is still dismissed
                    // below.
                    faqDetail?.id
                            ?.let { mPresenter?.requestFeedback(it.toInt(), etFeedback.text.toString()) }
                    feedbackDialog?.dismiss()
                }
            }
            build()
        }
        feedbackDialog?.show()
    }

    override val activity: FragmentActivity
        get() = this

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override fun killMyself() {
        finish()
    }

    override fun onDestroy() {
        feedbackDialog?.dismiss()
        // Clearing the field drops the sheet's reference to this activity once it closes.
        feedbackDialog = null
        super.onDestroy()
    }

}
