/*
 * Runs the FAQ home screen. Dagger injects the presenter and the image loader, and initData then
 * sets up the status bar and the navigation clicks. After that it asks the presenter for the
 * question total, the hot list and the topic list, which come back through showFAQStart, showHot
 * and showTopic to fill the views. Scrolling switches the top toolbar between a transparent style
 * and a solid white style. The isToolbarSet flag records which style is applied, so each switch
 * runs only once per threshold crossing.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.imageview.ShapeableImageView
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerFAQHomeComponent
import com.weibo.wbalk.mvp.contract.FAQHomeContract
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.model.entity.FAQStart
import com.weibo.wbalk.mvp.model.entity.FAQTopic
import com.weibo.wbalk.mvp.presenter.FAQHomePresenter
import com.weibo.wbalk.mvp.ui.adapter.FAQHomeTopicAdapter

class FAQHomeActivity : BaseActivity<FAQHomePresenter?>(), FAQHomeContract.View, NestedScrollView.OnScrollChangeListener {
    /**
     * Starts as true, so the first scroll event below the threshold applies the transparent style
     * and clears the flag. After that, each style is re-applied only when scrollY crosses the
     * toolbar height.
     */
    private var isToolbarSet = true
    /**
     * Holds the last list passed to showTopic; the item click handler there reads its own
     * parameter, not this field.
     */
    private var topicList: List<FAQTopic>? = null

    private var mImageLoader: ImageLoader? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFAQHomeComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
        // Used by showHot to load visitor avatars; while it is null, the safe call skips loading
        // and the slots are still made visible.
        mImageLoader = appComponent.imageLoader()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // The base activity uses this layout resource as the screen content.
        return R.layout.activity_faq_home
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The status bar is drawn over the content and starts non-light, which matches the
        // transparent toolbar state that onScrollChange restores near the top.
        UltimateBarX.with(this).fitWindow(false).light(false).applyStatusBar()
        // Each top-aligned view gets the status bar height as extra top padding so it is not
        // covered once the content runs under the bar.
        UltimateBarX.addStatusBarTopPadding(findViewById(R.id.iv_faq_top))
        UltimateBarX.addStatusBarTopPadding(findViewById(R.id.iiv_quotation_mark))
        UltimateBarX.addStatusBarTopPadding(findViewById(R.id.ll_faq_list))
        UltimateBarX.addStatusBarTopPadding(findViewById(R.id.rl_toolbar))
        // Routes scroll events of the page to onScrollChange below.
        findViewById<NestedScrollView>(R.id.nsv_faq).setOnScrollChangeListener(this)

        findViewById<CardView>(R.id.cv_search).setOnClickListener {
            ARouter.getInstance().build("/native/FAQSearchActivity").navigation()
        }

        // The collapsed icon opens the same search route as the card, because onScrollChange shows
        // only one of the two at a time.
        findViewById<IconicsImageView>(R.id.iv_search_collapse).setOnClickListener {
            ARouter.getInstance().build("/native/FAQSearchActivity").navigation()
        }

        findViewById<LinearLayout>(R.id.ll_faq_more).setOnClickListener {
            ARouter.getInstance().build("/native/HotFAQListActivity").navigation()
        }

        // These three requests run independently, and each result arrives through its own show
        // callback, so the views may be filled in any order.
        mPresenter?.requestFAQStart()
        mPresenter?.requestHotList()
        mPresenter?.requestTopicList()
    }

    override val activity: FragmentActivity
        get() = this

    override fun showFAQStart(faqStart: FAQStart?) {
        // A null FAQStart or total leaves the counter text as the layout set it; a total of 120 is
        // shown as 120 followed by the fixed suffix.
        val questionTotal = faqStart?.question_total ?: return
        findViewById<TextView>(R.id.tv_faq_count).text = "${questionTotal}个问题已解决"
    }

    @SuppressLint("SetTextI18n")
    override fun showHot(hotList: List<FAQ>?) {
        // An empty or null list leaves all three hot slots untouched.
        if (hotList.isNullOrEmpty()) return

        // Each slot is filled only if the list is long enough: with two entries, top1 and top2 are
        // set and top3 keeps its layout content, and entries past the third are ignored.
        if (hotList.size >= 1) {
            findViewById<TextView>(R.id.tv_faq_top1_title).text = hotList[0]?.title
            findViewById<TextView>(R.id.tv_faq_top1_pv).text = hotList[0]?.pv.toString() + " 次浏览"
            findViewById<TextView>(R.id.tv_faq_top1_tag).text = "#" + hotList[0]?.topic_name

            val avatars: MutableList<ShapeableImageView> = mutableListOf(
                findViewById(R.id.siv_pv_avatar1),
                findViewById(R.id.siv_pv_avatar2),
                findViewById(R.id.siv_pv_avatar3),
                findViewById(R.id.siv_pv_avatar4))

            // Visitor avatars are only shown when they fit into the four slots
            if ((hotList[0]?.visitors?.size ?: 0) <= 4) {
                // The avatar row is made visible only in this branch. With five visitors, the row
                // keeps its layout visibility; with null visitors, the size counts as 0, so the
                // row is shown with no avatars loaded.
                findViewById<RelativeLayout>(R.id.rl_pv_avatar).visibility = View.VISIBLE
                // The index picks the avatar slot, and the earlier check of at most 4 keeps
                // avatars[index] in range: three visitors fill slots 0 to 2, and slot 3 keeps its
                // layout visibility.
                hotList[0]?.visitors?.forEachIndexed { index, visitor ->
                    mImageLoader?.loadImage(
                            activity,
                            ImageConfigImpl
                                    .builder()
                                    .errorPic(R.mipmap.ic_avatar)
                                    .url(visitor?.user_avatar)
                                    .imageView(avatars[index])
                                    .build()
                    )
                    avatars[index].visibility = View.VISIBLE
                }
            }

            // The click handler captures the list from this call; a null id makes the click do
            // nothing, and the Long id is narrowed with toInt for the int extra.
            findViewById<LinearLayout>(R.id.faq_top1).setOnClickListener {
                hotList[0]?.id?.let { id ->
                    ARouter.getInstance().build("/native/FAQDetailActivity")
                            .withInt("id", id.toInt())
                            .navigation()
                }
            }
        }
        if (hotList.size >= 2) {
            findViewById<TextView>(R.id.tv_faq_top2_title).text = hotList[1]?.title
            findViewById<LinearLayout>(R.id.faq_top2).setOnClickListener {
                hotList[1]?.id?.let { id ->
                    ARouter.getInstance().build("/native/FAQDetailActivity")
                            .withInt("id", id.toInt())
                            .navigation()
                }
            }
        }
        if (hotList.size >= 3) {
            findViewById<TextView>(R.id.tv_faq_top3_title).text = hotList[2]?.title
            findViewById<LinearLayout>(R.id.faq_top3).setOnClickListener {
                hotList[2]?.id?.let { id ->
                    ARouter.getInstance().build("/native/FAQDetailActivity")
                            .withInt("id", id.toInt())
                            .navigation()
                }
            }
        }
    }

    override fun showTopic(topicList: List<FAQTopic>?) {
        this.topicList = topicList
        // The safe cast passes the list through when it is a MutableList; a null or non-mutable
        // list gives an empty adapter, so no topics appear.
        val topicAdapter = FAQHomeTopicAdapter(R.layout.item_faq_home_topic, topicList as? MutableList<FAQTopic> ?: mutableListOf())

        // A new adapter and listener replace the old ones on every call, so the newest list
        // decides what a click opens.
        topicAdapter.setOnItemClickListener { _, _, i ->
            val topicId = topicList?.get(i)?.id
            ARouter.getInstance().build("/native/FAQTopicActivity")
                    .withInt("id", topicId?.toInt() ?: 0)
                    .navigation()
        }

        findViewById<RecyclerView>(R.id.rv_topic).layoutManager = LinearLayoutManager(activity)
        findViewById<RecyclerView>(R.id.rv_topic).adapter = topicAdapter
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The threshold is the current height of rl_top_toolbar. With a height of 150 px, scrollY
        // 200 gives the white style with the title and the collapsed search icon, and scrollY 100
        // gives the transparent style with the search card.
        if (scrollY >= findViewById<RelativeLayout>(R.id.rl_top_toolbar).height) {
            if (!isToolbarSet) {
                // The status bar is switched to light so it matches the white toolbar background
                // set below.
                UltimateBarX.get(activity).light(true).applyStatusBar()
                findViewById<CardView>(R.id.cv_search).visibility = View.GONE
                findViewById<IconicsImageView>(R.id.iv_search_collapse).visibility = View.VISIBLE
                findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_top_toolbar).setBackgroundColor(ArmsUtils.getColor(activity, R.color.white))
                // The back arrow is rebuilt in the toolbar_back_bg color so it stays visible on
                // white; the else branch rebuilds it in white for the transparent state.
                findViewById<IconicsImageView>(R.id.toolbar_back).icon =
                        IconicsDrawable(activity, ALKFont.Icon.alk_left_back_arrow).apply {
                            colorInt = ArmsUtils.getColor(activity, R.color.toolbar_back_bg)
                            sizeDp = 16
                        }

                // Setting the flag stops later scroll events above the threshold from redoing this
                // work.
                isToolbarSet = true
            }
        } else {
            if (isToolbarSet) {
                UltimateBarX.get(activity).light(false).applyStatusBar()
                findViewById<CardView>(R.id.cv_search).visibility = View.VISIBLE
                findViewById<IconicsImageView>(R.id.iv_search_collapse).visibility = View.GONE
                findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_top_toolbar).setBackgroundColor(ArmsUtils.getColor(activity, R.color.transparent))
                findViewById<IconicsImageView>(R.id.toolbar_back).icon =
                        IconicsDrawable(activity, ALKFont.Icon.alk_left_back_arrow).apply {
                            colorInt = ArmsUtils.getColor(activity, R.color.white)
                            sizeDp = 16
                        }

                // Clearing the flag lets the white style apply again the next time scrollY reaches
                // the toolbar height.
                isToolbarSet = false
            }
        }
    }


}
