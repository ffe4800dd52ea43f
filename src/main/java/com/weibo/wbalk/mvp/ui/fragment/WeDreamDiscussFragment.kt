/*
 * Discussion tab that only shows an empty state. When initData runs, the LoadPageView shows its
 * no-data view with a stay-tuned message and a discussion icon. lazyLoadData and setData are
 * empty.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.BasePresenter
import com.weibo.wbalk.R
import com.weibo.wbalk.widget.LoadPageView

class WeDreamDiscussFragment : BaseLazyLoadFragment<BasePresenter<*, *>>() {

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_we_dream_discuss, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This runs in initData rather than lazily, so the empty state is visible as soon as the
        // view exists; nothing here replaces it later.
        requireView().findViewById<LoadPageView>(R.id.load_page_view).loadNoData("敬请期待...", R.mipmap.ic_load_no_discuss)
    }

    override fun lazyLoadData() {

    }

    override fun setData(data: Any?) {

    }

}
