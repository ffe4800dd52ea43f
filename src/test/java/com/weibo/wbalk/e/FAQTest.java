package com.weibo.wbalk.e;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.FAQSearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FAQTest extends ETestCase {

    @Test
    public void searchShowsTheMatchingQuestions() {
        server.store().put("faq", "{\"title\": \"如何投放开屏广告\", \"summary\": \"开屏\"}");
        server.store().put("faq", "{\"title\": \"账号充值\", \"summary\": \"充值\"}");
        FAQSearchActivity activity = launch(FAQSearchActivity.class);

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("开屏");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.rv_faq);
        waitFor("search results", () -> list.getAdapter().getItemCount() > 0);

        assertEquals(1, activity.searchList.size());
        assertEquals("如何投放开屏广告", activity.searchList.get(0).getTitle());
        assertEquals("开屏", last("search/weFaqQuestion").params.get("keyword"));
    }
}
