package com.weibo.wbalk.e;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.ArticleActivity;
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter;
import com.weibo.wbalk.mvp.ui.fragment.ArticleListFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The screens that host the page fragments: articles, marketing knowledge, internal documents, my notes. */
public class ScreenTest extends ETestCase {

    @Test
    public void articlesShowATabPerCategoryAfterTheLatestAndBeforeTheTopics() {
        server.store().put("article_category", "{\"id\": 2, \"name\": \"投放\"}");
        server.store().put("article", "{\"title\": \"开屏投放指南\", \"type\": {\"id\": 2}}");
        server.store().put("article", "{\"title\": \"别的类目\", \"type\": {\"id\": 3}}");
        ArticleActivity articles = open("/article/list?type=2", ArticleActivity.class);
        TabLayout tabs = articles.findViewById(R.id.tab_layout);
        waitFor("the tabs", () -> tabs.getTabCount() == 3);
        assertEquals("投放", tabs.getTabAt(1).getText().toString());
        assertEquals("营销专题", tabs.getTabAt(2).getText().toString());

        ViewPager pager = articles.findViewById(R.id.vp_topic);
        assertEquals(1, pager.getCurrentItem());
        ArticleListFragment page = (ArticleListFragment) ((FragmentAdapter) pager.getAdapter()).getItem(1);
        waitFor("the category's articles", () -> page.articleList.size() == 1);
        assertEquals("开屏投放指南", page.articleList.get(0).getTitle());
    }
}
