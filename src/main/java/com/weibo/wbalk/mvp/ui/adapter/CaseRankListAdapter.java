/*
 * Binds one entry of a group: a rounded, center-cropped banner loaded through the holder's image
 * loader, the entry's rank number and its activity name.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CaseRankListAdapter extends BaseQuickAdapter<CaseItemInfo, ImageViewHolder> {

    public CaseRankListAdapter(int layoutResId, @Nullable List<CaseItemInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, CaseItemInfo item) {
        helper.getImageLoader().loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(item.getBanner())
                        .imageView((ImageView) helper.getView(R.id.iv_item_case_rank_list))
                        .imageRadius(AutoSizeUtils.dp2px(mContext, 4))
                        .isCrossFade(true)
                        .isCenterCrop(true)
                        .build());

        TextView tvIndex = helper.getView(R.id.tv_item_case_rank_index);
        // The rank comes from the holder's adapter position, and the addition runs before the
        // string concatenation. Position 0 therefore shows 1 and position 4 shows 5.
        tvIndex.setText(helper.getAdapterPosition() + 1 + "");

        TextView tvComment = helper.getView(R.id.tv_item_case_rank_comment);
        tvComment.setText(item.getActivity_name());
    }
}
