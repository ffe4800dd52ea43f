/*
 * Shows one exam question, with an optional image above a list of answer options.
 * setupFragmentComponent injects the presenter through Dagger and keeps the app's ImageLoader.
 * initData then asks the presenter for the question identified by the "id" and "sequence"
 * arguments. assignQuestions is the ExamQuestionContract.View callback that receives the
 * ExamQuestion and fills the image view and the options list.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.di.component.DaggerExamQuestionComponent
import com.weibo.wbalk.mvp.contract.ExamQuestionContract
import com.weibo.wbalk.mvp.model.entity.ExamQuestion
import com.weibo.wbalk.mvp.presenter.ExamQuestionPresenter
import com.weibo.wbalk.mvp.ui.adapter.ExamOptionAdapter

import kotlinx.android.synthetic.main.fragment_exam_question.*

import me.jessyan.autosize.utils.AutoSizeUtils

class ExamQuestionFragment : BaseLazyLoadFragment<ExamQuestionPresenter>(), ExamQuestionContract.View {

    private val TORF: Int = 2
    private val MULTI: Int = 3
    var mImageLoader: ImageLoader? = null

    override fun setData(data: Any?) {

    }

    override fun lazyLoadData() {

    }


    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The generated component is given the app component and this view, and it injects
        // mPresenter, which initData uses next.
        DaggerExamQuestionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
        // If the loader is still null when assignQuestions runs, the safe call skips loading the
        // image but the view is still made visible.
        mImageLoader = appComponent.imageLoader()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key. So the fallbacks below apply only when
        // arguments is null, giving id 0 and sequence 1.
        val questionId = arguments?.getInt("id")
        val sequence = arguments?.getInt("sequence")
        mPresenter?.requestExamWrongCard("", questionId ?: 0, sequence ?: 1)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_exam_question, container, false);
    }

    override fun assignQuestions(examQuestion: ExamQuestion?) {
        val image = examQuestion?.image
        // A null question also counts as a null image, so the image view is hidden.
        if (image.isNullOrBlank()) iv_image.visibility = View.GONE
        else {
            mImageLoader?.loadImage(
                activity,
                ImageConfigImpl.builder()
                    .url(examQuestion?.image)
                    .imageRadius(AutoSizeUtils.dp2px(activity, 8f))
                    .imageView(iv_image).build()
            )
            iv_image.visibility = View.VISIBLE
        }
        // The options list is null when the question itself is null.
        val optionsAdapter = ExamOptionAdapter(
            R.layout.item_exam_option,
            examQuestion?.options
        )
        rv_exam_options.adapter = optionsAdapter
    }

    // Converts a comma-separated list of option numbers (1, 2, ...) into letters (A, B, ...)
    private fun getAnswer(answer: String?): String {
        val answers = answer?.split(",")
        val sb = StringBuilder()
        if (answers != null)
            for (item in answers) {
                // Adding 64 maps 1 to 'A' (65) and 2 to 'B' (66). For "1,3" the builder holds
                // "A,C," before removeTheEndStr is applied with ",". A null answer leaves the
                // builder empty.
                sb.append((ALKUtils.stringToInt(item) + 64).toChar()).append(",")
            }
        return ALKUtils.removeTheEndStr(sb.toString(), ",")
    }
}
