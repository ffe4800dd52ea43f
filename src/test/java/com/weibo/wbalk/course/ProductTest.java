/*
 * Opens the product list through its router path and checks that its rows and file labels follow
 * the two stored products.
 */
package com.weibo.wbalk.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.ProductListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class ProductTest extends CourseTestCase {

    @Test
    public void productListShowsProducts() {
        // Rows follow the stored order below the header: product 1 at position 1 and product 2 at
        // position 2.
        server.store().put("product", "{\"id\": 1, \"name\": \"超级粉丝通\", \"banner\": \"p1.jpg\"}");
        server.store().put("product", "{\"id\": 2, \"name\": \"开机报头\", \"banner\": \"p2.jpg\", \"authority\": 1}");
        ARouter.getInstance().build("/product/list").navigation(RuntimeEnvironment.getApplication());
        ProductListActivity list = followStartedActivity(ProductListActivity.class);
        RecyclerView products = list.findViewById(R.id.rv_products);
        // a blank header row above the two products
        waitFor("the products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        products.measure(0, 0);
        // Laying out binds the holders at positions 1 and 2 that the checks below read.
        products.layout(0, 0, 1080, 1920);

        // only a product with files (authority 1) carries the file label
        assertEquals(View.GONE, products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ltv_file).getVisibility());
        assertEquals(View.VISIBLE, products.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ltv_file).getVisibility());
    }
}
