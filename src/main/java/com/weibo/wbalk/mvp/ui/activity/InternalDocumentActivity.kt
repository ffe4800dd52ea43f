/*
 * Shows internal documents as tabs in a ViewPager, with one list fragment per category plus a
 * hot-point tab. initData styles the status bar and wires the back and search buttons. Only for
 * internal users does it ask the presenter for categories. The presenter answers through
 * showDocumentCategory, which resets the lists and builds the tabs. Page changes send a statistics
 * event carrying the category id, and an event-bus tag lets other code switch tabs.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.FragmentUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerInternalDocumentComponent
import com.weibo.wbalk.mvp.contract.InternalDocumentContract
import com.weibo.wbalk.mvp.model.entity.ArticleCategory
import com.weibo.wbalk.mvp.presenter.InternalDocumentPresenter
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter
import kotlinx.android.synthetic.main.activity_internal_document.*
import org.json.JSONObject
import org.simple.eventbus.Subscriber

class InternalDocumentActivity : BaseActivity<InternalDocumentPresenter>(), InternalDocumentContract.View{

    /**
     * Records the most recently selected page position, updated in onPageSelected.
     */
    private var mCurrentItem = 0
    private val fragmentList = arrayListOf<Fragment>()
    private val titleList = mutableListOf<String>()
    /**
     * Shared by tab building, tab-change statistics and the search screen, which receives it as a
     * parcelable list.
     */
    private var documentCategoryList = arrayListOf<ArticleCategory?>()


    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerInternalDocumentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_internal_document
    }

    override fun initData(savedInstanceState: Bundle?) {


        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar()
        //返回
        iv_back.setOnClickListener {
            onBackPressed()
        }
        //搜索
        iv_search.setOnClickListener {
            SimaStatisticHelper.sendSimaCustomEvent("internal_list_page", "click", "0", "search")
            ARouter.getInstance().build("/native/InternalDocumentSearchActivity")
                    .withParcelableArrayList("articleCategory",documentCategoryList)
                    .navigation()
        }

        // For other users no categories are requested, so the ViewPager never gets an adapter.
        if (ALKUtils.isInternalUser()){
            mPresenter?.requestArticleCategory()
        }
    }

    override fun showDocumentCategory(list: List<ArticleCategory>?) {
        documentCategoryList.clear()
        fragmentList.clear()
        if (list != null && list.isNotEmpty()) {
            // The cast keeps the presenter's list object. On null or empty input the cleared list
            // stays, so only the hot-point tab is built.
            documentCategoryList = list as ArrayList<ArticleCategory?>
        }
        initTabLayout()
    }

    private fun initTabLayout() {
        // Guards the case where the synthetic view lookup finds no ViewPager in the current
        // layout.
        if (vp_internal_document == null) return //ViewPager不可用时直接返回
        //循环添加fragment
        if (documentCategoryList.isNotEmpty()) {
            for (i in 0 until  documentCategoryList.size) {
                titleList.add(documentCategoryList[i]?.name.toString())
                fragmentList.add(FragmentUtils.getInternalDocumentListFragment())
                if (documentCategoryList[i] != null) {
                    // The id is stored only when the fragment already carries an arguments bundle;
                    // null categories get no id.
                    fragmentList[i].arguments?.putInt("id", documentCategoryList[i]?.id!!)
                }
            }
            //添加热点营销tab
            if (documentCategoryList.size > 3) {
                titleList.add(3, "热点营销")
                fragmentList.add(3, FragmentUtils.getHotPointListInternalFragment())
            } else {
                titleList.add("热点营销")
                fragmentList.add(FragmentUtils.getHotPointListInternalFragment())
            }
        } else { //只存在热点帖了
            titleList.add("热点营销")
            fragmentList.add(FragmentUtils.getHotPointListInternalFragment())
        }
        val adapter = FragmentAdapter(supportFragmentManager, fragmentList, titleList.toTypedArray())
        vp_internal_document.adapter = adapter
        // Setting the limit to the page count keeps every fragment alive instead of recreating it
        // while swiping.
        vp_internal_document.offscreenPageLimit = fragmentList.size
        vp_internal_document.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }


            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mCurrentItem = position
                val jsonObject = JSONObject()
                try {
                    // Maps the page position back to a category index around the hot-point tab.
                    // With five categories hotPointIndex is 3, so position 4 reads category 3.
                    // Position 3 adds no type, and the event carries "{}".
                    val hotPointIndex = if (documentCategoryList.size > 3) 3 else documentCategoryList.size
                    if (position != hotPointIndex) {
                        val index = if (position > hotPointIndex) position - 1 else position
                        jsonObject.put("type", documentCategoryList[index]?.id)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SimaStatisticHelper.sendSimaCustomEvent("internal_list_page", "click", "0", "change_tab", jsonObject.toString())
            }

        })
        // The tab titles come from the adapter, which was built from titleList.
        tab_layout.setupWithViewPager(vp_internal_document)
    }

    @Subscriber(tag = "jump_internal_document")
    fun setHotPoint(position: Int) {//跳转到指定tab
        // Out-of-range positions from the event are ignored rather than passed to the ViewPager.
        if (position < 0 || position >= titleList.size) return
        vp_internal_document.setCurrentItem(position, false)
    }

    /**
     * Satisfies the view contract, so the presenter and showMessage can use this activity as a
     * context.
     */
    override val activity: Activity
        get() = this

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity,message)
    }

    override fun killMyself() {
        finish()
    }



}
