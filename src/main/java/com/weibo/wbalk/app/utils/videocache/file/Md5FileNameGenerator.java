/*
 * Builds cache file names from the MD5 of the whole URL, appending a short extension taken from
 * the URL when one is found.
 */
package com.weibo.wbalk.app.utils.videocache.file;

import android.text.TextUtils;

import com.weibo.wbalk.app.utils.videocache.ProxyCacheUtils;

public class Md5FileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The extension is kept only if the last dot comes after the last slash and at most four
        // characters follow it: for "/v/clip.mp4" (length 11, dot at 7) 7+6=13>11 gives "mp4",
        // while "clip.mp4?x=1" has seven trailing characters and gives "".
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length() ?
                url.substring(dotIndex + 1, url.length()) : "";
    }
}
