/*
 * Shows a blog's reaction counts as a grid and, for logged-out users, blurs that area under a
 * login prompt. initData reads the BlogAttitude from the arguments. lazyLoadData then turns each
 * positive count into a labelled CreativeModule and binds the grid, or hides the grid if no count
 * is positive. It also sets up the blur and the prompt's click-through to the login route. The
 * "login" event handler undoes the blur and prompt only after that load has run, so it depends on
 * lazyLoadData having built them.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.CreativeDetail
import com.weibo.wbalk.mvp.model.entity.CreativeModule
import com.weibo.wbalk.mvp.model.entity.LoginEvent
import com.weibo.wbalk.mvp.ui.adapter.CreativeDetailLikeAttitudeAdapter
import com.weibo.wbalk.widget.DividerGridItemDecoration
import com.weibo.wbalk.widget.blurry.Blurry

import kotlinx.android.synthetic.main.fragment_creative_blog_detail_parise.*

import me.jessyan.autosize.utils.AutoSizeUtils

import org.simple.eventbus.Subscriber

class CreativeBlogDetailPraiseFragment : BaseLazyLoadFragment<BasePresenter<*, *>>() {

    /**
     * Set only in initData from the "creativeDetailLike" argument, and read only by lazyLoadData.
     */
    private var blogAttitude: CreativeDetail.BlogAttitude? = null

    override fun setData(data: Any?) {

    }

    override fun lazyLoadData() {
        val modules = ArrayList<CreativeModule>()
        // Each count arrives as a string, and only a strictly positive count adds a cell, in fixed
        // order. For example, if only the happy and angry counts are above zero, the grid shows
        // two cells, happy before angry, each with the text from getInteractCount.
        if (ALKUtils.stringToLong(blogAttitude?.attitude_count_heart) > 0) {
            modules.add(
                    CreativeModule(
                            "赞",
                            ALKUtils.getInteractCount(blogAttitude?.attitude_count_heart)
                    )
            )
        }
        if (ALKUtils.stringToLong(blogAttitude?.attitude_count_comment_heart) > 0) {
            modules.add(
                CreativeModule(
                    "评论赞",
                    ALKUtils.getInteractCount(blogAttitude?.attitude_count_comment_heart)
                )
            )
        }
        if (ALKUtils.stringToLong(blogAttitude?.attitude_count_happy) > 0) {
            modules.add(
                CreativeModule(
                    "高兴",
                    ALKUtils.getInteractCount(blogAttitude?.attitude_count_happy)
                )
            )
        }
        if (ALKUtils.stringToLong(blogAttitude?.attitude_count_sad) > 0) {
            modules.add(
                CreativeModule(
                    "悲伤",
                    ALKUtils.getInteractCount(blogAttitude?.attitude_count_sad)
                )
            )
        }
        if (ALKUtils.stringToLong(blogAttitude?.attitude_count_angry) > 0) {
            modules.add(
                CreativeModule(
                    "愤怒",
                    ALKUtils.getInteractCount(blogAttitude?.attitude_count_angry)
                )
            )
        }
        if (ALKUtils.stringToLong(blogAttitude?.attitude_count_surprise) > 0) {
            modules.add(
                CreativeModule(
                    "惊讶",
                    ALKUtils.getInteractCount(blogAttitude?.attitude_count_surprise)
                )
            )
        }
        if (modules.isNotEmpty()) {
            // The adapter receives only the filtered modules, so the grid never shows a zero-count
            // cell.
            val adapter = CreativeDetailLikeAttitudeAdapter(R.layout.item_creative_detail_like_attitude, modules)
            // The divider sizes are given in dp and turned into pixels for the current screen
            // through AutoSizeUtils.
            rv_attitude.addItemDecoration(
                DividerGridItemDecoration(
                    AutoSizeUtils.dp2px(activity,1f),
                    ArmsUtils.getColor(activity,R.color.item_divider_line),
                    AutoSizeUtils.dp2px(activity,16f),
                    true
                )
            )
            // With four columns, all six possible modules fill one row of four and a second row of
            // two.
            rv_attitude.layoutManager = GridLayoutManager(activity, 4)
            rv_attitude.adapter = adapter
        } else {
            // The subtitle is hidden together with the grid, so no heading appears without
            // entries.
            tv_subtitle_attitude.visibility = View.GONE
            rv_attitude.visibility = View.GONE
        }
        if (!StaticDataManager.getInstance().isLogin) {
            // Blur the praise area once it has been laid out, for logged-out users
            rl_praise.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The blur is built after layout because it needs rl_praise's measured size.
                    // The login handler later removes rl_praise's last child, which assumes the
                    // blur is that child.
                    Blurry.with(activity)
                            .radius(12)
                            .sampling(2)
                            .async()
                            .onto(rl_praise)
                    // Removing the listener makes the blur run once. Otherwise it would run again
                    // on every later layout pass.
                    rl_praise.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // The prompt reflects the login state at load time only; later changes reach it through
        // the login handler.
        ll_module_login.visibility = if (StaticDataManager.getInstance().isLogin) View.GONE else View.VISIBLE
        // The listener is attached in both states, but it can only be clicked while the prompt is
        // visible.
        ll_module_login.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The request code, plus a LoginEvent passed under "eventbus", lets the login
                // screen report its result back.
                ARouter.getInstance().build("/native/login")
                    .withParcelable("eventbus", LoginEvent("/native/CreativeBlogDetailCommentFragment"))
                    .navigation(activity, ALKConstants.RequestCode.LOGIN)
            }
        })
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // This must run before lazyLoadData. If the arguments or the key are missing, blogAttitude
        // stays null.
        blogAttitude = arguments?.getParcelable("creativeDetailLike")
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_creative_blog_detail_parise, container, false);
    }

    /**
     * Subscribed through the simple EventBus with tag "login", so only events posted under that
     * tag arrive here.
     */
    @Subscriber(tag = "login")
    fun login(event: LoginEvent?) {
        // The blur and prompt are only set up in lazyLoadData, and only while logged out, so this
        // acts only while the prompt shows. Otherwise removing a child would delete real content.
        if (event != null && event.state && isDataLoaded && ll_module_login.visibility == View.VISIBLE) {
            ll_module_login.visibility = View.GONE
            // This removes the child added last, which is expected to be the blur overlay.
            rl_praise.removeViewAt(rl_praise.childCount - 1)
        }
    }
}
