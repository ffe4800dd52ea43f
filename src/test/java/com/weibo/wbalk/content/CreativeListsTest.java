/*
 * Hosts each creative list fragment (blog, hot, image and video) on a bare activity after filling
 * the test server's originality store. The tests check paging, the hot list's footer count,
 * filtering by tab, and opening a detail from a row. Fragments are built through ARouter paths or
 * FragmentUtils factories. Loading does not finish at once, so every check on list contents waits
 * on the adapter. Item counts include extra rows such as the load-more row or the footer, while
 * BaseQuickAdapter.getData counts only records.
 */
package com.weibo.wbalk.content;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.FragmentUtils;
import com.weibo.wbalk.mvp.ui.activity.CreativeBlogDetailActivity;
import com.weibo.wbalk.mvp.ui.fragment.CreativeBlogListFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeImageListFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeVideoListFragment;
import com.weibo.wbalk.mvp.ui.fragment.HotBlogFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CreativeListsTest extends ContentTestCase {

    @Test
    public void blogListLoadsTheNextPageAtItsEnd() {
        // Twelve blogs are more than the first page's ten or more, so reaching the end has to
        // fetch a second page.
        for (int i = 1; i <= 12; i++) {
            server.store().put("originality", "{\"text\": \"博文" + i + "\", \"tab\": 1, \"start_time\": \"2024-01-02 10:00:00\"}");
        }

        // Requests logged before the fragment exists are skipped below, so only this fragment's
        // visit-time request counts.
        int before = server.requests().size();
        CreativeBlogListFragment fragment = host((CreativeBlogListFragment) ARouter.getInstance().build("/native/CreativeBlogListFragment").navigation());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_creative);
        // The first page also refreshes the visit time by a request of its own, to be in before the second page's.
        waitFor("the first page and its visit time", () -> list.getAdapter().getItemCount() >= 10
                && server.requests().stream().skip(before).anyMatch(r -> r.path.endsWith("originality/refreshVisitTime")));

        // Scrolling to the last row, the load-more row, is what asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The second page holds the last two blogs; the load-more row stays at the end.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 13);
        // The last logged request is the page fetch with pg "2"; this holds because the visit-time
        // request was already waited for above.
        assertEquals("2", server.requests().get(server.requests().size() - 1).params.get("pg"));
    }

    @Test
    public void hotAdsShowWithTheCountOfAllCreatives() {
        // hot_type 2 marks this creative as hot, while the 普通 creative has no hot_type; both are
        // still stored originality records.
        server.store().put("originality", "{\"text\": \"热门1\", \"tab\": 1, \"hot_type\": 2}");
        server.store().put("originality", "{\"text\": \"普通\", \"tab\": 1}");

        HotBlogFragment fragment = host((HotBlogFragment) ARouter.getInstance().build("/native/HotBlogFragment").navigation());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_creative);
        // One hot ad, then the footer that leads to all creatives.
        waitFor("the hot ads", () -> list.getAdapter().getItemCount() == 2);
        Button more = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_go);
        // The footer counts 2, every stored creative and not only the hot one; the expected text
        // has a space before the number.
        waitFor("the count", () -> more.getText().toString().equals("查看更多精彩创意 ( 2)"));
    }

    @Test
    public void aHotAdWhoseTallPictureHasNoWidthShowsItsPicture() {
        // The picture has a height of 1200 but no width, and its row must still show the banner.
        server.store().put("originality", "{\"text\": \"长图\", \"tab\": 1, \"hot_type\": 2, \"type_first\": \"超级粉丝通\", \"type_second\": \"单图\","
                + " \"pic_list\": [{\"bmiddle\": {\"url\": \"https://img.example/o/2.jpg\", \"height\": \"1200\"}}]}");

        HotBlogFragment fragment = host((HotBlogFragment) ARouter.getInstance().build("/native/HotBlogFragment").navigation());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_creative);
        waitFor("the hot ad", () -> list.getAdapter().getItemCount() == 2);
        // Position 0 is the ad and position 1 is the footer.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_banner).getVisibility());
    }

    @Test
    public void imageAndVideoListsShowOnlyTheirKind() {
        // There is one creative each for tab 2 (image), tab 3 (video) and tab 1 (blog), so each
        // list should hold exactly one record of its own kind.
        server.store().put("originality", "{\"text\": \"图片创意\", \"tab\": 2, \"pic_list\": [{\"bmiddle\": {\"url\": \"https://img.example/o/1.jpg\"}}]}");
        server.store().put("originality", "{\"text\": \"视频创意\", \"tab\": 3, \"video_list\": []}");
        server.store().put("originality", "{\"text\": \"博文创意\", \"tab\": 1}");

        CreativeImageListFragment images = host(FragmentUtils.getCreativeImageListFragment());
        // Each fragment gets its own activity from host.
        CreativeVideoListFragment videos = host(FragmentUtils.getCreativeVideoListFragment());
        RecyclerView imageList = images.requireView().findViewById(R.id.rv_image);
        RecyclerView videoList = videos.requireView().findViewById(R.id.rv_creative);
        // getData counts records only, without header or footer rows.
        waitFor("the image creative", () -> imageList.getAdapter() != null && ((BaseQuickAdapter<?, ?>) imageList.getAdapter()).getData().size() == 1);
        waitFor("the video creative", () -> videoList.getAdapter() != null && ((BaseQuickAdapter<?, ?>) videoList.getAdapter()).getData().size() == 1);
    }

    @Test
    public void tappingAVideoBlogWhoseGuidanceHasNoVideoOpensItsDetail() {
        // The blog's own video_list has a video, but its 视频大card marketing guidance has an empty
        // one; tapping must still reach the detail screen.
        server.store().put("originality", "{\"text\": \"新车视频\", \"tab\": 1, \"type_first\": \"超级粉丝通\", \"type_second\": \"视频大card\","
                + " \"marketing_guidance\": [{\"text\": \"预约试驾\", \"video_list\": []}], \"video_list\": [{\"video_token\": \"t1\"}]}");

        CreativeBlogListFragment fragment = host((CreativeBlogListFragment) ARouter.getInstance().build("/native/CreativeBlogListFragment").navigation());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_creative);
        waitFor("the blog", () -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // The first record sits after any header rows, so its adapter position is the header
        // count.
        list.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()).itemView.performClick();
        // getNextStartedActivity removes the intent from the queue as it returns it, so it is read
        // only once.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreativeBlogDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
