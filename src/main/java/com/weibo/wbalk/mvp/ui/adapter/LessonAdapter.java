/*
 * Renders a course's lessons with a number, title, free-trial tag, audio duration and state icon.
 * Each is chosen from the lesson's purchase, audition, audio, playing and studied flags.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.AudioUtils;
import com.weibo.wbalk.mvp.model.entity.Lesson;

import java.util.List;

public class LessonAdapter extends BaseQuickAdapter<Lesson, BaseViewHolder> {

    public LessonAdapter(int layoutResId, @Nullable List<Lesson> data) {
        super(layoutResId, data);
    }

    /**
     * The number counts from 1 after any headers: with one header, layout position 1 shows 1. The
     * trial tag shows only for unpurchased lessons open to audition and is worded for audio or
     * video. The duration shows only for audio lessons.
     */
    @Override
    protected void convert(BaseViewHolder helper, Lesson item) {
        // isConsume: 0 未购买, 1 已购买; audition: 0 不可试听, 1 可试听
        helper
                .setText(R.id.tv_num, String.valueOf(helper.getLayoutPosition() + 1 - getHeaderLayoutCount()))
                .setText(R.id.tv_title, item.getTitle())
                .setGone(R.id.tv_tag, (item.getIsConsume() == 0 && item.getAudition() == 1))
                .setText(R.id.tv_tag, AudioUtils.isAudio(item) ? "免费试听" : "免费试看")
                .setText(R.id.tv_duration, AudioUtils.isAudio(item) ? AudioUtils.getTime(item.getFile().getDuration()) : "")
                .setGone(R.id.tv_duration, AudioUtils.isAudio(item))
                .addOnClickListener(R.id.iv_state)
                .setVisible(R.id.iv_state, item.getIsConsume() == 0 && (item.getAudition() == 0 || AudioUtils.isAudio(item)) || item.getIsConsume() == 1 && AudioUtils.isAudio(item))
                .setTextColor(R.id.tv_num, item.isPlaying() ? ArmsUtils.getColor(mContext, R.color.lesson_list_item_num_playing) : ArmsUtils.getColor(mContext, item.getIsStudy() == 1 ? R.color.lesson_list_item_num_studied : R.color.lesson_list_item_num))
                .setTextColor(R.id.tv_title, item.isPlaying() ? ArmsUtils.getColor(mContext, R.color.lesson_list_item_title_playing) : ArmsUtils.getColor(mContext, item.getIsStudy() == 1 ? R.color.lesson_list_item_title_studied : R.color.lesson_list_item_title))
                .setImageResource(R.id.iv_state, (item.getIsConsume() == 0 && item.getAudition() == 0) ? R.mipmap.ic_lesson_list_unpurchased : item.isPlaying() ? R.mipmap.ic_audio_wave : R.mipmap.ic_lesson_list_play);

        // The state icon is visible for unpurchased lessons that are locked or are audio, and for
        // purchased audio. It is a lock when unpurchased without audition, otherwise a wave while
        // playing and a play icon when not. The tag stores the same choice as lock, play or pause.
        // Playing colours take precedence over studied ones.
        helper.getView(R.id.iv_state).setTag((item.getIsConsume() == 0 && item.getAudition() == 0) ? "lock" : item.isPlaying() ? "play" : "pause");
    }
}
