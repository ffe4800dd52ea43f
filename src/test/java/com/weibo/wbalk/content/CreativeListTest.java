/*
 * Hosts the creative list fragment that the main tabs use, and waits for its child blog list to
 * show the one stored creative. It then checks that tapping the pictures label moves the pager to
 * its second page.
 */
package com.weibo.wbalk.content;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.FragmentUtils;
import com.weibo.wbalk.mvp.ui.fragment.CreativeBlogListFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeListFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CreativeListTest extends ContentTestCase {

    @Test
    public void creativeTabShowsItsBlogsAndSwitchesKinds() {
        // tab 1 files this creative under blogs, which is the list this test reads.
        server.store().put("originality", "{\"text\": \"创意博文\", \"tab\": 1, \"start_time\": \"2024-01-02 10:00:00\"}");

        // The main tabs' fourth page, as MainTabActivity builds it.
        CreativeListFragment creatives = host(FragmentUtils.getCreativeListFragment());
        waitFor("the blog list", () -> creatives.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CreativeBlogListFragment && f.getView() != null));
        RecyclerView blogs = creatives.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CreativeBlogListFragment).findFirst().get().requireView().findViewById(R.id.rv_creative);
        // The adapter counts one row besides the blog, written as 1 + 1 to keep the blog and that
        // row apart.
        waitFor("the blog", () -> blogs.getAdapter() != null && blogs.getAdapter().getItemCount() == 1 + 1);

        TextView pictures = creatives.requireView().findViewById(R.id.tv_pic);
        pictures.performClick();
        // tv_pic selects page index 1, the second page.
        assertEquals(1, ((ViewPager) creatives.requireView().findViewById(R.id.view_pager)).getCurrentItem());
    }
}
