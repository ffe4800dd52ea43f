/*
 * Checks that a signed-in user's picks on the industry tag screen are sent to the server and
 * stored on a user record. Selections are cleared first, both locally and in the kept list, so
 * only the two rows tapped count.
 */
package com.weibo.wbalk.account;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.ui.activity.IndustryChooseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class IndustryChooseTest extends AccountTestCase {

    @Test
    public void chosenIndustriesAreSavedForTheUser() {
        sampleData();
        signIn("13000130000");
        LocalDataSourceManager.getInstance().unselectedAllIndustries();
        StaticDataManager.getInstance().setIndustryListSelected(null);
        ARouter.getInstance().build("/industry/tags").navigation(RuntimeEnvironment.getApplication());
        IndustryChooseActivity choose = followStartedActivity(IndustryChooseActivity.class);
        RecyclerView industries = choose.findViewById(R.id.rv_first_choose);
        // The industries arrive from the server on other threads, and the sample data holds three.
        waitFor("the industries", () -> industries.getAdapter() != null && industries.getAdapter().getItemCount() == 3);
        industries.measure(0, 0);
        industries.layout(0, 0, 1080, 1920);
        industries.getChildAt(0).performClick();
        industries.getChildAt(2).performClick();
        TextView commit = choose.findViewById(R.id.commit);
        // The confirm label counts the picks over the total: two of three.
        assertEquals("确定（2/3）", commit.getText().toString());
        commit.performClick();
        waitFor("the screen to close", choose::isFinishing);

        // Rows 0 and 2 carry ids 1 and 3, which are sent joined by a comma.
        assertEquals("1,3", requests("user/relatedIndustry").get(0).params.get("ids"));
        assertEquals("1,3", server.store().list("user").get(0).get("related_industry").getAsString());
    }
}
