/*
 * Opens the edit screen in working-years mode with the current value passed as name, picks another
 * of the three loaded options and saves. The choice is then checked both on the local user and on
 * the server's stored user.
 */
package com.weibo.wbalk.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.ui.activity.MyInformationEditActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class MyInformationEditTest extends AccountTestCase {

    @Test
    public void workingYearsAreChosenFromTheListAndSaved() {
        sampleData();
        signIn("13300133000");
        ARouter.getInstance().build("/my/edit").withString("type", ALKConstants.IntentValue.EDIT_YEARS)
                .withString("name", "1-3年").navigation(RuntimeEnvironment.getApplication());
        MyInformationEditActivity edit = followStartedActivity(MyInformationEditActivity.class);
        RecyclerView years = edit.findViewById(R.id.rv_select);
        waitFor("the working years", () -> years.getAdapter().getItemCount() == 3);
        years.measure(0, 0);
        years.layout(0, 0, 1080, 1920);
        // The second row is marked because it matches the name passed in, "1-3年".
        assertEquals(View.VISIBLE, years.getChildAt(1).findViewById(R.id.iv_selected).getVisibility());

        years.getChildAt(2).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        waitFor("the screen to close", edit::isFinishing);

        assertEquals("3-5年", StaticDataManager.getInstance().userInfo.getWorking_years().getName());
        // The third option, "3-5年", is stored with id "3" on the server's first user record.
        assertEquals("3", server.store().list("user").get(0).getAsJsonObject("working_years").get("id").getAsString());
    }
}
