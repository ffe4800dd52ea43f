/*
 * Runs the FAQ page for one topic: a header with the topic's cover, counts and recent visitors,
 * then a paged FAQ list that can be narrowed by category. initData builds the header and list and
 * fires three presenter requests. The presenter answers through showTopicDetail, showCategory and
 * the loading methods. A category picked in the filter drawer arrives as an EventBus event tagged
 * faqCategoryID and reloads the list from the top. The FAQ list, paging and scroll state are
 * shared with the adapter, presenter and FAQTopicOnScrollListener.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.BlurTransformation
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerFAQTopicComponent
import com.weibo.wbalk.mvp.contract.FAQTopicContract
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.model.entity.FAQFilter
import com.weibo.wbalk.mvp.model.entity.FAQFilterLevel1
import com.weibo.wbalk.mvp.model.entity.FAQTopicDetail
import com.weibo.wbalk.mvp.presenter.FAQTopicPresenter
import com.weibo.wbalk.mvp.ui.adapter.FAQTopicAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_faq_topic.*

import me.jessyan.autosize.utils.AutoSizeUtils

import org.simple.eventbus.Subscriber

class FAQTopicActivity : BaseActivity<FAQTopicPresenter>(), FAQTopicContract.View {

    private var topicId: Int = 0

    @Inject
    lateinit var faqAdapter: FAQTopicAdapter

    @Inject
    lateinit var faqList: MutableList<FAQ>
    private var headerView: View? = null
    private var ivTopBg: ImageView? = null

    //top cover
    var vTopCover: View? = null
    private var sivLogo: ShapeableImageView? = null
    private var tvTitle: TextView? = null
    private var tvFaqCount: TextView? = null
    private var tvContent: TextView? = null
    private var tvPvCount: TextView? = null
    var rlFilter: RelativeLayout? = null
    private var tvFilter: TextView? = null
    private var iivFilter: IconicsImageView? = null
    private var vFilterSelect: View? = null

    var isToolbarSet: Boolean = true
    var dominantColor: Int = 0

    // PV用户头像列表
    private var rlPvAvatar: RelativeLayout? = null
    /**
     * Holds four avatar slots from the header layout, so at most four visitors can be shown.
     */
    private var headerAvatars: MutableList<ShapeableImageView?> = mutableListOf()

    private var mImageLoader: ImageLoader? = null
    /**
     * The Dagger component binds this activity as the contract view and fills the injected fields;
     * this must happen before initData uses faqAdapter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerFAQTopicComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)

        this.mImageLoader = appComponent.imageLoader()
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_faq_topic

    override fun initData(savedInstanceState: Bundle?) {
        // Starts at zero because the list opens at its top.
        scrollHeight = 0
        UltimateBarX.with(this)
            .fitWindow(false)
            .light(false)
            .applyStatusBar()
        val llToolbar = findViewById<RelativeLayout>(R.id.rl_toolbar)
        UltimateBarX.addStatusBarTopPadding(llToolbar)

        // Falls back to 0 when the launching intent carries no id.
        topicId = intent.getIntExtra("id", 0)

        // The page stays in its loading state until hideLoading runs.
        showLoading()

        //header
        headerView = layoutInflater.inflate(R.layout.header_faq_topic, null, false)
        ivTopBg = headerView?.findViewById(R.id.iv_bg)
        vTopCover = headerView?.findViewById(R.id.v_top_cover)
        sivLogo = headerView?.findViewById(R.id.siv_logo)
        tvTitle = headerView?.findViewById(R.id.tv_title)
        tvFaqCount = headerView?.findViewById(R.id.tv_faq_count)
        tvContent = headerView?.findViewById(R.id.tv_content)
        tvPvCount = headerView?.findViewById(R.id.tv_pv_count)
        rlFilter = headerView?.findViewById(R.id.rl_filter)
        tvFilter = headerView?.findViewById(R.id.tv_filter)
        iivFilter = headerView?.findViewById(R.id.iiv_filter)
        vFilterSelect = headerView?.findViewById(R.id.v_filter_select)
        rlPvAvatar = headerView?.findViewById(R.id.rl_pv_avatar)
        val llQuestion = headerView?.findViewById<LinearLayout>(R.id.ll_question)

        // The status bar is drawn over the content (fitWindow false), so the logo is padded down
        // by the bar's height to stay visible.
        UltimateBarX.addStatusBarTopPadding(sivLogo!!)
        headerAvatars = mutableListOf(
            headerView?.findViewById(R.id.siv_avatar_1),
            headerView?.findViewById(R.id.siv_avatar_2),
            headerView?.findViewById(R.id.siv_avatar_3),
            headerView?.findViewById(R.id.siv_avatar_4)
        )

        llQuestion?.setOnClickListener {
            // The topic detail may not have arrived yet; then id 0 and a null name are sent.
            ARouter.getInstance().build("/native/FAQAskQuestionActivity")
                .withInt("id", topicDetail?.id?.toInt() ?: 0)
                .withString("name", topicDetail?.name)
                .navigation()
        }

        // The header filter bar and the pinned top one (rl_filter_top) open the same end-side
        // drawer.
        rlFilter?.setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout_filter).openDrawer(GravityCompat.END)
        }

        faqAdapter.addHeaderView(headerView)
        // Paging is handed to the presenter through loadMoreListener when rv_faq nears its end.
        faqAdapter.setOnLoadMoreListener(loadMoreListener, rv_faq)
        faqAdapter.setLoadMoreView(CommonLoadMoreView())
        // Reads the tapped FAQ from the injected faqList; a missing id is sent as 0.
        faqAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/native/FAQDetailActivity")
                .withInt("id", faqList[position]?.id?.toInt() ?: 0)
                .navigation()
        }
        rv_faq.addItemDecoration(
            DividerItemDecoration(
                activity,
                0,
                AutoSizeUtils.dp2px(activity, 1f),
                ArmsUtils.getColor(activity, R.color.item_divider_line),
                AutoSizeUtils.dp2px(activity, 16f),
                0
            )
        )
        rv_faq.layoutManager = LinearLayoutManager(activity)
        rv_faq.adapter = faqAdapter
        rv_faq.addOnScrollListener(onScrollListener)
        // An empty listener still makes the toolbar consume taps, so they do not reach the list
        // beneath it.
        rl_top_toolbar.setOnClickListener {
        }
        rl_filter_top.setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout_filter).openDrawer(GravityCompat.END)
        }

        // The three requests are independent; the first list load is a refresh of category 0, the
        // unfiltered list.
        mPresenter?.getTopicDetail(topicId)
        mPresenter?.getFAQList(true, topicId, 0)
        mPresenter?.getFAQCategory(topicId)
    }

    private var topicDetail: FAQTopicDetail? = null
    override fun showTopicDetail(topicDetail: FAQTopicDetail?) {
        this.topicDetail = topicDetail
        tvTitle?.text = topicDetail?.name
        toolbar_title?.text = topicDetail?.name
        tvContent?.text = topicDetail?.summary
        tvFaqCount?.text = "${topicDetail?.question_cnt} 条问答"
        tvPvCount?.text = "${topicDetail?.pv} 次浏览"

        mImageLoader?.loadImage(
            activity, ImageConfigImpl.builder()
                .url(topicDetail?.cover_url)
                .imageView(sivLogo)
                .isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(activity, 6f))
                .build()
        )
        // The background is the same cover, blurred with radius 65; TopicCoverRequestListener gets
        // the loaded bitmap along with this activity and the detail.
        ivTopBg?.let {
            GlideArms.with(this)
                .asBitmap()
                .load(topicDetail?.cover_url)
                .transform(BlurTransformation(65))
                .addListener(
                    TopicCoverRequestListener(
                        this,
                        topicDetail
                    )
                )
                .into(it)
        }

        (topicDetail?.visitors?.size ?: 0).let {
            // More than four visitors would overrun the four avatar slots, so this return leaves
            // the whole avatar row hidden. For example, 3 visitors fill slots 0 to 2, and 5
            // visitors show none.
            if (it > 4) {
                return
            }
        }

        rlPvAvatar?.visibility = View.VISIBLE
        topicDetail?.visitors?.forEachIndexed { index, visitor ->
            mImageLoader?.loadImage(
                activity,
                ImageConfigImpl.builder()
                    .errorPic(R.mipmap.ic_avatar)
                    .url(visitor?.user_avatar)
                    .imageView(headerAvatars[index])
                    .build()
            )
            headerAvatars[index]?.visibility = View.VISIBLE
        }
    }

    /**
     * A null or empty category list leaves the drawer unchanged.
     */
    override fun showCategory(faqFilter: FAQFilter?) {
        if (faqFilter?.children.isNullOrEmpty()) {
            return
        }

        if (faqFilter?.children?.isNotEmpty() == true) {
            // Prepends an entry labelled 全部 ("all") ahead of the server categories. This changes
            // the list passed in.
            faqFilter?.children?.add(0, FAQFilterLevel1("0", "全部", "1", "0", null, true))
        }

        faq_filter_view.setData(faqFilter?.children)
    }

    var scrollHeight = 0
    /**
     * Built with this activity when the activity is constructed and registered on rv_faq in
     * initData.
     */
    private val onScrollListener = FAQTopicOnScrollListener(this)

    private val loadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            mPresenter?.loadMore()
        }
    }

    /**
     * Receives the category chosen in the filter drawer. 0 means all categories, and negative
     * values are ignored.
     */
    @Subscriber(tag = "faqCategoryID")
    fun filterSelected(categoryId: Int) {
        if (categoryId < 0) {
            return
        }

        // The list is reloaded from its start, so the tracked scroll height and the list position
        // are both reset.
        scrollHeight = 0
        rv_faq.scrollToPosition(0)
        drawer_layout_filter.closeDrawer(GravityCompat.END)

        // For example, categoryId 5 reloads with filter 5 and highlights both filter bars; 0
        // reloads everything and clears the highlight.
        mPresenter?.getFAQList(true, topicId, categoryId)
        tv_filter_top.isSelected = categoryId > 0
        iiv_filter_top.isSelected = categoryId > 0
        v_filter_select_top.visibility = if (categoryId > 0) View.VISIBLE else View.GONE

        // The header copy of the filter bar is kept in the same state as the pinned copy.
        tvFilter?.isSelected = categoryId > 0
        iivFilter?.isSelected = categoryId > 0
        vFilterSelect?.visibility = if (categoryId > 0) View.VISIBLE else View.GONE
    }

    /**
     * Gives the presenter and helper classes a FragmentActivity to work with.
     */
    override val activity: FragmentActivity
        get() = this

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }

    /**
     * Exposes the page's load view so the presenter can switch its states.
     */
    override val loadPageView: LoadPageView
        get() = load_page_view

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
