/*
 * Starts the video player through its ARouter path, with a video address on the test server and a
 * title. It then checks that the player shows the title and starts playing.
 */
package com.weibo.wbalk.content;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.mvp.ui.activity.PlayVideoActivity;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class PlayVideoTest extends AppTestCase {

    @Test
    public void videoRoutePlaysTheGivenVideo() {
        ARouter.getInstance().build(ALKConstants.AROUTER.PlayVideoActivity)
                .withString("videoUrl", server.url() + "/files/launch.mp4")
                .withString("title", "新品发布会")
                .navigation(RuntimeEnvironment.getApplication());
        PlayVideoActivity activity = followStartedActivity(PlayVideoActivity.class);

        IjkVideoView player = activity.findViewById(R.id.ijk_video_view);
        assertEquals("新品发布会", player.getTitle());
        // Playback starts some time after the screen opens, so the test polls isPlaying rather
        // than asserting at once.
        waitFor("playback", player::isPlaying);
    }
}
