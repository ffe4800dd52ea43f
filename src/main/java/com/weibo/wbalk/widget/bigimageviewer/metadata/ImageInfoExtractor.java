package com.weibo.wbalk.widget.bigimageviewer.metadata;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Tells still images from animated ones by the file's first bytes.
 */
public class ImageInfoExtractor {

    public static final int TYPE_STILL_IMAGE = 0;
    public static final int TYPE_GIF = 1;
    public static final int TYPE_ANIMATED_WEBP = 2;

    /**
     * A file that cannot be read counts as a still image.
     */
    public static int getImageType(File file) {
        byte[] header = new byte[21];
        int read = 0;
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while (read < header.length && (n = in.read(header, read, header.length - read)) > 0) {
                read += n;
            }
        } catch (IOException e) {
            return TYPE_STILL_IMAGE;
        }
        if (read >= 4 && startsWith(header, 0, "GIF8")) {
            return TYPE_GIF;
        }
        // RIFF....WEBPVP8X, whose flags byte has the animation bit (0x02).
        if (read >= 21 && startsWith(header, 0, "RIFF") && startsWith(header, 8, "WEBPVP8X")
                && (header[20] & 0x02) != 0) {
            return TYPE_ANIMATED_WEBP;
        }
        return TYPE_STILL_IMAGE;
    }

    private static boolean startsWith(byte[] data, int offset, String ascii) {
        for (int i = 0; i < ascii.length(); i++) {
            if (data[offset + i] != (byte) ascii.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}
