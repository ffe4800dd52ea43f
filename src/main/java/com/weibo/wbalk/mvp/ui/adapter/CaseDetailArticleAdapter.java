/*
 * Binds case-detail article rows with a title, a formatted release time, the article's type name
 * and a thumbnail. The thumbnail is center-cropped with 4dp corners and a gray placeholder.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CaseDetailArticleAdapter extends BaseQuickAdapter<CaseArticle, ImageViewHolder> {
    public CaseDetailArticleAdapter(int layoutResId, @Nullable List<CaseArticle> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, CaseArticle item) {
        // A null or empty title is shown as an empty string. The type is dereferenced directly, so
        // each item must carry one.
        helper.setText(R.id.tv_case_detail_article_title,!TextUtils.isEmpty(item.getTitle())?item.getTitle():"")
                .setText(R.id.tv_case_detail_article_time, ALKUtils.formatDatetime(item.getRelease_time()))
                .setText(R.id.tv_type,item.getType().getName());
        // Loaded through the holder's own image loader, so this adapter keeps no loader field.
        helper.getImageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .placeholder(R.color.gray_f5)
                .errorPic(R.color.gray_f5)
                .url(item.getThumbnail())
                .imageView((ImageView) helper.getView(R.id.iv_thumb_nail))
                .isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext,4))
                .build());
    }
}
