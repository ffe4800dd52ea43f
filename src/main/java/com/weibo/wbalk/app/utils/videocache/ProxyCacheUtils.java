/*
 * Helpers for the proxy: an MD5 hex digest of a string, and UTF-8 percent-encoding and decoding of
 * a url carried in a proxy path.
 */
package com.weibo.wbalk.app.utils.videocache;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ProxyCacheUtils {

    /**
     * MD5 of the UTF-8 bytes of text as 32 lowercase hex digits.
     */
    public static String computeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x on a byte prints two digits even for a negative byte, since the byte is
                // formatted as unsigned.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform is required to support UTF-8 and MD5, so these exceptions are
            // not expected.
            throw new IllegalStateException(e);
        }
    }

    /**
     * url as one path segment of a proxy URL.
     */
    static String encode(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode(String segment) {
        try {
            // Reverses encode; a '+' in the segment decodes to a space, and %2B to a literal plus.
            return URLDecoder.decode(segment, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
