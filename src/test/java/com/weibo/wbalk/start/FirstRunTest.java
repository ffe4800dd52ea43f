/*
 * Walks the first-run guide into the industry choice and checks that the choice is saved both on
 * the server's user record and on the signed-in user held by StaticDataManager. The test signs in
 * by setting a user with a server token directly. The After method clears that user so it does not
 * carry into later tests.
 */
package com.weibo.wbalk.start;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.ui.activity.FirstChooseActivity;
import com.weibo.wbalk.mvp.ui.activity.GuidePageActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The first-run guide pages, then the industry choice saved to the signed-in user. */
public class FirstRunTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void signOut() {
        StaticDataManager.getInstance().userInfo = null;
    }

    @Test
    public void guideLeadsToTheIndustryChoiceWhichIsSaved() {
        server.store().put("industry", "{\"id\": 1, \"name\": \"汽车\"}");
        server.store().put("industry", "{\"id\": 2, \"name\": \"美妆\"}");
        UserInfo user = new UserInfo();
        user.setUserToken(server.signIn("13800000001"));
        StaticDataManager manager = StaticDataManager.getInstance();
        manager.userInfo = user;
        // The cached industry list and its selections are cleared before the choice page opens,
        // and the page is then expected to show exactly the two stored industries.
        manager.setIndustryList(null);
        manager.clearIndustryListSelected();

        ARouter.getInstance().build("/native/GuidePageActivity").navigation(app);
        GuidePageActivity guide = followStartedActivity(GuidePageActivity.class);
        // Skip finishes the guide, and the choice page is the next started activity.
        guide.findViewById(R.id.tv_skip).performClick();
        assertTrue(guide.isFinishing());

        FirstChooseActivity choose = followStartedActivity(FirstChooseActivity.class);
        RecyclerView list = choose.findViewById(R.id.rv_first_choose);
        waitFor("the industries", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 1 is the second stored industry, id 2, which both checks below expect.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        choose.findViewById(R.id.commit).performClick();

        waitFor("the saved choice", () -> "2".equals(server.store().list("user").get(0).get("related_industry").getAsString()));
        // The choice is also checked on the in-memory user, not only on the server record.
        assertEquals("2", manager.userInfo.getRelated_industry());
    }
}
