package com.weibo.wbalk.c;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import static org.junit.Assert.assertTrue;

public class CreativeBlogDetailTest extends CTestCase {

    @Test
    public void creativeLinkShowsTheBlogAndOnlyTheTabsWithData() {
        String id = server.store().put("originality", "{\"blog\": {\"type_first\": \"超级粉丝通\", \"type_second\": \"多图\", \"text\": \"新车上市，预约试驾\","
                + " \"start_time\": \"2024-03-10 12:00:00\", \"pic_list\": [{\"bmiddle\": {\"url\": \"https://img.example/o/1.jpg\"}}]},"
                + " \"user\": {\"screen_name\": \"某汽车\", \"verified_type\": \"1\"}, \"blog_repost\": {\"repost_count\": \"0\"},"
                + " \"blog_comment\": {\"comment_count\": \"40\", \"comment_positive\": \"60\", \"comment_neutral\": \"30\", \"comment_negative\": \"10\"},"
                + " \"blog_attitude\": {\"attitude_count\": \"0\"}}").get("id").getAsString();

        route("/originality/view?id=" + id);
        CreativeBlogDetailActivity activity = followStartedActivity(CreativeBlogDetailActivity.class);

        TextView user = activity.findViewById(R.id.tv_user_name);
        waitFor("the blog", () -> "某汽车".contentEquals(user.getText()));
        assertTrue(((TextView) activity.findViewById(R.id.tv_content)).getText().toString().contains("新车上市"));
        assertEquals("40评论", ((TextView) activity.findViewById(R.id.tv_bottom_text)).getText().toString());
        // Only comments have data: one tab, the comment analysis.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_comment).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_share).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_like).getVisibility());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof CreativeBlogDetailCommentFragment);
    }

    @Test
    public void aSignedInUserSeesThePraiseAnalysisUnblurredAndFavoursTheBlog() {
        signIn("13800138000");
        String id = server.store().put("originality", "{\"blog\": {\"id\": \"88\", \"text\": \"联名口红限时发售\", \"start_time\": \"2024-02-14 12:00:00\"},"
                + " \"user\": {\"screen_name\": \"某口红\"}, \"blog_repost\": {\"repost_count\": \"0\"}, \"blog_comment\": {\"comment_count\": \"0\"},"
                + " \"blog_attitude\": {\"attitude_count\": \"50\", \"attitude_count_heart\": \"30\", \"attitude_count_happy\": \"20\"}}").get("id").getAsString();

        route("/originality/view?id=" + id);
        CreativeBlogDetailActivity activity = followStartedActivity(CreativeBlogDetailActivity.class);
        TextView user = activity.findViewById(R.id.tv_user_name);
        waitFor("the blog", () -> "某口红".contentEquals(user.getText()));

        // Only praises have data: the praise tab with a cell for each kind of praise given.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_like).getVisibility());
        Fragment praise = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(praise instanceof CreativeBlogDetailPraiseFragment);
        RecyclerView kinds = praise.requireView().findViewById(R.id.rv_attitude);
        waitFor("the kinds of praise", () -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, praise.requireView().findViewById(R.id.ll_module_login).getVisibility());

        activity.findViewById(R.id.iiv_favorite).performClick();
        waitFor("the favourite", () -> server.requests().stream().anyMatch(r -> r.path.endsWith("favorite/add")
                && "originality".equals(r.params.get("type")) && "88".equals(r.params.get("id"))));
    }

    @Test
    public void allFourAnalysisTabsInOrderAndTheDataExplained() {
        String id = server.store().put("originality", "{\"blog\": {\"text\": \"新车上市\"}, \"user\": {\"screen_name\": \"某汽车\"},"
                + " \"blog_ratio\": {\"user_portrait\": {\"sex\": \"女性居多\"}},"
                + " \"blog_repost\": {\"repost_count\": \"20\", \"repost_acount_count_normal\": \"20\", \"repost_level_count\": []},"
                + " \"blog_comment\": {\"comment_count\": \"10\", \"comment_positive\": \"100\"},"
                + " \"blog_attitude\": {\"attitude_count\": \"10\", \"attitude_count_heart\": \"10\"}}").get("id").getAsString();

        route("/originality/view?id=" + id);
        CreativeBlogDetailActivity activity = followStartedActivity(CreativeBlogDetailActivity.class);
        TextView user = activity.findViewById(R.id.tv_user_name);
        waitFor("the blog", () -> "某汽车".contentEquals(user.getText()));

        ViewPager pager = activity.findViewById(R.id.view_pager);
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(pages.get(0) instanceof InteractiveUserPortraitFragment);
        assertTrue(pages.get(1) instanceof CreativeForwardFragment);
        activity.findViewById(R.id.tv_comment).performClick();
        assertEquals(2, pager.getCurrentItem());

        activity.findViewById(R.id.tv_data_explain).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thirtyInteractionsOrFewerHideTheAnalysis() {
        String id = server.store().put("originality", "{\"blog\": {\"text\": \"小范围投放\"}, \"user\": {\"screen_name\": \"某品牌\"},"
                + " \"blog_repost\": {\"repost_count\": \"10\"}, \"blog_comment\": {\"comment_count\": \"10\"}, \"blog_attitude\": {\"attitude_count\": \"10\"}}").get("id").getAsString();

        route("/originality/view?id=" + id);
        CreativeBlogDetailActivity activity = followStartedActivity(CreativeBlogDetailActivity.class);
        TextView user = activity.findViewById(R.id.tv_user_name);
        waitFor("the blog", () -> "某品牌".contentEquals(user.getText()));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_analyse_blog).getVisibility());
        assertEquals("10转发 · 10评论 · 10点赞", ((TextView) activity.findViewById(R.id.tv_bottom_text)).getText().toString());
    }
}
