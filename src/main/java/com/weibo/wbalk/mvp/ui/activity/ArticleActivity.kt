/*
 * Shows article lists as tabs over a view pager, one page per article category plus a final
 * marketing-topic page. Categories come from the launching intent when present. Otherwise a
 * loading view is shown and the presenter is asked for them, and its callback showArticleCategory
 * puts a "latest recommended" entry first and builds the tabs. initTabLayout must run only after
 * the category list is set, because it sizes the titles array from it.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.FragmentUtils
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerArticleComponent
import com.weibo.wbalk.mvp.contract.ArticleContract
import com.weibo.wbalk.mvp.model.entity.ArticleCategory
import com.weibo.wbalk.mvp.presenter.ArticlePresenter
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter
import com.weibo.wbalk.widget.LoadPageView
import kotlinx.android.synthetic.main.activity_article.*

class ArticleActivity : BaseActivity<ArticlePresenter>(), ArticleContract.View {
    private lateinit var titles: Array<String?>
    private val fragmentList = ArrayList<Fragment>()
    // Drives the tabs. initTabLayout appends the marketing-topic entry, so afterwards the list
    // holds one more element than the real categories.
    private var articleCategoryList: ArrayList<ArticleCategory>? = ArrayList()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerArticleComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_article
    }

    override fun initData(savedInstanceState: Bundle?) {
        //使用UltimateBarX状态栏
        UltimateBarX.with(this)
            .fitWindow(true)
            .light(true)
            .applyStatusBar()

        iv_back.setOnClickListener {
            onBackPressed()
        }
        iv_search.setOnClickListener {
            ARouter.getInstance().build("/native/SearchActivity").navigation()
        }

        // Intent extras win; a null or empty list falls back to the network request.
        articleCategoryList = intent.getParcelableArrayListExtra("articleCategory")
        if (null != articleCategoryList && articleCategoryList!!.isNotEmpty()) {
            initTabLayout()
        } else {
            showLoading()
            mPresenter?.requestArticleCategory()
        }
    }

    /**
     * 1.标题
     * 2.请求顶部的 1级分类的ID
     * 3.tabLayout选中
     */
    private fun initTabLayout() {
        //tabLayout选中
        var selectItem = 0
        // This extra serves both as a category id to preselect and as the literal "topic", which
        // selects the last tab.
        val topicType = intent.getStringExtra("type")

        // One extra slot is reserved for the marketing-topic title, so 3 categories give 4 titles,
        // and index 3 is filled after the loop.
        articleCategoryList!!.let { it ->
            titles = arrayOfNulls<String>(it.size + 1)

            for (i in 0 until it.size) {
                //标题
                titles[i] = it[i].name

                //请求顶部的 1级分类的ID
                fragmentList.add(FragmentUtils.getArticleListFragment())
                // The id is stored only if the fragment already carries an arguments bundle.
                fragmentList[i].arguments?.putInt("id", it[i].id)

                //tabLayout选中
                if (it[i].id == ALKUtils.stringToInt(topicType)) {
                    selectItem = i
                }
            }
        }

        if (topicType == "topic") {
            selectItem = titles.size - 1
        }

        //添加最后一个 营销专题 item
        articleCategoryList?.add(ArticleCategory(0, "营销专题", 0, false))
        titles[titles.size - 1] = "营销专题"
        fragmentList.add(FragmentUtils.getInternalMarketingTopicListFragment())


        val adapter = FragmentAdapter(supportFragmentManager, fragmentList, titles)
        vp_topic.adapter = adapter
        // After the append, the list size equals the page count, so every other page stays alive.
        // For example, 4 pages give a limit of 3.
        vp_topic.offscreenPageLimit = articleCategoryList!!.size - 1

        vp_topic.setCurrentItem(selectItem, false)
        tab_layout.setupWithViewPager(vp_topic)
    }

    override fun showArticleCategory(list: List<ArticleCategory>?) {
        if (null != list && list.isNotEmpty()) {
            // The list is cast so entries can be inserted in place; the inserted entry with id 0
            // becomes the first tab.
            articleCategoryList = list as ArrayList<ArticleCategory>?
            // 最新推荐 item
            articleCategoryList?.add(0, ArticleCategory(0, "最新推荐", 0, true))
            initTabLayout()

        }
    }

    override fun showLoading() {
        load_page_view.loading()
    }

    override fun hideLoading() {
        load_page_view.loaded()
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    // The presenter reaches this screen and its load view through these properties.
    override val activity: Activity
        get() = this

    override val loadPageView: LoadPageView
        get() = load_page_view
}
