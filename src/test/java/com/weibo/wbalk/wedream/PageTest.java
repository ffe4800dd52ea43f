/*
 * Drives single page fragments, shown through show with a route and an argument Bundle, against
 * records seeded in the test server's store, and checks what each page lists or does. Each test
 * seeds its records first and then shows the page. The pages fill their lists asynchronously, so
 * every check first polls with waitFor and asserts only once the condition holds. Several tests
 * seed a second record that must not appear, so an expected size of one proves the page filtered
 * by the category, course or user it was given. Pages that need a user call signIn before the page
 * is shown.
 */
package com.weibo.wbalk.wedream;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson;
import com.weibo.wbalk.mvp.model.entity.WeDreamQuiz;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.mvp.ui.fragment.WeDreamDiscussFragment;
import com.weibo.wbalk.mvp.ui.fragment.WeDreamLessonListFragment;
import com.weibo.wbalk.mvp.ui.fragment.WeDreamQuizListFragment;

import com.weibo.wbalk.mvp.ui.activity.WeDreamHomeActivity;
import com.weibo.wbalk.mvp.ui.fragment.ArticleListFragment;
import com.weibo.wbalk.mvp.ui.fragment.InternalExclusiveFragment;
import com.weibo.wbalk.mvp.ui.fragment.InternalDocumentListFragment;
import com.weibo.wbalk.mvp.ui.fragment.MarketingTopicListFragment;
import com.weibo.wbalk.mvp.ui.fragment.PlanetMyLikeFragment;
import com.weibo.wbalk.mvp.ui.fragment.PlanetMyPublishFragment;

import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The page fragments of the article, marketing, internal document and my-notes screens. */
public class PageTest extends WeDreamTestCase {

    /**
     * Reads the items behind a list view of a page that exposes no list field of its own. A list
     * with no adapter yet counts as empty, so a waitFor on its size keeps polling instead of
     * failing on a null adapter. Once an adapter is set, it is cast to BaseQuickAdapter and its
     * backing data is returned.
     */
    private static List<?> data(Fragment page, int list) {
        RecyclerView rv = page.requireView().findViewById(list);
        return rv.getAdapter() == null ? List.of() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /**
     * Builds the argument Bundle that category pages read their category from, under the key "id";
     * id(2) yields a Bundle holding id=2.
     */
    private static Bundle id(int id) {
        Bundle b = new Bundle();
        b.putInt("id", id);
        return b;
    }

    @Test
    public void anArticleCategoryPageListsItsArticles() {
        // Two articles, of categories 2 and 3; the page opened with id 2 must list only the first,
        // so a count of one shows the category filter at work.
        server.store().put("article", "{\"title\": \"开屏投放指南\", \"type\": {\"id\": 2, \"name\": \"投放\"}}");
        server.store().put("article", "{\"title\": \"别的类目\", \"type\": {\"id\": 3}}");
        ArticleListFragment page = show("/native/ArticleListFragment", id(2));
        waitFor("the articles", () -> page.articleList.size() == 1);
        assertEquals("开屏投放指南", page.articleList.get(0).getTitle());
    }

    @Test
    public void theMarketingTopicsPageListsTheTopics() {
        server.store().put("topic", "{\"title\": \"双十一专题\"}");
        MarketingTopicListFragment page = show("/native/MarketingTopicListFragment", new Bundle());
        waitFor("the topics", () -> page.topicList.size() == 1);
    }

    @Test
    public void aTopicWithMovingPicturesOnALaterMarketingPageShowsThemMoving() {
        // Ten plain topics fill the first page, so the eleventh topic, with a moving thumbnail,
        // arrives only when the list loads more.
        for (int i = 1; i <= 10; i++) {
            server.store().put("topic", "{\"title\": \"专题" + i + "\"}");
        }
        server.store().put("topic", "{\"title\": \"动图专题\", \"is_dynamic_thumb\": 1, \"dynamic_thumbnail\": [\"https://img.example/t/1.jpg\"]}");
        MarketingTopicListFragment page = show("/native/MarketingTopicListFragment", new Bundle());
        RecyclerView list = page.requireView().findViewById(R.id.rv_internal_document_list);
        // The first load stops at ten of the eleven topics, which is what the scroll below relies
        // on to fetch the rest.
        waitFor("the first page", () -> page.topicList.size() == 10);

        // Scrolling to the last row brings in the next page; the eleventh topic must then use the
        // AUTO_POLL view type, read at adapter position 10.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> page.topicList.size() == 11);
        assertEquals(CaseTopic.AUTO_POLL, list.getAdapter().getItemViewType(10));
    }

    @Test
    public void anInternalDocumentPageListsItsDocuments() {
        signIn();
        server.store().put("document", "{\"title\": \"内部报价单\", \"type\": {\"id\": 4}}");
        server.store().put("document", "{\"title\": \"别的类目\", \"type\": {\"id\": 5}}");
        InternalDocumentListFragment page = show("/native/InternalDocumentListFragment", id(4));
        waitFor("the documents", () -> page.internalDocumentList.size() == 1);
        assertEquals("内部报价单", page.internalDocumentList.get(0).getTitle());
    }

    @Test
    public void myNotesPagesListWhatIPublishedAndWhatILiked() {
        signIn();
        // One note belongs to the signed-in user and one, id 9, to user 99. The praise mark by the
        // signed-in user targets note 9, so each page should list exactly one note, and a
        // different one.
        server.store().put("we_note", "{\"content\": \"我的笔记\", \"uid\": \"" + userId() + "\", \"user_id\": " + userId() + "}");
        server.store().put("we_note", "{\"id\": 9, \"content\": \"别人的笔记\", \"uid\": \"99\", \"user_id\": 99}");
        server.store().put("mark", "{\"uid\": \"" + userId() + "\", \"kind\": \"praise\", \"type\": \"we_note\", \"target\": \"9\"}");
        PlanetMyPublishFragment published = show("/native/PlanetMyPublishFragment", new Bundle());
        waitFor("my notes", () -> published.noteList.size() == 1);
        assertEquals("我的笔记", published.noteList.get(0).getContent());
        PlanetMyLikeFragment liked = show("/native/PlanetMyLikeFragment", new Bundle());
        waitFor("the liked notes", () -> liked.noteList.size() == 1);
        assertEquals("别人的笔记", liked.noteList.get(0).getContent());
    }

    @Test
    public void aCoursesPagesShowItsLessonsItsQuizzesAndNoDiscussionYet() {
        signIn();
        server.store().put("we_lesson", "{\"name\": \"第一课\", \"course_id\": 3}");
        server.store().put("we_lesson", "{\"name\": \"别的课\", \"course_id\": 4}");
        server.store().put("wedream_quiz", "{\"name\": \"随堂测\", \"course_id\": 3, \"lesson_list\": []}");
        Bundle course = new Bundle();
        // Both the lesson and the quiz pages read the course from "courseId"; the lesson of course
        // 4 must not appear.
        course.putInt("courseId", 3);
        WeDreamLessonListFragment lessons = show("/native/WeDreamLessonListFragment", course);
        // These fragments expose no list field, so the data helper reads the adapter's data
        // directly.
        waitFor("the lessons", () -> data(lessons, R.id.rv_lesson).size() == 1);
        assertEquals("第一课", ((WeDreamLesson) data(lessons, R.id.rv_lesson).get(0)).getName());
        WeDreamQuizListFragment quizzes = show("/native/WeDreamQuizListFragment", course);
        waitFor("the quizzes", () -> data(quizzes, R.id.rv_exam).size() == 1);
        assertEquals(3, ((WeDreamQuiz) data(quizzes, R.id.rv_exam).get(0)).getCourse_id());
        // The discussion page gets no records; the check is only that its load_page_view is a
        // LoadPageView.
        WeDreamDiscussFragment discuss = show("/native/WeDreamDiscussFragment", new Bundle());
        assertEquals(LoadPageView.class, discuss.requireView().findViewById(R.id.load_page_view).getClass());
    }

    @Test
    public void staffPickTheirPositionOnTheInternalPageAndOpenTheCollegeFromIt() {
        signIn();
        // A department with one position makes the page show its department popup; submitting
        // saves position 5 and hides it again.
        server.store().put("member_dept", "{\"department_name\": \"销售部\", \"position_list\": [{\"position_id\": 5, \"position_name\": \"经理\"}]}");
        InternalExclusiveFragment page = show("/native/InternalExclusiveFragment", new Bundle());
        View popup = page.requireView().findViewById(R.id.fl_department_pop);
        waitFor("the positions", () -> popup.getVisibility() == View.VISIBLE);
        page.requireView().findViewById(R.id.btn_submit).performClick();
        waitFor("the position saved", () -> popup.getVisibility() == View.GONE);
        // The saved position is read from the last user/save request, where it travels as the
        // string "5".
        assertEquals("5", last("user/save").params.get("position_id"));

        // Tapping the college card must start WeDreamHomeActivity, which followStartedActivity is
        // given as the expected class.
        page.requireView().findViewById(R.id.cv_we_dream).performClick();
        followStartedActivity(WeDreamHomeActivity.class);
    }

    @Test
    public void theInternalPageAsksNothingWhenNoDepartmentHasPositions() {
        signIn();
        // An empty position list gives the page nothing to ask, so the popup must stay hidden.
        server.store().put("member_dept", "{\"department_name\": \"销售部\", \"position_list\": []}");
        // the departments asked for on this thread, so that showing the page handles their answer
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        InternalExclusiveFragment page;
        try {
            page = show("/native/InternalExclusiveFragment", new Bundle());
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // The department request must have been made; otherwise the hidden popup would prove
        // nothing about the empty position list.
        assertNotNull(last("user/memberDeptList"));
        assertEquals(View.GONE, page.requireView().findViewById(R.id.fl_department_pop).getVisibility());
    }
}
