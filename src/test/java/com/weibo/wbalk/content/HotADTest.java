/*
 * Opens the hot ads screen through its link and checks its two tab labels. It then checks that the
 * blog ad tab lists the one stored hot blog together with the footer.
 */
package com.weibo.wbalk.content;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.HotADActivity;
import com.weibo.wbalk.mvp.ui.fragment.HotBlogFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HotADTest extends ContentTestCase {

    @Test
    public void hotAdsLinkOpensTheBootHeaderAndBlogAdTabs() {
        server.store().put("originality", "{\"text\": \"热门博文\", \"tab\": 1, \"hot_type\": 2}");

        // route waits until some screen has been started for this link.
        route("/originality/rank");
        HotADActivity activity = followStartedActivity(HotADActivity.class);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("开机报头", tabs.getTabAt(0).getText().toString());
        assertEquals("博文广告", tabs.getTabAt(1).getText().toString());
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Switching to page 1 without smooth scrolling, then idling, lets the blog ad fragment be
        // created before it is looked up.
        idle();
        // The fragment is found by its type rather than by its index in the manager.
        Fragment blogs = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HotBlogFragment).findFirst().get();
        RecyclerView list = blogs.requireView().findViewById(R.id.rv_creative);
        // The hot blog, then the footer that leads to all creatives.
        waitFor("the hot blog", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }
}
