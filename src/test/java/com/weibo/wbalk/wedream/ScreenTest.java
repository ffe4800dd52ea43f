/*
 * Opens the host activities of the page fragments by route and checks their tabs and headers, and
 * which fragment page each tab or search drives. Tab titles are read through the tab helper. Pages
 * inside a ViewPager are fetched from its FragmentAdapter by position, so their list fields can be
 * polled. Records are seeded in the server store before each screen opens, and signIn plus
 * StaticDataManager's user info set up the user for the screens that use it.
 */
package com.weibo.wbalk.wedream;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.material.tabs.TabLayout;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.ArticleActivity;
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.ui.activity.HotADActivity;
import com.weibo.wbalk.mvp.ui.activity.InternalDocumentActivity;
import com.weibo.wbalk.mvp.ui.activity.InternalDocumentSearchActivity;
import com.weibo.wbalk.mvp.ui.activity.MarketingknowledgeActivity;
import com.weibo.wbalk.mvp.ui.activity.PhotoAlbumActivity;
import com.weibo.wbalk.mvp.ui.activity.PlanetMyNoteActivity;
import com.weibo.wbalk.mvp.ui.fragment.ArticleListFragment;
import com.weibo.wbalk.mvp.ui.fragment.HotBootHeaderFragment;
import com.weibo.wbalk.mvp.ui.fragment.InternalDocumentListFragment;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.weibo.wbalk.wedream.FAQTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The screens that host the page fragments: articles, marketing knowledge, internal documents, my notes. */
public class ScreenTest extends WeDreamTestCase {

    @Test
    public void articlesShowATabPerCategoryAfterTheLatestAndBeforeTheTopics() {
        // One seeded category becomes the middle tab, between a fixed first tab and the topics
        // tab, so three tabs are expected.
        server.store().put("article_category", "{\"id\": 2, \"name\": \"投放\"}");
        server.store().put("article", "{\"title\": \"开屏投放指南\", \"type\": {\"id\": 2}}");
        server.store().put("article", "{\"title\": \"别的类目\", \"type\": {\"id\": 3}}");
        // type=2 in the route selects the category's tab, which is why the pager starts at item 1.
        ArticleActivity articles = open("/article/list?type=2", ArticleActivity.class);
        TabLayout tabs = articles.findViewById(R.id.tab_layout);
        waitFor("the tabs", () -> tabs.getTabCount() == 3);
        assertEquals("投放", tabs.getTabAt(1).getText().toString());
        assertEquals("营销专题", tabs.getTabAt(2).getText().toString());

        ViewPager pager = articles.findViewById(R.id.vp_topic);
        assertEquals(1, pager.getCurrentItem());
        // The fragment at position 1 must list only the category-2 article of the two seeded.
        ArticleListFragment page = (ArticleListFragment) ((FragmentAdapter) pager.getAdapter()).getItem(1);
        waitFor("the category's articles", () -> page.articleList.size() == 1);
        assertEquals("开屏投放指南", page.articleList.get(0).getTitle());
    }

    /**
     * Title of tab i in an activity's tab_layout; a missing tab ends in a NullPointerException,
     * since getTabAt returns null for it.
     */
    private static String tab(android.app.Activity a, int i) {
        return ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(i).getText().toString();
    }

    @Test
    public void marketingKnowledgeGreetsTheUserAboveTheProductAndCaseTabs() {
        signIn();
        // The name is set on the shared user info after signIn and must appear in the greeting
        // exactly as given.
        StaticDataManager.getInstance().userInfo.setName("张三");
        MarketingknowledgeActivity page = open("/sales/ebsbook", MarketingknowledgeActivity.class);
        assertEquals("张三", text(page, R.id.tv_name_marketing));
        assertEquals("产品推荐", tab(page, 0));
        assertEquals("案例推荐", tab(page, 1));
    }

    @Test
    public void staffSeeADocumentTabPerCategoryAndSearchThem() {
        signIn();
        StaticDataManager.getInstance().userInfo.setRole("2");
        server.store().put("document_category", "{\"id\": 4, \"name\": \"报价\"}");
        server.store().put("document", "{\"title\": \"内部报价单\", \"type\": {\"id\": 4}}");
        server.store().put("document", "{\"title\": \"报价以外\", \"type\": {\"id\": 5}}");
        // Of the three documents, only one has both category 4 and a title containing the keyword.
        // Each of the other two misses one of the two, so a single result means both filters
        // applied.
        server.store().put("document", "{\"title\": \"旧报表\", \"type\": {\"id\": 4}}");
        InternalDocumentActivity docs = open("/internal/document", InternalDocumentActivity.class);
        TabLayout tabs = docs.findViewById(R.id.tab_layout);
        // The category tab comes before the fixed tab, so two tabs in all.
        waitFor("the tabs", () -> tabs.getTabCount() == 2);
        assertEquals("报价", tab(docs, 0));
        assertEquals("热点营销", tab(docs, 1));

        docs.findViewById(R.id.iv_search).performClick();
        InternalDocumentSearchActivity search = followStartedActivity(InternalDocumentSearchActivity.class);
        assertEquals("热点营销", tab(search, 0));
        EditText input = search.findViewById(R.id.et_search);
        input.setText("报价");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager pager = search.findViewById(R.id.vp_internal_document);
        // Page 1 is selected without smooth scrolling, so the switch happens at once.
        pager.setCurrentItem(1, false);
        InternalDocumentListFragment page = (InternalDocumentListFragment) ((FragmentAdapter) pager.getAdapter()).getItem(1);
        // Both conditions are polled together: the last document/list request must carry the
        // keyword, and the page must hold exactly one document.
        waitFor("the documents found", () -> "报价".equals(last("document/list").params.get("keyword")) && page.internalDocumentList.size() == 1);
        assertEquals("内部报价单", page.internalDocumentList.get(0).getTitle());
    }

    @Test
    public void myNotesTabsCountWhatIPublishedAndLiked() {
        signIn();
        server.store().put("we_note", "{\"content\": \"我的笔记\", \"uid\": \"" + userId() + "\", \"user_id\": " + userId() + "}");
        server.store().put("we_note", "{\"id\": 9, \"content\": \"别人的笔记\", \"uid\": \"99\", \"user_id\": 99}");
        // Note 10 belongs to another user and has no praise mark, so it counts in neither tab.
        server.store().put("we_note", "{\"id\": 10, \"content\": \"没点赞的\", \"uid\": \"99\", \"user_id\": 99}");
        server.store().put("mark", "{\"uid\": \"" + userId() + "\", \"kind\": \"praise\", \"type\": \"we_note\", \"target\": \"9\"}");
        PlanetMyNoteActivity notes = open("/wedream/mine/notes", PlanetMyNoteActivity.class);
        // Each tab title carries its count in parentheses, and both must read 1.
        waitFor("the counts", () -> tab(notes, 0).equals("我发布的 (1)") && tab(notes, 1).equals("我点赞的 (1)"));
    }

    @Test
    public void hotAdsOpenOnTheBootHeadersWithTheCountOfTheRest() {
        // Only the first record has hot_type 1 and a picture. The boot-header page must list that
        // record alone, while the button text shows a count of 2.
        server.store().put("originality", "{\"title\": \"开屏\", \"hot_type\": 1, \"tab\": 2, \"pic_list\": [{\"bmiddle\": {\"url\": \"http://127.0.0.1/a.jpg\"}}]}");
        server.store().put("originality", "{\"title\": \"博文\", \"hot_type\": 2, \"tab\": 2}");
        HotADActivity hot = open("/originality/rank", HotADActivity.class);
        ViewPager pager = hot.findViewById(R.id.view_pager);
        // Item 0 of the pager is the boot-header page.
        HotBootHeaderFragment page = (HotBootHeaderFragment) ((FragmentAdapter) pager.getAdapter()).getItem(0);
        waitFor("the boot headers", () -> page.creativeList.size() == 1);
        waitFor("the count", () -> text(hot, R.id.btn_go).equals("查看更多精彩创意 ( 2)"));

        RecyclerView list = page.requireView().findViewById(R.id.rv_boot_header);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Clicking the first boot header must start PhotoAlbumActivity, with the record's picture
        // URL as the first entry of image_list.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0);
        // getNextStartedActivity takes the next intent off Robolectric's record of started
        // activities.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a.jpg", album.getStringArrayListExtra("image_list").get(0));
    }
}
