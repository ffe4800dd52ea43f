/*
 * Calls the H5 bridge's photoBrowse with a JSON list of pages, then follows the photo album screen
 * it starts. The tests check the title, the page counter, the cover over pages without an address,
 * and the accelerometer listener the album holds while open. The web screen is only built, never
 * set up, and serves as the screen the bridge starts from. The last test builds the album from the
 * started intent itself so it can drive the lifecycle to destroy.
 */
package com.weibo.wbalk.content;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PhotoAlbumTest extends AppTestCase {

    @Test
    public void pageAskedByTheWebPageOpensAsAPagedDocument() {
        // Built without setup, because it is only the calling screen.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class).get();
        // The H5 bridge's photoBrowse: the pages of a file, with its postfix.
        JsBridgeDataSourceManager.getInstance().photoBrowse(page, "{\"list\": ["
                + "{\"img\": \"http://127.0.0.1/p1.png\", \"postfix\": \"pdf\", \"title\": \"投放方案\"},"
                + "{\"img\": \"\"}, {\"img\": \"http://127.0.0.1/p3.png\"}]}");
        PhotoAlbumActivity album = followStartedActivity(PhotoAlbumActivity.class);

        TextView pageNum = album.findViewById(R.id.tv_page_num);
        assertEquals("投放方案", ((TextView) album.findViewById(R.id.tv_title_file)).getText().toString());
        // The counter is the current page, counted from 1, over the list's size: with three
        // entries, the first page reads 1/3.
        assertEquals("1/3", pageNum.getText().toString());

        ((ViewPager) album.findViewById(R.id.vp_photo_album)).setCurrentItem(1);
        idle();
        // Page index 1 shows as 2.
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
        // Both entries lack an address, so the second page reads 2/2 and stays covered.
        assertEquals("2/2", ((TextView) album.findViewById(R.id.tv_page_num)).getText().toString());
        assertEquals(View.VISIBLE, album.findViewById(R.id.rl_cover).getVisibility());
    }

    @Test
    public void aClosedDocumentNoLongerFollowsTheSensor() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's sensor manager has no accelerometer unless one is added, so this gives the
        // album a sensor to register on.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The count taken first means listeners from other code do not affect the expected rise by
        // one and return to this value.
        int before = shadowOf(sensors).getListeners().size();
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class).get();
        JsBridgeDataSourceManager.getInstance().photoBrowse(page, "{\"list\": ["
                + "{\"img\": \"http://127.0.0.1/p1.png\", \"postfix\": \"pdf\", \"title\": \"投放方案\"}]}");
        // The started intent is taken here and used to build the album with a full setup
        // lifecycle.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<PhotoAlbumActivity> album = Robolectric.buildActivity(PhotoAlbumActivity.class, opened).setup();
        idle();
        // A document follows the sensor to turn with the device.
        assertEquals(before + 1, shadowOf(sensors).getListeners().size());

        // The close click, then pause, stop and destroy, must together remove the album's
        // listener.
        album.get().findViewById(R.id.rl_close).performClick();
        album.pause().stop().destroy();
        idle();
        assertEquals(before, shadowOf(sensors).getListeners().size());
    }
}
