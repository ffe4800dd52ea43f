/*
 * Stores two cases of different brands, opens the brand link with a URL-encoded name, and checks
 * the name in the header. It also expects the case-list fragment to load exactly one case and the
 * request for that list to carry the brand id 7 from the link.
 */
package com.weibo.wbalk.content;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.BrandHomeActivity;
import com.weibo.wbalk.mvp.ui.fragment.BrandHomeCaseFragment;

import org.junit.Test;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;

public class BrandHomeTest extends ContentTestCase {

    @Test
    public void brandLinkShowsTheBrandAndOnlyItsCases() throws Exception {
        server.store().put("case", "{\"name\": \"新车发布会\", \"company\": {\"id\": 5, \"name\": \"某汽车公司\"}, \"brand\": {\"id\": 7, \"name\": \"某汽车\"}, \"files\": []}");
        server.store().put("case", "{\"name\": \"口红联名\", \"company\": {\"id\": 6, \"name\": \"某美妆公司\"}, \"brand\": {\"id\": 8, \"name\": \"某口红\"}, \"files\": []}");

        // The name is URL-encoded so that its non-ASCII characters survive in the query and decode
        // back to the name the header shows.
        route("/brand/view?id=7&companyID=5&name=" + URLEncoder.encode("某汽车", "UTF-8"));
        BrandHomeActivity activity = followStartedActivity(BrandHomeActivity.class);

        assertEquals("某汽车", ((TextView) activity.findViewById(R.id.tv_brand_top)).getText().toString());
        // The case list lives in a BrandHomeCaseFragment among the activity's fragments;
        // findFirst().get() fails the test if none is attached.
        Fragment cases = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BrandHomeCaseFragment).findFirst().get();
        RecyclerView list = cases.requireView().findViewById(R.id.rv_case);
        // The adapter is null until the fragment sets it, so it is checked before its data is
        // read.
        waitFor("the brand's case", () -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // The first seniorcase/company request must carry brand_id 7, the link's id, rather than
        // the companyID 5.
        assertEquals("7", server.requests().stream().filter(r -> r.path.endsWith("seniorcase/company")).findFirst().get().params.get("brand_id"));
    }
}
