/*
 * Seeds one download mark of each kind for a new user, opens the downloads screen by its router
 * path, and checks that each of the four pager tabs lists only its own kind. Tapping the one
 * product row must then open its page on the H5 domain.
 */
package com.weibo.wbalk.account;

import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.ui.activity.MyDownLoadActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyDownloadTest extends AccountTestCase {

    @Test
    public void theDownloadsAreListedByKindAndAProductOpensItsPage() {
        sampleData();
        server.store().put("user", JsonParser.parseString("{\"id\": 930, \"uid\": \"930\", \"phone\": \"13400134030\"}"));
        download("case", "3");
        download("article", "2");
        download("topic", "1");
        download("product", "2");
        signIn("13400134030");
        ARouter.getInstance().build("/my/download").navigation(RuntimeEnvironment.getApplication());
        MyDownLoadActivity downloads = followStartedActivity(MyDownLoadActivity.class);
        ViewPager pager = downloads.findViewById(R.id.view_pager);
        // The first three tabs use the same list id inside different fragments; the product tab
        // has its own.
        int[] lists = {R.id.rv_my_download, R.id.rv_my_download, R.id.rv_my_download, R.id.rv_product};
        String[] ids = new String[4];
        for (int tab = 0; tab < 4; tab++) {
            // The tab is selected before its fragment's view is read, and the loop waits for that
            // tab's single row.
            pager.setCurrentItem(tab);
            RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(lists[tab]);
            waitFor("the downloads of tab " + tab, () -> data(list).size() == 1);
            ids[tab] = id(data(list).get(0));
        }
        // The targets seeded above in tab order case, article, topic, product give "3 2 1 2".
        assertEquals("3 2 1 2", String.join(" ", ids));

        RecyclerView products = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.rv_product);
        products.measure(0, 0);
        products.layout(0, 0, 1080, 1920);
        click(products.getChildAt(0));
        // A one-element array lets the lambda keep the intent it found for the assertion below.
        Intent[] opened = new Intent[1];
        waitFor("the product page", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Api.H5_DOMAIN + "/product/view?id=2", opened[0].getStringExtra("url"));
    }

    /**
     * Marks use uid "930", the user seeded in the test, with kind "download".
     */
    private void download(String type, String target) {
        server.store().put("mark", JsonParser.parseString("{\"uid\": \"930\", \"kind\": \"download\", \"type\": \"" + type
                + "\", \"target\": \"" + target + "\", \"time\": \"2024-05-01 10:00:00\"}"));
    }
}
