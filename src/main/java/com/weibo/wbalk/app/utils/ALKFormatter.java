package com.weibo.wbalk.app.utils;

import android.content.Context;
import android.text.format.Formatter;

public class ALKFormatter {

    /**
     * Byte count as a short size text in the context's locale, e.g. 1500000 gives "1.5 MB".
     */
    public static String formatFileSize(Context context, long sizeBytes) {
        return Formatter.formatFileSize(context, sizeBytes);
    }
}
