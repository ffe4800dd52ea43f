/*
 * Shows a pull-to-refresh, paged list of notes and opens a note's detail page when a row is
 * tapped. Dagger injects the presenter, the adapter and the note list. initData shows the loading
 * page and calls requestNoteList(true). lazyLoadData attaches the adapter, load-more view, click
 * listener and refresh listener to the RecyclerView. A pull-to-refresh or a true
 * "planetNotePublish" event requests the list again, and reaching the end calls the presenter's
 * loadMore. hideLoading ends both the loading page and the refresh spinner.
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
import com.weibo.wbalk.di.component.DaggerPlanetMyLikeComponent
import com.weibo.wbalk.mvp.contract.PlanetMyLikeContract
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.presenter.PlanetMyLikePresenter
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter
import com.weibo.wbalk.widget.LoadPageView
import com.weibo.wbalk.widget.PlanetLoadMoreView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_planet_my_note.*
import org.simple.eventbus.Subscriber

class PlanetMyLikeFragment : BaseLazyLoadFragment<PlanetMyLikePresenter>(), PlanetMyLikeContract.View,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var noteAdapter: PlanetNoteAdapter;
    /**
     * jumpNoteDetail looks up the tapped position in this list, so an adapter position at or past
     * its size opens nothing.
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
     * Injection must happen before noteAdapter or noteList is read, or the lateinit fields throw.
     * The component is given this fragment as its view.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPlanetMyLikeComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * The first request starts here, separately from lazyLoadData, so results may arrive before
     * the adapter is attached to rv_my_note.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showLoading()
        mPresenter?.requestNoteList(true)
    }

    /**
     * A RecyclerView must be passed to setOnLoadMoreListener so the adapter can detect scrolling
     * near the end.
     */
    override fun lazyLoadData() {
        noteAdapter.setOnLoadMoreListener(loadMoreListener, rv_my_note)
        noteAdapter.setLoadMoreView(PlanetLoadMoreView())
        noteAdapter.setOnItemClickListener(itemClickListener)
        rv_my_note.layoutManager = LinearLayoutManager(activity)
        rv_my_note.adapter = noteAdapter
        srl_my_note.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        mPresenter?.requestNoteList(true)
    }

    /**
     * The method stops when the fragment has no activity. With 3 notes, position 3 fails the size
     * check and nothing happens. A null entry sends id 0.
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

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_planet_my_note, container, false)
    }

    /**
     * Only a true status acts; false and null are ignored. The spinner is found through view, so
     * with no view the spinner is skipped but the request still goes out.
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

    override val loadPageView: LoadPageView
        get() = load_page_view

    override fun showLoading() {
        load_page_view.loading()
    }

    /**
     * Ending the refresh spinner here lets one callback finish the initial load, a pull-to-refresh
     * and an event-triggered reload.
     */
    override fun hideLoading() {
        load_page_view.loaded()
        srl_my_note.isRefreshing = false
    }
}
