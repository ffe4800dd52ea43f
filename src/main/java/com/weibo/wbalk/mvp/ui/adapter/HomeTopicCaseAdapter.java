/*
 * Fills a topic card from a CaseTopic. Up to three entries of its dynamic thumbnail list go into
 * three image slots, and the title and a case count are set as text. Each slot checks its own
 * index, so a short or null list leaves the unmatched slots on the default case image.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeTopicCaseAdapter extends BaseQuickAdapter<CaseTopic, ImageViewHolder> {
    public HomeTopicCaseAdapter(@LayoutRes int layoutResId, @Nullable List<CaseTopic> data) {
        super(layoutResId, data);
    }

    /**
     * The slots read the list in reverse: slot 1 shows index 2, slot 2 shows index 1 and slot 3
     * shows index 0. With two thumbnails, slot 1 gets an empty url and keeps the default image,
     * slot 2 shows the second thumbnail and slot 3 the first.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void convert(ImageViewHolder helper, CaseTopic item) {
        //加载案例图片
        helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .url(item.getDynamic_thumbnail() != null && item.getDynamic_thumbnail().size() > 2 ? item.getDynamic_thumbnail().get(2) : "")
                .imageView((ImageView) helper.getView(R.id.iv_topic_case_1))
                .isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext, 4.0f))
                .build());
        helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .url(item.getDynamic_thumbnail() != null && item.getDynamic_thumbnail().size() > 1 ? item.getDynamic_thumbnail().get(1) : "")
                .imageView((ImageView) helper.getView(R.id.iv_topic_case_2))
                .isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext, 4.0f))
                .build());
        helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .url(item.getDynamic_thumbnail() != null && item.getDynamic_thumbnail().size() > 0 ? item.getDynamic_thumbnail().get(0) : "")
                .imageView((ImageView) helper.getView(R.id.iv_topic_case_3))
                .isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext, 4.0f))
                .build());

        // The count is the size of the thumbnail list, not the number of filled slots. A topic
        // with five thumbnails reads 共5个案例 while showing only three, and a null list reads 共0个案例.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_case_count, "共" + (item.getDynamic_thumbnail() != null ? item.getDynamic_thumbnail().size() : 0) + "个案例");
    }
}
