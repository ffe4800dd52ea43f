/*
 * Plays one video full screen, either from a plain URL or from a parcelled OutsideVideo that
 * carries several definitions, and shows a network-error toast and closes if the intent has
 * neither. initData reads the intent, pins the AutoSize screen width while the player
 * auto-rotates, and wires a FullScreenController. When "from" is "offlineCache", the controller
 * also gets the file path and id, and page-show and back events are reported. The lifecycle
 * callbacks pause and resume the player. onStart pauses background music that is not idle, and
 * onDestroy resumes it. onDestroy also restores the shared adapt listener before it releases the
 * player.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.VideoUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.widget.AudioFloatingView;
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager;
import com.weibo.wbalk.widget.videoplayer.controller.FullScreenController;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;
import com.weibo.wbalk.widget.videoplayer.player.PlayerConfig;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public class PlayVideoActivity extends BaseActivity {

    @BindView(R.id.ijk_video_view)
    IjkVideoView ijkVideoView;

    private OutsideVideo outsideVideo;
    private String title;
    private String videoUrl;
    private String from;
    /**
     * Defaults to 0 when the intent lacks it. It only reaches the controller and the back-press
     * event for the offline cache source.
     */
    private int fileId;
    /**
     * The listener that was on the shared AutoSizeConfig before initData replaced it. onDestroy
     * writes back exactly this value, so the shared config ends as it was found.
     */
    private onAdaptListener previousAdaptListener;

    /**
     * Left empty, so no dependency component is set up for this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain a view with id ijk_video_view, because the binding looks it up
        // as required.
        return R.layout.activity_play_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        UltimateBarX.with(this).fitWindow(true).transparent().applyStatusBar();

        // from is only compared with equals on a literal, so a missing extra (null) simply takes
        // the non-offline path.
        from = getIntent().getStringExtra("from");
        if ("offlineCache".equals(from)) {
            SimaStatisticHelper.sendSimaCustomEvent("my_file_detail_page", "show", "", "page_show");
        }

        // Keep the screen width fixed while the player rotates
        int  width = AutoSizeConfig.getInstance().getScreenWidth();
        // The listener is set on the shared AutoSizeConfig instance, not on this activity. Every
        // later adapt resets the screen width to the value captured here, until onDestroy puts
        // the previous listener back.
        previousAdaptListener = AutoSizeConfig.getInstance().getOnAdaptListener();
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                AutoSizeConfig.getInstance().setScreenWidth(width);
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });

        videoUrl = getIntent().getStringExtra("videoUrl");
        outsideVideo = getIntent().getParcelableExtra("outsideVideo");
        title = getIntent().getStringExtra("title");
        fileId = getIntent().getIntExtra("fileId", 0);
        // Only auto-rotation is enabled, and the config is applied before start() runs further
        // down.
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .autoRotate()
                .build();
        ijkVideoView.setPlayerConfig(playerConfig);

        ijkVideoView.setTitle(title);
        ijkVideoView.setTrueFullScreen(true);

        FullScreenController fullScreenController = new FullScreenController(this);
        // Offline-cached files get the "more" option together with their path and id. For any
        // other source the controller keeps its defaults.
        if ("offlineCache".equals(from)) {
            fullScreenController.setHasMore(true);
            fullScreenController.setFilePath(videoUrl);
            fullScreenController.setFileId(fileId);
        }
        ijkVideoView.setVideoController(fullScreenController);


        // A non-empty videoUrl wins when both sources are present. outsideVideo supplies a list of
        // definition variants instead of one URL.
        if (!TextUtils.isEmpty(videoUrl)) {
            playVideo(videoUrl);
        } else if (outsideVideo != null) {
            ijkVideoView.setDefinitionVideo(VideoUtils.getDefinitionVideos(outsideVideo));
            ijkVideoView.start();
        } else {
            // No source at all: the network-error string is toasted and the activity finishes
            // before anything plays.
            showMessage(ArmsUtils.getString(this, R.string.network_error));
            finish();
        }
    }

    private void playVideo(String videoUrl) {
        ijkVideoView.setUrl(videoUrl);
        ijkVideoView.start();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onDestroy repeats the same isIdle() check to undo this pause and hide.
        if (!MusicManager.getInstance().isIdle()) {
            MusicManager.getInstance().pauseMusic();
            AudioFloatingView.get().hide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ijkVideoView != null) {
            ijkVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ijkVideoView != null) {
            ijkVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is restored first, so later adapts in other activities no longer reset the
        // width captured in initData.
        AutoSizeConfig.getInstance().setOnAdaptListener(previousAdaptListener);
        if (!MusicManager.getInstance().isIdle()) {
            MusicManager.getInstance().playMusic();
            AudioFloatingView.get().display();
        }
        super.onDestroy();
        // The null check also guards onResume and onPause. Clearing the listeners and nulling the
        // field drops the view after release.
        if (ijkVideoView != null) {
            ijkVideoView.release();
            ijkVideoView.clearOnVideoViewStateChangeListeners();
            ijkVideoView = null;
        }
    }

    private void showMessage(String message) {
        ArmsUtils.makeText(this, message);
    }


    @Override
    public void onBackPressed() {
        // The event is sent after super.onBackPressed, and fileId goes out as its decimal string.
        super.onBackPressed();
        if ("offlineCache".equals(from)) {
            SimaStatisticHelper.sendSimaCustomEvent(
                    "my_file_detail_page", "click", String.valueOf(fileId), "goback");
        }
    }
}
