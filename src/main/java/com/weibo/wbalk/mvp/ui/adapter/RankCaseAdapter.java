/*
 * Binds a ranked list of cases, with one layout registered for the PIC item type. Each row gets a
 * circular brand logo and a rank number taken from its adapter position. A rank icon is tinted
 * with its own color for the first three places and one shared color for the rest. The row also
 * shows a date range cut from the start and end times, award and file-count tags, a title padded
 * with spaces to make room for those tags, and a rounded banner. Taps on the brand area go to the
 * adapter's child-click listener.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKFont;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RankCaseAdapter extends BaseMultiItemQuickAdapter<CaseItemInfo, ImageViewHolder> {
    public RankCaseAdapter(List<CaseItemInfo> data) {
        super(data);
        // PIC is the only item type this adapter registers; its rows use item_rank_list_case.
        addItemType(CaseItemInfo.Companion.getPIC(), R.layout.item_rank_list_case);
    }

    @Override
    protected void convert(ImageViewHolder helper, CaseItemInfo item) {
        helper.getImageLoader().loadImage(mContext, ImageConfigImpl.
                builder()
                .url(item.getThumbnail())
                .imageView((ImageView) helper.getView(R.id.iv_case_brand))
                .isCircle(true)
                .isCrossFade(true)
                .build());
        // Each item is expected to carry a brand, since its name is read without a check.
        helper.setText(R.id.tv_case_brand, item.getBrand().getName());
        // The rank comes from the adapter position rather than the item, so position 0 shows 1 and
        // position 9 shows 10.
        helper.setText(R.id.tv_item_rank, (helper.getAdapterPosition() + 1) + "");

        IconicsImageView ivItemRank = helper.getView(R.id.iv_item_rank);
        // Positions 0, 1 and 2 get the rank1 to rank3 color lists; position 3 and beyond share
        // rank4. Every row uses the same glyph, and only the tint differs.
        if (helper.getAdapterPosition() < 3) {
            switch (helper.getAdapterPosition()) {
                case 0:
                    ivItemRank.setIcon(
                            new IconicsDrawable(mContext, ALKFont.Icon.alk_rank_list_rank)
                                    .apply(new Function1<IconicsDrawable, Unit>() {
                                        @Override
                                        public Unit invoke(IconicsDrawable iconicsDrawable) {
                                            // Runs inside apply on the new drawable, tinting the
                                            // glyph with a color state list; null satisfies the
                                            // Unit return type.
                                            iconicsDrawable.setColorList(
                                                    mContext.getResources().getColorStateList(R.color.case_rank_list_rank1)
                                            );
                                            return null;
                                        }
                                    }));
                    break;
                case 1:
                    ivItemRank.setIcon(
                            new IconicsDrawable(mContext, ALKFont.Icon.alk_rank_list_rank)
                                    .apply(new Function1<IconicsDrawable, Unit>() {
                                        @Override
                                        public Unit invoke(IconicsDrawable iconicsDrawable) {
                                            iconicsDrawable.setColorList(
                                                    mContext.getResources().getColorStateList(R.color.case_rank_list_rank2)
                                            );
                                            return null;
                                        }
                                    }));
                    break;
                case 2:
                    ivItemRank.setIcon(
                            new IconicsDrawable(mContext, ALKFont.Icon.alk_rank_list_rank)
                                    .apply(new Function1<IconicsDrawable, Unit>() {
                                        @Override
                                        public Unit invoke(IconicsDrawable iconicsDrawable) {
                                            iconicsDrawable.setColorList(
                                                    mContext.getResources().getColorStateList(R.color.case_rank_list_rank3)
                                            );
                                            return null;
                                        }
                                    }));
                    break;
            }
        } else {
            ivItemRank.setIcon(
                    new IconicsDrawable(mContext, ALKFont.Icon.alk_rank_list_rank)
                            .apply(new Function1<IconicsDrawable, Unit>() {
                                @Override
                                public Unit invoke(IconicsDrawable iconicsDrawable) {
                                    iconicsDrawable.setColorList(
                                            mContext.getResources().getColorStateList(R.color.case_rank_list_rank4)
                                    );
                                    return null;
                                }
                            }));

        }
        // Both times must be non-empty. The length checks also reject a time made only of spaces,
        // whose split yields an empty array. Each time keeps the part before its first space, with
        // dashes turned into dots, so yyyy-MM-dd HH:mm:ss becomes yyyy.MM.dd.
        if (!TextUtils.isEmpty(item.getStart_time()) && item.getStart_time().split(" ").length > 0 && !TextUtils.isEmpty(item.getEnd_time()) && item.getEnd_time().split(" ").length > 0) {
            helper.setText(R.id.tv_put_time, item.getStart_time().split(" ")[0].replaceAll("-", ".") + " - " + item.getEnd_time().split(" ")[0].replaceAll("-", "."));
        } else {
            // Cleared so a recycled holder does not show another case's range.
            helper.setText(R.id.tv_put_time, "");
        }
        // setGone with true shows the view. The award tag appears only when isaward is 1, and the
        // file-count tag only for more than one file.
        helper.setGone(R.id.tv_award, item.getIsaward() == 1)
                .setText(R.id.tv_award, "获奖")
                .setGone(R.id.tv_file_count, item.getFile_count() > 1)
                .setText(R.id.tv_file_count, item.getFile_count() + "个文件");
        // Leading spaces keep the title text clear of the tags. The longest padding goes with both
        // tags, a shorter one with the file tag alone, and the shortest with the award tag alone.
        if (helper.getItemViewType() == CaseItemInfo.Companion.getPIC()) {
            if (item.getIsaward() == 1 && item.getFile_count() > 1) {
                helper.setText(R.id.tv_case_title, "                        " + item.getActivity_name());
            } else if (item.getIsaward() == 1) {
                helper.setText(R.id.tv_case_title, "          " + item.getActivity_name());
            } else if (item.getFile_count() > 1) {
                helper.setText(R.id.tv_case_title, "               " + item.getActivity_name());
            } else {
                helper.setText(R.id.tv_case_title, item.getActivity_name());
            }
        } else {
            helper.setText(R.id.tv_case_title, item.getActivity_name());
        }
        // The banner is center-cropped with a 12dp corner radius converted to pixels for the
        // screen, and the default case picture is used while loading and on error.
        helper.getImageLoader().loadImage(mContext, ImageConfigImpl.
                builder()
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .url(item.getBanner())
                .imageView((ImageView) helper.getView(R.id.iv_case_banner))
                .imageRadius(AutoSizeUtils.dp2px(mContext, 12))
                .isCenterCrop(true)
                .build());
        // Taps on rl_brand reach the adapter's child-click listener, and the banner is made
        // visible again on every bind.
        helper.addOnClickListener(R.id.rl_brand)
                .setVisible(R.id.iv_case_banner, true);
    }
}
