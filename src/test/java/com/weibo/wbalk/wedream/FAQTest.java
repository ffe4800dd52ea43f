/*
 * Covers the FAQ screens: home, hot list, search, topic, the detail page with its feedback sheet,
 * and asking a question. Each screen is launched directly after its rows are put in the store.
 * Tests poll with waitFor until the server's answers reach the views. They then read results
 * either from the activity's list fields or, through last, from the request log, checking the
 * params or JSON body that was sent. ArticleTest reuses the static helpers intent, text and count.
 */
package com.weibo.wbalk.wedream;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.FAQAskQuestionActivity;
import com.weibo.wbalk.mvp.ui.activity.FAQDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.FAQHomeActivity;
import com.weibo.wbalk.mvp.ui.activity.FAQSearchActivity;
import com.weibo.wbalk.mvp.ui.activity.FAQTopicActivity;
import com.weibo.wbalk.mvp.ui.activity.HotFAQListActivity;
import com.weibo.wbalk.server.ApiServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FAQTest extends WeDreamTestCase {

    @Test
    public void homeShowsStatsHotQuestionsAndTopicsAndOpensTheHotList() {
        server.store().put("faq_stat", "{\"question_total\": 12}");
        // Of the two questions only this one is hot, so it alone fills the top slot and the hot
        // list then holds one row.
        server.store().put("faq", "{\"title\": \"开屏怎么投\", \"hot\": 1, \"pv\": 30, \"topic_name\": \"投放\"}");
        server.store().put("faq", "{\"title\": \"冷门问题\", \"hot\": 0}");
        server.store().put("faq_topic", "{\"name\": \"投放\"}");
        FAQHomeActivity home = launch(FAQHomeActivity.class);
        waitFor("the hot questions", () -> text(home, R.id.tv_faq_top1_title).equals("开屏怎么投"));
        waitFor("the topics", () -> count(home, R.id.rv_topic) == 1);
        // The question_total of 12 must appear inside the formatted stats line.
        waitFor("the stats", () -> text(home, R.id.tv_faq_count).equals("12个问题已解决"));

        home.findViewById(R.id.ll_faq_more).performClick();
        HotFAQListActivity hot = followStartedActivity(HotFAQListActivity.class);
        waitFor("the hot list", () -> count(hot, R.id.rv_faq) == 1);
    }

    @Test
    public void searchShowsTheMatchingQuestions() {
        server.store().put("faq", "{\"title\": \"如何投放开屏广告\", \"summary\": \"开屏\"}");
        server.store().put("faq", "{\"title\": \"账号充值\", \"summary\": \"充值\"}");
        FAQSearchActivity activity = launch(FAQSearchActivity.class);

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("开屏");
        // The editor action is called directly, standing in for the keyboard's search key, to
        // submit the typed keyword.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search results", () -> count(activity, R.id.rv_faq) > 0);

        assertEquals(1, activity.searchList.size());
        assertEquals("如何投放开屏广告", activity.searchList.get(0).getTitle());
        // The keyword must also travel as a request param to the search endpoint.
        assertEquals("开屏", last("search/weFaqQuestion").params.get("keyword"));
    }

    @Test
    public void topicShowsItsQuestionsOnly() {
        server.store().put("faq_topic", "{\"id\": 5, \"name\": \"投放\", \"question_cnt\": 1}");
        server.store().put("faq", "{\"title\": \"开屏怎么投\", \"topic_id\": 5}");
        server.store().put("faq", "{\"title\": \"别的主题\", \"topic_id\": 6}");
        // The id extra 5 picks the topic. The question with topic_id 6 must be left out and the
        // toolbar must show the topic's name.
        FAQTopicActivity topic = launch(FAQTopicActivity.class, intent(FAQTopicActivity.class).putExtra("id", 5));
        waitFor("the topic and its questions", () -> topic.faqList.size() == 1 && text(topic, R.id.toolbar_title).equals("投放"));
        assertEquals("开屏怎么投", topic.faqList.get(0).getTitle());
        assertEquals("投放", text(topic, R.id.toolbar_title));
    }

    @Test
    public void detailShowsTheAnswerAndSendsFeedback() {
        // Signs in first, as this test sends feedback.
        signIn();
        server.store().put("faq", "{\"id\": 8, \"title\": \"开屏怎么投\", \"content\": \"在投放平台新建计划\"}");
        FAQDetailActivity detail = launch(FAQDetailActivity.class, intent(FAQDetailActivity.class).putExtra("id", 8));
        waitFor("the answer", () -> text(detail, R.id.tv_content).equals("在投放平台新建计划"));

        detail.findViewById(R.id.ll_feedback).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_feedback)).setText("没说清楚");
        sheet.findViewById(R.id.btn_publish).performClick();
        waitFor("the feedback", () -> last("wecollege_faq_question/feedback") != null);
        ApiServer.Request sent = last("wecollege_faq_question/feedback");
        // The feedback goes as a JSON body, and its content field must hold the typed text.
        assertEquals("没说清楚", JsonParser.parseString(sent.body).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void askingAQuestionSendsItUnderTheTopicAndCloses() {
        signIn();
        FAQAskQuestionActivity ask = launch(FAQAskQuestionActivity.class,
                intent(FAQAskQuestionActivity.class).putExtra("id", 5).putExtra("name", "投放"));
        assertEquals("投放", text(ask, R.id.tv_topic));
        ((EditText) ask.findViewById(R.id.et_content)).setText("怎么看报表？");
        ask.findViewById(R.id.btn_publish).performClick();
        waitFor("the page to close", ask::isFinishing);
        ApiServer.Request sent = last("wecollege_faq_topic/feedback");
        // Here the topic id and the text go as request params, not as a JSON body, and the server
        // must keep exactly one question row.
        assertEquals("5", sent.params.get("id"));
        assertEquals("怎么看报表？", sent.params.get("content"));
        assertTrue(server.store().list("faq_question").size() == 1);
    }

    /**
     * Builds an intent for the given class in the Robolectric application, so callers can add
     * extras before launching.
     */
    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static String text(android.app.Activity a, int id) {
        // Throws if the id is missing from the activity or its view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int count(android.app.Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // A list with no adapter yet counts as 0 rows, so waitFor conditions can poll before the
        // list is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
