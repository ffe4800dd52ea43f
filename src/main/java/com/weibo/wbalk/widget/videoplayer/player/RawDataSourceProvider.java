package com.weibo.wbalk.widget.videoplayer.player;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * Feeds the player a media file packed in the app (an android.resource:// URI), read whole into
 * memory.
 */
public class RawDataSourceProvider implements IMediaDataSource {

    private byte[] mData;

    private RawDataSourceProvider(byte[] data) {
        mData = data;
    }

    /**
     * Null when the resource cannot be read.
     */
    public static RawDataSourceProvider create(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new RawDataSourceProvider(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies up to size bytes from position into buffer; -1 at the end.
     */
    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (mData == null || position >= mData.length) {
            return -1;
        }
        int count = (int) Math.min(size, mData.length - position);
        System.arraycopy(mData, (int) position, buffer, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return mData == null ? 0 : mData.length;
    }

    @Override
    public void close() {
        mData = null;
    }
}
