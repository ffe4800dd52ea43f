// Stands in for the Umeng share SDK (com.umeng.socialize): a share starts and then reports that the platform is not there.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the Umeng share SDK, this stub reaches no platform: text, media and activity are ignored,
 * and share() only posts onStart and an error, or nothing without a callback.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String text;
    private final List<BaseMediaObject> media = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media.add(media);
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        this.media.addAll(Arrays.asList(images));
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener callback = listener;
        if (callback == null) {
            return;
        }
        PlatformMissing.post(() -> {
            callback.onStart(target);
            callback.onError(target, PlatformMissing.error(target));
        });
    }
}
