package com.weibo.wbalk.e;

import android.os.Bundle;

import com.weibo.wbalk.mvp.ui.fragment.ArticleListFragment;
import com.weibo.wbalk.mvp.ui.fragment.InternalDocumentListFragment;
import com.weibo.wbalk.mvp.ui.fragment.MarketingTopicListFragment;
import com.weibo.wbalk.mvp.ui.fragment.PlanetMyLikeFragment;
import com.weibo.wbalk.mvp.ui.fragment.PlanetMyPublishFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The page fragments of the article, marketing, internal document and my-notes screens. */
public class PageTest extends ETestCase {

    private static Bundle id(int id) {
        Bundle b = new Bundle();
        b.putInt("id", id);
        return b;
    }

    @Test
    public void anArticleCategoryPageListsItsArticles() {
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
}
