/*
 * Binds article rows with a title, a formatted release time and a thumbnail. The thumbnail is
 * loaded through the holder's own image loader, with a light gray placeholder and error image.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ArticleListAdapter extends BaseQuickAdapter<CaseArticle, ImageViewHolder> {
    public ArticleListAdapter(int layoutResId, @Nullable List<CaseArticle> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull ImageViewHolder helper, CaseArticle item) {
        // Authority 1 both shows tv_internal and pads the title with leading spaces, so the two
        // conditions must change together.
        helper.setGone(R.id.tv_internal,item.getAuthority() == 1);
        helper.setText(R.id.tv_article_title,(item.getAuthority()==1?"         ":"")+item.getTitle())
                .setText(R.id.tv_article_time, ALKUtils.formatDatetime(item.getRelease_time()));
        // Center-cropped, with 8dp corners converted to pixels for the current screen.
        helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .placeholder(R.color.gray_f5)
                .errorPic(R.color.gray_f5)
                .url(item.getThumbnail())
                .imageView((ImageView) helper.getView(R.id.iv_article_banner))
                .isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext,8))
                .build());
    }
}
