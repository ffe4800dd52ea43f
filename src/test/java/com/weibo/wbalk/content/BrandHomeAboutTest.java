/*
 * Stores three brands, two for company 3 (one with cases and one without) and one for company 4.
 * It then opens the company link and expects the title from company_name and a list holding only
 * company 3's brand with cases.
 */
package com.weibo.wbalk.content;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.BrandHomeAboutActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BrandHomeAboutTest extends ContentTestCase {

    @Test
    public void companyLinkShowsTheCompanysBrandsThatHaveCases() {
        server.store().put("brand", "{\"name\": \"轿车品牌\", \"company_id\": 3, \"caseList\": [{\"id\": \"8\"}]}");
        server.store().put("brand", "{\"name\": \"无案例品牌\", \"company_id\": 3, \"caseList\": []}");
        // A brand of another company, which must not appear even though it has cases.
        server.store().put("brand", "{\"name\": \"别家品牌\", \"company_id\": 4, \"caseList\": [{\"id\": \"9\"}]}");

        // The link's id is the company's: the route hands it on as company_id.
        route("/company/view?id=3&company_name=某汽车集团");
        BrandHomeAboutActivity activity = followStartedActivity(BrandHomeAboutActivity.class);

        assertEquals("某汽车集团", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView brands = activity.findViewById(R.id.rv_about_brand);
        // Exactly one row means that both the brand with an empty caseList and the other company's
        // brand were left out.
        waitFor("the brands", () -> brands.getAdapter().getItemCount() == 1);
        TextView name = brands.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_about_brand);
        assertEquals("轿车品牌", name.getText().toString());
    }
}
