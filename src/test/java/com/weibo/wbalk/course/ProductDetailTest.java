/*
 * Opens the product detail page, either from the discover page's second product or through its
 * route, and checks its title, files and related cases, the sign-in gate on opening a file, and
 * the sales collection's first page. openSecondProduct stores three products and two cases, and
 * only the first case names product 2. It then puts the discover fragment into a plain host
 * activity, clicks the second product image and lays out the files list so its rows have holders.
 * Opening a file leads to the login screen when signed out. After signing in it leads to the photo
 * album, which gets one image per preview entry.
 */
package com.weibo.wbalk.course;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.ui.activity.LoginActivity;
import com.weibo.wbalk.mvp.ui.activity.MarketingknowledgeActivity;
import com.weibo.wbalk.mvp.ui.activity.PhotoAlbumActivity;
import com.weibo.wbalk.mvp.ui.activity.ProductDetailActivity;
import com.weibo.wbalk.mvp.ui.fragment.ProductRecommendFragment;
import com.weibo.wbalk.widget.dsbridge.DWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailTest extends CourseTestCase {

    /**
     * The discover fragment comes from the router and is committed with commitNow, so its views
     * exist when this returns.
     */
    private FragmentActivity openDiscover() {
        FragmentActivity host = launch(FragmentActivity.class);
        Fragment discover = (Fragment) ARouter.getInstance().build("/discover/index").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();
        return host;
    }

    /** The discover page's second product opened: its files and its related cases. */
    private ProductDetailActivity openSecondProduct() {
        // Only product 2 has a file, and that file has two preview images. The first case names
        // product 2 and the second names product 1, so the detail page expects one case.
        server.store().put("product", "{\"id\": 1, \"name\": \"产品1\"}");
        server.store().put("product", "{\"id\": 2, \"name\": \"产品2\", \"files\": [{\"name\": \"产品手册\", \"postfix\": \"pdf\", \"size\": \"2M\", \"preview\": [\"a.jpg\", \"b.jpg\"]}]}");
        server.store().put("product", "{\"id\": 3, \"name\": \"产品3\"}");
        server.store().put("case", "{\"activity_name\": \"春节营销\", \"brand\": {\"name\": \"某品牌\"}, \"products\": [{\"id\": 2}]}");
        server.store().put("case", "{\"activity_name\": \"夏季营销\", \"brand\": {\"name\": \"某品牌\"}, \"products\": [{\"id\": 1}]}");
        FragmentActivity host = openDiscover();
        // the third product's image requested from Glide: the products are in
        waitFor("the products", () -> host.findViewById(R.id.iv_product3).getTag(R.id.glide_custom_view_target_tag) != null);
        host.findViewById(R.id.iv_product2).performClick();
        ProductDetailActivity product = followStartedActivity(ProductDetailActivity.class);
        RecyclerView files = product.findViewById(R.id.rv_file);
        // The adapter can still be null before the detail answer arrives, so it is checked before
        // the count.
        waitFor("the files", () -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1);
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1920);
        return product;
    }

    @Test
    public void productShowsItsFilesAndCases() {
        ProductDetailActivity product = openSecondProduct();

        assertEquals("产品2", ((TextView) product.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView files = product.findViewById(R.id.rv_file);
        assertEquals("产品手册", ((TextView) files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_file_title)).getText().toString());
        RecyclerView cases = product.findViewById(R.id.rv_case);
        waitFor("the cases", () -> cases.getAdapter() != null && cases.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aFileOpensOnlyForASignedInUser() {
        ProductDetailActivity product = openSecondProduct();
        RecyclerView files = product.findViewById(R.id.rv_file);

        // No user is signed in yet, so clicking the file leads to the login screen rather than the
        // album.
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        followStartedActivity(LoginActivity.class);

        // After signing in, the same bound row is clicked again, and the album receives both
        // preview images in image_list.
        signIn("13800000001");
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        PhotoAlbumActivity album = followStartedActivity(PhotoAlbumActivity.class);
        assertEquals(2, album.getIntent().getStringArrayListExtra("image_list").size());
    }

    @Test
    public void aPdfFileWithoutPreviewOpensAnEmptyAlbum() {
        // Here product 2's file has no preview list, and the album it opens gets an empty
        // image_list.
        server.store().put("product", "{\"id\": 2, \"name\": \"产品2\", \"files\": [{\"name\": \"产品手册\", \"postfix\": \"pdf\", \"size\": \"2M\"}]}");
        signIn("13800000001");
        // The page is opened directly through the router with the int extra id 2, without going
        // through the discover page.
        ARouter.getInstance().build("/native/ProductDetailActivity").withInt("id", 2).navigation(RuntimeEnvironment.getApplication());
        ProductDetailActivity product = followStartedActivity(ProductDetailActivity.class);
        RecyclerView files = product.findViewById(R.id.rv_file);
        waitFor("the files", () -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1);
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1920);

        files.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The album is read from the started intent and not followed, so only its class and extras
        // are checked.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertTrue(album.getStringArrayListExtra("image_list").isEmpty());
    }

    @Test
    public void salesCollectionFirstShowsTheRecommendedProductsPage() {
        signIn("13800000001");
        // The sales collection entry opens a ViewPager. Its first page must be the recommended
        // products fragment, loading the sales products path on the H5 domain.
        openDiscover().findViewById(R.id.ll_sales_collection).performClick();
        MarketingknowledgeActivity sales = followStartedActivity(MarketingknowledgeActivity.class);

        ViewPager pages = sales.findViewById(R.id.vp_brand);
        // instantiateItem gives the fragment for position 0, and that fragment's view must exist
        // for the web view lookup below.
        Fragment first = (Fragment) pages.getAdapter().instantiateItem(pages, 0);
        assertTrue(first instanceof ProductRecommendFragment);
        assertEquals(Api.H5_DOMAIN + "/sales/ebsproducts", ((DWebView) first.getView().findViewById(R.id.webview)).getUrl());
    }
}
