/*
 * Binds free course pack items: a center-cropped banner with 2dp corners, the pack name, and the
 * tutor name joined with the lesson count.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.CoursePackItem;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CourseFreeAdapter extends BaseQuickAdapter<CoursePackItem, ImageViewHolder> {

    public CourseFreeAdapter(int layoutResId, @Nullable List<CoursePackItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, CoursePackItem item) {
        helper.getImageLoader().loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(item.getImage())
                        .imageView((ImageView) helper.getView(R.id.iv_course_banner))
                        .imageRadius(AutoSizeUtils.dp2px(mContext, 2))
                        .isCenterCrop(true)
                        .build());
        // The author line joins tutor name, separator and count, so a tutor with 12 lessons shows
        // the name followed by " · 12课时".
        helper.setText(R.id.tv_course_title, item.getName())
                .setText(R.id.tv_course_author, item.getTutor_name()+ " · " + item.getLesson_count() + "课时");
    }
}
