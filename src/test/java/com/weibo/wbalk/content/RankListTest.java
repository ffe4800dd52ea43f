/*
 * Stores one recommended and one unrecommended case, opens the rank list through its route, and
 * expects a single row under the recommended title whose brand label carries the nested brand
 * name.
 */
package com.weibo.wbalk.content;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.RankListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RankListTest extends ContentTestCase {

    @Test
    public void rankLinkShowsTheRecommendedCases() {
        server.store().put("case", "{\"name\": \"春节大片\", \"recommend\": 1, \"brand\": {\"name\": \"某汽车\"}}");
        server.store().put("case", "{\"name\": \"未推荐\", \"recommend\": 0}");

        route("/rank/list?type=case");
        RankListActivity activity = followStartedActivity(RankListActivity.class);

        RecyclerView list = activity.findViewById(R.id.rv_rank_list);
        // The adapter is checked for null first because the list may have none until the answer
        // arrives; a count of 1 means the case with recommend 0 was left out.
        waitFor("the recommended cases", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("小编推荐", ((TextView) activity.findViewById(R.id.tv_rank_list_title)).getText().toString());
        TextView brand = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_case_brand);
        assertEquals("某汽车", brand.getText().toString());
    }
}
