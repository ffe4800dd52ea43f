/*
 * Shows articles for one keyword taken from the intent, under a blurred header image whose palette
 * color tints the cover and the toolbar. initData wires the adapter, the RecyclerView,
 * pull-to-refresh and the scroll listener, then asks the presenter for articles. Pull-to-refresh
 * repeats that request, and the adapter's load-more callback calls presenter.loadMore. The
 * presenter calls back showTopBg, which loads the header image and stores dominantColor. The
 * scroll listener reads dominantColor; it stays 0 (transparent) until the image has loaded.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.glide.BlurTransformation
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerArticleTagTogetherComponent
import com.weibo.wbalk.mvp.contract.ArticleTagTogetherContract
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.presenter.ArticleTagTogetherPresenter
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import me.jessyan.autosize.utils.AutoSizeUtils
import javax.inject.Inject

class ArticleTagTogetherActivity : BaseActivity<ArticleTagTogetherPresenter>(),
    ArticleTagTogetherContract.View,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * articleList is indexed by click position in jumpArticleDetail, which checks the position
     * against its size first.
     */
    @Inject
    lateinit var articleAdapter: ArticleListAdapter
    @Inject
    lateinit var articleList: MutableList<CaseArticle>

    private var keyword: String = ""
    /**
     * Written only in onResourceReady; the scroll listener paints rl_top with it, so before a load
     * it paints transparent.
     */
    private var dominantColor = 0

    /**
     * Dagger fills articleAdapter and articleList here; initData and the click handler use them,
     * so injection must happen before either runs.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerArticleTagTogetherComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_article_tag_together
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The loader started here is ended in the shown code only by the two header-image
        // callbacks, through hideLoading.
        showLoading()

        UltimateBarX.with(this)
                .fitWindow(false)
                .applyStatusBar()
        // The status bar is not fitted, so the toolbar gets top padding to sit below it.
        UltimateBarX.addStatusBarTopPadding(findViewById<RelativeLayout>(R.id.rl_toolbar))

        // The keyword is empty when the extra is missing. The request and both titles then get
        // it empty.
        keyword = intent.getStringExtra("keyword") ?: ""
        articleAdapter.setOnLoadMoreListener(loadMoreListener, findViewById(R.id.rv_article))
        articleAdapter.setLoadMoreView(CommonLoadMoreView())
        articleAdapter.onItemClickListener = itemClickListener
        articleAdapter.addHeaderView(layoutInflater.inflate(R.layout.activity_article_tag_together_header, null, false))
        findViewById<RecyclerView>(R.id.rv_article).addItemDecoration(
            DividerItemDecoration(this,
                0,
                AutoSizeUtils.dp2px(this, 1f),
                ArmsUtils.getColor(this, R.color.item_divider_line),
                AutoSizeUtils.dp2px(this, 16f)))
        findViewById<RecyclerView>(R.id.rv_article).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_article).adapter = articleAdapter
        findViewById<RecyclerView>(R.id.rv_article).addOnScrollListener(scrollListener)
        findViewById<SwipeRefreshLayout>(R.id.srl_article).setOnRefreshListener(this)
        var defaultStatusBarHeight = DeviceUtils.getStatusBarHeight(this)
        // The spinner starts at the status bar height and ends 54dp lower. With a 72px status bar
        // at density 3, it ends at 72 + 162 = 234px.
        findViewById<SwipeRefreshLayout>(R.id.srl_article).setProgressViewOffset(false, defaultStatusBarHeight, defaultStatusBarHeight + AutoSizeUtils.dp2px(this, 54f))

        // The same call as onRefresh, so the first load and a pull-to-refresh send the same
        // request for the keyword.
        mPresenter?.getArticleListList(true, keyword)
    }

    override fun onRefresh() {
        mPresenter?.getArticleListList(true, keyword)
    }

    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        // on load more
        mPresenter?.loadMore()
    }

    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        jumpArticleDetail(position)
    }

    // Shows the toolbar title and color once the header image has scrolled out of view
    private val scrollListener = object :RecyclerView.OnScrollListener(){

        // Sum of every dy since the listener was attached, so it measures the list's scroll
        // offset; nothing resets it.
        var scrollHeight: Int = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollHeight += dy
            // The threshold is the header image height minus the top bar height. With iv_top at
            // 600px and rl_top at 150px, the title shows once the sum passes 450px. The visibility
            // checks make each change happen once per crossing, not on every scroll event.
            if (scrollHeight > findViewById<ImageView>(R.id.iv_top).height - findViewById<RelativeLayout>(R.id.rl_top).height){
                if (findViewById<TextView>(R.id.toolbar_title).visibility == View.GONE){
                    findViewById<RelativeLayout>(R.id.rl_top).setBackgroundColor(dominantColor)
                    findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
                }
            }else{
                if (findViewById<TextView>(R.id.toolbar_title).visibility == View.VISIBLE){
                    findViewById<RelativeLayout>(R.id.rl_top).setBackgroundColor(0)
                    findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE
                }
            }
        }

    }

    private fun jumpArticleDetail(position: Int) {
        if (activity != null) {
            if (position < articleList.size) {
                // The detail route is built from the H5 domain and the clicked article's id.
                StaticDataManager.getInstance().schemeRoute(activity, "${Api.H5_DOMAIN}/article/view?id=${articleList[position].id}")
            }
        }
    }

    override val activity: Activity
        get() = this

    override val loadPageView: LoadPageView
        get() = findViewById(R.id.load_page_view)

    override fun showTopBg(article: CaseArticle) {
        findViewById<TextView>(R.id.toolbar_title).text = keyword
        findViewById<TextView>(R.id.tv_top_title).text = keyword

        GlideArms.with(this)
            .asBitmap()
            .load(article?.thumbnail)
            .placeholder(R.mipmap.ic_case_default)
            .fallback(R.mipmap.ic_case_default)
            .error(R.mipmap.ic_case_default)
            .transform(CenterCrop(), BlurTransformation(70))
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                    if (findViewById<View>(R.id.v_cover) != null) {
                        // Adds 0xa5000000 to the color as a Long, then keeps the low 32 bits. For
                        // the opaque 0xFF3366CC the alpha byte wraps to 0xA4, giving 0xA43366CC.
                        findViewById<View>(R.id.v_cover).setBackgroundColor((ArmsUtils.getColor(activity, R.color.colorAccent).toLong() + 0xa5000000).toInt())
                        hideLoading()
                    }
                    // Returning false lets Glide go on to show the error drawable in iv_top.
                    return false
                }

                override fun onResourceReady(bitmap: Bitmap?, model: Any?, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // The null check skips the update when v_cover cannot be found.
                    if (findViewById<View>(R.id.v_cover) != null) {
                        val palette = if (bitmap != null) Palette.from(bitmap).generate() else null
                        // The chain prefers the light vibrant swatch, then the dominant swatch,
                        // then colorAccent. A null bitmap skips Palette and uses colorAccent
                        // directly.
                        dominantColor = palette?.getLightVibrantColor(palette.getDominantColor(ArmsUtils.getColor(activity, R.color.colorAccent))) ?: ArmsUtils.getColor(activity, R.color.colorAccent)
                        findViewById<View>(R.id.v_cover).setBackgroundColor((dominantColor.toLong() + 0xa5000000).toInt())
                        hideLoading()
                    }
                    // Returning false lets Glide put the blurred bitmap into iv_top.
                    return false
                }
            }).into(findViewById(R.id.iv_top))
    }

    override fun showLoading() {
        findViewById<LoadPageView>(R.id.load_page_view).loading()
    }

    override fun hideLoading() {
        findViewById<LoadPageView>(R.id.load_page_view).loaded()
        // This also stops the pull-to-refresh spinner, so one call ends both the page loader and a
        // refresh.
        findViewById<SwipeRefreshLayout>(R.id.srl_article).isRefreshing = false
    }
}
