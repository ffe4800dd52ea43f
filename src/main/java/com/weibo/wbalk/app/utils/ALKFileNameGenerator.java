/*
 * Maps a media URL to a cache file name: the MD5 of its last path segment plus ".mp4", or the URL
 * itself when there is no such segment.
 */
package com.weibo.wbalk.app.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.weibo.wbalk.app.utils.videocache.ProxyCacheUtils;
import com.weibo.wbalk.app.utils.videocache.file.FileNameGenerator;

public class ALKFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        Uri uri = Uri.parse(url);
        String uriLastSegmentPath  = null;
        if (uri != null && !TextUtils.isEmpty(uri.getLastPathSegment())) {
            uriLastSegmentPath = uri.getLastPathSegment();
            // A path ending in /videos/intro gives computeMD5("intro") + ".mp4"; host and query do
            // not affect the name.
            return ProxyCacheUtils.computeMD5(uriLastSegmentPath) + ".mp4";
        }
        return url;
    }
}
