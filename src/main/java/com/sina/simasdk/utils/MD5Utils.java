/*
 * Computes MD5 digests of files, strings and byte arrays and renders them as lowercase hex. One
 * MessageDigest, created in the static initializer, is shared by every call and guarded by a lock
 * on MD5Utils.class. If MD5 is unavailable, the digest stays null and each getMD5 variant returns
 * null.
 */
package com.sina.simasdk.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    private static String TAG = MD5Utils.class.getSimpleName();
    /**
     * MessageDigest keeps state between update and digest, so every use of this single instance
     * must hold the class lock.
     */
    private static MessageDigest mMessageDigest;
    static {
        try {
            mMessageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "MessageDigest.init.Exception : " + e.getMessage());
        }
    }

    /**
     * 获取文件的md5值
     * @param file          要统计md5的文件
     * @return              文件md5值
     */
    public static String getMD5(File file) {
        FileInputStream in = null;
        MappedByteBuffer byteBuffer = null;
        try {
            if(null != mMessageDigest) {
                in = new FileInputStream(file);

                // Maps the whole file read-only, using its length at this moment. A failure to
                // open or map is logged, and the method falls through to return null.
                byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
                synchronized(MD5Utils.class) {
                    mMessageDigest.update(byteBuffer);
                    // digest() completes the hash and resets the instance for the next caller.
                    return bytesToHexString(mMessageDigest.digest(), null);
                }
            }
            else {
                return null;
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "getFileMD5.Exception : " + e.getMessage());
        }
        catch(IOException e) {
            Log.e(TAG, "getFileMD5.Exception : " + e.getMessage());
        } finally {
            if(null != in) {
                try {
                    in.close();
                } catch(IOException e) {
                    Log.e(TAG, "getFileMD5.Exception : " + e.getMessage());
                }
            }
            if(null != byteBuffer) {
                byteBuffer.clear();
            }
        }
        return null;
    }

    /**
     * 获取字符串的md5值
     * @param data          要统计md5的字符串
     * @return              字符串的md5值
     */
    public static String getMD5(String data) {
        if(null != data) {
            // Encodes with the platform default charset, so the hash matches other implementations
            // only when they encode the text the same way.
            return getMD5(data.getBytes());
        }
        else {
            return null;
        }
    }

    /**
     * 获取消息的md5值
     * @param data          要统计md5的消息
     * @return              消息的md5值
     */
    public static String getMD5(byte[] data) {
        if(null == mMessageDigest || null == data) {
            return null;
        }
        synchronized(MD5Utils.class) {
            // Discards anything left in the digest before this message is added.
            mMessageDigest.reset();
            mMessageDigest.update(data);
            return bytesToHexString(mMessageDigest.digest(), null);
        }
    }

    /**
     * 二进制数组转16进制字符串
     * @param bytes         二进制数组
     * @param separator     分隔符，如果不需要分隔符可以设空
     * @return              16进制字符串
     */
    public static String bytesToHexString(byte[] bytes, String separator) {
        if(null != bytes) {
            StringBuffer buffer = new StringBuffer();
            boolean first = true;
            for (int index = 0; index < bytes.length; index++) {
                // The separator goes only between bytes: with ":" the bytes {1, -1} give "01:ff",
                // and a null separator joins them directly.
                if(null != separator && !first) {
                    buffer.append(separator);
                }
                else {
                    first = false;
                }
                // Masking with 0xFF maps the signed byte to 0..255 before formatting, so byte -1
                // becomes 255 and prints "ff".
                String hex = Integer.toHexString(bytes[index] & 0xFF);
                // Values below 16 give a single digit, so a leading zero keeps two characters per
                // byte. Byte 10 gives "a", written as "0a", and a 16-byte MD5 becomes 32
                // characters.
                if (hex.length() < 2) {
                    buffer.append(0);
                }
                buffer.append(hex);
            }
            return buffer.toString();
        }
        else {
            return null;
        }
    }
}
