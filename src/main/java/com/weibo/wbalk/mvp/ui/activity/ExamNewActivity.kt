/*
 * Shows a user's wrong-answer questions as swipeable pages with a "current/total" counter. After
 * Dagger supplies the presenter, initData styles the status bar, gets the view model, starts a
 * logging coroutine and asks the presenter for the wrong-card data. The presenter answers through
 * showWrongCard, which builds one question fragment per entry, binds them to the ViewPager and
 * keeps the current-page label in step with swipes.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.FragmentUtils
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerExamNewComponent
import com.weibo.wbalk.mvp.contract.ExamNewContract
import com.weibo.wbalk.mvp.model.ExamDetailViewModel
import com.weibo.wbalk.mvp.model.entity.WeDreamWrongCard
import com.weibo.wbalk.mvp.presenter.ExamNewPresenter
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class ExamNewActivity : BaseActivity<ExamNewPresenter>(), ExamNewContract.View {
    private var mWrongCard: WeDreamWrongCard? = null
    /**
     * Filled in showWrongCard in list order, so page index i holds entry i; entries are appended,
     * never cleared, so each further call adds pages.
     */
    private val fragmentList = arrayListOf<Fragment>()
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerExamNewComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }
    /**
     * Assigned in initData; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var model: ExamDetailViewModel
    /**
     * The view lookups below expect this layout to contain tv_total, tv_current and vp_exam.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_exam_new
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this).fitWindow(true).light(true).applyStatusBar()
        model = ViewModelProvider(this).get(ExamDetailViewModel::class.java)

        // Emits 0..10 once per second and logs each value
        GlobalScope.launch {
            flow {
                repeat(11) {
                    delay(1000L)
                    emit(it)
                }
            }.collect {
                Timber.e("%s", it)
            }
        }


        // With a null presenter nothing is requested, so showWrongCard never runs and no pages
        // appear.
        mPresenter?.requestExamWrongCard()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showWrongCard(wrongCard: WeDreamWrongCard?) {
        // If wrongCard or its list is null, this reads "/0".
        findViewById<TextView>(R.id.tv_total).text = "/${wrongCard?.all?.size ?: 0}"
        // Set to "1" even when the list is empty, which gives "1" over "/0".
        findViewById<TextView>(R.id.tv_current).text = "1"
        wrongCard?.all?.forEachIndexed { index, wrongQuestionCard ->
            var fragment = FragmentUtils.getExamQuestionFragment()
            // If the fragment has no arguments Bundle, both puts are skipped. Otherwise a null
            // entry or null id stores 0, and the first entry gets sequence 1.
            fragment.arguments?.putInt("id", wrongQuestionCard?.id ?: 0)
            fragment.arguments?.putInt("sequence", index + 1)
            fragmentList.add(fragment)
        }

        var fragmentAdapter =
            FragmentAdapter(supportFragmentManager, fragmentList as List<Fragment?>)
        findViewById<ViewPager>(R.id.vp_exam).adapter = fragmentAdapter
        // Keeps one page on each side of the current one alive.
        findViewById<ViewPager>(R.id.vp_exam).offscreenPageLimit = 1

        findViewById<ViewPager>(R.id.vp_exam).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so position 2 shows "3", the same number as that
                // page's sequence argument.
                findViewById<TextView>(R.id.tv_current).text = "${position + 1}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(getActivity(), message)
    }


}
