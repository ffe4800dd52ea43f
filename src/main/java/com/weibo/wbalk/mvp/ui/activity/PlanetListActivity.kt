/*
 * Shows a list of planets in a RecyclerView with pull-to-refresh, and opens a planet's page when
 * an item is tapped. Dagger injects the adapter and the planetList. The presenter is asked for the
 * list once when the screen starts and again on every swipe refresh. showLoading puts the load
 * page into its loading state before the first request. hideLoading marks the load page as loaded
 * and stops the refresh spinner.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerPlanetListComponent
import com.weibo.wbalk.mvp.contract.PlanetListContract
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet
import com.weibo.wbalk.mvp.presenter.PlanetListPresenter
import com.weibo.wbalk.mvp.ui.adapter.PlanetAdapter
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_planet_list.*
import me.jessyan.autosize.utils.AutoSizeUtils

class PlanetListActivity : BaseActivity<PlanetListPresenter>(), PlanetListContract.View,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var planetAdapter: PlanetAdapter
    @Inject
    lateinit var planetList: List<WeDreamPlanet>

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPlanetListComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_planet_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
            .fitWindow(true)
            .light(false)
            .colorRes(R.color.we_dream_planet_bg)
            .applyStatusBar()
        UltimateBarX.with(this)
            .colorRes(R.color.we_dream_planet_bg)
            .applyNavigationBar()

        // The click position indexes the injected planetList, so positions past its end are
        // ignored instead of throwing.
        planetAdapter.setOnItemClickListener{ adapter, view, position ->
            if (position >= planetList.size) return@setOnItemClickListener
            ARouter.getInstance()
                .build("/wedream/planet/list")
                .withInt("planetId", planetList[position]?.id?: 0)
                .navigation()
        }

        // Divider sizes go through dp2px so they scale with screen density.
        rv_planet.addItemDecoration(
            DividerItemDecoration(
                activity,
                0,
                AutoSizeUtils.dp2px(activity, 1f),
                ArmsUtils.getColor(activity, R.color.gray_36),
                AutoSizeUtils.dp2px(activity, 16f)
            )
        )
        rv_planet.layoutManager = LinearLayoutManager(activity)
        rv_planet.adapter = planetAdapter
        srl_planet.setOnRefreshListener(this)

        toolbar_back.setOnClickListener {
            onBackPressed()
        }
        // The loading state set here is cleared by hideLoading, which also ends the swipe spinner.
        showLoading()
        mPresenter?.requestPlanetList()
    }

    override fun onRefresh() {
        mPresenter?.requestPlanetList()
    }

    override fun getLoadPageView(): LoadPageView {
        return load_page_view
    }

    override val activity: Activity
        get() = this

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override fun showLoading() {
        load_page_view?.loading()
    }

    override fun hideLoading() {
        load_page_view?.loaded()
        // Resetting isRefreshing is what stops the spinner that onRefresh's request started.
        srl_planet?.isRefreshing = false
    }
}
