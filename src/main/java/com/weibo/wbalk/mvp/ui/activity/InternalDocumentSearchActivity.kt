/*
 * Shows a tabbed search screen over internal-document categories and sends the typed keyword to
 * whichever tab's fragment is visible. Categories come from the "articleCategory" intent extra; if
 * that is null or empty, the presenter fetches them and the result arrives in
 * showDocumentCategory. Either way, initTabLayout builds one fragment per category plus a fixed
 * first tab, attaches them to the ViewPager and TabLayout, and marks page 0 as currentFragment. A
 * search action or a page change wraps the field's text as a String in Message.obj and passes it
 * to currentFragment through IFragment.setData.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jess.arms.base.BaseActivity
import com.jess.arms.base.delegate.IFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.FragmentUtils
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerInternalDocumentSearchComponent
import com.weibo.wbalk.mvp.contract.InternalDocumentSearchContract
import com.weibo.wbalk.mvp.model.entity.ArticleCategory
import com.weibo.wbalk.mvp.presenter.InternalDocumentSearchPresenter
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter
import com.weibo.wbalk.widget.ALKSpannableString
import com.weibo.wbalk.widget.LoadPageView
import kotlinx.android.synthetic.main.activity_internal_document_search.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

class InternalDocumentSearchActivity : BaseActivity<InternalDocumentSearchPresenter>(), InternalDocumentSearchContract.View {

    private var fragmentList: ArrayList<Fragment> = arrayListOf()

    private lateinit var titles: Array<String?>

    private var documentCategoryList: ArrayList<ArticleCategory>? = arrayListOf()

    /**
     * Null until initTabLayout runs, so a search made while categories are still loading goes
     * nowhere because of the safe call.
     */
    var currentFragment: IFragment? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerInternalDocumentSearchComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_internal_document_search

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
            .fitWindow(true)
            .light(true)
            .applyStatusBar()
        // The extra may be absent, and then this is null; isNullOrEmpty below treats null and
        // empty the same and falls back to the network request.
        documentCategoryList = intent.getParcelableArrayListExtra<ArticleCategory>("articleCategory")
        if (documentCategoryList.isNullOrEmpty()) {
            showLoading()
            mPresenter?.requestArticleCategory()
        } else {
            initTabLayout()
        }
        ll_search_edit.isSelected = true
        // The clear button shows only when the field already holds non-blank text; the search
        // cover shows in the opposite case.
        close.visibility = if (et_search.text?.isBlank() == false) View.VISIBLE else View.GONE
        cancel.visibility = View.VISIBLE
        rl_search_cover.visibility = if (et_search.text?.isBlank() == false) View.GONE else View.VISIBLE
        et_search.hint = ALKSpannableString(Typeface.DEFAULT, "快速搜索内部资料", 0, AutoSizeUtils.sp2px(activity, 14f).toFloat())
        et_search.requestFocus()
        close.setOnClickListener {
            et_search.setText("")
        }
        cancel.setOnClickListener {
            killMyself()
        }
        et_search.setOnEditorActionListener { v: TextView?, actionId: Int, _: KeyEvent? ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank query shows a prompt and still returns true, so the keyboard action is
                // consumed without reaching any fragment.
                if (et_search.text.isNullOrBlank()) {
                    showMessage("请输入关键词")
                    return@setOnEditorActionListener true
                }
                // Dispatchers.Main queues this to run on the main thread after the listener
                // returns, rather than changing visibility right away.
                GlobalScope.launch(Dispatchers.Main) {
                    rl_search_cover.visibility = View.GONE
                }
                DeviceUtils.hideSoftKeyboard(activity, et_search)
                var message = Message()
                message.obj = et_search.text.toString()
                currentFragment?.setData(message)
                true
            } else {
                false
            }
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // Unlike the blank check at startup, this tests for empty, so a field holding only
                // spaces still shows the clear button.
                close.visibility = if (editable.isEmpty()) View.GONE else View.VISIBLE
            }
        })

        // Tapping the field brings the cover back, and it stays until the next search action hides
        // it.
        et_search.setOnClickListener {
            rl_search_cover.visibility = View.VISIBLE
        }

        vp_internal_document.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // Assumes every fragment in fragmentList implements IFragment. The current text is
                // re-sent even when blank, so a newly selected tab always gets the same keyword as
                // the last one.
                currentFragment = fragmentList[position] as IFragment
                var message = Message()
                message.obj = et_search.text.toString()
                currentFragment?.setData(message)
            }
        })
    }

    override val activity: Activity
        get() = this

    override fun showDocumentCategory(list: List<ArticleCategory>?) {
        if (!list.isNullOrEmpty()) {
            // A null or empty reply keeps the existing list, and tabs are still built, with at
            // least the fixed first tab when that list is non-null.
            documentCategoryList = list as ArrayList<ArticleCategory>
        }
        initTabLayout()
        hideLoading()
    }

    private fun initTabLayout() {
        //初始化tab布局
        documentCategoryList?.add(0, ArticleCategory(0, "热点营销", 0, true))
        titles = arrayOfNulls(documentCategoryList?.size ?: 0)
        if (!documentCategoryList.isNullOrEmpty()) {
            for (i in documentCategoryList?.indices ?: 0..0) {
                titles[i] = documentCategoryList?.get(i)?.name.toString()
                if (i == 0) {
                    fragmentList.add(FragmentUtils.getHotPointListInternalFragment())
                } else {
                    //设置fragment布局
                    fragmentList.add(FragmentUtils.getInternalDocumentListFragment())
                    // The id is written only if the fragment already has an arguments Bundle;
                    // otherwise putInt is skipped.
                    documentCategoryList?.get(i)?.let { fragmentList[i].arguments?.putInt("id", it.id) }
                }
                //向fragment传递来源标记
                fragmentList[i].arguments?.putString("from", "/native/InternalDocumentSearchActivity")
            }
        }

        val fragmentAdapter = FragmentAdapter(supportFragmentManager, fragmentList, titles)
        vp_internal_document.adapter = fragmentAdapter
        // A limit equal to the page count keeps every tab's fragment alive, so switching tabs does
        // not rebuild them.
        vp_internal_document.offscreenPageLimit = fragmentList.size
        tab_layout.setupWithViewPager(vp_internal_document)
        if (!fragmentList.isNullOrEmpty()) {
            // ViewPager does not call onPageSelected for the initial page, so page 0 must be set
            // here or the first search would reach no fragment.
            currentFragment = fragmentList[0] as IFragment
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    /**
     * 获取LoadPageView
     */
    override val loadPageView: LoadPageView
        get() = this.load_page_view

    override fun showLoading() {
        load_page_view?.loading()
    }

    override fun hideLoading() {
        load_page_view?.loaded()
    }

    override fun killMyself() {
        finish()
    }
}
