/*
 * Drives the creative blog detail screen from end to end. Each test stores a creative record on
 * the test server and opens it through the open helper, which routes the app's own link and waits
 * until the author's name appears. The tests then check the text, the bottom counts, and the
 * analysis tabs and their pages. Because the helper returns only after loading, the checks that
 * follow read a settled screen. Counts are sent as strings, and which tabs appear depends on which
 * of the repost, comment and praise sections carry data. Tests that need a signed-in user sign in
 * before opening the screen.
 */
package com.weibo.wbalk.content;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.CreativeBlogDetailActivity;
import com.weibo.wbalk.mvp.ui.fragment.CreativeBlogDetailCommentFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeBlogDetailPraiseFragment;
import com.weibo.wbalk.mvp.ui.fragment.CreativeForwardFragment;
import com.weibo.wbalk.mvp.ui.fragment.InteractiveUserPortraitFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class CreativeBlogDetailTest extends ContentTestCase {

    @Test
    public void creativeLinkShowsTheBlogAndOnlyTheTabsWithData() {
        // Repost and praise counts are "0" here, while comments carry a count of 40 and a 60/30/10
        // positive, neutral and negative split, so comments are the only section with data.
        CreativeBlogDetailActivity activity = open("{\"blog\": {\"type_first\": \"超级粉丝通\", \"type_second\": \"多图\", \"text\": \"新车上市，预约试驾\","
                + " \"start_time\": \"2024-03-10 12:00:00\", \"pic_list\": [{\"bmiddle\": {\"url\": \"https://img.example/o/1.jpg\"}}]},"
                + " \"user\": {\"screen_name\": \"某汽车\", \"verified_type\": \"1\"}, \"blog_repost\": {\"repost_count\": \"0\"},"
                + " \"blog_comment\": {\"comment_count\": \"40\", \"comment_positive\": \"60\", \"comment_neutral\": \"30\", \"comment_negative\": \"10\"},"
                + " \"blog_attitude\": {\"attitude_count\": \"0\"}}", "某汽车");
        assertTrue(((TextView) activity.findViewById(R.id.tv_content)).getText().toString().contains("新车上市"));
        // Only the non-zero count is shown: with reposts and praises at 0 the bottom line is just
        // "40评论", not the joined form that the thirty-interactions test expects.
        assertEquals("40评论", ((TextView) activity.findViewById(R.id.tv_bottom_text)).getText().toString());
        // Only comments have data: one tab, the comment analysis.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_comment).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_share).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_like).getVisibility());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // A one-page adapter shows that the missing tabs have no pages either, not just hidden
        // labels.
        assertEquals(1, pager.getAdapter().getCount());
        // With a single page, the first fragment in the activity's manager is that page.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof CreativeBlogDetailCommentFragment);
    }

    @Test
    public void aSignedInUserSeesThePraiseAnalysisUnblurredAndFavoursTheBlog() {
        // Signing in before open means the screen is loaded for a signed-in user, which the
        // ll_module_login check below depends on.
        signIn("13800138000");
        // The blog id is set to 88 so that the favourite request can be matched by it, and the two
        // non-zero praise kinds (heart 30, happy 20) should yield two cells.
        CreativeBlogDetailActivity activity = open("{\"blog\": {\"id\": \"88\", \"text\": \"联名口红限时发售\", \"start_time\": \"2024-02-14 12:00:00\"},"
                + " \"user\": {\"screen_name\": \"某口红\"}, \"blog_repost\": {\"repost_count\": \"0\"}, \"blog_comment\": {\"comment_count\": \"0\"},"
                + " \"blog_attitude\": {\"attitude_count\": \"50\", \"attitude_count_heart\": \"30\", \"attitude_count_happy\": \"20\"}}", "某口红");

        // Only praises have data: the praise tab with a cell for each kind of praise given.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_like).getVisibility());
        Fragment praise = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(praise instanceof CreativeBlogDetailPraiseFragment);
        RecyclerView kinds = praise.requireView().findViewById(R.id.rv_attitude);
        // The praise cells fill in after the tab appears, so this polls instead of asserting at
        // once.
        waitFor("the kinds of praise", () -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 2);
        // ll_module_login being gone is how the test tells that the praise analysis is shown
        // unblurred for the signed-in user.
        assertEquals(View.GONE, praise.requireView().findViewById(R.id.ll_module_login).getVisibility());

        // The click sends a request, which the check below finds among every request the server
        // has logged, by its type "originality" and the blog's id.
        activity.findViewById(R.id.iiv_favorite).performClick();
        waitFor("the favourite", () -> server.requests().stream().anyMatch(r -> r.path.endsWith("favorite/add")
                && "originality".equals(r.params.get("type")) && "88".equals(r.params.get("id"))));
    }

    @Test
    public void allFourAnalysisTabsInOrderAndTheDataExplained() {
        // All three sections and a user portrait carry data, which gives four tabs.
        CreativeBlogDetailActivity activity = open("{\"blog\": {\"text\": \"新车上市\"}, \"user\": {\"screen_name\": \"某汽车\"},"
                + " \"blog_ratio\": {\"user_portrait\": {\"sex\": \"女性居多\"}},"
                + " \"blog_repost\": {\"repost_count\": \"20\", \"repost_acount_count_normal\": \"20\", \"repost_level_count\": []},"
                + " \"blog_comment\": {\"comment_count\": \"10\", \"comment_positive\": \"100\"},"
                + " \"blog_attitude\": {\"attitude_count\": \"10\", \"attitude_count_heart\": \"10\"}}", "某汽车");

        ViewPager pager = activity.findViewById(R.id.view_pager);
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // The order is portrait, then forward, then comment; clicking the comment label selects
        // page index 2, the third page.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(pages.get(0) instanceof InteractiveUserPortraitFragment);
        assertTrue(pages.get(1) instanceof CreativeForwardFragment);
        activity.findViewById(R.id.tv_comment).performClick();
        assertEquals(2, pager.getCurrentItem());

        // The data-explain link opens a dialog, and ShadowDialog keeps the latest dialog shown.
        activity.findViewById(R.id.tv_data_explain).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBlankSexRatioLeavesTheOtherSexInTheRing() {
        // The 女 ratio value is an empty string, so only the 60 for 男 becomes a slice and the chart
        // holds one entry.
        CreativeBlogDetailActivity activity = open("{\"blog\": {\"text\": \"新车上市\"}, \"user\": {\"screen_name\": \"某汽车\"},"
                + " \"blog_ratio\": {\"user_portrait\": {\"sex\": \"男性居多\"}, \"ratio_sex\": [{\"label\": \"男\", \"value\": \"60\"}, {\"label\": \"女\", \"value\": \"\"}]},"
                + " \"blog_repost\": {\"repost_count\": \"20\", \"repost_acount_count_normal\": \"20\"},"
                + " \"blog_comment\": {\"comment_count\": \"20\", \"comment_positive\": \"100\"}, \"blog_attitude\": {\"attitude_count\": \"0\"}}", "某汽车");

        Fragment portrait = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(portrait instanceof InteractiveUserPortraitFragment);
        PieChart sex = portrait.requireView().findViewById(R.id.pie_chart);
        // The chart's data is set after the page loads, so the test waits for it before counting
        // entries.
        waitFor("the sex ring", () -> sex.getData() != null);
        assertEquals(1, sex.getData().getEntryCount());
    }

    @Test
    public void aFocusCardWhoseGuidanceHasNoPicturesIsShownLoaded() {
        signIn("13800138000");
        // This is a 焦点图card whose marketing guidance has an empty picture list; the screen must
        // still finish loading and not leave the load view up.
        CreativeBlogDetailActivity activity = open("{\"blog\": {\"type_first\": \"超级粉丝通\", \"type_second\": \"焦点图card\", \"text\": \"秋季新品抢先看\","
                + " \"marketing_guidance\": [{\"text\": \"了解更多\", \"pic_list\": []}]}, \"user\": {\"screen_name\": \"某品牌\"}}", "某品牌");
        assertTrue(((TextView) activity.findViewById(R.id.tv_content)).getText().toString().contains("秋季新品抢先看"));
        // load_page_view being gone is the sign that loading completed.
        assertEquals(View.GONE, activity.findViewById(R.id.load_page_view).getVisibility());
    }

    @Test
    public void thirtyInteractionsOrFewerHideTheAnalysis() {
        // Each section has 10, which makes 30 in all; at that total ll_analyse_blog is hidden,
        // while the bottom line still lists all three counts joined by " · ".
        CreativeBlogDetailActivity activity = open("{\"blog\": {\"text\": \"小范围投放\"}, \"user\": {\"screen_name\": \"某品牌\"},"
                + " \"blog_repost\": {\"repost_count\": \"10\"}, \"blog_comment\": {\"comment_count\": \"10\"}, \"blog_attitude\": {\"attitude_count\": \"10\"}}", "某品牌");
        assertEquals(View.GONE, activity.findViewById(R.id.ll_analyse_blog).getVisibility());
        assertEquals("10转发 · 10评论 · 10点赞", ((TextView) activity.findViewById(R.id.tv_bottom_text)).getText().toString());
    }

    @Test
    public void aTextCreativeWithItsAnalysisShowsTheFirstTabsPageAndScrolls() {
        signIn("13800138000");
        // Reposts and comments are 20 each, 40 in all, so the analysis shows. Praises are 0, so
        // only two tabs appear, and forward comes first.
        CreativeBlogDetailActivity activity = open("{\"blog\": {\"text\": \"春季新品发布，到店有礼\"}, \"user\": {\"screen_name\": \"某服饰\"},"
                + " \"blog_repost\": {\"repost_count\": \"20\", \"repost_acount_count_normal\": \"20\"},"
                + " \"blog_comment\": {\"comment_count\": \"20\", \"comment_positive\": \"100\"}, \"blog_attitude\": {\"attitude_count\": \"0\"}}", "某服饰");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pager's height is set from its first page after layout, so the test polls for a
        // child and a positive height before reading either.
        waitFor("the first tab's page", () -> pager.getChildCount() > 0 && pager.getLayoutParams().height > 0);
        assertTrue(((TextView) activity.findViewById(R.id.tv_content)).getText().toString().contains("春季新品发布"));
        assertEquals("20转发 · 20评论", ((TextView) activity.findViewById(R.id.tv_bottom_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_analyse_blog).getVisibility());
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(first instanceof CreativeForwardFragment);
        // The first fragment's view being the pager's first child shows that the forward page is
        // the one displayed.
        assertSame(first.requireView(), pager.getChildAt(0));

        // No video on this blog: scrolling the page goes on without one.
        NestedScrollView page = activity.findViewById(R.id.nsv_creative);
        // scrollTo clamps the large target to the scroll range, so any positive scrollY shows that
        // the page scrolled.
        page.scrollTo(0, 100000);
        assertTrue(page.getScrollY() > 0);
    }

    @Test
    public void aLinkWithoutIdClosesTheScreen() {
        // A link without an id still starts the detail screen, and route waits for that start; the
        // screen must then finish itself.
        route("/originality/view");
        assertTrue(followStartedActivity(CreativeBlogDetailActivity.class).isFinishing());
    }

    /** Opens the creative by its link, as the lists and the search do, and waits for its author. */
    private CreativeBlogDetailActivity open(String creative, String author) {
        // store().put returns the stored record with its assigned id, and the link carries that id
        // as its id parameter.
        route("/originality/view?id=" + server.store().put("originality", creative).get("id").getAsString());
        CreativeBlogDetailActivity activity = followStartedActivity(CreativeBlogDetailActivity.class);
        TextView user = activity.findViewById(R.id.tv_user_name);
        // The author name is filled in once the creative has loaded, so matching it marks the
        // screen as ready.
        waitFor("the blog", () -> author.contentEquals(user.getText()));
        return activity;
    }
}
