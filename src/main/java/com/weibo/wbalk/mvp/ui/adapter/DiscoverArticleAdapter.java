/*
 * Renders each ArticleSet as one row whose container is filled with a freshly inflated sub-view
 * per article, so a single list item shows a vertical group of articles. Each sub-view gets a
 * rounded thumbnail, a title, a formatted release time and a click that opens the article page
 * through the shared scheme router. Holders are recycled, so the container is emptied before it is
 * refilled.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.entity.ArticleSet;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DiscoverArticleAdapter extends BaseQuickAdapter<ArticleSet, ImageViewHolder> {

    public DiscoverArticleAdapter(int layoutResId, List<ArticleSet> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, ArticleSet item) {
        // A null item leaves the row untouched; a null article list clears the row.
        if (null == item) {
            return;
        }
        List<CaseArticle> articleList = item.getArticleList();
        if (articleList == null) {
            ((LinearLayout) helper.getView(R.id.ll_root)).removeAllViews();
            return;
        }
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        // Without this step, a recycled holder would keep the previous set's articles and append
        // the new ones after them.
        ll_root.removeAllViews();
        for (CaseArticle article : articleList) {
            // The sub-view is inflated with a null parent, so it takes default layout params when
            // it is added to ll_root.
            View articleItem = View.inflate(mContext, R.layout.include_item_discover_article, null);
            ImageView iv_thumb_nail = articleItem.findViewById(R.id.iv_thumb_nail);
            TextView tv_title = articleItem.findViewById(R.id.tv_title);
            TextView tv_put_time = articleItem.findViewById(R.id.tv_put_time);
            // The target is the H5 domain plus the article path: an article with id 42 opens
            // H5_DOMAIN + "/article/view?id=42". scanForActivity resolves the hosting activity
            // from the adapter's context.
            articleItem.setOnClickListener(v -> StaticDataManager.getInstance().schemeRoute(
                    ALKUtils.scanForActivity(mContext), Api.H5_DOMAIN + "/article/view?id=" + article.getId()));
            // A missing thumbnail URL shows the default case image. The corners are rounded by
            // 8dp, converted to pixels for the screen.
            helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .url(article.getThumbnail())
                    .fallback(R.mipmap.ic_case_default)
                    .imageView(iv_thumb_nail)
                    .isCrossFade(true)
                    .imageRadius(AutoSizeUtils.dp2px(mContext, 8))
                    .isCenterCrop(true)
                    .build());
            tv_title.setText(article.getTitle());
            tv_put_time.setText(ALKUtils.formatDatetime(article.getRelease_time()));
            ll_root.addView(articleItem);
        }
    }
}
