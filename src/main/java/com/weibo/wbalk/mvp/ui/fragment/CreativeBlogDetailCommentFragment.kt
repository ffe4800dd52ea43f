/*
 * Shows the comment analysis of a creative blog passed in as a parcelable argument: a preference
 * gauge, three rings for the positive, neutral and negative shares, and a two-column grid of top
 * commenters. Nothing is fetched here. initData reads the argument, and lazyLoadData fills each
 * section from it and shows or hides it when the fragment is first displayed. When the user is
 * logged out, the comment area is blurred after its first layout and a login prompt is shown that
 * routes to the login screen. The login subscriber later undoes both, but only if the data was
 * loaded and the prompt is still visible.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.BasePresenter
import com.weibo.wbalk.R
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.IntentUtils
import com.weibo.wbalk.mvp.model.entity.CreativeDetail
import com.weibo.wbalk.mvp.model.entity.LoginEvent
import com.weibo.wbalk.mvp.ui.adapter.CreativeDetailHotCommentAdapter
import com.weibo.wbalk.widget.blurry.Blurry
import com.weibo.wbalk.widget.dashboardview.view.CommonDashBoardView
import com.weibo.wbalk.widget.dashboardview.view.DashboardView

import org.simple.eventbus.Subscriber

class CreativeBlogDetailCommentFragment : BaseLazyLoadFragment<BasePresenter<*, *>>() {

    /**
     * 评论实体
     */
    private var blogComment: CreativeDetail.BlogComment? = null

    /**
     * Runs before lazyLoadData. With no such argument this stays null, and later reads go through
     * ?. instead of failing on it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        blogComment = arguments?.getParcelable("creativeDetailComment")
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_creative_blog_detail_comment, container, false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun setData(data: Any?) {
    }

    override fun lazyLoadData() {
        //仪表盘
        requireView().findViewById<DashboardView>(R.id.dashboardView).setPercent(ALKUtils.stringToFloat(ALKUtils.floatFormat(ALKUtils.stringToFloat(blogComment?.comment_preference), 2)))

        //积极评论、中性评论、消极评论
        val positive = ALKUtils.stringToFloat(blogComment?.comment_positive)
        val neutral = ALKUtils.stringToFloat(blogComment?.comment_neutral)
        val negative = ALKUtils.stringToFloat(blogComment?.comment_negative)
        // Any nonzero share shows the whole block. For 0, 0 and 5, all three rings appear, two of
        // them with zero sweep; only when all three are 0 are the subtitle, gauge and ring
        // container hidden.
        if (positive != 0f || neutral != 0f || negative != 0f) { //积极评论、中性评论、消极评论中部存在一个或一个以上不为0值时
            requireView().findViewById<CommonDashBoardView>(R.id.cdbv_1).setSweepRatio(positive)
            // The ring gets the raw value as its sweep ratio. Its label is that value passed
            // through floatFormat with 0 as the second argument, followed by a percent sign.
            requireView().findViewById<CommonDashBoardView>(R.id.cdbv_1).setText(ALKUtils.floatFormat(positive, 0).toString() + "%")
            requireView().findViewById<CommonDashBoardView>(R.id.cdbv_1).setColor(resources.getColor(R.color.creative_blog_detail_cdbv_1))
            requireView().findViewById<CommonDashBoardView>(R.id.cdbv_2).setSweepRatio(neutral)
            requireView().findViewById<CommonDashBoardView>(R.id.cdbv_2).setText(ALKUtils.floatFormat(neutral, 0).toString() + "%")
            requireView().findViewById<CommonDashBoardView>(R.id.cdbv_2).setColor(resources.getColor(R.color.creative_blog_detail_cdbv_2))
            requireView().findViewById<CommonDashBoardView>(R.id.cdbv_3).setSweepRatio(negative)
            requireView().findViewById<CommonDashBoardView>(R.id.cdbv_3).setText(ALKUtils.floatFormat(negative, 0).toString() + "%")
            requireView().findViewById<CommonDashBoardView>(R.id.cdbv_3).setColor(resources.getColor(R.color.creative_blog_detail_cdbv_3))
            // Subtitle, gauge and container always share one visibility in both branches, so the
            // block is never shown in part.
            requireView().findViewById<TextView>(R.id.tv_subtitle_dashboard_view).visibility = View.VISIBLE
            requireView().findViewById<DashboardView>(R.id.dashboardView).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_dashboard_view).visibility = View.VISIBLE
        } else { //积极评论、中性评论、消极评论中部不存在值或值都为0时
            requireView().findViewById<TextView>(R.id.tv_subtitle_dashboard_view).visibility = View.GONE
            requireView().findViewById<DashboardView>(R.id.dashboardView).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.cl_dashboard_view).visibility = View.GONE
        }

        // When blogComment is null, top_user?. yields null and isNullOrEmpty is true, so the
        // hot-comment section is hidden just as for an empty list.
        if (!blogComment?.top_user.isNullOrEmpty()) {
            //热门评论
            requireView().findViewById<RecyclerView>(R.id.rv_hot_comment).layoutManager = GridLayoutManager(mContext, 2)
            // The adapter is built here from the current top_user list, so the click handler below
            // indexes the same list the grid displays.
            val creativeDetailHotCommentAdapter = CreativeDetailHotCommentAdapter(R.layout.item_creative_detail_hot_comment, blogComment?.top_user)
            creativeDetailHotCommentAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, i: Int) {
                    // Reads through ?. because blogComment is a nullable var; i comes from the
                    // adapter built on this same list.
                    val user = blogComment?.top_user?.get(i)
                    IntentUtils.jumpWeiBoUser(user?.weibo_uid)
                }
            })
            requireView().findViewById<RecyclerView>(R.id.rv_hot_comment).adapter = creativeDetailHotCommentAdapter
            // Divider, subtitle and grid share one visibility, so the section is either fully
            // shown or fully gone.
            requireView().findViewById<View>(R.id.divider_hot_comment).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_subtitle_hot_comment).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_hot_comment).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.divider_hot_comment).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_subtitle_hot_comment).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_hot_comment).visibility = View.GONE
        }

        //当未登录时对评论进行模糊处理
        if (!StaticDataManager.getInstance().isLogin) {
            // The blur waits for a global layout so that rl_comment has been measured before
            // Blurry captures it.
            requireView().findViewById<RelativeLayout>(R.id.rl_comment).getViewTreeObserver().addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {

                        @SuppressLint("NewApi")
                        override fun onGlobalLayout() {
                            // This covers rl_comment with a blurred overlay. login later removes
                            // rl_comment's last child to undo it, so it relies on this overlay
                            // being the last child added.
                            Blurry.with(getActivity()).radius(12).sampling(2).async().onto(requireView().findViewById<RelativeLayout>(R.id.rl_comment))
                            // Removing the listener makes the blur run once. If it stayed
                            // attached, each later layout pass would add another overlay.
                            requireView().findViewById<RelativeLayout>(R.id.rl_comment).getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        }
                    })
        }
        //登陆模块
        requireView().findViewById<LinearLayout>(R.id.ll_module_login).visibility = if (!StaticDataManager.getInstance().isLogin) View.VISIBLE else View.GONE
        // Navigating with the activity and ALKConstants.RequestCode.LOGIN starts the login screen
        // for a result that returns to that activity.
        requireView().findViewById<LinearLayout>(R.id.ll_module_login).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // LoginEvent carries this fragment's path.
                ARouter.getInstance().build("/native/login").withParcelable("eventbus", LoginEvent("/native/CreativeBlogDetailCommentFragment")).navigation(activity, ALKConstants.RequestCode.LOGIN)
            }
        })
    }

    @SuppressLint("NewApi")
    @Subscriber(tag = "login")
    fun login(loginEvent: LoginEvent?) {
        // Null events and events whose state is false are ignored, so only a successful login
        // clears the blur and the prompt.
        if (loginEvent != null && loginEvent.state) {
            // The blur overlay only exists after lazyLoadData has run while logged out, so nothing
            // is removed unless the login prompt it showed is still visible.
            if (isDataLoaded && requireView().findViewById<LinearLayout>(R.id.ll_module_login).visibility == View.VISIBLE) {
                //解除模糊效果
                requireView().findViewById<RelativeLayout>(R.id.rl_comment).removeViewAt(requireView().findViewById<RelativeLayout>(R.id.rl_comment).getChildCount() - 1)
                //首次登陆模块隐藏
                requireView().findViewById<LinearLayout>(R.id.ll_module_login).visibility = View.GONE
            }
        }
    }
}
