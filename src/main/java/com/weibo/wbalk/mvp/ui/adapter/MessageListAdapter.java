/*
 * Shows messages with a title, summary and unread marker, grouped under date cards. A card appears
 * only where a message's date differs from the one before it, and showDate turns today's and
 * yesterday's dates into words. The image loader is fetched from the app component whenever a view
 * holder is created.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.MessageEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageListAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    private ImageLoader mImageLoader;
    public MessageListAdapter(int layoutResId, @Nullable List<MessageEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        helper
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_description, item.getSummary())
                .setVisible(R.id.is_read, item.getRead() == 0);
        // 日期与上一条不同时才显示日期头
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Position excludes headers so that it indexes getData. The first message always gets a
        // card, and passing true to setGone shows it.
        if (position == 0 || !TextUtils.equals(getData().get(position - 1).getDate(), item.getDate())) {
            helper.setGone(R.id.cv_date, true);
            helper.setText(R.id.date, showDate(item.getDate()));
        } else
            helper.setGone(R.id.cv_date, false);
    }

    /**
     * Compares today's yyyy-MM-dd text with s split on dashes. Yesterday matches only when year
     * and month agree and the day is one less: today's day 10 and a day of 09 gives 10 - 1 == 9.
     * Missing or non-numeric parts throw inside the try, and s is returned unchanged.
     */
    private String showDate(String s) {

        Date date = new Date();
        String[] yearMonthDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date).split("-");
        String[] split = s.split("-");

        try {
            if (yearMonthDay[0].equals(split[0]) && yearMonthDay[1].equals(split[1]) && yearMonthDay[2].equals(split[2])) {
                return "今天";
            }
            if (yearMonthDay[0].equals(split[0]) && yearMonthDay[1].equals(split[1]) && Integer.parseInt(yearMonthDay[2]) - 1 == Integer.parseInt(split[2])) {
                return "昨天";
            }
        } catch (Exception e) {

        }
        return s;
    }
}
