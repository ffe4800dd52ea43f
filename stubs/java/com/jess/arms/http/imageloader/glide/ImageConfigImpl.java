// Stands in for MVPArms (com.jess.arms): what to load into which ImageView, and how, for ImageLoader.
package com.jess.arms.http.imageloader.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Unlike MVPArms, where ImageConfigImpl extends the abstract ImageConfig and inherits the url,
 * image view, placeholder and error picture from it, this stub extends nothing and holds every
 * field itself; it also has no cache-strategy or disk-cache-clearing settings.
 */
public final class ImageConfigImpl {
    private final String url;
    private final ImageView imageView;
    private final int placeholder;
    private final Drawable placeholderDrawable;
    private final int errorPic;
    private final int fallback;
    private final int imageRadius;
    private final int blurValue;
    private final boolean isBlurWithMask;
    private final boolean isCenterCrop;
    private final boolean isCircle;
    private final boolean isCrossFade;
    private final boolean isClearMemory;

    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.placeholderDrawable = builder.placeholderDrawable;
        this.errorPic = builder.errorPic;
        this.fallback = builder.fallback;
        this.imageRadius = builder.imageRadius;
        this.blurValue = builder.blurValue;
        this.isBlurWithMask = builder.isBlurWithMask;
        this.isCenterCrop = builder.isCenterCrop;
        this.isCircle = builder.isCircle;
        this.isCrossFade = builder.isCrossFade;
        this.isClearMemory = builder.isClearMemory;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public int getFallback() {
        return fallback;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public int getBlurValue() {
        return blurValue;
    }

    public boolean isBlurWithMask() {
        return isBlurWithMask;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public boolean isClearMemory() {
        return isClearMemory;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private Drawable placeholderDrawable;
        private int errorPic;
        private int fallback;
        private int imageRadius;
        private int blurValue;
        private boolean isBlurWithMask;
        private boolean isCenterCrop;
        private boolean isCircle;
        private boolean isCrossFade;
        private boolean isClearMemory;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder placeholderDrawable(Drawable placeholderDrawable) {
            this.placeholderDrawable = placeholderDrawable;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder fallback(int fallback) {
            this.fallback = fallback;
            return this;
        }

        /** Rounded corners, in pixels. */
        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        /** Blur radius, in pixels; 0 for none. */
        public Builder blurValue(int blurValue) {
            this.blurValue = blurValue;
            return this;
        }

        /** Darkens the blurred image. */
        public Builder isBlurWithMask() {
            this.isBlurWithMask = true;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            this.isCenterCrop = isCenterCrop;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public Builder isCrossFade(boolean isCrossFade) {
            this.isCrossFade = isCrossFade;
            return this;
        }

        /** For clear(): also empties Glide's memory cache. */
        public Builder isClearMemory(boolean isClearMemory) {
            this.isClearMemory = isClearMemory;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
