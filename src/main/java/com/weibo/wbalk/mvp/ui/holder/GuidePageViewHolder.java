/*
 * Shows one guide page made of two images: createView inflates the layout and keeps both image
 * views, and onBind loads the item's text image and content image into them through Glide.
 */
package com.weibo.wbalk.mvp.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.GuideItem;
import com.weibo.wbalk.widget.banner.MZViewHolder;

public class GuidePageViewHolder implements MZViewHolder<GuideItem> {

    ImageView ivGuideText;
    ImageView ivGuideContent;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guide_page, null, false);
        ivGuideText = view.findViewById(R.id.iv_guide_text);
        ivGuideContent = view.findViewById(R.id.iv_guide_content);

        return view;
    }

    @Override
    public void onBind(Context context, int position, GuideItem guideItem) {
        // Each load is a separate Glide request tied to the given context, so the two images load
        // independently and either may appear first.
        GlideArms.with(context).load(guideItem.getGuide_text()).into(ivGuideText);
        GlideArms.with(context).load(guideItem.getGuide_content()).into(ivGuideContent);
    }

}
