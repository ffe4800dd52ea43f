package com.weibo.wbalk.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.weibo.wbalk.app.AlkApplication;

import java.io.File;

/**
 * Hands work to other apps: the Weibo client (its web pages when it is not installed), the
 * browser, the system notification settings, and apps that open or receive a local file.
 */
public class IntentUtils {

    public static void jumpWeiBoUser(String uid) {
        jumpWeiBo("sinaweibo://userinfo?uid=" + uid, "https://m.weibo.cn/u/" + uid);
    }

    public static void jumpWeiBoBlog(String mid) {
        jumpWeiBo("sinaweibo://detail?mid=" + mid, "https://m.weibo.cn/status/" + mid);
    }

    /**
     * keyword must already be URL-encoded.
     */
    public static void jumpWeiBoSearch(String keyword) {
        jumpWeiBo("sinaweibo://searchall?q=" + keyword, "https://s.weibo.com/weibo?q=" + keyword);
    }

    /**
     * Opens url in the browser; an empty url does nothing.
     */
    public static void jumpBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startFromApp(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the system page with this app's notification switches.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * Lets the user pick an app to view the file, typed by its extension.
     */
    public static void openFile(Activity activity, String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(ALKUtils.getFileUri(activity, file), getMimeType(file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "选择打开方式"));
    }

    /**
     * Lets the user pick an app to send the file to.
     */
    public static void shareFile(Activity activity, String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(getMimeType(file))
                .putExtra(Intent.EXTRA_STREAM, ALKUtils.getFileUri(activity, file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Opens appUri in the Weibo client when one can handle it, otherwise webUrl in the browser.
     */
    private static void jumpWeiBo(String appUri, String webUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
        if (intent.resolveActivity(AlkApplication.getInstance().getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        }
        startFromApp(intent);
    }

    /**
     * Started from the application context, so the intent needs a task of its own.
     */
    private static void startFromApp(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AlkApplication.getInstance().startActivity(intent);
    }

    private static String getMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return mimeType != null ? mimeType : "*/*";
    }
}
