/*
 * Fills a home-page row with article entries built by hand inside ll_root. Each convert call
 * clears the container, then inflates include_item_home_article once per article. It loads the
 * thumbnail, sets the title and the author with release time, and adds a click listener that logs
 * an analytics event and opens the article's H5 page.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.ArticleSet
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject

class HomeArticleAdapter(layoutResId: Int, data: List<ArticleSet>)
    : BaseQuickAdapter<ArticleSet, ImageViewHolder>(layoutResId, data) {

    /**
     * A null article list clears the row.
     */
    override fun convert(helper: ImageViewHolder?, item: ArticleSet?) {
        val articleList = item?.articleList
        if (articleList != null) {
            // Old children are removed first because a recycled holder still holds the entries it
            // last showed, so old and new articles would otherwise stack.
            val vRoot = helper?.getView<View>(R.id.ll_root)
            (vRoot as LinearLayout).removeAllViews()
            for (caseArticle in articleList) {
                val view = View.inflate(mContext, R.layout.include_item_home_article, null)
                val ivCover = view.findViewById<ImageView>(R.id.iv_thumb_nail)
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
                // Each loop pass has its own caseArticle, so every entry's listener opens its own
                // article.
                view.setOnClickListener { v ->
                    try {
                        // The analytics call has its own try block, so a failure there, including
                        // while building the JSON, is only printed and the route below still runs.
                        SimaStatisticHelper.sendSimaCustomEvent(
                            "index",
                            "click",
                            "0",
                            "article_detail_entry",
                            JSONObject().put("title", caseArticle.title).toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The URL is built from Api.H5_DOMAIN and the id, so id 42 gives
                    // <domain>/article/view?id=42. It is routed through the activity found behind
                    // mContext.
                    StaticDataManager.getInstance().schemeRoute(
                        ALKUtils.scanForActivity(mContext),
                        Api.H5_DOMAIN + "/article/view?id=" + caseArticle.id
                    )
                }
                // ic_case_default is the fallback image, and the thumbnail is cross-faded,
                // center-cropped and rounded to 8 dp.
                helper!!.imageLoader.loadImage(
                    mContext,
                    ImageConfigImpl.builder()
                        .url(caseArticle.thumbnail)
                        .fallback(R.mipmap.ic_case_default)
                        .imageView(ivCover)
                        .isCrossFade(true)
                        .imageRadius(AutoSizeUtils.dp2px(mContext, 8f))
                        .isCenterCrop(true)
                        .build()
                )
                tvTitle.text = caseArticle.title
                tvDesc.text = caseArticle.author + " " + ALKUtils.formatDatetime(caseArticle.release_time)
                (helper.getView(R.id.ll_root) as LinearLayout).addView(view)
            }
        } else {
            helper?.getView<LinearLayout>(R.id.ll_root)?.removeAllViews()
        }
    }
}
