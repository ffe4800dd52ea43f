/*
 * A FAQ search screen: the user types a query, submits it with the keyboard's search action, and
 * the presenter loads matching results and further pages into the list. The adapter and the list
 * are injected by the Dagger component built in setupActivityComponent, so that injection must
 * finish before initData reads them. Tapping a result opens the detail route with the item's id. A
 * cover view over the results is shown while the user is editing and hidden once a search is
 * submitted.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerFAQSearchComponent
import com.weibo.wbalk.mvp.contract.FAQSearchContract
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.presenter.FAQSearchPresenter
import com.weibo.wbalk.mvp.ui.adapter.FAQSearchAdapter
import com.weibo.wbalk.widget.ALKSpannableString
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_faq_search.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

class FAQSearchActivity : BaseActivity<FAQSearchPresenter>(), FAQSearchContract.View {
    @Inject
    lateinit var searchAdapter: FAQSearchAdapter
    @Inject
    lateinit var searchList: MutableList<FAQ>

    /**
     * The adapter calls this when rv_faq scrolls to its end, and paging is left entirely to the
     * presenter.
     */
    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        mPresenter?.loadMore()
    }

    /**
     * Fills the lateinit fields searchAdapter and searchList, with this activity as the view. If
     * initData ran first, reading them would throw UninitializedPropertyAccessException.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFAQSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_faq_search

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar()

        cancel.setTextColor(ArmsUtils.getColor(activity, R.color.blue_33))

        // Sets the starting state: the clear button shows only when there is text, and the cover
        // shows only when the field is blank.
        close.visibility = if (et_search.text.isNullOrBlank()) View.GONE else View.VISIBLE
        cancel.visibility = View.VISIBLE
        rl_search_cover.visibility = if (et_search.text.isNullOrBlank()) View.VISIBLE else View.GONE

        // The hint text size is 14sp converted to pixels for the current screen.
        et_search.hint = ALKSpannableString(Typeface.DEFAULT, "输入问题或关键词搜索", 0, AutoSizeUtils.sp2px(activity, 14f).toFloat())
        et_search.requestFocus()

        searchAdapter.setOnLoadMoreListener(loadMoreListener, rv_faq)
        searchAdapter.setLoadMoreView(CommonLoadMoreView())
        // The position indexes searchList, not the adapter's own data. If the id is null, nothing
        // opens.
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            searchList[position]?.id?.toInt()?.let { faqId -> ARouter.getInstance().build("/native/FAQDetailActivity").withInt("id", faqId).navigation() }
        }
        rv_faq.addItemDecoration(DividerItemDecoration(activity, 0,
                AutoSizeUtils.dp2px(activity, 1f),
                ArmsUtils.getColor(activity, R.color.item_divider_line),
                AutoSizeUtils.dp2px(activity, 16f)))
        rv_faq.layoutManager = LinearLayoutManager(activity)
        rv_faq.adapter = searchAdapter

        close.setOnClickListener {
            et_search.setText("")
        }
        cancel.setOnClickListener {
            killMyself()
        }

        // Returning true consumes the search action, and false leaves any other IME action to
        // default handling.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!et_search.text.isNullOrBlank()) {
                    // The cover is hidden from a main-thread coroutine rather than synchronously.
                    GlobalScope.launch(Dispatchers.Main) {
                        rl_search_cover.visibility = View.GONE
                    }
                    DeviceUtils.hideSoftKeyboard(activity, et_search)
                    showLoading()
                    mPresenter?.getSearchList(true, et_search.text.toString())
                } else {
                    // Blank or whitespace-only input shows a prompt instead of searching.
                    showMessage("请输入关键词")
                }
                true
            } else {
                false
            }
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // isNullOrEmpty keeps the clear button visible for whitespace-only text. The
                // initial check in initData used isNullOrBlank, which hides it in that case.
                close.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Tapping the field brings back the cover that a submitted search hid.
        et_search.setOnClickListener {
            rl_search_cover.visibility = View.VISIBLE
        }
    }

    override val activity: Activity
        get() = this

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override val loadPageView: LoadPageView
        get() = load_page_view

    override fun showLoading() {
        // The safe call skips the update when the synthetic view lookup returns null.
        load_page_view?.loading()
    }

    override fun hideLoading() {
        load_page_view?.loaded()
    }

    override fun killMyself() {
        finish()
    }

}
