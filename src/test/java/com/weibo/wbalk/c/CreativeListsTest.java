package com.weibo.wbalk.c;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.fragment.CreativeBlogListFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CreativeListsTest extends CTestCase {

    @Test
    public void blogListLoadsTheNextPageAtItsEnd() {
        for (int i = 1; i <= 12; i++) {
            server.store().put("originality", "{\"text\": \"博文" + i + "\", \"tab\": 1, \"start_time\": \"2024-01-02 10:00:00\"}");
        }

        CreativeBlogListFragment fragment = host((CreativeBlogListFragment) ARouter.getInstance().build("/native/CreativeBlogListFragment").navigation());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_creative);
        waitFor("the first page", () -> list.getAdapter().getItemCount() >= 10);

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The second page holds the last two blogs; the load-more row stays at the end.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 13);
        assertEquals("2", server.requests().get(server.requests().size() - 1).params.get("pg"));
    }
}
