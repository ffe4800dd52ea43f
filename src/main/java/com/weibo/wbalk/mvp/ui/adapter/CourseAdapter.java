/*
 * Binds course rows: banner, title, author with lesson count, study count and a state label. An
 * optional lesson line is chosen from the course's lessons by purchase and study state. Tapping
 * the lesson icon plays that lesson through the shared music player. Tapping the lesson text sends
 * a statistics event and opens the lesson detail page. For a bought but unstudied lesson, that tap
 * also reports the lesson as studied to the server.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.AudioUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.mvp.model.api.service.CourseService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.model.entity.Lesson;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;
import com.weibo.wbalk.widget.AudioFloatingView;
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;

public class CourseAdapter extends BaseQuickAdapter<Course, ImageViewHolder> {

    public CourseAdapter(int layoutResId, @Nullable List<Course> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, Course item) {
        // setGone shows the view when its flag is true, so the subtitle view appears only when the
        // topic title is non-empty.
        helper.setGone(R.id.tv_topic_sub_title, !TextUtils.isEmpty(item.getTopicTitle()))
                .setText(R.id.tv_topic_title, item.getTopicTitle());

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
        // The state label checks last-studied first, then bought, then free when the price is 0;
        // otherwise it shows the price in gold coins. For example, an unbought course priced 30
        // shows "30 金币".
        helper.setText(R.id.tv_course_title, item.getTitle())
                .setText(R.id.tv_course_author, item.getName() + " · " + item.getLesson_count() + "节课")
                .setText(R.id.tv_course_desc, item.getProfile())
                .setText(R.id.tv_course_study_count, String.valueOf(item.getConsume_count()))
                .setText(R.id.tv_course_state, item.getIsLastStudy() == 1 ? "上次学到" : (item.getIsConsume() == 1 ? "已购买" : (item.getPrice() == 0 ? "免费" : item.getPrice() + " 金币")));

        // Without lessons, the tag, the lesson row and the divider are all hidden.
        if (item.getLesson() == null || item.getLesson().size() <= 0) {
            helper.setGone(R.id.tv_course_tag, false)
                    .setGone(R.id.ll_lesson, false)
                    .setGone(R.id.v_divider_2, false);
        } else {
            // A result of -1 means no lesson qualifies: the lesson row and divider are hidden and
            // binding stops, leaving the tag view as it was.
            int position = getLessonPosition(item);
            helper.setGone(R.id.ll_lesson, position > -1)
                    .setGone(R.id.v_divider_2, position > -1);
            if (position == -1) {
                return;
            }
            Lesson lesson = item.getLesson().get(position);

            // The lesson number is 1-based, so index 1 shows "2节 · " followed by the lesson title;
            // the tag image tells audio lessons from readable ones.
            helper.setText(R.id.tv_course_lesson, (position + 1) + "节 · " + lesson.getTitle())
                    .addOnClickListener(R.id.iv_lesson)
                    .addOnClickListener(R.id.tv_course_lesson)
                    .setImageResource(R.id.iv_course_tag, AudioUtils.isAudio(lesson) ? R.mipmap.ic_course_audition_tag : R.mipmap.ic_course_book_tag);

            // Icon and tag follow the same order as the state label. Last-studied shows the closed
            // book for text lessons, and bought shows the open book. Only unbought courses show
            // the trial tag, 可试听 for audio lessons and 可试看 otherwise.
            if (item.getIsLastStudy() == 1) {
                helper.setGone(R.id.tv_course_tag, false)
                        .setImageResource(R.id.iv_lesson, AudioUtils.isAudio(lesson) ? R.mipmap.ic_course_audio : R.mipmap.ic_course_book_close);
            } else if (item.getIsConsume() == 1) {
                helper.setGone(R.id.tv_course_tag, false)
                        .setImageResource(R.id.iv_lesson, AudioUtils.isAudio(lesson) ? R.mipmap.ic_course_audio : R.mipmap.ic_course_book_open);
            } else {
                helper.setGone(R.id.tv_course_tag, true)
                        .setImageResource(R.id.iv_lesson, AudioUtils.isAudio(lesson) ? R.mipmap.ic_course_audio : R.mipmap.ic_course_book_open)
                        .setText(R.id.tv_course_tag, AudioUtils.isAudio(lesson) ? "可试听" : "可试看");
            }

            // The lambda captures this bind's course and lesson, so a reused holder plays the
            // lesson of the item it currently shows.
            helper.getView(R.id.iv_lesson).setOnClickListener(v -> playAudio(item, lesson));

            helper.getView(R.id.tv_course_lesson).setOnClickListener(v -> {
                // JSONObject.put declares a checked exception, hence the catch; if it fails, the
                // event is still sent with whatever the object holds.
                JSONObject object = new JSONObject();
                try {
                    object.put("cid", item.getCid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SimaStatisticHelper.sendSimaCustomEvent(
                        "college_topic_page",
                        "click",
                        String.valueOf(item.getId()),
                        "lesson_detail",
                        object.toString());
                // Navigation starts before the study report, which runs asynchronously and does
                // not hold up the page.
                ARouter.getInstance()
                        .build("/course/lesson/detail")
                        .withInt("id", lesson.getId())
                        .withInt("courseId", lesson.getCid())
                        .navigation();
                // Only lessons already bought but not yet marked studied are reported, so repeat
                // taps on a studied lesson send no request.
                if (lesson.getIsConsume() == 1 && lesson.getIsStudy() == 0) {
                    requestLessonStudy(lesson.getId(), lesson.getCid());
                }
            });
        }
    }

    /**
     * Walks the lessons in order. For a bought and studied course it returns the first lesson
     * flagged last studied. For a bought course not yet studied it returns 0 on the first pass.
     * Otherwise it returns the first lesson open for audition, so an unbought course with audition
     * flags 0, 1, 1 yields 1. It returns -1 when nothing matches, such as a bought, studied course
     * with no flagged lesson.
     */
    private int getLessonPosition(Course item) {
        for (int i = 0; i < item.getLesson().size(); i++) {
            Lesson lesson = item.getLesson().get(i);
            if (item.getIsConsume() == 1 && item.getIsStudy() == 1) {
                if (lesson.getIsLastStudy() == 1) {
                    return i;
                }
            } else if (item.getIsConsume() == 1) {
                return 0;
            } else {
                if (lesson.getAudition() == 1) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void playAudio(Course course, Lesson lesson) {
        // The floating view shows its loading state first, and the current track is stopped and
        // released before the new song info is played.
        AudioFloatingView.get().loading();
        AudioFloatingView.get().show();
        MusicManager.getInstance().stopMusic();
        MusicManager.getInstance().onRelease();
        MusicManager.getInstance().setRepeatMode(2);
        MusicManager.getInstance().playMusicByInfo(AudioUtils.getSongInfo(course, lesson));
    }

    /**
     * The request runs on an IO thread and delivers on the main thread. onNext and onError are
     * both overridden empty, so neither the response nor a failure reaches the UI or the error
     * handler.
     */
    public void requestLessonStudy(int id, int courseId) {
        ArmsUtils.obtainAppComponentFromContext(mContext)
                .repositoryManager()
                .obtainRetrofitService(CourseService.class)
                .getLessonStudy(id, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ALKUtils.getRxErrorHandler(mContext)) {
                    @Override
                    public void onNext(BaseResponse data) {
                        // do nothing
                    }

                    @Override
                    public void onError(Throwable t) {
                        // do nothing
                    }
                });
    }
}
