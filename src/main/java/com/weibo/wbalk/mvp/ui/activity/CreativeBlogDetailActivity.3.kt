package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jess.arms.base.BaseActivity
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.FragmentUtils
import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract
import com.weibo.wbalk.mvp.model.entity.CreativeDetail
import com.weibo.wbalk.mvp.presenter.CreativeBlogDetailPresenter
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter
import com.weibo.wbalk.widget.NotSlideViewPager

class CreativeBlogDetailActivity : BaseActivity<CreativeBlogDetailPresenter>(), CreativeBlogDetailContract.View {
    /**
     * Visible tab views in display order. Entry i is tied to pager page i, so it must be appended
     * in step with fragmentList.
     */
    private val tvTabs = mutableListOf<TextView?>()

    /**
     * Pages for the pager, in the same order as tvTabs. A tab view and its fragment are always
     * added together in one branch.
     */
    val fragmentList = mutableListOf<Fragment>()

    private val titles = arrayOf("用户画像", "转发", "评论", "点赞")

    // Builds the analysis tabs (user portrait, forward, comment, like): only tabs with data are
    // shown and get a fragment; the whole section is hidden when there is too little interaction
    // or no tab is left.
    private fun initTabLayout(creativeDetail: CreativeDetail?) {

        // Hides the whole section when repost, comment and like counts add up to 30 or less. For
        // example, 10 + 10 + 10 = 30 is hidden and 10 + 10 + 11 = 31 is shown. The early return
        // means no tab or fragment is built.
        if (ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_count) + ALKUtils.stringToLong(creativeDetail?.blog_comment?.comment_count) + ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count)<= 30) {
            findViewById<TextView>(R.id.tv_analyse_blog).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_analyse_blog).visibility = View.GONE
            return
        }

        // The portrait tab is shown when at least one of sex, age, city or interest is non-blank.
        // It is always first when present, so it becomes page 0.
        if (creativeDetail?.blog_ratio?.user_portrait?.sex.isNullOrBlank()&&creativeDetail?.blog_ratio?.user_portrait?.age.isNullOrBlank()&&creativeDetail?.blog_ratio?.user_portrait?.city.isNullOrBlank()&&creativeDetail?.blog_ratio?.user_portrait?.interest.isNullOrBlank()) {

            findViewById<TextView>(R.id.tv_interact_user_portrait).visibility = View.GONE
        } else {
            var fragment = FragmentUtils.getInteractiveUserPortraitFragment()
            // With a safe call on arguments, nothing is stored when the fragment carries no
            // arguments bundle.
            fragment?.arguments?.putParcelable("creativeDetailRadio",creativeDetail?.blog_ratio)
            fragment?.arguments?.putString("creativeDetailUpdateTime",creativeDetail?.blog?.update_time)

            fragmentList.add(fragment)
            findViewById<TextView>(R.id.tv_interact_user_portrait).visibility = View.VISIBLE
            tvTabs.add(findViewById<TextView>(R.id.tv_interact_user_portrait))
        }
        // The forward tab is hidden when there are reposts but every level and account-type count
        // is zero or less and there are no top users. Otherwise it is shown only when the repost
        // count is above zero.
        if (ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_count) > 0&&(ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_level) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_acount_count_normal) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_acount_count_star) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_acount_count_media) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_acount_count_company) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_acount_count_government) <= 0) &&(creativeDetail?.blog_repost?.top_user==null||creativeDetail?.blog_repost?.top_user!!.size<=0)) {
            findViewById<TextView>(R.id.tv_share).visibility = View.GONE
        } else if(ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_count) > 0){


            // The listener and background set below are overwritten by the position-based block
            // after all tabs are collected. Page index therefore depends on how many tabs precede
            // this one.
            var fragment = FragmentUtils.getCreativeForwardFragment()
            fragment?.arguments?.putParcelable("creativeDetailRepost",creativeDetail?.blog_repost)
            fragment?.arguments?.putString("creativeDetailUpdateTime",creativeDetail?.blog?.update_time)
            fragmentList.add(fragment)
            findViewById<TextView>(R.id.tv_share).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_share).background = ArmsUtils.getDrawablebyResource(
                    activity,
                    R.drawable.bg_creative_blog_detail_tab_item_left)
            findViewById<TextView>(R.id.tv_share).setOnClickListener(
                    object : View.OnClickListener{
                        override fun onClick(v: View) {
                            onTabSelected(0)
                        }

                    }
            )
            tvTabs.add(findViewById<TextView>(R.id.tv_share))
        } else {
            findViewById<TextView>(R.id.tv_share).visibility = View.GONE
        }

        // Sentiment values are parsed as floats, not longs. The comment tab is hidden when there
        // are comments but positive, neutral and negative are all zero or less and there are no
        // top users.
        if (ALKUtils.stringToLong(creativeDetail?.blog_comment?.comment_count) > 0&&(ALKUtils.stringToFloat(creativeDetail?.blog_comment?.comment_positive) <= 0&&ALKUtils.stringToFloat(creativeDetail?.blog_comment?.comment_neutral) <= 0&&ALKUtils.stringToFloat(creativeDetail?.blog_comment?.comment_negative) <= 0)&&(creativeDetail?.blog_comment?.top_user == null||creativeDetail?.blog_comment?.top_user!!.size<=0)) {
            findViewById<TextView>(R.id.tv_comment).visibility = View.GONE
        } else if (ALKUtils.stringToLong(creativeDetail?.blog_comment?.comment_count) > 0){



            var fragment = FragmentUtils.getCreativeBlogDetailCommentFragment()
            fragment?.arguments?.putParcelable("creativeDetailComment",creativeDetail?.blog_comment)
            fragment?.arguments?.putString("creativeDetailUpdateTime",creativeDetail?.blog?.update_time)
            fragmentList.add(fragment)
            findViewById<TextView>(R.id.tv_comment).visibility = View.VISIBLE
            tvTabs.add(findViewById<TextView>(R.id.tv_comment))
        } else {
            findViewById<TextView>(R.id.tv_comment).visibility = View.GONE
        }

        // Unlike forward and comment, the like tab ignores top users. It is hidden only when there
        // are likes but every reaction count is zero or less.
        if (ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count) > 0&&(ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count_heart) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count_happy) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count_surprise) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count_sad) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count_angry) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count_comment_heart) <= 0)) {
            findViewById<TextView>(R.id.tv_like).visibility = View.GONE
        } else if(ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count) > 0){

            var fragment = FragmentUtils.getCreativePraisedFragment()
            fragment?.arguments?.putParcelable("creativeDetailLike",creativeDetail?.blog_attitude)
            fragment?.arguments?.putString("creativeDetailUpdateTime",creativeDetail?.blog?.update_time)
            fragmentList.add(fragment)
            findViewById<TextView>(R.id.tv_like).visibility = View.VISIBLE
            tvTabs.add(findViewById<TextView>(R.id.tv_like))
        } else {
            findViewById<TextView>(R.id.tv_like).visibility = View.GONE
        }


        // Wires each visible tab to its own page index and picks backgrounds by position. One tab
        // gets the full shape; two get left and right; three get left, middle and right; four get
        // left, middle, middle and right. With zero tabs no case matches, and the empty-fragment
        // branch below hides the section.
        when(tvTabs.size) {
            1-> {
                tvTabs[0]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(0)
                            }

                        }
                )
                tvTabs[0]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item)

            }
            2-> {
                tvTabs[0]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(0)
                            }

                        }
                )
                tvTabs[1]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(1)
                            }

                        }
                )
                tvTabs[0]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_left)
                tvTabs[1]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_right)
            }
            3-> {
                tvTabs[0]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(0)
                            }

                        }
                )
                tvTabs[1]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(1)
                            }

                        }
                )
                tvTabs[2]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(2)
                            }

                        }
                )
                tvTabs[0]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_left)
                tvTabs[1]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_middle)
                tvTabs[2]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_right)
            }
            4-> {
                tvTabs[0]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(0)
                            }

                        }
                )
                tvTabs[1]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(1)
                            }

                        }
                )
                tvTabs[2]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(2)
                            }

                        }
                )
                tvTabs[3]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(3)
                            }

                        }
                )
                tvTabs[0]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_left)
                tvTabs[1]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_middle)
                tvTabs[2]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_middle)
                tvTabs[3]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_right)
            }
        }

        if (fragmentList.size > 0) {
            // titles always holds all four labels in fixed order, even when fewer pages are
            // present.
            val fmAdapter = FragmentAdapter(supportFragmentManager, fragmentList, titles)
            findViewById<NotSlideViewPager>(R.id.view_pager).adapter = fmAdapter
            //ViewPager的limit个数
            findViewById<NotSlideViewPager>(R.id.view_pager).offscreenPageLimit = 3
            // Calls onTabSelected whenever the pager reports a new selected page, so tab state
            // follows the page shown.
            findViewById<NotSlideViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {

                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

                }

                override fun onPageSelected(p0: Int) {
                    onTabSelected(p0)
                }
            })
            //默认显示第一个tab
            onTabSelected(0)
        } else {
            // Every tab was filtered out even though total interaction passed the threshold, so
            // the section is hidden just as in the low-interaction case.
            findViewById<TextView>(R.id.tv_analyse_blog).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_analyse_blog).visibility = View.GONE
        }


    }

}
