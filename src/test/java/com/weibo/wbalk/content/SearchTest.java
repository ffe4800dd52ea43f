/*
 * Drives the search screens against the test server. Keywords are typed into the search box or
 * passed in a route, the result screen's fragments are found by type, and each test waits until a
 * list holds the expected rows. The search helper and the child lookup are shared by the tests.
 * The hot-keyword test changes a process-wide list, so it puts that list back in a finally block.
 */
package com.weibo.wbalk.content;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.ui.activity.SearchActivity;
import com.weibo.wbalk.mvp.ui.activity.SearchResultActivity;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultArticleFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCaseFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativeBlogFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativeFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativePicFragment;
import com.weibo.wbalk.server.ApiServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Supplier;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends ContentTestCase {

    @Test
    public void aSearchShowsTheMatchingCasesAndIsKeptInHistory() {
        // Just the first name contains 新车, so the case list is expected to settle at one row.
        server.store().put("case", "{\"name\": \"新车发布会\", \"brand\": {\"name\": \"某汽车\"}, \"files\": []}");
        server.store().put("case", "{\"name\": \"口红联名\", \"brand\": {\"name\": \"某口红\"}, \"files\": []}");

        SearchResultActivity result = search("新车");

        // The fragment is picked by class from the result screen's fragment manager; get() throws
        // if none is attached, which fails the test.
        Fragment cases = result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchResultCaseFragment).findFirst().get();
        RecyclerView list = cases.requireView().findViewById(R.id.rv_result);
        // The quick adapter's data size is read rather than getItemCount, which may also count
        // rows such as headers or an empty view.
        waitFor("the matching case", () -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);

        // The search box opened again lists the keyword first among the history.
        ViewGroup history = launch(SearchActivity.class).findViewById(R.id.fl_history);
        waitFor("the history", () -> history.getChildCount() > 0);
        assertEquals("新车", ((TextView) history.getChildAt(0).findViewById(R.id.tv_key)).getText().toString());
    }

    @Test
    public void anEmptyBoxSearchesTheFirstHotKeyword() {
        // The hot keywords are set directly on the shared data manager, with 口红 first, so that an
        // empty box falls back to it.
        StaticDataManager.getInstance().hotkey = Arrays.asList("口红", "汽车");
        try {
            EditText box = launch(SearchActivity.class).findViewById(R.id.et_search);
            // The box is left empty, and the action the keyboard's search key sends is fired
            // directly.
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("口红", started.getStringExtra("keyword"));
        } finally {
            // Reset even when an assertion fails, because the manager is a singleton that later
            // tests share.
            StaticDataManager.getInstance().hotkey = new ArrayList<>();
        }
    }

    @Test
    public void creativeResultsLinkShowsTheMatchingBlogsThenThePictures() throws Exception {
        // Just the first creative matches 口红, and it carries one picture, so both the blog list
        // and the picture list should reach one row.
        server.store().put("originality", "{\"text\": \"口红新品\", \"tab\": 1, \"pic_list\": [{\"bmiddle\": {\"url\": \"https://img.example/o/2.jpg\"}}]}");
        server.store().put("originality", "{\"text\": \"汽车上市\", \"tab\": 1}");

        // The Chinese keyword is URL-encoded as UTF-8 before it goes into the query string; that
        // call is why the method declares Exception.
        route("/search/view?type=originality&keyword=" + URLEncoder.encode("口红", "UTF-8"));
        SearchResultActivity result = followStartedActivity(SearchResultActivity.class);
        Fragment creatives = result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchResultCreativeFragment).findFirst().get();
        // The blog and picture lists live in child fragments of the creative fragment, so they are
        // found through its child fragment manager.
        RecyclerView blogs = child(creatives, SearchResultCreativeBlogFragment.class).findViewById(R.id.rv_result);
        waitFor("the matching blog", () -> blogs.getAdapter() != null && ((BaseQuickAdapter<?, ?>) blogs.getAdapter()).getData().size() == 1);

        result.findViewById(R.id.tv_filter_pic).performClick();
        // The picture child is looked up after the click, since switching the filter is what shows
        // it.
        RecyclerView pictures = child(creatives, SearchResultCreativePicFragment.class).findViewById(R.id.rv_image);
        waitFor("the matching picture", () -> pictures.getAdapter() != null && ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().size() == 1);
    }

    @Test
    public void theArticleTabShowsOnlyTheMatchingArticles() {
        server.store().put("article", "{\"title\": \"新车上市的社交传播\"}");
        server.store().put("article", "{\"title\": \"口红联名的全过程\"}");

        SearchResultActivity result = search("新车");
        // The request count taken before the tab switch marks where this tab's requests begin, so
        // the search screen's earlier calls are skipped.
        int before = server.requests().size();
        ((TabLayout) result.findViewById(R.id.tabs)).getTabAt(1).select();

        Fragment articles = result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchResultArticleFragment).findFirst().get();
        RecyclerView list = articles.requireView().findViewById(R.id.rv_result);
        // A supplier builds a fresh stream on each call, since a Java stream can be consumed once
        // and this one is read both in the wait and in the assertion.
        Supplier<Stream<ApiServer.Request>> asked = () -> server.requests().stream().skip(before).filter(r -> r.path.endsWith("search/article"));
        // The tab asks twice (its first load and the tab's search); both answers must be the matching article.
        waitFor("both answers", () -> asked.get().count() == 2
                && list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // Every article request made after the tab switch must carry the typed keyword.
        assertTrue(asked.get().allMatch(r -> "新车".equals(r.params.get("keyword"))));
    }

    /** Searches the keyword from the home search box. */
    private SearchResultActivity search(String keyword) {
        ARouter.getInstance().build("/native/SearchActivity").navigation();
        EditText box = followStartedActivity(SearchActivity.class).findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return followStartedActivity(SearchResultActivity.class);
    }

    /**
     * Returns the view of the first child fragment of the given class; get() throws when there is
     * none, and requireView throws if that fragment has no view yet.
     */
    private static View child(Fragment parent, Class<?> type) {
        return parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }
}
