/*
 * Checks that searching the industry list by one character shows the single match, and that
 * tapping it selects that industry and closes the search screen. The industries are put into the
 * local store first, all unselected, and the kept lists are emptied.
 */
package com.weibo.wbalk.account;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.Industry;
import com.weibo.wbalk.mvp.ui.activity.IndustrySearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IndustrySearchTest extends AccountTestCase {

    @Test
    public void aFoundIndustryIsSelected() {
        sampleData();
        // Turns the server's stored JSON records into Industry objects by writing them out and
        // reading them back with Gson.
        List<Industry> all = new Gson().fromJson(new Gson().toJson(server.store().list("industry")), new TypeToken<List<Industry>>() { }.getType());
        LocalDataSourceManager.getInstance().insertIndustry(all);
        LocalDataSourceManager.getInstance().unselectedAllIndustries();
        StaticDataManager.getInstance().setIndustryList(null);
        StaticDataManager.getInstance().setIndustryListSelected(null);
        ARouter.getInstance().build("/native/IndustrySearchActivity").navigation(RuntimeEnvironment.getApplication());
        IndustrySearchActivity search = followStartedActivity(IndustrySearchActivity.class);
        ((EditText) search.findViewById(R.id.search_view)).setText("美");
        // The list is checked right after the text is set, with no waiting, so the filtering has
        // already run by then.
        RecyclerView found = search.findViewById(R.id.rv_first_choose);
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1920);

        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("美妆", ((TextView) found.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        found.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        // The selection lands both in the local store, as the industry with id 2, and in the kept
        // selected list.
        assertEquals(2, LocalDataSourceManager.getInstance().getSelectedList().get(0).getId());
        assertEquals("美妆", StaticDataManager.getInstance().getIndustryListSelected().get(0).getName());
    }
}
