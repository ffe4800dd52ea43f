/*
 * Row holder for video lists that prepares, per holder, a list-view video controller, a looping
 * MediaCodec player configuration, the image loader and the HTTP proxy cache server. Each is
 * handed out through a getter for the adapter to use when binding a row.
 */
package com.weibo.wbalk.mvp.ui.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer;
import com.weibo.wbalk.widget.videoplayer.controller.ListViewVideoController;
import com.weibo.wbalk.widget.videoplayer.player.PlayerConfig;

public class VideoViewHolder extends BaseViewHolder {

    private ImageLoader mImageLoader;        // 用来加载图片
    private ListViewVideoController videoController;
    private PlayerConfig playerConfig;
    private HttpProxyCacheServer proxyCacheServer;

    public VideoViewHolder(View view) {
        super(view);
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(view.getContext()).imageLoader();
        videoController = new ListViewVideoController(view.getContext());
        playerConfig = new PlayerConfig.Builder()
                .setLooping()
                .enableMediaCodec()
                .build();
        // The holder keeps whatever proxy the application instance returns for this view's
        // context.
        proxyCacheServer = AlkApplication.getInstance().getProxy(view.getContext());
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public ListViewVideoController getVideoController() {
        return videoController;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public HttpProxyCacheServer getProxyCacheServer() {
        return proxyCacheServer;
    }
}
