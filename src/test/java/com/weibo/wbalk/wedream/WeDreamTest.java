/*
 * Exercises the college's other screens under Robolectric: the home screen, the course list and
 * its filter dialog, the quiz entry, the personal center with feedback and wrong answers, and the
 * newcomer tasks and courses. Each test signs in, seeds the test server's store and opens a screen
 * by its app link with open(). It then waits for asynchronous loads and checks views, activity
 * fields such as courseList, and the requests the server recorded. The personal-center test also
 * creates records by calling the app's own Retrofit services, so its counts come from the server's
 * endpoints rather than from seeded totals.
 */
package com.weibo.wbalk.wedream;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.api.service.WeDreamService;
import com.weibo.wbalk.mvp.ui.activity.NewbieCourseListActivity;
import com.weibo.wbalk.mvp.ui.activity.NewbieTopicActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamCourseDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamCourseListActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamHomeActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamMyCenterActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamQuizEntryActivity;
import com.weibo.wbalk.mvp.ui.activity.WeDreamWrongCollectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.weibo.wbalk.wedream.FAQTest.count;
import static com.weibo.wbalk.wedream.FAQTest.text;
import static org.junit.Assert.assertEquals;

public class WeDreamTest extends WeDreamTestCase {

    @Test
    public void collegeHomeShowsPendingExamsAndOpensTheCourses() {
        signIn();
        server.store().put("we_course", "{\"id\": 3, \"name\": \"信息流入门\", \"category_id\": 1}");
        server.store().put("we_course", "{\"id\": 4, \"name\": \"开屏进阶\", \"category_id\": 2}");
        // The exam's window has already opened and has not closed, so the home screen counts it as
        // one pending exam.
        server.store().put("wedream_exam", "{\"name\": \"季度考核\", \"start_time\": \"2020-01-01 00:00:00\", \"end_time\": \"2999-01-01 00:00:00\"}");
        WeDreamHomeActivity home = open("/wedream/colleage", WeDreamHomeActivity.class);
        waitFor("the pending exams", () -> home.findViewById(R.id.ll_has_exam).getVisibility() == View.VISIBLE);
        // The one seeded exam gives the count 1 in the banner text.
        assertEquals("您有1个待参与的考试", text(home, R.id.tv_has_exam));

        home.findViewById(R.id.iv_course).performClick();
        WeDreamCourseListActivity courses = followStartedActivity(WeDreamCourseListActivity.class);
        // courseList is read straight off the activity; both courses are there, and the first one
        // seeded comes first.
        waitFor("the courses", () -> courses.courseList.size() == 2);
        assertEquals("信息流入门", courses.courseList.get(0).getName());
    }

    @Test
    public void theCourseFilterListsTheCategoriesChaptersAndNarrowsTheCourses() {
        signIn();
        server.store().put("we_category", "{\"id\": 1, \"name\": \"信息流\"}");
        server.store().put("we_category", "{\"id\": 2, \"name\": \"开屏\"}");
        // Only chapter 5, under category 2, is seeded; course 3's chapter 4 has no record.
        server.store().put("we_chapter", "{\"id\": 5, \"name\": \"入门\", \"category_id\": 2}");
        server.store().put("we_course", "{\"id\": 3, \"name\": \"信息流入门\", \"category_id\": 1, \"chapter_id\": 4}");
        server.store().put("we_course", "{\"id\": 4, \"name\": \"开屏入门\", \"category_id\": 2, \"chapter_id\": 5}");
        WeDreamCourseListActivity courses = open("/wedream/course/list?id=0", WeDreamCourseListActivity.class);
        waitFor("the courses", () -> courses.courseList.size() == 2);
        // Waits until the chapter list has been requested three times, so the chapters are loaded
        // before the filter opens.
        waitFor("the chapters", () -> server.requests().stream().filter(r -> r.path.endsWith("wecollege_chapter/list")).count() == 3);
        // Each attempt clicks the filter again and checks the newest dialog, so the wait ends only
        // when a click was handled and that dialog's category row holds three tags.
        waitFor("the categories in the filter", () -> courses.findViewById(R.id.ll_filter).performClick()
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.fl_classify)).getChildCount() == 3);
        // The third category tag is clicked, after which the chapter row's second tag reads 入门,
        // the chapter of category 2.
        Dialog filter = ShadowDialog.getLatestDialog();
        ((ViewGroup) filter.findViewById(R.id.fl_classify)).getChildAt(2).findViewById(R.id.tv_filter_tag).performClick();
        ViewGroup chapters = filter.findViewById(R.id.fl_course);
        assertEquals("入门", ((TextView) chapters.getChildAt(1).findViewById(R.id.tv_filter_tag)).getText().toString());
        chapters.getChildAt(1).findViewById(R.id.tv_filter_tag).performClick();
        // Confirming lists only chapter 5's course, 开屏入门, and the list request carries chapter_id
        // 5.
        filter.findViewById(R.id.btn_confirm).performClick();
        waitFor("the chapter's courses", () -> courses.courseList.size() == 1);
        assertEquals("开屏入门", courses.courseList.get(0).getName());
        assertEquals("5", last("wecollege_course/listCourse").params.get("chapter_id"));
    }

    @Test
    public void quizEntryShowsTheChancesLeft() {
        signIn();
        // Three chances, and no attempt has been made yet.
        server.store().put("wedream_quiz", "{\"id\": 4, \"name\": \"投放小测\", \"chance\": 3, \"duration\": 10, \"question_paper\": 5, \"score_pass\": 60}");
        WeDreamQuizEntryActivity quiz = open("/wedream/quiz/view?id=4", WeDreamQuizEntryActivity.class);
        waitFor("the quiz", () -> text(quiz, R.id.tv_exam_name).equals("投放小测"));
        assertEquals("待考试", text(quiz, R.id.tv_score));
        // With no attempt taken, the button offers the first one.
        assertEquals("开始第 1 次考试", text(quiz, R.id.btn_start));
    }

    @Test
    public void myCenterShowsTheCountsSendsFeedbackAndOpensTheWrongAnswers() {
        signIn();
        // what the user did: lesson 7 finished twice, 8 finished and 9 only begun; quiz 4 handed in twice; a note
        WeDreamService api = service(WeDreamService.class);
        // Lessons 7, 7 and 8 are marked finished (status 2) and lesson 9 only begun (status 1);
        // blockingFirst waits for each answer, so the records exist before the screen opens.
        for (int lesson : new int[]{7, 7, 8}) api.lessonStudy(lesson, 2).blockingFirst();
        api.lessonStudy(9, 1).blockingFirst();
        server.store().put("wedream_quiz", "{\"id\": 4}");
        for (int i = 0; i < 2; i++) {
            // Each round starts and then finishes quiz 4, giving two hand-ins of the same quiz.
            api.quizStart(4).blockingFirst();
            api.quizFinish(4).blockingFirst();
        }
        publishNote();
        server.store().put("feedback_type", "{\"id\": 1, \"name\": \"课程内容\"}");
        // The wrong answer carries the signed-in user's id as uid, so it counts as theirs.
        server.store().put("wrong", "{\"uid\": \"" + userId() + "\", \"question_id\": \"11\", \"date\": \"2020-01-01\"}");
        WeDreamMyCenterActivity center = open("/wedream/mine", WeDreamMyCenterActivity.class);
        // Two distinct lessons were finished (7 and 8), so the count reads 2 despite three finish
        // calls, and begun lesson 9 adds nothing; the two hand-ins of quiz 4 count as one exam,
        // and the one note as 1.
        waitFor("the counts", () -> text(center, R.id.tv_lesson).equals("2"));
        assertEquals("1", text(center, R.id.tv_exam));
        assertEquals("1", text(center, R.id.tv_note));

        // The feedback entry is clicked until a dialog exists, since the types the sheet offers
        // load first.
        waitFor("the feedback types", () -> center.findViewById(R.id.ll_feedback).performClick() && ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picks the seeded feedback type before the content is typed.
        sheet.findViewById(R.id.tv_topic).performClick();
        ((EditText) sheet.findViewById(R.id.et_content)).setText("希望多些案例");
        sheet.findViewById(R.id.btn_feedback_submit).performClick();
        // The submitted feedback is checked in the server's store, not on screen.
        waitFor("the feedback", () -> server.store().list("feedback").size() == 1);

        center.findViewById(R.id.ll_wrong_collection).performClick();
        WeDreamWrongCollectionActivity wrong = followStartedActivity(WeDreamWrongCollectionActivity.class);
        // The one seeded wrong answer gives a total of 1.
        waitFor("the wrong answers", () -> text(wrong, R.id.tv_all_wrong).equals("1"));
        // the same screen by its link
        open("/wedream/mine/error", WeDreamWrongCollectionActivity.class);
    }

    @Test
    public void newcomerTasksLeadToTheNewcomerCourses() {
        signIn();
        // Newcomer progress with a note task at 0 of 1 and no assessment exams.
        server.store().put("newbie_progress", "{\"note\": {\"current\": \"0\", \"total\": \"1\"}, \"assessment_exam\": []}");
        server.store().put("we_course", "{\"id\": 5, \"name\": \"新人必修\", \"newbie\": 1, \"lesson_count\": 2}");
        NewbieTopicActivity tasks = open("/wedream/task/new", NewbieTopicActivity.class);
        RecyclerView list = tasks.findViewById(R.id.rv_task);
        // The first task reads waiting once the progress has loaded.
        waitFor("the tasks", () -> "waiting".equals(tasks.taskList.get(0).getStatus()));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Clicking the first task starts the newcomer course list.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0);
        NewbieCourseListActivity courses = followStartedActivity(NewbieCourseListActivity.class);
        assertEquals("新人必修", courses.courseList.get(0).getName());
    }

    @Test
    public void theNewcomerCoursesByTheirLinkOpenTheTappedCourse() {
        signIn();
        server.store().put("we_course", "{\"id\": 5, \"name\": \"新人必修\", \"newbie\": 1, \"lesson_count\": 2}");
        NewbieCourseListActivity courses = open("/wedream/task/course", NewbieCourseListActivity.class);
        RecyclerView list = courses.findViewById(R.id.rv_course);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits for the single seeded newcomer course before calling the list's click listener at
        // position 0.
        waitFor("the courses", () -> adapter.getData().size() == 1);
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0);
        WeDreamCourseDetailActivity course = followStartedActivity(WeDreamCourseDetailActivity.class);
        // The detail screen of the tapped course shows that course's name.
        waitFor("the course", () -> text(course, R.id.tv_course_title).equals("新人必修"));
    }
}
