/*
 * Shows the detail screen of one planet. initData styles the system bars, wires the clicks and the
 * scroll listener, shows the loading page and asks the presenter for the planet data and the note
 * list. The presenter answers through two methods: showPlanetBelong fills the header, the
 * experience progress and the navigation clicks, then hides the loading page, and showNoteList
 * binds a new note adapter. Scrolling recolors the top toolbar and slides the publish button in or
 * out. EventBus events for a published or liked note send the presenter requests again.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerWeDreamPlanetComponent
import com.weibo.wbalk.mvp.contract.WeDreamPlanetContract
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanetBelong
import com.weibo.wbalk.mvp.presenter.WeDreamPlanetPresenter
import com.weibo.wbalk.mvp.ui.adapter.PlanetNoteAdapter
import com.weibo.wbalk.widget.ALKBottomSheetDialog
import com.weibo.wbalk.widget.LoadPageView

import kotlinx.android.synthetic.main.activity_we_dream_planet.*

import me.jessyan.autosize.utils.AutoSizeUtils

import org.simple.eventbus.Subscriber

/**
 * 星球详情页
 */
class WeDreamPlanetActivity : BaseActivity<WeDreamPlanetPresenter>(), WeDreamPlanetContract.View,
    NestedScrollView.OnScrollChangeListener {

    /**
     * Set from the AppComponent in setupActivityComponent and null until then, so every image load
     * goes through a safe call.
     */
    private var mImageLoader: ImageLoader? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Injection has to run before initData, so that mPresenter is set when the first requests
        // are sent. The component is built with this activity as the contract view.
        DaggerWeDreamPlanetComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
        mImageLoader = appComponent.imageLoader()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_we_dream_planet
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
            .fitWindow(true)
            .transparent()
            .applyStatusBar()
        UltimateBarX.with(this)
            .colorRes(R.color.we_dream_planet_bg)
            .applyNavigationBar()

        // The status bar is transparent and fitted, so each of these three views gets a top
        // padding of the status bar height to keep its content below the bar.
        UltimateBarX.addStatusBarTopPadding(rl_toolbar)
        UltimateBarX.addStatusBarTopPadding(rl_planet_logo)
        UltimateBarX.addStatusBarTopPadding(rl_planet_name)

        nsv_planet.setOnScrollChangeListener(this)

        toolbar_back.setOnClickListener { onBackPressed() }
        iiv_notice.setOnClickListener {
            showNotice()
        }
        tv_planet_album.setOnClickListener {
            ARouter.getInstance().build("/wedream/note/list").navigation()
        }

        // One loading state covers both requests, but only showPlanetBelong hides it. showNoteList
        // never touches it.
        showLoading()
        mPresenter?.requestPlanetBelong()
        mPresenter?.requestNoteList()
    }

    override fun showPlanetBelong(planetBelong: WeDreamPlanetBelong?) {

        mImageLoader?.loadImage(
            this, ImageConfigImpl.builder()
                .url(planetBelong?.photo)
                .imageView(iv_planet_logo)
                .build()
        )
        tv_planet_name.text = planetBelong?.name
        tv_planet_level.text = "LV.${planetBelong?.level}"
        tv_exp_total.text = planetBelong?.exp_total

        // Remaining experience is exp_require minus exp_current, with a null field counted as 0.
        // For example, require 500 and current 320 gives 180. A result of 0 or less shows the
        // max-level text. toInt throws on non-numeric text.
        val exp = (planetBelong?.exp_require?.toInt() ?: 0) - (planetBelong?.exp_current?.toInt()
            ?: 0)
        tv_ext_need.text = if (exp > 0) "升级还需要${exp}热力值" else "星球已升至满级"

        tv_ext_start.text = planetBelong?.exp_range_start
        // The end label is the range start plus the requirement. For example, start 1000 and
        // require 500 gives 1500.
        tv_ext_end.text =
            ((planetBelong?.exp_range_start?.toInt() ?: 0) + (planetBelong?.exp_require?.toInt()
                ?: 0)).toString()

        // The bar's max is the requirement and its progress is the current value, so it shows
        // progress within the current level.
        progress_ext.max = planetBelong?.exp_require?.toInt() ?: 0
        progress_ext.progress = planetBelong?.exp_current?.toInt() ?: 0


        // These click handlers capture planetBelong. They are set again on each showPlanetBelong
        // call, so navigation always passes the latest planet name.
        ll_publish.setOnClickListener {
            ARouter.getInstance()
                .build("/wedream/note/create")
                .withString("planetName", planetBelong?.name)
                .navigation()
        }
        toolbar_right_iiv.setOnClickListener {
            ARouter.getInstance()
                .build("/wedream/note/create")
                .withString("planetName", planetBelong?.name)
                .navigation()
        }
        toolbar_right_tv.setOnClickListener {
            ARouter.getInstance()
                .build("/wedream/note/create")
                .withString("planetName", planetBelong?.name)
                .navigation()
        }

        tv_notes_all.setOnClickListener {
            ARouter.getInstance()
                .build("/wedream/planet/list")
                .withString("planetName", planetBelong?.name)
                .navigation()
        }
        iv_notes_arrow.setOnClickListener {
            ARouter.getInstance()
                .build("/wedream/planet/list")
                .withString("planetName", planetBelong?.name)
                .navigation()
        }

        hideLoading()
    }

    override fun showNoteList(noteList: List<WeDreamNote>) {
        // A new adapter and a new layout manager are created on every call and replace the old
        // ones, so each refresh rebinds the whole list.
        var noteAdapter = PlanetNoteAdapter(R.layout.item_planet_note, noteList)

        noteAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

                // ignore clicks on items beyond the note list
                if (position >= noteList.size)
                    return@OnItemClickListener

                val postcard = ARouter.getInstance().build("/wedream/note/view")
                // A null note sends id 0.
                postcard.withInt("id", noteList[position]?.id ?: 0)
                    .navigation()
            }

        rv_note.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        ) as RecyclerView.LayoutManager?
        rv_note.adapter = noteAdapter
        ll_recommend_note.visibility = View.VISIBLE
        rv_note.visibility = View.VISIBLE
    }

    override val loadPageView: LoadPageView
        get() = load_page_view

    override val activity: Activity
        get() = this

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override fun showLoading() {
        loadPageView?.loading()
    }

    override fun hideLoading() {
        loadPageView?.loaded()
    }

    private fun showNotice() {
        ALKBottomSheetDialog.with(this) {
            this.layoutId = R.layout.dialog_planet_notice
            isCancelable = true
            build()
        }.show()
    }

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Once the scroll passes the toolbar's height, the toolbar gets a solid background and the
        // right-side create entries appear. Above that point the toolbar is transparent and the
        // entries are gone.
        if (scrollY >= rl_top_toolbar.getHeight()) {
            rl_top_toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.we_dream_planet_bg))
            toolbar_right_iiv.visibility = View.VISIBLE
            toolbar_right_tv.visibility = View.VISIBLE
        } else {
            rl_top_toolbar.setBackgroundColor(
                ArmsUtils.getColor(
                    this,
                    R.color.transparent
                )
            )
            toolbar_right_iiv.visibility = View.GONE
            toolbar_right_tv.visibility = View.GONE
        }

        // A downward move of more than 5px hides the publish button, and an upward move of more
        // than 5px shows it. Smaller moves, such as a 3px move, change nothing.
        val i = scrollY - oldScrollY
        if (i > 5) {
            filterOut()
        } else if (i < -5) {
            filterIn()
        }

    }

    private fun filterIn() {
        var v = ll_publish
        // The tag serves as the button's state: null means shown and "out" means hidden. Because
        // of this, a run of scroll events starts each animation only once per change.
        if (v.tag != null) {
            val animator = v.animate()
            animator
                .setDuration(300)
                .translationY(0f)
                .start()
            v.tag = null
        }
    }

    private fun filterOut() {
        var v = ll_publish
        if (v.tag == null) {
            // Slides the button down by its own height plus 8dp, converted to pixels.
            val animator = v.animate()
            animator
                .setDuration(300)
                .translationY(v.height.toFloat() + AutoSizeUtils.dp2px(activity, 8f))
                .start()
            v.tag = "out"
        }
    }

    @Subscriber(tag = "planetNotePublish")
    fun notePublish(status: Boolean?) {
        // Only a true status triggers a refresh, and null or false is ignored. The refresh shows
        // the loading page and reloads both the header and the notes.
        if (status == true) {
            showLoading()
            mPresenter?.requestPlanetBelong()
            mPresenter?.requestNoteList()
        }
    }


    @Subscriber(tag = "planetNoteLike")
    fun noteLike(value: String?) {
        // A like reloads only the note list, without the loading page, and the header keeps its
        // current data.
        mPresenter?.requestNoteList()
    }
}
