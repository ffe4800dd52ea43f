/*
 * Binds each deep-interpretation entry to a ranked row. The thumbnail goes into a center-cropped
 * banner, and the title and release time go into text views. The row's adapter position drives
 * both the printed rank number and the tint of a shared rank icon. The first three positions each
 * get their own colour list and every later position shares a fourth, so the visual ranking
 * follows list order, not any field of the item.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKFont;
import com.weibo.wbalk.mvp.model.entity.DeepInterpretionInfo;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

public class DeepInterpretationAdapter extends BaseQuickAdapter<DeepInterpretionInfo,ImageViewHolder> {

    public DeepInterpretationAdapter(int layoutResId, List<DeepInterpretionInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, DeepInterpretionInfo item) {
        helper.getImageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .url(item.getThumbnail())
                        .imageView((ImageView) helper.getView(R.id.iv_banner))
                        .isCenterCrop(true)
                .build());
        helper.setText(R.id.tv_title,item.getTitle())
            .setText(R.id.tv_put_time,item.getRelease_time());
        // The rank is one-based: adapter position 0 prints "1" and position 4 prints "5".
        helper.setText(R.id.tv_item_rank,helper.getAdapterPosition()+1+"");
        IconicsImageView rank = helper.getView(R.id.iv_item_rank);
        // Positions 0, 1 and 2 map to the rank1, rank2 and rank3 colour lists. RecyclerView
        // reports -1 for a holder without a position; that value passes this test but matches no
        // case, so the icon keeps what it already had.
        if(helper.getAdapterPosition()<3){
            switch (helper.getAdapterPosition()){
                case 0:
                    // The same font glyph is rebuilt in each branch and only its colour state list
                    // differs. The lambda returns null because apply expects a function that
                    // returns a value.
                    rank.setIcon(new IconicsDrawable(mContext,ALKFont.Icon.alk_rank_list_rank)
                            .apply((iconicsDrawable) -> {
                                iconicsDrawable.setColorList(mContext.getResources().getColorStateList(R.color.case_rank_list_rank1));
                                return null;
                            }));
                    break;
                case 1:
                    rank.setIcon(new IconicsDrawable(mContext,ALKFont.Icon.alk_rank_list_rank)
                            .apply((iconicsDrawable) -> {
                                iconicsDrawable.setColorList(mContext.getResources().getColorStateList(R.color.case_rank_list_rank2));
                                return null;
                            }));
                    break;
                case 2:
                    rank.setIcon(new IconicsDrawable(mContext,ALKFont.Icon.alk_rank_list_rank)
                            .apply((iconicsDrawable) -> {
                                iconicsDrawable.setColorList(mContext.getResources().getColorStateList(R.color.case_rank_list_rank3));
                                return null;
                            }));
                    break;
            }
        }else {
            // Every row from the fourth position onward shares the rank4 colour list.
            rank.setIcon(new IconicsDrawable(mContext,ALKFont.Icon.alk_rank_list_rank)
                    .apply((iconicsDrawable) ->{
                        iconicsDrawable.setColorList(mContext.getResources().getColorStateList(R.color.case_rank_list_rank4));
                        return null;
                    }));
        }
    }
}
