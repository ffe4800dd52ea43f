/*
 * Shows a pull-to-refresh, paged list of notes and opens a note's detail page on tap. Dagger
 * injects the presenter, the adapter and the note list. Unlike a setup split across initData and
 * lazyLoadData, lazyLoadData here shows the loading page, wires the adapter, listeners and layout
 * manager to the RecyclerView, and only then calls requestNoteList(true). Pull-to-refresh and a
 * true "planetNotePublish" event request the list again. The load-more listener calls the
 * presenter's loadMore. hideLoading clears both the loading page and the spinner.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.weibo.wbalk.R
import com.weibo.wbalk.di.component.DaggerPlanetMyPublishComponent
import com.weibo.wbalk.mvp.contract.PlanetMyPublishContract
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.presenter.PlanetMyPublishPresenter
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter
import com.weibo.wbalk.widget.LoadPageView
import com.weibo.wbalk.widget.PlanetLoadMoreView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_planet_my_note.*
import org.simple.eventbus.Subscriber

class PlanetMyPublishFragment : BaseLazyLoadFragment<PlanetMyPublishPresenter>(), PlanetMyPublishContract.View,
    SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var noteAdapter: PlanetNoteAdapter;
    /**
     * jumpNoteDetail indexes this list by the tapped adapter position, so a position beyond its
     * size opens nothing.
     */
    @Inject
    lateinit var noteList: List<WeDreamNote>;
    private var itemClickListener: BaseQuickAdapter.OnItemClickListener =
        BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            jumpNoteDetail(position)
        }
    private var loadMoreListener: BaseQuickAdapter.RequestLoadMoreListener =
        BaseQuickAdapter.RequestLoadMoreListener { mPresenter?.loadMore() }

    /**
     * The component must inject this fragment before lazyLoadData touches noteAdapter, or the
     * lateinit access throws.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPlanetMyPublishComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * The request is sent last, so the adapter and its listeners are already attached when results
     * arrive.
     */
    override fun lazyLoadData() {
        showLoading()
        noteAdapter.setOnLoadMoreListener(loadMoreListener, rv_my_note)
        noteAdapter.setLoadMoreView(PlanetLoadMoreView())
        noteAdapter.setOnItemClickListener(itemClickListener)
        rv_my_note.layoutManager = LinearLayoutManager(activity)
        rv_my_note.adapter = noteAdapter
        srl_my_note.setOnRefreshListener(this)
        mPresenter?.requestNoteList(true)
    }

    override fun onRefresh() {
        mPresenter?.requestNoteList(true)
    }

    /**
     * The method returns without navigating when the fragment is detached. With 2 notes, position
     * 2 is skipped. A null note sends id 0 as the "id" extra.
     */
    private fun jumpNoteDetail(position: Int) {
        activity ?: return
        if (position < noteList.size) {
            var postcard = ARouter.getInstance().build("/wedream/note/view")
            var note: WeDreamNote? = noteList[position]
            postcard.withInt("id", note?.id ?: 0)
            postcard.navigation()
        }
    }

    /**
     * Loading is left to lazyLoadData, so nothing is requested until that runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_planet_my_note, container, false)
    }

    /**
     * Only true triggers a reload. The spinner lookup goes through view, so it is skipped when the
     * view is gone while the request is still made.
     */
    @Subscriber(tag = "planetNotePublish")
    fun notePublish(status: Boolean?) {
        if (true == status) {
            view?.findViewById<SwipeRefreshLayout>(R.id.srl_my_note)?.isRefreshing = true
            mPresenter?.requestNoteList(true)
        }
    }

    override fun setData(`object`: Any) {

    }

    override fun getLoadPageView(): LoadPageView {
        return load_page_view
    }

    override fun showLoading() {
        load_page_view.loading()
    }

    /**
     * Both the first load and later refreshes end here, so the spinner and the loading page are
     * always cleared together.
     */
    override fun hideLoading() {
        load_page_view.loaded()
        srl_my_note.isRefreshing = false
    }
}
