/*
 * Shows the user's favorited or praised case references in a two-column grid, with data fetched
 * through the injected presenter. Nothing loads until lazyLoadData runs. It wires load-more, child
 * clicks, the layout manager and swipe-to-refresh, sets the presenter's type, and then requests
 * the first page. Load-more calls the presenter's loadMore, and pull-to-refresh repeats the
 * first-page request. A tapped card opens the photo album screen with every reference's big image
 * and a scale-up animation that starts from that card.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.weibo.wbalk.R
import com.weibo.wbalk.di.component.DaggerMyFavoriteAndPraiseReferenceComponent
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseReferenceContract
import com.weibo.wbalk.mvp.model.entity.CaseReference
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseReferencePresenter
import com.weibo.wbalk.mvp.ui.adapter.CaseReferenceAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.LoadPageView
import kotlinx.android.synthetic.main.fragment_my_favorite_and_praise.*
import java.util.ArrayList
import javax.inject.Inject

class MyFavoriteAndPraiseReferenceFragment: BaseLazyLoadFragment<MyFavoriteAndPraiseReferencePresenter>(), MyFavoriteAndPraiseReferenceContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Injected by Dagger in setupFragmentComponent, so it must not be touched before injection
     * runs.
     */
    @Inject
    lateinit var referenceAdapter: CaseReferenceAdapter

    /**
     * Injected list that jumpArticleDetail indexes by the clicked position and passes whole to the
     * album screen.
     */
    @Inject
    lateinit var referenceList: MutableList<CaseReference>

    /**
     * Passes this fragment as the view and fills both lateinit fields; reading either one before
     * this runs throws UninitializedPropertyAccessException.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyFavoriteAndPraiseReferenceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_favorite_and_praise, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * The listeners and the adapter are attached here rather than in initData, so the first
     * request is made only when the fragment is lazily shown.
     */
    override fun lazyLoadData() {
        showLoading()
        //加载更多的监听
        referenceAdapter.setOnLoadMoreListener(loadMoreListener, rv_my_favorite_and_praise)
        //设置自定义的加载更多view
        referenceAdapter.loadMoreView = CommonLoadMoreView()
        //item的点击事件
        referenceAdapter.onItemChildClickListener = itemChildClickListener

        // Two cards per row.
        rv_my_favorite_and_praise.layoutManager = GridLayoutManager(activity, 2)
        rv_my_favorite_and_praise.adapter = referenceAdapter
        // A missing arguments bundle or a missing "type" key both fall back to "myFavorite".
        mPresenter?.type = arguments?.getString("type") ?: "myFavorite"
        mPresenter?.getFavoriteReference(true)

        // The listener is attached only after the first request starts, so a pull cannot fire
        // before the adapter is in place.
        srl_my_favorite_and_praise.setOnRefreshListener(this)
    }

    private val loadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            mPresenter?.loadMore()
        }
    }

    private val itemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
            jumpArticleDetail(i)
        }
    }

    override fun setData(data: Any?) {

    }

    override fun onRefresh() {
        mPresenter?.getFavoriteReference(true)
    }

    /**
     * The bounds check ignores stale clicks: with 10 references, position 10 returns without
     * navigating.
     */
    private fun jumpArticleDetail(position : Int){
        if (activity != null && position < referenceList.size){
            val imageData = ArrayList<String>()
            // Collects every reference's big image, not just the tapped one, so the album can page
            // through them all starting at position.
            referenceList.forEach { imageData.add(it.image.big) }
            try {
                // Asks for the cv_reference view at position + 1, not position. If no view is
                // found, the method returns and nothing opens.
                val targetView = referenceAdapter.getViewByPosition(rv_my_favorite_and_praise, position + 1, R.id.cv_reference) ?: return
                // The scale-up starts from the card's centre at zero size: a 300×400 card starts
                // at (150, 200).
                val options = ActivityOptionsCompat.makeScaleUpAnimation(
                        targetView, targetView.width / 2, targetView.height / 2, 0, 0)
                ARouter.getInstance().build("/native/PhotoAlbumActivity").withStringArrayList("image_list", imageData)
                        .withString("from", "caseReference")
                        .withParcelableArrayList("reference_list", referenceList as ArrayList<out Parcelable?>)
                        .withInt("position", position)
                        .withOptionsCompat(options)
                        .navigation()

            } catch (e: IllegalArgumentException) {
                // If the animated navigation throws IllegalArgumentException, the same route is
                // opened again without options.
                e.printStackTrace()
                ARouter.getInstance().build("/native/PhotoAlbumActivity").withStringArrayList("image_list", imageData)
                        .withString("from", "caseReference")
                        .withParcelableArrayList("reference_list", referenceList as ArrayList<out Parcelable?>)
                        .withInt("position", position)
                        .navigation()
                // Applies the enter animation by hand, because the fallback route carries no
                // options.
                activity?.overridePendingTransition(R.anim.album_enter_anim, 0)
            }
        }
    }

    override fun getLoadPageView(): LoadPageView {
        return load_page_view
    }

    override fun showLoading() {
        load_page_view.loading()
    }

    /**
     * Also stops the swipe spinner, so one call ends both a first load and a pull-to-refresh.
     */
    override fun hideLoading() {
        load_page_view.loaded()
        srl_my_favorite_and_praise.isRefreshing = false
    }
}
