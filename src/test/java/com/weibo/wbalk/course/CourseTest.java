/*
 * Covers the course detail screen and its lessons against the test server. The tests check details
 * and lesson count, opening an audition lesson, and playing an audio audition. They also cover the
 * toast shown when the file can't be signed, sharing a lesson with no detail, and the
 * share-as-image card. openCourse opens a course by router path with its id and waits for the
 * title to be filled; text reads a TextView's text as a string.
 */
package com.weibo.wbalk.course;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.CourseDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.LessonDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.LessonShareImgActivity;
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CourseTest extends CourseTestCase {

    /**
     * Returns the detail screen once its title is non-empty, the sign that the course answer has
     * been shown.
     */
    private CourseDetailActivity openCourse(int id) {
        ARouter.getInstance().build("/course/detail").withInt("id", id).navigation(RuntimeEnvironment.getApplication());
        CourseDetailActivity course = followStartedActivity(CourseDetailActivity.class);
        waitFor("the course", () -> text(course, R.id.tv_course_title).length() > 0);
        return course;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void courseDetailShowsCourseAndItsLessons() {
        // The course has price 30, original price 50 and two lessons; the top price label is
        // expected as 30 with the coin suffix.
        server.store().put("college_course", "{\"id\": 5, \"title\": \"社交营销入门\", \"name\": \"王老师\", \"price\": 30, \"price_origin\": 50, \"lesson_count\": 2}");
        server.store().put("college_lesson", "{\"id\": 11, \"cid\": 5, \"title\": \"第一课\", \"audition\": 1}");
        server.store().put("college_lesson", "{\"id\": 12, \"cid\": 5, \"title\": \"第二课\", \"audition\": 0}");
        signIn("13800000001");

        CourseDetailActivity course = openCourse(5);

        assertEquals("社交营销入门", text(course, R.id.tv_course_title));
        assertEquals("30 金币", text(course, R.id.tv_top_price));
        assertEquals("购买", text(course, R.id.tv_buy));
        assertEquals(2, ((RecyclerView) course.findViewById(R.id.rv_lesson_list)).getAdapter().getItemCount());
    }

    @Test
    public void auditionLessonOpensItsDetail() {
        server.store().put("college_course", "{\"id\": 5, \"title\": \"社交营销入门\", \"price\": 30}");
        server.store().put("college_lesson", "{\"id\": 11, \"cid\": 5, \"title\": \"第一课\", \"audition\": 1}");
        signIn("13800000001");
        CourseDetailActivity course = openCourse(5);

        // The bottom audition bar is expected to open lesson 11, the one with audition 1.
        course.findViewById(R.id.rl_bottom_audition).performClick();
        LessonDetailActivity lesson = followStartedActivity(LessonDetailActivity.class);

        waitFor("the lesson", () -> "第一课".equals(text(lesson, R.id.tv_lesson_title)));
    }

    @Test
    public void audioAuditionPlaysTheFirstAuditionLesson() {
        server.store().put("college_course", "{\"id\": 5, \"title\": \"声音课\", \"name\": \"王老师\", \"price\": 30}");
        // Lesson 11 is the audition lesson, with file 3; lesson 12 is not an audition, so the
        // player should be on 第一讲.
        server.store().put("college_lesson", "{\"id\": 11, \"cid\": 5, \"fid\": 3, \"title\": \"第一讲\", \"audition\": 1, \"file\": {\"postfix\": \"mp3\", \"duration\": 90}}");
        server.store().put("college_lesson", "{\"id\": 12, \"cid\": 5, \"fid\": 4, \"title\": \"第二讲\", \"audition\": 0, \"file\": {\"postfix\": \"mp3\", \"duration\": 60}}");
        signIn("13800000001");
        CourseDetailActivity course = openCourse(5);
        assertEquals("试听", text(course, R.id.tv_bottom_audition));

        course.findViewById(R.id.rl_bottom_audition).performClick();

        // The now-playing info is null until playback starts, so it is checked before its name is
        // read.
        waitFor("the audition playing", () -> MusicManager.getInstance().getNowPlayingSongInfo() != null
                && "第一讲".equals(MusicManager.getInstance().getNowPlayingSongInfo().getSongName()));
    }

    @Test
    public void anAuditionWhoseFileCannotBeSignedReportsThePlaybackError() {
        server.store().put("college_course", "{\"id\": 5, \"title\": \"声音课\", \"price\": 30}");
        // no college_file 3: its signing fails
        server.store().put("college_lesson", "{\"id\": 11, \"cid\": 5, \"fid\": 3, \"title\": \"第一讲\", \"audition\": 1, \"file\": {\"postfix\": \"mp3\", \"duration\": 90}}");
        signIn("13800000001");
        CourseDetailActivity course = openCourse(5);

        course.findViewById(R.id.rl_bottom_audition).performClick();

        // The failure shows up as a toast, read here as the latest toast text.
        waitFor("the playback error", () -> "播放异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharingALessonWithoutItsDetailDoesNothing() {
        signIn("13800000001");
        // Lesson 11 of course 5 is opened with no lesson stored, so the screen has no detail to
        // share.
        ARouter.getInstance().build("/course/lesson/detail").withInt("id", 11).withInt("courseId", 5).navigation(RuntimeEnvironment.getApplication());
        LessonDetailActivity lesson = followStartedActivity(LessonDetailActivity.class);

        lesson.findViewById(R.id.toolbar_share).performClick();
        // The share menu is a popup window; the Weibo entry is clicked inside its content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.weibo).performClick();

        // The activity still running shows that the share did nothing that closed it.
        assertFalse(lesson.isFinishing());
    }

    @Test
    public void courseSharedAsAnImageShowsTheUsersCard() {
        server.store().put("college_course", "{\"id\": 5, \"title\": \"社交营销入门\", \"price\": 30}");
        signIn("13800000001");
        CourseDetailActivity course = openCourse(5);

        course.findViewById(R.id.iv_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share_img).performClick();
        LessonShareImgActivity card = followStartedActivity(LessonShareImgActivity.class);

        // The card shows the signed-in user's name, which the test expects as 用户0001.
        assertEquals("用户0001", text(card, R.id.tv_name));
    }
}
