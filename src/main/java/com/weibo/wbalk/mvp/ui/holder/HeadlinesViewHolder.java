/*
 * Binds one entry of a rolling headline strip: createView inflates a text row, and onBind shows
 * the item's name and routes taps to the item's link.
 */
package com.weibo.wbalk.mvp.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;
import com.weibo.wbalk.widget.banner.MZViewHolder;

/**
 * @Project: ALK
 * @Desc: 最上面循环头条 的holder，
 */
public class HeadlinesViewHolder implements MZViewHolder<BannerItemInfo> {

    TextView tvHeadline;
    int total;

    public HeadlinesViewHolder(int total) {
        this.total = total;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_headline, null, false);
        tvHeadline = view.findViewById(R.id.tv_headlines);
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerItemInfo data) {
        // The click listener is replaced on every bind, so a tap always routes to the item bound
        // last.
        tvHeadline.setText(data.getName());
        tvHeadline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing needs an Activity; with any other context the tap does nothing instead
                // of failing on the cast.
                if (context instanceof Activity){
                    StaticDataManager.getInstance().schemeRoute((Activity) context, data.getUrl());
                }
            }
        });
    }
}
