package com.weibo.wbalk.widget.videoplayer.player;

/**
 * Options of an IjkVideoView, made with its Builder.
 */
public class PlayerConfig {

    /**
     * Starts again from the beginning at the end of the video.
     */
    public final boolean isLooping;
    /**
     * Decodes with the device's hardware codecs.
     */
    public final boolean enableMediaCodec;
    /**
     * Follows the device's rotation: landscape enters full screen, portrait leaves it.
     */
    public final boolean autoRotate;

    private PlayerConfig(Builder builder) {
        isLooping = builder.isLooping;
        enableMediaCodec = builder.enableMediaCodec;
        autoRotate = builder.autoRotate;
    }

    public static class Builder {
        private boolean isLooping;
        private boolean enableMediaCodec;
        private boolean autoRotate;

        public Builder setLooping() {
            isLooping = true;
            return this;
        }

        public Builder enableMediaCodec() {
            enableMediaCodec = true;
            return this;
        }

        public Builder autoRotate() {
            autoRotate = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
