/*
 * Drives the floating audio-player widget: each instance reuses the view already hosted by
 * FloatingView or inflates a new one, and wires its play/pause and close buttons to MusicManager.
 * It also registers a player-event listener that updates the cover, the loading and play states,
 * and posts the play state to EventBus under "audio_play_state". show, dismiss, close, hide and
 * display add, remove or toggle that view, and refreshView shows the close button and its divider
 * only while paused. Because the view can be reused, several instances may drive the same widgets.
 */
package com.weibo.wbalk.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager;
import com.weibo.wbalk.widget.audioplayer.manager.OnPlayerEventListener;
import com.weibo.wbalk.widget.audioplayer.model.SongInfo;
import com.weibo.wbalk.widget.floatingview.EnContext;
import com.weibo.wbalk.widget.floatingview.FloatingView;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * @Project: ALK
 * @Desc: 音频悬浮
 */
public class AudioFloatingView {
    /**
     * Either the first child of FloatingView's host or a fresh inflation; init sets it before
     * anything else reads it.
     */
    private View view;
    private Context mContext;



    // View
    private ImageView ivAudioAvatar;
    private ImageButton ivAudioPlay;
    private ProgressBar progressBar;
    private ImageButton ivAudioClose;
    private View vDivider2;
    /**
     * Static so that a new instance can unregister the listener of the one created before it.
     */
    private static OnPlayerEventListener sPlayerEventListener;

    public static AudioFloatingView get() {
        return new AudioFloatingView();
    }

    public AudioFloatingView() {
        mContext = EnContext.get();
        init();
    }

    private void init() {

        if (FloatingView.get().getView() != null && FloatingView.get().getView().getChildAt(0) != null) {
            view = FloatingView.get().getView().getChildAt(0);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.view_floating_audio, null);
        }

        ivAudioAvatar = view.findViewById(R.id.iv_audio_avatar);
        ivAudioPlay = view.findViewById(R.id.iv_audio_play);
        // The selected state of this button is what refreshView uses to show playing.
        ivAudioPlay.setSelected(true);
        progressBar = view.findViewById(R.id.progress_bar);
        ivAudioClose = view.findViewById(R.id.iv_audio_close);
        vDivider2 = view.findViewById(R.id.v_divider_2);

        ivAudioPlay.setOnClickListener(v -> {
            if (MusicManager.getInstance().getNowPlayingSongInfo() != null) {
                // The action is read before doPauseResume toggles playback: "stop" if it is
                // playing now, otherwise "play".
                SimaStatisticHelper.sendSimaCustomEvent("college_play_control", "click", String.valueOf(MusicManager.getInstance().getNowPlayingSongInfo().getLid()), MusicManager.getInstance().isPlaying() ? "stop" : "play");
            }
            MusicManager.getInstance().doPauseResume();
            // Refreshed with the negation of isPlaying read after the toggle; onPlayerStart and
            // onPlayerPause later set the button again from the actual event.
            refreshView(!MusicManager.getInstance().isPlaying());
        });
        ivAudioClose.setOnClickListener(v -> {
            if (MusicManager.getInstance().getNowPlayingSongInfo() != null) {
                SimaStatisticHelper.sendSimaCustomEvent("college_play_control", "click", String.valueOf(MusicManager.getInstance().getNowPlayingSongInfo().getLid()), "delete");
            }
            // Unlike dismiss, close also stops and releases playback.
            close();
        });

        // Only the newest instance's listener stays registered with MusicManager.
        MusicManager.getInstance().removePlayerEventListener(sPlayerEventListener);
        sPlayerEventListener = onPlayerEventListener;
        MusicManager.getInstance().addPlayerEventListener(onPlayerEventListener);
    }

    OnPlayerEventListener onPlayerEventListener = new OnPlayerEventListener() {
        @Override
        public void onMusicSwitch(SongInfo music) {
            Timber.e("onMusicSwitch " + MusicManager.getInstance().getNowPlayingIndex());
            // Without an avatar view the cover is skipped; otherwise it is loaded as a circle.
            if(ivAudioAvatar == null) {
                return;
            }
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                    .loadImage(mContext, ImageConfigImpl
                            .builder()
                            .url(music.getSongCover())
                            .imageView(ivAudioAvatar)
                            .isCircle(true)
                            .build());
        }

        @Override
        public void onPlayerStart() {
            Timber.e("onPlayerStart");
            // Start, pause and error all hide the progress bar and set the button, and the posted
            // boolean lets other screens follow the play state.
            loaded();
            refreshView(true);
            EventBus.getDefault().post(true, "audio_play_state");
        }

        @Override
        public void onPlayerPause() {
            Timber.e("onPlayerPause");
            loaded();
            refreshView(false);
            EventBus.getDefault().post(false, "audio_play_state");
        }

        @Override
        public void onPlayerStop() {
            Timber.e("onPlayerStop");
        }

        @Override
        public void onPlayCompletion(SongInfo music) {
            Timber.e("onPlayCompletion");
            // Completion and release post false but leave this widget's button untouched.
            EventBus.getDefault().post(false, "audio_play_state");
        }

        @Override
        public void onBuffering() {
            Timber.e("onBuffering");
        }

        @Override
        public void onPlayerRelease() {
            Timber.e("onPlayerRelease");
            EventBus.getDefault().post(false, "audio_play_state");
        }

        @Override
        public void onError(int errorCode, String s) {
            Timber.e("onError：errorCode =  " + errorCode + " errorMsg = " + s);
            // The user sees a toast, then the widget drops to the paused look.
            ArmsUtils.makeText(mContext, "播放异常，请稍后重试");
            EventBus.getDefault().post(false, "audio_play_state");
            loaded();
            refreshView(false);
        }
    };

    public void show() {
        if (view != null) {
            FloatingView.get().add(view);
        }
    }

    /**
     * Only removes the view through FloatingView; playback keeps its current state.
     */
    public void dismiss() {
        if (view != null) {
            FloatingView.get().remove();
        }
    }


    public void close() {
        FloatingView.get().remove();
        MusicManager.getInstance().stopMusic();
        MusicManager.getInstance().onRelease();
    }

    /**
     * Swaps the play button for the progress bar; loaded swaps them back. The null check on the
     * bar also covers the play button, since init sets both.
     */
    public void loading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            ivAudioPlay.setVisibility(View.GONE);
        }
    }

    public void loaded() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            ivAudioPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * hide and display only change visibility; the view stays added to FloatingView.
     */
    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void display() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * refreshView(true) marks the button selected and hides the close button and divider;
     * refreshView(false) shows them again.
     */
    public void refreshView(boolean isPlaying) {
        if (ivAudioPlay != null) {
            ivAudioPlay.setSelected(isPlaying);
            ivAudioClose.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
            vDivider2.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
        }
    }
}
