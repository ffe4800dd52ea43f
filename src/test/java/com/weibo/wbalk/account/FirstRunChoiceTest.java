/*
 * Walks the first-run choices as a signed-out user. Picking a job sends it to the server and opens
 * the company-type screen. Picking a company type sends the choices again and starts
 * FirstChooseActivity, and both choice screens close. The picks end up in the kept user, and the
 * job id also ends up in shared preferences.
 */
package com.weibo.wbalk.account;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.DataHelper;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.ui.activity.CompanyChooseActivity;
import com.weibo.wbalk.mvp.ui.activity.FirstChooseActivity;
import com.weibo.wbalk.mvp.ui.activity.JobChooseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FirstRunChoiceTest extends AccountTestCase {

    private void pick(Activity screen, int list, int row) {
        RecyclerView rows = screen.findViewById(list);
        // Measures with unspecified specs and lays the list out at 1080×1920 so that it creates
        // its row views. row then indexes those laid-out rows from the top.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(row).performClick();
    }

    @Test
    public void jobThenCompanyTypeAreKeptAndLeadToTheIndustries() {
        sampleData();
        StaticDataManager.getInstance().isLogin = false;
        StaticDataManager.getInstance().userInfo = new UserInfo();
        ARouter.getInstance().build("/native/JobChooseActivity").navigation(RuntimeEnvironment.getApplication());
        JobChooseActivity jobs = followStartedActivity(JobChooseActivity.class);
        pick(jobs, R.id.rv_info1, 1);
        waitFor("the job sent", () -> requests("user/relatedIndustry").size() == 1);
        CompanyChooseActivity companies = followStartedActivity(CompanyChooseActivity.class);
        pick(companies, R.id.rv_info2, 0);
        // The intent of the screen started by the company-type pick.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        waitFor("the choices sent", () -> requests("user/relatedIndustry").size() == 2);

        assertTrue(jobs.isFinishing() && companies.isFinishing());
        assertEquals(FirstChooseActivity.class.getName(), next.getComponent().getClassName());
        UserInfo me = StaticDataManager.getInstance().userInfo;
        // In the sample data the second job row has id 310103 and the first company type has id 1.
        assertEquals("310103", me.getPost_id().getId());
        assertEquals("1", me.getCompany_type().getId());
        assertEquals("310103", DataHelper.getStringSF(jobs, "USER_JOB_ID"));
        assertEquals("310103", requests("user/relatedIndustry").get(0).params.get("post_id"));
    }
}
