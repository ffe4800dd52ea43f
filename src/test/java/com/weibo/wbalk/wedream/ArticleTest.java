/*
 * Opens the topic list and a tag's article page through app links, using WeDreamTestCase's open,
 * and checks that they show the server's rows. It borrows the text helper from FAQTest.
 */
package com.weibo.wbalk.wedream;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.ArticleTagTogetherActivity;
import com.weibo.wbalk.mvp.ui.activity.TopicListActivity;

import org.junit.Test;

import static com.weibo.wbalk.wedream.FAQTest.count;
import static com.weibo.wbalk.wedream.FAQTest.text;
import static org.junit.Assert.assertEquals;

public class ArticleTest extends WeDreamTestCase {

    @Test
    public void topicsListTheServersTopics() {
        server.store().put("topic", "{\"title\": \"双十一专题\"}");
        server.store().put("topic", "{\"title\": \"春节专题\"}");
        TopicListActivity topics = open("/topic/list", TopicListActivity.class);
        // topicList holds the rows in the order they were stored, so the first stored title comes
        // first.
        waitFor("the topics", () -> topics.topicList.size() == 2);
        assertEquals("双十一专题", topics.topicList.get(0).getTitle());
    }

    @Test
    public void aTagShowsTheArticlesThatCarryItOnRefresh() {
        ArticleTagTogetherActivity tag = open("/search/view?type=article&keyword=开屏", ArticleTagTogetherActivity.class);
        waitFor("the first answer", () -> last("search/article") != null);

        // The header (cover and title) is laid out by now: the articles come with a pull to refresh.
        server.store().put("article", "{\"title\": \"开屏投放指南\", \"summary\": \"开屏\"}");
        server.store().put("article", "{\"title\": \"账号运营\", \"summary\": \"运营\"}");
        // Only the article whose summary matches the keyword is expected back, so the list holds
        // one. The keyword also fills the header title and the toolbar.
        tag.onRefresh();
        waitFor("the articles", () -> tag.articleList.size() == 1);
        assertEquals("开屏投放指南", tag.articleList.get(0).getTitle());
        assertEquals("开屏", text(tag, R.id.tv_top_title));
        assertEquals("开屏", text(tag, R.id.toolbar_title));
    }
}
