/*
 * Shows how many wrong exam cards exist for today and in total, and opens an exam screen through
 * ARouter with one of those two lists. initData wires the buttons and asks the presenter for the
 * card. The card arrives through showWrongCard, which keeps it in mWrongCard and picks which
 * buttons appear. jumpExam reads mWrongCard, so it depends on showWrongCard having run first. A
 * "weDreamWrongCollectionDelete" event carrying true asks the presenter for the card again, which
 * refreshes the counts.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerWeDreamWrongCollectionComponent
import com.weibo.wbalk.mvp.contract.WeDreamWrongCollectionContract
import com.weibo.wbalk.mvp.model.entity.WeDreamWrongCard
import com.weibo.wbalk.mvp.presenter.WeDreamWrongCollectionPresenter

import kotlinx.android.synthetic.main.activity_we_dream_wrong_collection.*

import org.simple.eventbus.Subscriber

class WeDreamWrongCollectionActivity : BaseActivity<WeDreamWrongCollectionPresenter>(),
    WeDreamWrongCollectionContract.View {

    /**
     * Last card given to showWrongCard; null until the first result, and jumpExam builds its list
     * from it.
     */
    private var mWrongCard: WeDreamWrongCard? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWeDreamWrongCollectionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_we_dream_wrong_collection
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar()
        // btn_all stays disabled until showWrongCard sees entries in the full list and enables it.
        btn_all.isEnabled = false
        iiv_back.setOnClickListener { onBackPressed() }
        // Type 0 sends today's list; the split buttons only show when today has entries.
        btn_today_left.setOnClickListener {
            jumpExam(0)
        }
        // Both "all" buttons send type 1, the full list.
        btn_all_right.setOnClickListener {
            jumpExam(1)
        }
        btn_all.setOnClickListener {
            jumpExam(1)
        }

        mPresenter?.requestExamWrongCard()
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override val activity: Activity
        get() = this

    override fun showWrongCard(wrongCard: WeDreamWrongCard?) {
        mWrongCard = wrongCard

        // A missing card or list counts as 0.
        tv_today_wrong.text = (wrongCard?.today?.size ?: 0).toString()
        tv_all_wrong.text = (wrongCard?.all?.size ?: 0).toString()

        // Today's entries win. For today 2 and all 5, the split pair shows. For today 0 and all 5,
        // only an enabled btn_all shows. If both are 0, visibility is left as it was and btn_all
        // is disabled.
        if ((wrongCard?.today?.size ?: 0) > 0) {
            btn_today_left.visibility = View.VISIBLE
            btn_all_right.visibility = View.VISIBLE
            btn_all.visibility = View.GONE
        } else if ((wrongCard?.all?.size ?: 0) > 0) {
            btn_all.isEnabled = true
            btn_today_left.visibility = View.GONE
            btn_all_right.visibility = View.GONE
            btn_all.visibility = View.VISIBLE
        } else {
            btn_all.isEnabled = false
        }
    }

    private fun jumpExam(type: Int) {
        // Type 1 passes mWrongCard.all and any other value passes today, under the key wrongCard,
        // with fixed type and title extras.
        ARouter.getInstance()
                .build("/exam/view")
                .withString("type", "wrongCollection")
                .withString("title", "错题收录")
                .withParcelableArrayList("wrongCard", (if (type == 1) mWrongCard?.all else mWrongCard?.today) as ArrayList<out Parcelable?>)
                .navigation()
    }

    /**
     * Only a non-null true reloads the card; false or null are ignored.
     */
    @Subscriber(tag = "weDreamWrongCollectionDelete")
    fun updateExamList(state: Boolean?) {
        if (state != null && state) {
            mPresenter?.requestExamWrongCard()
        }
    }

}
