package com.weibo.wbalk.c;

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
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.ui.activity.SearchActivity;
import com.weibo.wbalk.mvp.ui.activity.SearchResultActivity;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCaseFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativeBlogFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativeFragment;
import com.weibo.wbalk.mvp.ui.fragment.SearchResultCreativePicFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends CTestCase {

    @Test
    public void aSearchShowsTheMatchingCasesAndIsKeptInHistory() {
        server.store().put("case", "{\"name\": \"新车发布会\", \"brand\": {\"name\": \"某汽车\"}, \"files\": []}");
        server.store().put("case", "{\"name\": \"口红联名\", \"brand\": {\"name\": \"某口红\"}, \"files\": []}");

        ARouter.getInstance().build("/native/SearchActivity").navigation();
        EditText box = followStartedActivity(SearchActivity.class).findViewById(R.id.et_search);
        box.setText("新车");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = followStartedActivity(SearchResultActivity.class);

        Fragment cases = result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchResultCaseFragment).findFirst().get();
        RecyclerView list = cases.requireView().findViewById(R.id.rv_result);
        waitFor("the matching case", () -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);

        // The search box opened again lists the keyword first among the history.
        ViewGroup history = launch(SearchActivity.class).findViewById(R.id.fl_history);
        waitFor("the history", () -> history.getChildCount() > 0);
        assertEquals("新车", ((TextView) history.getChildAt(0).findViewById(R.id.tv_key)).getText().toString());
    }

    @Test
    public void anEmptyBoxSearchesTheFirstHotKeyword() {
        StaticDataManager.getInstance().hotkey = Arrays.asList("口红", "汽车");
        try {
            EditText box = launch(SearchActivity.class).findViewById(R.id.et_search);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("口红", started.getStringExtra("keyword"));
        } finally {
            StaticDataManager.getInstance().hotkey = new ArrayList<>();
        }
    }

    @Test
    public void creativeResultsLinkShowsTheMatchingBlogsThenThePictures() throws Exception {
        server.store().put("originality", "{\"text\": \"口红新品\", \"tab\": 1, \"pic_list\": [{\"bmiddle\": {\"url\": \"https://img.example/o/2.jpg\"}}]}");
        server.store().put("originality", "{\"text\": \"汽车上市\", \"tab\": 1}");

        route("/search/view?type=originality&keyword=" + URLEncoder.encode("口红", "UTF-8"));
        SearchResultActivity result = followStartedActivity(SearchResultActivity.class);
        Fragment creatives = result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchResultCreativeFragment).findFirst().get();
        RecyclerView blogs = child(creatives, SearchResultCreativeBlogFragment.class).findViewById(R.id.rv_result);
        waitFor("the matching blog", () -> blogs.getAdapter() != null && ((BaseQuickAdapter<?, ?>) blogs.getAdapter()).getData().size() == 1);

        result.findViewById(R.id.tv_filter_pic).performClick();
        RecyclerView pictures = child(creatives, SearchResultCreativePicFragment.class).findViewById(R.id.rv_image);
        waitFor("the matching picture", () -> pictures.getAdapter() != null && ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().size() == 1);
    }

    private static View child(Fragment parent, Class<?> type) {
        return parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }
}
