package com.weibo.wbalk.app.utils;

/**
 * Reverses the percent escaping of script escape(): "%uXXXX" gives one UTF-16 unit and "%XX" one
 * Latin-1 character. Any other character, and a '%' not followed by a full escape, is kept as is.
 */
public class EscapeDecoder {

    public static String unescape(String src) {
        if (src == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(src.length());
        int i = 0;
        while (i < src.length()) {
            char c = src.charAt(i);
            if (c == '%') {
                // "%u4e2d" → 中, "%22" → "
                if (i + 6 <= src.length() && src.charAt(i + 1) == 'u' && isHex(src, i + 2, 4)) {
                    out.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                }
                if (i + 3 <= src.length() && isHex(src, i + 1, 2)) {
                    out.append((char) Integer.parseInt(src.substring(i + 1, i + 3), 16));
                    i += 3;
                    continue;
                }
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }

    private static boolean isHex(String s, int start, int count) {
        for (int i = start; i < start + count; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
