/*
 * Drives the college's course and lesson screens under Robolectric against the test server. Each
 * test signs in, seeds records into the server's store and opens a screen through its app link
 * with open(). It then waits for the screen's asynchronous loads before checking views and the
 * last request sent to an endpoint path. One test walks from a course page through its lessons tab
 * to a lesson, one rates a video lesson through the rating dialog, and two open a PDF-type
 * lesson's pages in the photo album.
 */
package com.weibo.wbalk.wedream;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.PhotoAlbumActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamCourseDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamLessonDetailActivity;
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.weibo.wbalk.server.ApiServer;
import com.weibo.wbalk.widget.ratingbar.AndRatingBar;

import static com.weibo.wbalk.wedream.FAQTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A course's page, its lessons, and a lesson with its study record and rating. */
public class WeDreamLessonTest extends WeDreamTestCase {

    @Test
    public void aCourseShowsItsLessonsAndALessonOpensAndCountsAsStudied() {
        signIn();
        server.store().put("we_course", "{\"id\": 3, \"name\": \"信息流入门\", \"lesson_count\": 1, \"profile\": \"从零开始\", \"content\": \"课程简介\"}");
        server.store().put("we_lesson", "{\"id\": 7, \"name\": \"第一课\", \"course_id\": 3, \"type\": 1, \"body\": \"<p>正文</p>\", "
                + "\"create_time\": \"2020-01-01 00:00:00\", \"tutor\": {\"name\": \"王老师\"}, \"attachments\": [], \"course\": {\"id\": 3}}");
        WeDreamCourseDetailActivity course = open("/wedream/course/detail?id=3", WeDreamCourseDetailActivity.class);
        TabLayout tabs = course.findViewById(R.id.tab_layout);
        // The four tabs and the view record are both awaited, since the course details and the
        // view request arrive asynchronously; reading the title first could find a view not yet
        // filled.
        waitFor("the course and its view record", () -> tabs.getTabCount() == 4 && last("wecollege_course/view") != null);
        assertEquals("信息流入门", text(course, R.id.tv_course_title));
        // The seeded lesson_count of 1 gives the subtitle 共 1 课时.
        assertEquals("共 1 课时", text(course, R.id.tv_course_author));
        assertEquals("3", last("wecollege_course/view").params.get("id"));

        ViewPager pager = course.findViewById(R.id.vp_course);
        // Page 0 is the intro fragment, and requireView throws unless that fragment has already
        // made its view, so this relies on the pager having created it by now.
        View intro = ((FragmentAdapter) pager.getAdapter()).getItem(0).requireView();
        waitFor("the intro", () -> ((TextView) intro.findViewById(R.id.tv_course_intro)).getText().toString().equals("课程简介"));
        // Switching to page 1 without smooth scrolling makes the lessons fragment current at once,
        // so its view can be read next.
        pager.setCurrentItem(1, false);
        RecyclerView lessons = ((FragmentAdapter) pager.getAdapter()).getItem(1).requireView().findViewById(R.id.rv_lesson);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) lessons.getAdapter();
        waitFor("the lessons", () -> adapter.getData().size() == 1);
        // Calls the click listener the screen set on the list with position 0, the single seeded
        // lesson, instead of clicking a laid-out row.
        adapter.getOnItemClickListener().onItemClick(adapter, lessons, 0);
        WeDreamLessonDetailActivity lesson = followStartedActivity(WeDreamLessonDetailActivity.class);
        waitFor("the lesson", () -> text(lesson, R.id.tv_lesson_title).equals("第一课"));
        assertEquals("王老师", text(lesson, R.id.tv_teacher_name));
        waitFor("the study record", () -> last("wecollege_lesson/study") != null);
        // The study record for this type 1 lesson carries status 2, whereas the PDF lesson test
        // expects status 1.
        assertEquals("2", last("wecollege_lesson/study").params.get("status"));
    }

    @Test
    public void aVideoLessonIsRatedOnceAllScoresAreGivenWithTheChosenTags() {
        signIn();
        // One positive tag (id 3) and one negative tag (id 8); the request checked below carries
        // only the positive one.
        server.store().put("rating_tag", "{\"positive\": [{\"id\": 3, \"name\": \"干货多\"}], \"negative\": [{\"id\": 8, \"name\": \"太浅\"}]}");
        server.store().put("we_lesson", "{\"id\": 7, \"name\": \"视频课\", \"type\": 2, \"body\": \"\", \"create_time\": \"2020-01-01 00:00:00\", "
                + "\"material\": {\"url\": \"http://127.0.0.1/v.mp4\"}, \"attachments\": [], \"course\": {\"id\": 3, \"content\": \"讲义\"}, \"has_rated\": false}");
        WeDreamLessonDetailActivity lesson = open("/wedream/course/class?id=7", WeDreamLessonDetailActivity.class);
        waitFor("the lesson", () -> text(lesson, R.id.tv_lesson_title).equals("视频课"));
        // The rating tags load separately from the lesson, so they are awaited before the dialog
        // that lists them is opened.
        waitFor("the tags", () -> lesson.getRatingTag() != null);

        lesson.findViewById(R.id.ll_rating).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting before any score is given sends no rating request.
        dialog.findViewById(R.id.bt_submit).performClick();
        assertEquals(null, last("wecollege_rating/ratingLesson"));

        ((AndRatingBar) dialog.findViewById(R.id.rb_total)).setRating(5);
        // A total score of 5 labels the evaluation 很好.
        assertEquals("很好", ((TextView) dialog.findViewById(R.id.tv_content_evaluate)).getText().toString());
        // Clicking the tag view selects the positive tag, which the request then sends as tag_id
        // 3.
        dialog.findViewById(R.id.tv_rating_tag).performClick();
        dialog.findViewById(R.id.bt_submit).performClick();
        // The lesson shows 已评价 once the rating request has been answered, so the request is read
        // only after this wait.
        waitFor("the rating", () -> text(lesson, R.id.tv_rating).equals("已评价"));
        ApiServer.Request sent = last("wecollege_rating/ratingLesson");
        assertEquals("5", sent.params.get("overall_score"));
        assertEquals("3", sent.params.get("tag_id"));

        // The dialog closed on the answer: the chosen tags are cleared for the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(lesson.getRatingTag().getPositive().get(0).getSelected());
    }

    @Test
    public void aPdfLessonOpensItsPagesInTheAlbum() {
        signIn();
        server.store().put("we_lesson", "{\"id\": 8, \"name\": \"讲义课\", \"type\": 3, \"body\": \"\", \"create_time\": \"2020-01-01 00:00:00\", "
                + "\"material\": {\"preview\": [\"http://127.0.0.1/p1.jpg\", \"http://127.0.0.1/p2.jpg\"]}, \"attachments\": [], \"course\": {\"id\": 3, \"content\": \"讲义\"}}");
        WeDreamLessonDetailActivity lesson = open("/wedream/course/class?id=8", WeDreamLessonDetailActivity.class);
        // A type 3 lesson shows the course content 讲义 and sends a study record, here with status
        // 1.
        waitFor("the lesson and its study record", () -> text(lesson, R.id.tv_content).equals("讲义") && last("wecollege_lesson/study") != null);
        assertEquals("1", last("wecollege_lesson/study").params.get("status"));
        lesson.findViewById(R.id.rl_banner_file).performClick();
        // The banner click starts the album; the started Intent is taken from the application's
        // shadow instead of being launched.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoAlbumActivity.class.getName(), album.getComponent().getClassName());
        // The two preview URLs in the material become the two entries of the image_list extra.
        assertEquals(2, album.getStringArrayListExtra("image_list").size());
    }

    @Test
    public void aPdfLessonWithoutPagesStillOpensTheAlbum() {
        signIn();
        // The material has no preview list at all.
        server.store().put("we_lesson", "{\"id\": 8, \"name\": \"讲义课\", \"type\": 3, \"body\": \"\", \"create_time\": \"2020-01-01 00:00:00\", "
                + "\"material\": {}, \"attachments\": [], \"course\": {\"id\": 3, \"content\": \"讲义\"}}");
        WeDreamLessonDetailActivity lesson = open("/wedream/course/class?id=8", WeDreamLessonDetailActivity.class);
        waitFor("the lesson", () -> text(lesson, R.id.tv_content).equals("讲义"));
        // Even without pages, the banner click starts PhotoAlbumActivity; only its class is
        // checked here, not its image list.
        lesson.findViewById(R.id.rl_banner_file).performClick();
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoAlbumActivity.class.getName(), album.getComponent().getClassName());
    }
}
