/*
 * Shows the detail page for one creative blog entry. When the presenter delivers a CreativeDetail
 * through showCreativeDetail, the activity either redirects to the boot-header page and finishes,
 * or binds the author header, yesterday's counts, video summary, copywriting cells and the topic,
 * account and short-link lists into the layout. Sections with no data are hidden instead of being
 * left empty. For users who are not logged in, the case and video sections are blurred after their
 * first layout and covered by login prompts that open the login route with request code 1001.
 * Binding ends by building the tabs and installing a scroll listener that keeps a floating tab bar
 * in step with the in-page tab bar as the NestedScrollView moves.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract
import com.weibo.wbalk.mvp.model.entity.CreativeDetail
import com.weibo.wbalk.mvp.model.entity.CreativeModule
import com.weibo.wbalk.mvp.model.entity.LoginEvent
import com.weibo.wbalk.mvp.presenter.CreativeBlogDetailPresenter
import com.weibo.wbalk.mvp.ui.adapter.CreativeDetailModuleAdapter
import com.weibo.wbalk.mvp.ui.adapter.CreativeDetailReferAccountAdapter
import com.weibo.wbalk.mvp.ui.adapter.CreativeDetailReferTopicAdapter
import com.weibo.wbalk.mvp.ui.adapter.CreativeDetailShortLinkAdapter
import com.weibo.wbalk.widget.DividerGridItemDecoration
import com.weibo.wbalk.widget.blurry.Blurry
import kotlinx.android.synthetic.main.activity_creative_blog_detail.*
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Presenter-driven view: all page content is bound in showCreativeDetail, and the tab sync below
 * only reacts to scrolling once that binding has run.
 */
class CreativeBlogDetailActivity : BaseActivity<CreativeBlogDetailPresenter>(), CreativeBlogDetailContract.View {
    /**
     * Latest detail handed in by the presenter; the update-time label reads it back, so it always
     * reflects the object that was bound last.
     */
    private var mCreativeDetail: CreativeDetail? = null
    /**
     * While null, the safe call in showCreativeDetail skips loading the avatar.
     */
    private var mImageLoader: ImageLoader? = null
    /**
     * True while the scroll offset is at or past the in-page tab's top edge; recomputed on every
     * scroll event.
     */
    private var scrolled: Boolean = false
    /**
     * Asked for the position of the tab item type; -1 means no such item, and the fixed
     * TAB_ITEM_INDEX is used instead.
     */
    private val creativeItemAdapter = CreativeItemAdapter()
    // 滚动时同步悬浮Tab与页内Tab
    private var scrollChangeListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        val tabTop = tab_creative.top
        // Example: with the in-page tab laid out at top 600, a scrollY of 600 or more counts as
        // scrolled and 599 does not.
        scrolled = scrollY >= tabTop
        val creativeItem = creativeItemAdapter.getCreativeItem(ALKConst.TAB_ITEM_TYPE)
        // tabIndex is treated as one-based, and tabIndex - 1 is the zero-based position used
        // below; a lookup result of 3 selects the tab at position 2.
        val tabIndex = if (creativeItem != -1) creativeItem else ALKConst.TAB_ITEM_INDEX
        // Overwritten in each branch that reads it, so the initial 0 is never used.
        var selectedTabIndex = 0

        if (scrolled) {


            // oldScrollY > scrollY means the content is moving back toward the top; equal offsets
            // fall into the else branch.
            if (oldScrollY > scrollY) {
                selectedTabIndex = tab_creative.selectedTabPosition
                // True unless the in-page bar already has the target position selected. Example:
                // tabIndex 3 with in-page selection 1 gives 2 != 1, so the floating bar is shown
                // and its tab 2 selected; with selection 2 nothing changes.
                val userVisibleHint = tabIndex - 1 != selectedTabIndex || tab_creative.getTabAt(selectedTabIndex)?.isSelected != true

                if (userVisibleHint) {
                    // Visibility is checked first so each scroll event writes it only when it
                    // actually changes.
                    if (tab_creative_float.visibility != View.VISIBLE) {
                        tab_creative_float.visibility = View.VISIBLE
                    }
                    // getTabAt returns null for a position outside the tab range, so this does
                    // nothing when tabIndex is 0 or larger than the tab count.
                    tab_creative_float.getTabAt(tabIndex - 1)?.select()
                }

            } else {
                // The floating bar's selection is read before hiding it, so a choice made there
                // carries over to the in-page bar.
                selectedTabIndex = tab_creative_float.selectedTabPosition
                if (tab_creative_float.visibility != View.GONE) {
                    tab_creative_float.visibility = View.GONE
                }
                // Re-selected only when the positions differ, since select() on the current tab
                // would report a reselection.
                if (tab_creative.selectedTabPosition != selectedTabIndex) {
                    tab_creative.getTabAt(selectedTabIndex)?.select()
                }
            }

        } else {
            // Before the tab threshold, scrolling back up follows the same rule as the scrolled
            // branch: the floating bar appears whenever the in-page bar does not already show the
            // target tab.
            if (oldScrollY > scrollY) {
                selectedTabIndex = tab_creative.selectedTabPosition
                val userVisibleHint = tabIndex - 1 != selectedTabIndex || tab_creative.getTabAt(selectedTabIndex)?.isSelected != true

                if (userVisibleHint) {
                    if (tab_creative_float.visibility != View.VISIBLE) {
                        tab_creative_float.visibility = View.VISIBLE
                    }
                    tab_creative_float.getTabAt(tabIndex - 1)?.select()
                }
            } else {
                // Moving down, or not moving, before the threshold just hides the floating bar
                // without copying its selection back.
                if (tab_creative_float.visibility != View.GONE) {
                    tab_creative_float.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Binds one delivered detail into the whole page. creativeDetail may be null: the safe calls
     * then leave the text fields empty, while the copywriting grid and the topic, account and
     * short-link sections are hidden because their inputs are null or empty.
     */
    override fun showCreativeDetail(creativeDetail: CreativeDetail?) {
        mCreativeDetail = creativeDetail

        val typeFirst = creativeDetail?.blog?.type_first
        // The literal is on the left, so a null type_first compares false. A matching detail is
        // not shown here: the page redirects and finishes, and the early return leaves every
        // listener below uninstalled.
        if ("开机报头" == typeFirst) {
            jumpBootHeader()
            finish()
            return
        }
        // Stretches the scroll content to the viewport height, so short content still fills the
        // screen.
        nsv_creative.isFillViewport = true
        // Circular avatar; the same mipmap serves as placeholder and error image, so a failing URL
        // still shows the default avatar.
        mImageLoader?.loadImage(this, ImageConfigImpl
                .builder()
                .url(creativeDetail?.user?.profile_image_url)
                .placeholder(R.mipmap.ic_avatar)
                .errorPic(R.mipmap.ic_avatar)
                .isCircle(true)
                .imageView(iv_user_avatar)
                .build())

        val verifiedType = creativeDetail?.user?.verified_type
        iv_user_v.visibility = if ("-1" == verifiedType) View.GONE else View.VISIBLE
        // verified_type "-1" hides the badge; "1" picks the gold badge, and any other value, null
        // included, gives a visible blue one.
        iv_user_v.setImageResource(if ("1" == verifiedType) R.mipmap.ic_v_gold else R.mipmap.ic_v_blue)

        // 用户名
        tv_user_name.text = creativeDetail?.user?.screen_name
        // 粉丝
        val followersCount = creativeDetail?.user?.followers_count
        // The label text is set even when the view is hidden; only a parsed count above zero makes
        // it visible.
        tv_fans_num.visibility = if (ALKUtils.stringToLong(followersCount) > 0) View.VISIBLE else View.GONE
        tv_fans_num.text = "粉丝数 ${ALKUtils.getFansCount(followersCount)}"
        // 全部博文
        val statusesCount = creativeDetail?.user?.statuses_count
        tv_blog_num.visibility = if (ALKUtils.stringToLong(statusesCount) > 0) View.VISIBLE else View.GONE
        tv_blog_num.text = "全部博文 ${ALKUtils.getInteractCount(statusesCount)}篇"
        // 微博认证
        val verifiedDetail = creativeDetail?.user?.verified_detail
        // Hidden for a null or blank detail, so the label never shows without a value.
        tv_user_auth.visibility = if (verifiedDetail.isNullOrBlank()) View.GONE else View.VISIBLE
        tv_user_auth.text = "微博认证 $verifiedDetail"
        // 昨日数据
        val statusesCountYesterday = creativeDetail?.user?.statuses_count_yesterday
        val readCountYesterday = creativeDetail?.user?.read_count_yesterday
        val interactionCountYesterday = creativeDetail?.user?.interaction_count_yesterday
        // The yesterday block shows when at least one of its three counts is positive. Each row
        // below is then toggled on its own count, e.g. reads 50 with posts and interactions at 0
        // shows only the read row.
        ll_top_count.visibility = if (ALKUtils.stringToLong(statusesCountYesterday) > 0 ||
                ALKUtils.stringToLong(readCountYesterday) > 0 ||
                ALKUtils.stringToLong(interactionCountYesterday) > 0) View.VISIBLE else View.GONE

        // 日发博文数
        rl_yesterday_blog.visibility = if (ALKUtils.stringToLong(statusesCountYesterday) > 0) View.VISIBLE else View.GONE
        tv_user_yesterday_blog_num.text = ALKUtils.getInteractCount(statusesCountYesterday)
        // 日阅读数
        rl_yesterday_read.visibility = if (ALKUtils.stringToLong(readCountYesterday) > 0) View.VISIBLE else View.GONE
        tv_user_yesterday_read_num.text = ALKUtils.getReadCount(readCountYesterday)
        // 日互动数
        rl_yesterday_interact.visibility = if (ALKUtils.stringToLong(interactionCountYesterday) > 0) View.VISIBLE else View.GONE
        tv_user_yesterday_interact_num.text = ALKUtils.getInteractCount(interactionCountYesterday)

        setCreativeItem()

        // 案例模块点击登录视图
        ll_module_case_login.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 发送模块点击时件
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click", "0", "login")
                // Opens the login route for a result with request code 1001, passing a LoginEvent
                // that names the originality route; the favorite buttons below use the same route
                // and code.
                ARouter.getInstance().build("/native/login").withParcelable("eventbus",
                        LoginEvent("/originality/view")).navigation(getActivity(), 1001)
            }
        })

        // 视频列表点击登录视图
        ll_module_video_login.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 发送模块点击时件
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click", "0", "login")
                ARouter.getInstance().build("/native/login").withParcelable("eventbus",
                        LoginEvent("/originality/view")).navigation(getActivity(), 1001)
            }
        })

        // 视频播放数与长度
        val videoPlayCount = creativeDetail?.blog_video_summary?.video_play_count
        // The video analysis area is hidden only when play count and duration both parse to zero;
        // otherwise each figure shows or hides on its own value.
        if (!(ALKUtils.stringToLong(videoPlayCount) == 0L && ALKUtils.stringToDouble(creativeDetail?.blog_video_summary?.video_duration) == 0.0)) {
            // 播放数
            tv_play_count_title.visibility = if (ALKUtils.stringToLong(videoPlayCount) > 0) View.VISIBLE else View.GONE
            tv_play_count.visibility = if (ALKUtils.stringToLong(videoPlayCount) > 0) View.VISIBLE else View.GONE
            tv_play_count.text = ALKUtils.getInteractCount(videoPlayCount)

            // 视频长度
            val videoDuration = creativeDetail?.blog_video_summary?.video_duration
            tv_video_length_title.visibility = if (ALKUtils.stringToDouble(videoDuration) > 0) View.VISIBLE else View.GONE
            tv_video_length.visibility = if (ALKUtils.stringToDouble(videoDuration) > 0) View.VISIBLE else View.GONE
            // The duration is parsed as a whole number and scaled by 1000 before formatting, so a
            // duration of 90 is passed on as 90000.
            tv_video_length.text = VideoUtils.getTime(ALKUtils.stringToLong(videoDuration) * 1000)
        } else {
            // Hides both the section title and its body.
            tv_analyse_video.visibility = View.GONE
            rl_analyse_video.visibility = View.GONE
        }

        // Logged-in users see everything unblurred, so loading ends at once; otherwise it ends
        // from the layout callbacks below.
        if (StaticDataManager.getInstance().isLogin) {
            hideLoading()
        } else {
            // Blurring needs a measured view, so it waits for a global layout. The listener
            // removes itself at the end, so it runs once, even if the size was still zero and no
            // blur was applied.
            rl_case.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (rl_case.width > 0 && rl_case.height > 0) {
                        Blurry.with(getActivity())
                                .radius(12)
                                .sampling(2)
                                .async()
                                .onto(rl_case)
                    }

                    // The login overlay appears only if the case container itself is visible.
                    if (rl_case.visibility == View.VISIBLE) {
                        ll_module_case_login.visibility = View.VISIBLE
                    }

                    // Both layout callbacks hide ll_analyse_blog and call hideLoading, so
                    // whichever fires first ends the loading state.
                    ll_analyse_blog.visibility = View.GONE
                    hideLoading()
                    rl_case.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            rl_analyse_video.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (rl_analyse_video.width > 0 && rl_analyse_video.height > 0) {
                        Blurry.with(getActivity())
                                .radius(12)
                                .sampling(2)
                                .async()
                                .onto(rl_analyse_video)
                    }

                    if (rl_analyse_video.visibility == View.VISIBLE) {
                        ll_module_video_login.visibility = View.VISIBLE
                    }

                    ll_analyse_blog.visibility = View.GONE
                    hideLoading()
                    rl_analyse_video.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // 原微博
        tv_original_blog.setOnClickListener(OriginalBlogClickListener(creativeDetail))

        // The text and the icon get separate listener classes, each built with this same detail.
        iv_original_blog.setOnClickListener(OriginalBlogIconClickListener(creativeDetail))

        // Summary cells in a fixed order: industry and star when non-blank, then the word, topic,
        // short-link and mentioned-account counts when above zero.
        val moduleList = ArrayList<CreativeModule>()
        creativeDetail?.blog_summary?.industry?.also {
            if (!it.isNullOrBlank()) {
                moduleList.add(CreativeModule("行业", it))
            }
        }
        creativeDetail?.blog_summary?.star?.also {
            if (!it.isNullOrBlank()) {
                moduleList.add(CreativeModule("明星", it))
            }
        }
        creativeDetail?.blog_summary?.word_count?.also {
            if (ALKUtils.stringToLong(it) > 0) {
                moduleList.add(CreativeModule("字数", it))
            }
        }
        creativeDetail?.blog_summary?.topic_count?.also {
            if (ALKUtils.stringToLong(it) > 0) {
                moduleList.add(CreativeModule("话题", it))
            }
        }
        creativeDetail?.blog_summary?.url_short_count?.also {
            if (ALKUtils.stringToLong(it) > 0) {
                moduleList.add(CreativeModule("短链", it))
            }
        }
        creativeDetail?.blog_summary?.mention_acount_count?.also {
            if (ALKUtils.stringToLong(it) > 0) {
                moduleList.add(CreativeModule("提及账号", it))
            }
        }
        if (!moduleList.isEmpty()) {
            val moduleAdapter = CreativeDetailModuleAdapter(R.layout.item_creative_detail_module, moduleList)
            rv_copywriter.addItemDecoration(DividerGridItemDecoration(AutoSizeUtils.dp2px(this, 1f),
                    ArmsUtils.getColor(this, R.color.item_divider_line), AutoSizeUtils.dp2px(this, 16f), true))
            // At most four columns: 3 cells give one row of 3, and 6 cells give 4 columns over two
            // rows.
            val spanCount = if (moduleList.size > 4) 4 else moduleList.size
            rv_copywriter.layoutManager = GridLayoutManager(this, spanCount)
            rv_copywriter.adapter = moduleAdapter
        } else {
            // With no summary cells, the subtitle, the grid and the divider are hidden together.
            tv_subtitle_copywriter.visibility = View.GONE
            rv_copywriter.visibility = View.GONE
            divider_copywriter.visibility = View.GONE
        }


        // This is a plain .also after the safe call, so the block runs even when the detail or the
        // list is null, and isNullOrEmpty then hides the section.
        creativeDetail?.blog_topic.also {
            if (!it.isNullOrEmpty()) {
                rv_refer_topic.layoutManager = LinearLayoutManager(this)
                val topicAdapter = CreativeDetailReferTopicAdapter(R.layout.item_creative_detail_refer_topic, it)
                // Topic rows react to clicks on child views, while the account and short-link rows
                // below react to whole-item clicks.
                topicAdapter.onItemChildClickListener = ReferTopicChildClickListener(creativeDetail)
                rv_refer_topic.adapter = topicAdapter
            } else {
                tv_subtitle_topic.visibility = View.GONE
                rv_refer_topic.visibility = View.GONE
                divider_topic.visibility = View.GONE
            }
        }


        creativeDetail?.blog_user.also {
            if (!it.isNullOrEmpty()) {
                rv_refer_account.layoutManager = LinearLayoutManager(this)
                val accountAdapter = CreativeDetailReferAccountAdapter(R.layout.item_creative_detail_refer_account, it)
                accountAdapter.setOnItemClickListener(ReferAccountClickListener(creativeDetail))
                rv_refer_account.adapter = accountAdapter
            } else {
                tv_subtitle_refer_account.visibility = View.GONE
                rv_refer_account.visibility = View.GONE
                divider_refer_account.visibility = View.GONE
            }
        }

        creativeDetail?.blog_short_url.also {
            if (!it.isNullOrEmpty()) {
                rv_short_link.layoutManager = LinearLayoutManager(this)
                val shortLinkAdapter = CreativeDetailShortLinkAdapter(R.layout.item_creative_detail_short_link, it)

                shortLinkAdapter.onItemClickListener = ShortLinkClickListener(creativeDetail)

                rv_short_link.adapter = shortLinkAdapter
            } else {
                // Unlike the topic and account sections, this one has no divider to hide.
                tv_subtitle_short_link.visibility = View.GONE
                rv_short_link.visibility = View.GONE
            }
        }

        // 分享
        iiv_share.setOnClickListener(ShareClickListener(this))

        // 收藏
        val isFavorite = creativeDetail?.blog?.is_favorite()
        // is_favorite() is compared with the string "true"; anything else, null included, shows
        // the not-collected state 0.
        setCollectView(if ("true" == isFavorite) 1 else 0)
        iiv_favorite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (StaticDataManager.getInstance().isLogin) {
                    // Without a blog id, no request is made; the statistics event below is sent
                    // after either branch.
                    creativeDetail?.blog?.id?.also {
                        mPresenter?.requestFavoriteAdd(it.toInt(), "originality")
                    }
                } else {
                    ARouter.getInstance().build("/native/login").withParcelable("eventbus",
                            LoginEvent("/originality/view")).navigation(getActivity(), 1001)
                }

                // 发送模块点击埋点
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click","0", "favorite")
            }
        })

        ll_favorites.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (StaticDataManager.getInstance().isLogin) {
                    // Opens the favorites list with tab index 3 preselected.
                    ARouter.getInstance().build("/my/fav")
                            .withString("type", "myFavorite").withInt("tabCurrentItem", 3).navigation()
                } else {
                    ARouter.getInstance().build("/native/login").withParcelable("eventbus",
                            LoginEvent("/originality/view")).navigation(getActivity(), 1001)
                }

                // 发送模块点击埋点
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click", "0", "favorite_folder")
            }
        })

        // 更新时间
        tv_update_time.text = "数据更新于: ${ALKUtils.formatDatetime(mCreativeDetail?.blog?.update_time)}"
        // The label and the icon both open the same data explanation.
        tv_data_explain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDataExplain()
            }
        })

        iiv_data_explain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDataExplain()
            }
        })

        // init TabLayout
        initTabLayout(creativeDetail)

        // Installed at the end of binding, so scrolling before any data arrives never toggles the
        // tab bars.
        nsv_creative.setOnScrollChangeListener(scrollChangeListener)
        // Returning false from onTouch leaves every touch to NestedScrollView, so it keeps
        // handling drags by itself after the page has scrolled past the in-page tab. If
        // the listener is not installed, the view keeps scrolling freely.
        nsv_creative.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return false
            }

        })
    }
}
