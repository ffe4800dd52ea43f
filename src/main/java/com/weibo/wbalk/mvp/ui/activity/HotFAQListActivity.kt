/*
 * Shows FAQ entries in a RecyclerView whose adapter and backing list are both injected by Dagger,
 * then asks the presenter to load them. Tapping a row reads that position from faqList, parses the
 * entry's id string to an Int and routes to "/native/FAQDetailActivity" with it. The view contract
 * methods send loading state to load_page_view and messages to a toast through ArmsUtils.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerHotFAQListComponent
import com.weibo.wbalk.mvp.contract.HotFAQListContract
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.presenter.HotFAQListPresenter
import com.weibo.wbalk.mvp.ui.adapter.HotFAQAdapter
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_hot_faq_list.*
import me.jessyan.autosize.utils.AutoSizeUtils

class HotFAQListActivity : BaseActivity<HotFAQListPresenter>(), HotFAQListContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Fills faqAdapter, faqList and mPresenter; the lateinit fields used in initData would
        // throw if they were not injected by then.
        DaggerHotFAQListComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_hot_faq_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
            .fitWindow(true)
            .light(true)
            .applyStatusBar()
        faqAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The click position indexes faqList directly, so this relies on the adapter
                // showing that same list; a null entry or a null id skips navigation.
                faqList[position]?.let {
                    it.id?.run {
                        // Integer.parseInt throws NumberFormatException if the id string is not
                        // numeric.
                        val id = Integer.parseInt(this)
                        ARouter.getInstance().build("/native/FAQDetailActivity").withInt("id", id).navigation()
                    }
                }
            }
        })
        rv_faq.addItemDecoration(
            DividerItemDecoration(
                activity,
                0,
                AutoSizeUtils.dp2px(activity, 1F),
                ArmsUtils.getColor(activity, R.color.item_divider_line),
                AutoSizeUtils.dp2px(activity, 16F), 0, 1, 2
            )
        )
        rv_faq.layoutManager = LinearLayoutManager(activity)
        rv_faq.adapter = faqAdapter
        // Uses a safe call, so no load is requested if the presenter is null.
        mPresenter?.getFAQList()
    }

    /**
     * Serves as the Context for the adapter setup above and is also exposed through the view
     * contract.
     */
    override val activity: Activity
        get() = this

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override val loadPageView: LoadPageView
        get() = load_page_view

    /**
     * Both loading methods use safe calls, so they do nothing when the layout's load_page_view is
     * missing.
     */
    override fun showLoading() {
        load_page_view?.loading()
    }

    override fun hideLoading() {
        load_page_view?.loaded()
    }

    override fun killMyself() {
        finish()
    }

    @Inject
    lateinit var faqAdapter: HotFAQAdapter

    /**
     * The click handler looks up rows by adapter position in this same injected list.
     */
    @Inject
    lateinit var faqList: MutableList<FAQ>
}
