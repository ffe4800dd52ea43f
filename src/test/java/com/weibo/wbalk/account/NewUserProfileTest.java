/*
 * Opens the profile screen through its route for a newly signed-in user, picks a working-years
 * option from the list dialog, and checks both the label on the screen and the value saved in the
 * stored user record.
 */
package com.weibo.wbalk.account;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.MyInformationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class NewUserProfileTest extends AccountTestCase {

    @Test
    public void aNewUserChoosesWorkingYearsOnTheProfile() {
        sampleData();
        signIn("13500135000");
        ARouter.getInstance().build("/my/profile").navigation(RuntimeEnvironment.getApplication());
        MyInformationActivity screen = followStartedActivity(MyInformationActivity.class);
        TextView years = screen.findViewById(R.id.tv_working_time);
        // A new user has no working years yet, so the label still shows its prompt text.
        assertEquals("请选择", years.getText().toString());

        screen.findViewById(R.id.ll_working_time).performClick();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // The dialog's list gets children only after a measure and layout; getChildAt(1) is then
        // the second row, which the test expects to carry the 1-3 years option.
        sheet.measure(0, 0);
        sheet.layout(0, 0, 1080, 1920);
        sheet.getChildAt(1).performClick();
        waitFor("the saved working years", () -> "1-3年".contentEquals(years.getText()));

        // The saved value is read back as an object whose name field holds the chosen label.
        assertEquals("1-3年", server.store().list("user").get(0).getAsJsonObject("working_years").get("name").getAsString());
    }
}
