/*
 * Binds bought courses with banner, title and author, plus the lesson to continue with. That
 * lesson is the one flagged last studied when the course has been studied, and otherwise the first
 * lesson. The lesson line and its tag are cleared on every bind and filled only when the course
 * has lessons.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.AudioUtils;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.model.entity.Lesson;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CoursePurchasedAdapter extends BaseQuickAdapter<Course, ImageViewHolder> {

    public CoursePurchasedAdapter(int layoutResId, @Nullable List<Course> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, Course item) {
        helper.getImageLoader().loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .placeholder(R.mipmap.ic_reference_default)
                        .errorPic(R.mipmap.ic_reference_default)
                        .url(item.getBanner())
                        .imageView(helper.getView(R.id.iv_course_banner))
                        .isCenterCrop(true)
                        .imageRadius(AutoSizeUtils.dp2px(mContext, 4))
                        .build());
        helper.setText(R.id.tv_course_title, item.getTitle())
                .setText(R.id.tv_course_author, item.getName() + " · " + item.getLesson_count() + "节课");

        // Without lessons, the lesson line and the tag are left empty.
        helper.setText(R.id.tv_course_lesson, "");
        ((ImageView) helper.getView(R.id.iv_course_tag)).setImageDrawable(null);
        // Clearing first keeps a reused holder from showing the previous course's lesson when this
        // course has none.
        if (item.getLesson() != null && item.getLesson().size() > 0) {
            int position = getLessonPosition(item);
            // getLessonPosition never returns -1, so with a non-empty list the index is always in
            // range; a null entry there ends binding with the line left cleared.
            Lesson lesson = item.getLesson().get(position);
            if (lesson == null) {
                return;
            }
            helper.setText(R.id.tv_course_lesson, (position + 1) + "节 · " + lesson.getTitle())
                    .setImageResource(R.id.iv_course_tag, AudioUtils.isAudio(lesson) ? R.mipmap.ic_course_audition_tag : R.mipmap.ic_course_book_tag);
        }
    }

    /**
     * Returns the first index whose lesson is flagged last studied, but only when the course
     * itself is marked studied. In every other case it returns 0, so an unstudied course always
     * shows lesson 1.
     */
    private int getLessonPosition(Course item) {
        for (int i = 0; i < item.getLesson().size(); i++) {
            if (item.getIsStudy() == 1 && item.getLesson().get(i).getIsLastStudy() == 1) {
                return i;
            }
        }
        return 0;
    }
}
