package com.weibo.wbalk.widget.bigimageviewer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weibo.wbalk.widget.bigimageviewer.metadata.ImageInfoExtractor;

import java.io.File;
import java.io.IOException;

/**
 * Shows a (possibly very large) picture that can be zoomed and panned. showImage fetches the URI
 * into Glide's disk cache and then shows the cached file; onCacheHit shows a local file directly.
 * The view showing the file comes from the image view factory. saveImageIntoGallery copies the
 * file shown into the device's picture gallery.
 */
public class BigImageView extends FrameLayout {

    private ImageViewFactory mViewFactory = new GlideImageViewFactory();
    private ProgressIndicator mProgressIndicator;
    private View mProgressView;
    private View mMainView;
    private File mCurrentImageFile;
    private ImageSaveCallback mSaveCallback;
    private CustomTarget<File> mDownloadTarget;

    public BigImageView(Context context) {
        super(context);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageViewFactory(ImageViewFactory viewFactory) {
        mViewFactory = viewFactory;
    }

    public void setProgressIndicator(ProgressIndicator progressIndicator) {
        if (mProgressView != null) {
            removeView(mProgressView);
        }
        mProgressIndicator = progressIndicator;
        mProgressView = progressIndicator.getView(this);
        addView(mProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setImageSaveCallback(ImageSaveCallback callback) {
        mSaveCallback = callback;
    }

    /**
     * Fetches the picture (any URI Glide reads) and shows it once it is on disk. A failed fetch
     * leaves the view empty.
     */
    public void showImage(Uri uri) {
        if (mDownloadTarget != null) {
            Glide.with(this).clear(mDownloadTarget);
        }
        setProgressShown(true);
        mDownloadTarget = Glide.with(this).downloadOnly().load(uri).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                onCacheHit(ImageInfoExtractor.getImageType(resource), resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                setProgressShown(false);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Shows a local image file.
     *
     * @param imageType one of the ImageInfoExtractor types
     */
    public void onCacheHit(int imageType, File file) {
        setProgressShown(false);
        mCurrentImageFile = file;
        if (mMainView != null) {
            removeView(mMainView);
        }
        mMainView = mViewFactory.createMainView(getContext(), imageType);
        // Taps on the image are clicks on this view.
        mMainView.setOnClickListener(v -> performClick());
        addView(mMainView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewFactory.loadContent(mMainView, imageType, file);
    }

    /**
     * The zoomable view of the picture shown, or null before a picture is shown.
     */
    public ScaleImageView getSSIV() {
        return mMainView instanceof ScaleImageView ? (ScaleImageView) mMainView : null;
    }

    /**
     * The file of the picture shown, or null before one is shown.
     */
    public File getCurrentImageFile() {
        return mCurrentImageFile;
    }

    /**
     * Adds the picture shown to the gallery off the main thread and reports to the save callback.
     */
    public void saveImageIntoGallery() {
        File file = mCurrentImageFile;
        Handler main = new Handler(Looper.getMainLooper());
        Context context = getContext().getApplicationContext();
        new Thread(() -> {
            String uri = null;
            Throwable error = null;
            try {
                if (file == null) {
                    throw new IOException("no image shown yet");
                }
                uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                if (uri == null) {
                    throw new IOException("the gallery did not take " + file.getName());
                }
            } catch (Throwable t) {
                error = t;
            }
            String savedUri = uri;
            Throwable failure = error;
            main.post(() -> {
                if (mSaveCallback == null) {
                    return;
                }
                if (failure == null) {
                    mSaveCallback.onSuccess(savedUri);
                } else {
                    mSaveCallback.onFail(failure);
                }
            });
        }).start();
    }

    private void setProgressShown(boolean shown) {
        if (mProgressIndicator == null) {
            return;
        }
        if (shown) {
            mProgressIndicator.onStart();
        } else {
            mProgressIndicator.onFinish();
        }
    }
}
