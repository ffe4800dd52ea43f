package com.weibo.wbalk.content;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.api.JsBridgeDataSourceManager;
import com.weibo.wbalk.mvp.ui.activity.PhotoAlbumActivity;
import com.weibo.wbalk.mvp.ui.activity.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class PhotoAlbumTest extends AppTestCase {

    @Test
    public void pageAskedByTheWebPageOpensAsAPagedDocument() {
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class).get();
        // The H5 bridge's photoBrowse: the pages of a file, with its postfix.
        JsBridgeDataSourceManager.getInstance().photoBrowse(page, "{\"list\": ["
                + "{\"img\": \"http://127.0.0.1/p1.png\", \"postfix\": \"pdf\", \"title\": \"投放方案\"},"
                + "{\"img\": \"\"}, {\"img\": \"http://127.0.0.1/p3.png\"}]}");
        PhotoAlbumActivity album = followStartedActivity(PhotoAlbumActivity.class);

        TextView pageNum = album.findViewById(R.id.tv_page_num);
        assertEquals("投放方案", ((TextView) album.findViewById(R.id.tv_title_file)).getText().toString());
        assertEquals("1/3", pageNum.getText().toString());

        ((ViewPager) album.findViewById(R.id.vp_photo_album)).setCurrentItem(1);
        idle();
        assertEquals("2/3", pageNum.getText().toString());
        // A page without an address is covered.
        assertEquals(View.VISIBLE, album.findViewById(R.id.rl_cover).getVisibility());
    }

    @Test
    public void aDocumentWhoseFirstPageIsLockedOpensWithItsPagesCovered() {
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class).get();
        // None of the file's pages may be seen: every page comes without an address.
        JsBridgeDataSourceManager.getInstance().photoBrowse(page, "{\"list\": ["
                + "{\"img\": \"\", \"postfix\": \"pdf\", \"title\": \"投放方案\"}, {\"img\": \"\"}]}");
        PhotoAlbumActivity album = followStartedActivity(PhotoAlbumActivity.class);

        ((ViewPager) album.findViewById(R.id.vp_photo_album)).setCurrentItem(1);
        idle();
        assertEquals("2/2", ((TextView) album.findViewById(R.id.tv_page_num)).getText().toString());
        assertEquals(View.VISIBLE, album.findViewById(R.id.rl_cover).getVisibility());
    }
}
