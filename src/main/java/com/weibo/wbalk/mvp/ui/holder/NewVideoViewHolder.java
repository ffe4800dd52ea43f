/*
 * Row holder for video lists that creates, once per holder, a RecyclerView video controller and a
 * player configuration and fetches the image loader. The adapter reads all three through the
 * getters when binding a row.
 */
package com.weibo.wbalk.mvp.ui.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.widget.videoplayer.controller.RecycleViewVideoController;
import com.weibo.wbalk.widget.videoplayer.player.PlayerConfig;

public class NewVideoViewHolder extends BaseViewHolder {

    private ImageLoader mImageLoader;        // 用来加载图片
    private RecycleViewVideoController videoController;
    private PlayerConfig playerConfig;

    public NewVideoViewHolder(View view) {
        super(view);
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(view.getContext()).imageLoader();
        videoController = new RecycleViewVideoController(view.getContext());
        // The config asks for looping playback and MediaCodec decoding; built once here, it is
        // reused for every item this holder shows.
        playerConfig = new PlayerConfig.Builder()
                .setLooping()
                .enableMediaCodec()
                .build();
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public RecycleViewVideoController getVideoController() {
        return videoController;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }
}
