/*
 * Checks the favourites and praises screen, one activity whose "type" extra picks which marks it
 * lists, across four tabs of cases, articles, topics and creatives. Marks for user 920 are seeded
 * on the test server, mixing favourites and praises of the same kinds so each assertion also shows
 * the other kind is left out. Tabs are reached through the pager's adapter, and lists are laid out
 * by hand before rows are clicked.
 */
package com.weibo.wbalk.account;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.ui.activity.CaseDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.MyFavoriteAndPraiseActivity;
import com.weibo.wbalk.mvp.ui.fragment.MyFavoriteAndPraiseCaseFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyFavoriteTest extends AccountTestCase {

    @Test
    public void favouritesAreListedByKindAndOneRemovedLeavesTheList() {
        sampleData();
        server.store().put("user", JsonParser.parseString("{\"id\": 920, \"uid\": \"920\", \"phone\": \"13400134020\"}"));
        mark("favorite", "case", "2");
        mark("praise", "case", "1");
        mark("praise", "article", "2");
        mark("favorite", "article", "1");
        mark("favorite", "topic", "1");
        // Favourites per tab are case 2, article 1, topic 1 and originality 2; the praises of case
        // 1 and article 2 must not appear.
        mark("favorite", "originality", "2");
        signIn("13400134020");
        ARouter.getInstance().build("/my/fav").withString("type", "myFavorite").navigation(RuntimeEnvironment.getApplication());
        MyFavoriteAndPraiseActivity fav = followStartedActivity(MyFavoriteAndPraiseActivity.class);
        String[] ids = new String[4];
        for (int tab = 0; tab < 4; tab++) {
            ((ViewPager) fav.findViewById(R.id.view_pager)).setCurrentItem(tab);
            RecyclerView list = list(fav, tab);
            waitFor("the favourites of tab " + tab, () -> data(list).size() == 1);
            ids[tab] = id(data(list).get(0));
        }
        // Tab order case, article, topic, creative turns the favourite targets into "2 1 1 2".
        assertEquals("2 1 1 2", String.join(" ", ids));
        RecyclerView cases = list(fav, 0);

        // the case opens from the list, its favourite is taken back there, and the list comes back empty
        cases.measure(0, 0);
        cases.layout(0, 0, 1080, 1920);
        click(cases.getChildAt(0));
        CaseDetailActivity detail = followStartedActivity(CaseDetailActivity.class);
        waitFor("the case", () -> requests("seniorcase/detail").size() == 1);
        // Tapping the favourite icon on the already favourited case sends favorite/add with its
        // id, 2, and takes the favourite back.
        click(detail.findViewById(R.id.iv_favorite));
        waitFor("the favourite taken back", () -> requests("favorite/add").size() == 1);
        assertEquals("2", requests("favorite/add").get(0).params.get("id"));
        // After the detail closes, the case tab is reloaded by calling its fragment's onRefresh
        // directly.
        detail.finish();
        ((MyFavoriteAndPraiseCaseFragment) fragment(fav, 0)).onRefresh();
        View empty = fragment(fav, 0).getView().findViewById(R.id.load_page_view);
        // A count of 2 means the reload ran, and the empty view shows that case 2 was the only
        // favourite case.
        waitFor("the empty list", () -> requests("favorite/case").size() == 2 && empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void praisesOpenByTheirLinkAndListWhatWasPraised() {
        sampleData();
        server.store().put("user", JsonParser.parseString("{\"id\": 920, \"uid\": \"920\", \"phone\": \"13400134020\"}"));
        mark("favorite", "case", "2");
        mark("praise", "case", "1");
        signIn("13400134020");
        StaticDataManager.getInstance().setDomains(null);
        // The praises screen is reached through a full URL on the test server's address instead of
        // by router path.
        StaticDataManager.getInstance().schemeRoute(RuntimeEnvironment.getApplication(), server.url() + "/my/praise");
        // peekNextStartedActivity leaves the intent in place, so followStartedActivity can still
        // take it.
        waitFor("the praises opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MyFavoriteAndPraiseActivity praises = followStartedActivity(MyFavoriteAndPraiseActivity.class);
        RecyclerView cases = list(praises, 0);
        waitFor("the praised cases", () -> data(cases).size() == 1);

        assertEquals("点赞", ((TextView) praises.findViewById(R.id.toolbar_title)).getText().toString());
        // Only the praised case 1 is listed, not the favourite case 2; the toolbar title is
        // checked as well.
        assertEquals("1", id(data(cases).get(0)));
    }

    @Test
    public void thePraisesCreativeTabListsThePraisedCreativesNotTheFavourites() {
        sampleData();
        server.store().put("user", JsonParser.parseString("{\"id\": 920, \"uid\": \"920\", \"phone\": \"13400134020\"}"));
        mark("favorite", "originality", "2");
        mark("praise", "originality", "1");
        signIn("13400134020");
        ARouter.getInstance().build("/my/fav").withString("type", "myPraise").navigation(RuntimeEnvironment.getApplication());
        MyFavoriteAndPraiseActivity praises = followStartedActivity(MyFavoriteAndPraiseActivity.class);
        ((ViewPager) praises.findViewById(R.id.view_pager)).setCurrentItem(3);
        RecyclerView creatives = list(praises, 3);
        waitFor("the praised creatives", () -> data(creatives).size() == 1);

        // The creative tab, index 3, lists the praised 1, not the favourite 2.
        assertEquals("1", id(data(creatives).get(0)));
    }

    @Test
    public void aLaterPageFoundEmptyEndsTheList() {
        server.store().put("user", JsonParser.parseString("{\"id\": 920, \"uid\": \"920\", \"phone\": \"13400134020\"}"));
        // Eleven favourite cases against a first page of ten leave one case for the second page.
        for (int i = 1; i <= 11; i++) {
            server.store().put("case", "{\"id\": " + i + ", \"activity_name\": \"案例" + i + "\", \"brand\": {\"id\": 1, \"name\": \"某品牌\"}}");
            mark("favorite", "case", String.valueOf(i));
        }
        signIn("13400134020");
        ARouter.getInstance().build("/my/fav").withString("type", "myFavorite").navigation(RuntimeEnvironment.getApplication());
        RecyclerView cases = list(followStartedActivity(MyFavoriteAndPraiseActivity.class), 0);
        waitFor("the first page", () -> data(cases).size() == 10);

        // two of the cases are gone from the server meanwhile, so the second page comes back empty
        server.store().remove("case", 10);
        server.store().remove("case", 11);
        cases.measure(0, 0);
        cases.layout(0, 0, 1080, 1920);
        // Scrolling to the last item and laying out again binds the load-more row, which starts
        // the second request.
        cases.scrollToPosition(cases.getAdapter().getItemCount() - 1);
        cases.layout(0, 0, 1080, 1920);
        waitFor("the second page", () -> requests("favorite/case").size() == 2);
        // With the second page empty the load-more row goes away, leaving only the ten cases
        // already loaded.
        waitFor("the list's end, without its load-more row", () -> cases.getAdapter().getItemCount() == 10);
    }

    /**
     * Every mark belongs to uid "920", the user seeded in each test.
     */
    private void mark(String kind, String type, String target) {
        server.store().put("mark", JsonParser.parseString("{\"uid\": \"920\", \"kind\": \"" + kind + "\", \"type\": \"" + type
                + "\", \"target\": \"" + target + "\", \"time\": \"2024-05-01 10:00:00\"}"));
    }

    /**
     * Returns the adapter's item for the tab; callers read that fragment's view, so the tab must
     * have been shown first.
     */
    private static Fragment fragment(MyFavoriteAndPraiseActivity fav, int tab) {
        ViewPager pager = fav.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    private static RecyclerView list(MyFavoriteAndPraiseActivity fav, int tab) {
        return fragment(fav, tab).getView().findViewById(R.id.rv_my_favorite_and_praise);
    }
}
