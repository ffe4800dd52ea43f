/*
 * Hosts the router's discover fragment in a plain activity and checks its category bar, its
 * article rows, and its search and product entries against stored records. The article list is
 * expected to hold four rows: row 1 holds the two newest articles and row 3 holds the second
 * category's article. The first stored category sits at position 2 of the category bar. A product
 * image opens the product detail page with that product's name, and an image with no product
 * behind it starts nothing.
 */
package com.weibo.wbalk.start;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.ProductDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.SearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The discover page (route /discover/index): its article categories after the newest ones, each with its articles; its entries. */
public class DiscoverTest extends AppTestCase {

    @Test
    public void showsTheCategoriesAndTheirArticles() {
        server.store().put("article_category", "{\"id\": 1, \"name\": \"营销干货\", \"selected\": false}");
        server.store().put("article_category", "{\"id\": 2, \"name\": \"行业观察\", \"selected\": false}");
        server.store().put("article", "{\"title\": \"双十一复盘\", \"type\": {\"id\": 1}}");
        server.store().put("article", "{\"title\": \"汽车行业年报\", \"type\": {\"id\": 2}}");
        // Three products fill the three product image slots of the page.
        for (int i = 1; i <= 3; i++) {
            server.store().put("product", "{\"name\": \"产品" + i + "\"}");
        }

        FragmentActivity host = launch(FragmentActivity.class);
        Fragment discover = (Fragment) ARouter.getInstance().build("/discover/index").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();
        RecyclerView articles = host.findViewById(R.id.rv_article);
        // The adapter is null-checked first because it may not be set before the answers arrive.
        waitFor("the articles", () -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 4);
        articles.measure(0, 0);
        articles.layout(0, 0, 1080, 1920);

        RecyclerView categories = host.findViewById(R.id.rv_article_category);
        categories.measure(0, 0);
        // The category bar is laid out on its own so that its holder at position 2 can be read.
        categories.layout(0, 0, 1080, 200);
        assertEquals("营销干货", ((TextView) categories.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_article_category)).getText().toString());
        LinearLayout newest = articles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_root);
        assertEquals(2, newest.getChildCount());
        LinearLayout second = articles.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_root);
        assertEquals("汽车行业年报", ((TextView) second.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        host.findViewById(R.id.etvSearch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(host.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A product image counts as ready when it has a click listener, is shown, and carries
        // Glide's target tag, which is set once its image has been requested.
        waitFor("the products", () -> host.findViewById(R.id.iv_product1).hasOnClickListeners() && host.findViewById(R.id.iv_product1).isShown()
                && host.findViewById(R.id.iv_product1).getTag(R.id.glide_custom_view_target_tag) != null);
        host.findViewById(R.id.iv_product1).performClick();
        Intent product = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The started intent carries the product's name as the name extra.
        assertEquals("产品1", product.getStringExtra("name"));
    }

    @Test
    public void aSingleProductTakesTheFirstPlaceAndLeavesTheOthersEmpty() {
        server.store().put("product", "{\"name\": \"产品1\"}");
        FragmentActivity host = launch(FragmentActivity.class);
        Fragment discover = (Fragment) ARouter.getInstance().build("/discover/index").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();
        View first = host.findViewById(R.id.iv_product1);
        waitFor("the product", () -> first.getTag(R.id.glide_custom_view_target_tag) != null);

        // With one product only iv_product1 is filled. Clicking iv_product3 must start nothing,
        // and this is checked after idle has let pending work run.
        host.findViewById(R.id.iv_product3).performClick();
        idle();
        assertNull(shadowOf(host.getApplication()).getNextStartedActivity());
        first.performClick();
        assertEquals("产品1", shadowOf(host.getApplication()).getNextStartedActivity().getStringExtra("name"));
    }
}
