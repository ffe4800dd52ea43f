/*
 * Binds industries to selectable chips, each with a name and an icon. The package-visible
 * allEnables flag picks which text colour selector the name uses. The item's selected flag sets
 * the row's selected state and decides which image is shown: selected items show a fixed
 * selected-industry image instead of their own icon URL.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

public class FirstChooseAdapter extends BaseQuickAdapter<Industry, ImageViewHolder> {

    /**
     * Defaults to true; when it is false, the name uses the text_first_choose_item_full colour
     * list instead.
     */
    boolean allEnables = true;

    public FirstChooseAdapter(int layoutResId, List<Industry> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, Industry item) {
        // Binding is skipped when the adapter has no context, because every later step needs one
        // for resources or image loading.
        if (mContext == null) {
            return;
        }
        // 2131363467 is a raw view id, used for the name text view in each of the three calls that
        // touch it.
        helper.setText(2131363467, item.getName());
        if (allEnables) {
            ((TextView) helper.getView(2131363467)).setTextColor(mContext.getResources().getColorStateList(R.drawable.text_first_choose_item));
        } else {
            ((TextView) helper.getView(2131363467)).setTextColor(mContext.getResources().getColorStateList(R.drawable.text_first_choose_item_full));
        }
        if (item.getSelected()) {
            helper.itemView.setSelected(true);
            // No URL is given here, so the image view gets only the placeholder drawable.
            helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .placeholder(R.mipmap.ic_industry_selected)
                    .imageView((ImageView) helper.getView(R.id.iv_icon))
                    .isCenterCrop(true)
                    .build());
        } else {
            helper.itemView.setSelected(false);
            helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .url(item.getIcon())
                    .imageView((ImageView) helper.getView(R.id.iv_icon))
                    .isCenterCrop(true)
                    .build());
        }
    }
}
