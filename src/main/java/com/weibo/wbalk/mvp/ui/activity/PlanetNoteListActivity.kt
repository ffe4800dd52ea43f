/*
 * Shows one planet's notes in a refreshable, paged list that the user can narrow by planet and
 * topic or reorder by praise or publish time. Every filter or order change writes into the single
 * planetNoteListRequest and then asks the presenter for a fresh list with that same object, so
 * initData must build the request before any request is sent. The planet and topic choices for the
 * popups arrive later through showPlanetList and showTopicList. Event-bus messages about published
 * or liked notes reload the list with the current request.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerPlanetNoteListComponent
import com.weibo.wbalk.mvp.contract.PlanetNoteListContract
import com.weibo.wbalk.mvp.model.entity.PlanetNoteListRequest
import com.weibo.wbalk.mvp.model.entity.SortFilter
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.model.entity.WeDreamNoteTopic
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet
import com.weibo.wbalk.mvp.presenter.PlanetNoteListPresenter
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter
import com.weibo.wbalk.widget.LoadPageView
import com.weibo.wbalk.widget.PlanetLoadMoreView
import com.weibo.wbalk.widget.SortFilterPopup
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_planet_note_list.*
import org.simple.eventbus.Subscriber

/**
 * Implements OnRefreshListener so the swipe layout can be handed this activity and call onRefresh
 * directly.
 */
class PlanetNoteListActivity : BaseActivity<PlanetNoteListPresenter>(), PlanetNoteListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var noteAdapter: PlanetNoteAdapter
    /**
     * The click handler reads note ids from this list by adapter position, so its indexes are
     * expected to match the adapter's rows.
     */
    @Inject
    lateinit var noteList: List<WeDreamNote>

    /**
     * Defaults to 0 when the intent has no extra, which showPlanetList treats as the "all planets"
     * choice.
     */
    private var planetId: Int = 0
    /**
     * One mutable request shared by every reload; setSortRequest overwrites its planet_id,
     * topic_id or order field in place.
     */
    var planetNoteListRequest: PlanetNoteListRequest? = null
    private var sortFilterList: MutableList<SortFilter> = arrayListOf()
    /**
     * Filled by showPlanetList with an "all" entry (value "0") followed by one entry per planet,
     * then handed to the popup.
     */
    private val planetSortFilterList: MutableList<SortFilter> = arrayListOf()
    private val topicSortFilterList: MutableList<SortFilter> = arrayListOf()
    /**
     * Nullable because getStringExtra may return null; it is forwarded unchanged to the
     * note-create route.
     */
    private var planetName: String? = ""

    /**
     * Builds the component with the app component and this view, then injects noteAdapter and
     * noteList; both are lateinit and would throw if read before this injection.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPlanetNoteListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * The synthetic view properties used below, such as rv_note and srl_note, resolve against this
     * layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_planet_note_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 状态栏
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(false)
                .colorRes(R.color.we_dream_planet_bg)
                .applyStatusBar()
        // 导航栏
        UltimateBarX.with(this)
                .colorRes(R.color.we_dream_planet_bg)
                .applyNavigationBar()

        // 读取星球参数
        planetId = intent.getIntExtra("planetId", 0)
        planetName = intent.getStringExtra("planetName")
        // Starting with "publish_time" matches the unselected like toggle, so the first tap on it
        // switches to "praise".
        planetNoteListRequest = PlanetNoteListRequest(planetId, 0, "publish_time")

        // adapter load more
        noteAdapter.setOnLoadMoreListener(loadMoreListener, rv_note)
        noteAdapter.setLoadMoreView(PlanetLoadMoreView())
        // adapter item click
        noteAdapter.onItemClickListener = object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Positions past the end of noteList are ignored instead of raising an index
                // error.
                if (position >= noteList.size) {
                    return
                }
                // A null entry sends id 0.
                ARouter.getInstance().build("/wedream/note/view")
                        .withInt("id", noteList[position]?.id ?: 0)
                        .navigation()
            }
        }

        // list
        rv_note.layoutManager = LinearLayoutManager(getActivity())
        rv_note.adapter = noteAdapter
        // 下拉刷新
        srl_note.setOnRefreshListener(this)
        // 返回
        toolbar_back.setOnClickListener {
            onBackPressed()
        }
        // 发表笔记
        toolbar_right_iiv.setOnClickListener {
            // The icon and the text button open the same create route with the same planetName.
            ARouter.getInstance().build("/wedream/note/create")
                    .withString("planetName", planetName)
                    .navigation()
        }
        toolbar_right_tv.setOnClickListener {
            ARouter.getInstance().build("/wedream/note/create")
                    .withString("planetName", planetName)
                    .navigation()
        }
        // 星球
        ll_sort_planet.setOnClickListener {
            // A new popup is built on each tap from the current list, so it holds only what
            // showPlanetList has added so far.
            setSortView(planetSortFilterList, "planet")
        }
        // 主题
        ll_sort_topic.setOnClickListener {
            setSortView(topicSortFilterList, "topic")
        }
        // 热度
        ll_sort_like.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The selected state of tv_sort_like is the toggle itself: unselected to selected
                // requests "praise", and a second tap goes back to "publish_time".
                if (!tv_sort_like.isSelected) {
                    // 选中热度, 请求 order=praise
                    tv_sort_like.isSelected = true
                    iiv_sort_like.setIcon(IconicsDrawable(getActivity(), ALKFont.Icon.alk_switch).apply {
                        colorInt = ArmsUtils.getColor(getActivity(), R.color.we_dream_planet_sort_text_selected)
                    })
                    setSortRequest("praise", "order")
                } else {
                    // 发布时间, 请求 order=publish_time
                    tv_sort_like.isSelected = false
                    iiv_sort_like.setIcon(IconicsDrawable(getActivity(), ALKFont.Icon.alk_switch).apply {
                        colorInt = ArmsUtils.getColor(getActivity(), R.color.we_dream_planet_sort_text)
                    })
                    setSortRequest("publish_time", "order")
                }
            }
        })

        // The page loading view is shown before the first request; hideLoading clears it.
        showLoading()
        mPresenter?.requestNoteList(true, planetNoteListRequest)
        // 获取星球列表
        mPresenter?.requestPlanetList()
        // 获取主题列表
        mPresenter?.requestTopicList()
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showLoading() {
        load_page_view?.loading()
    }

    override fun hideLoading() {
        load_page_view?.loaded()
        // Also stops the pull-to-refresh spinner, which setSortRequest and notePublish start for
        // their reloads.
        srl_note?.isRefreshing = false
    }

    // 改变排序及条件
    private fun setSortView(list: MutableList<SortFilter>, type: String) {
        // The popup is anchored to rl_sort and receives the live filter list, so it shows the
        // planets or topics already loaded.
        val sortFilterPopup = SortFilterPopup(this, rl_sort, list, "planetNote")
        sortFilterPopup.setSortFilterItemClickListener(object : SortFilterPopup.SortFilterItemClickListener {
            override fun sortFilterItemClick(filterList: List<SortFilter>, position: Int) {
                // Stores the chosen list, reloads with the chosen entry's value, and puts that
                // entry's name in the header.
                sortFilterList = filterList as MutableList<SortFilter>
                setSortRequest(filterList[position]?.value, type)
                if (type == "planet") {
                    tv_sort_planet.text = filterList[position]?.name
                } else {
                    tv_sort_topic.text = filterList[position]?.name
                }
            }
        })
        sortFilterPopup.setDismissListener(object : SortFilterPopup.DismissListener {
            override fun dismiss() {
                if (type == "planet") {
                    // Elvis binds tighter than >, so this reads (planet_id ?: 0) > 0. For example,
                    // choosing "all planets" sets planet_id to 0, so the header loses its
                    // highlight and the arrow turns back to the plain color.
                    tv_sort_planet.isSelected = planetNoteListRequest?.planet_id ?: 0 > 0
                    iiv_sort_planet.setIcon(IconicsDrawable(getActivity(), ALKFont.Icon.alk_more_down).apply {
                        sizeDp = 8
                        colorInt = ArmsUtils.getColor(getActivity(), if (planetNoteListRequest?.planet_id ?: 0 > 0) {
                            R.color.we_dream_planet_sort_text_selected
                        } else {
                            R.color.we_dream_planet_sort_text
                        })
                    })
                } else {
                    tv_sort_topic.isSelected = planetNoteListRequest?.topic_id ?: 0 > 0
                    iiv_sort_topic.setIcon(IconicsDrawable(getActivity(), ALKFont.Icon.alk_more_down).apply {
                        sizeDp = 8
                        colorInt = ArmsUtils.getColor(getActivity(), if (planetNoteListRequest?.topic_id ?: 0 > 0) {
                            R.color.we_dream_planet_sort_text_selected
                        } else {
                            R.color.we_dream_planet_sort_text
                        })
                    })
                }
            }
        })
        sortFilterPopup.show()

        // While the popup is open, the header is highlighted with an up arrow; the dismiss
        // listener then restores a down arrow whose color depends on the chosen id.
        if (type == "planet") {
            tv_sort_planet.isSelected = true
            iiv_sort_planet.setIcon(IconicsDrawable(getActivity(), ALKFont.Icon.alk_more_up).apply {
                sizeDp = 8
                colorInt = ArmsUtils.getColor(getActivity(), R.color.we_dream_planet_sort_text_selected)
            })
        } else {
            tv_sort_topic.isSelected = true
            iiv_sort_topic.setIcon(IconicsDrawable(getActivity(), ALKFont.Icon.alk_more_up).apply {
                sizeDp = 8
                colorInt = ArmsUtils.getColor(getActivity(), R.color.we_dream_planet_sort_text_selected)
            })
        }
    }

    override fun showPlanetList(list: List<WeDreamPlanet?>?) {
        // The "all planets" entry is checked only when the screen was opened without a planet id.
        val planetNoteSortFilter = SortFilter("全部星球", "0", planetId == 0)
        planetSortFilterList.add(planetNoteSortFilter)
        list?.forEach {
            // An entry's value is the planet id as text, and it is checked when that id equals
            // planetId. For example, with planetId 5, the planet with id 5 is checked and its name
            // is shown in the header.
            val planetSortFilter = SortFilter(it?.name, it?.id.toString(), it != null && planetId == it.id)
            planetSortFilterList.add(planetSortFilter)
            if (it != null && planetId == it.id) {
                tv_sort_planet.text = it.name
                tv_sort_planet.isSelected = true
                iiv_sort_planet.setIcon(IconicsDrawable(getActivity(), ALKFont.Icon.alk_more_down).apply {
                    sizeDp = 8
                    colorInt = ArmsUtils.getColor(getActivity(), R.color.we_dream_planet_sort_text_selected)
                })
            }
        }
    }

    override fun showTopicList(list: List<WeDreamNoteTopic?>?) {
        // "All topics" always starts checked and no single topic is checked.
        val topicNoteSortFilter = SortFilter("全部主题", "0", true)
        topicSortFilterList.add(topicNoteSortFilter)
        list?.forEach {
            val topicSortFilter = SortFilter(it?.name, it?.id.toString(), false)
            topicSortFilterList.add(topicSortFilter)
        }
    }

    // 设置请求参数
    internal fun setSortRequest(value: String?, type: String) {
        // Planet and topic values are parsed with toInt, and a null value gives 0, the same id the
        // "all" entries carry as "0". Any other type is stored as the order string.
        when (type) {
            "planet" -> planetNoteListRequest?.planet_id = value?.toInt() ?: 0
            "topic" -> planetNoteListRequest?.topic_id = value?.toInt() ?: 0
            else -> planetNoteListRequest?.order = value
        }
        // Scrolls to the top before reloading, so the new first page is shown from its start.
        rv_note.scrollToPosition(0)
        srl_note.isRefreshing = true
        mPresenter?.requestNoteList(true, planetNoteListRequest)
    }

    // 下拉刷新
    override fun onRefresh() {
        // 下拉刷新时，避免加载更多操作
        noteAdapter.setEnableLoadMore(false)
        // Load-more is turned off first so a page append does not run alongside the refresh.
        mPresenter?.requestNoteList(true, planetNoteListRequest)
    }

    // 加载更多
    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        // Passes no value from this activity; paging is left to the presenter.
        mPresenter?.loadMore()
    }

    @Subscriber(tag = "planetNotePublish")
    fun notePublish(status: Boolean?) {
       // Only a true status reloads; null or false is ignored. The swipe spinner is used here
       // instead of the page loading view.
       if (status == true) {
           srl_note?.isRefreshing = true
           mPresenter?.requestNoteList(true, planetNoteListRequest)
       }
    }

    @Subscriber(tag = "planetNoteLike")
    fun noteLike(value: String?) {
        // Any like event reloads the whole list behind the loading view; the string value is not
        // used.
        showLoading()
        mPresenter?.requestNoteList(true, planetNoteListRequest)
    }

    /**
     * Gives callers the loading view from this activity's layout.
     */
    override fun getLoadPageView(): LoadPageView {
       return load_page_view
    }

}
