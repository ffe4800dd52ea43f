/*
 * Static helpers for an Android app. They send the user to a permissions screen chosen by device
 * maker, format sizes, counts and server times, and parse strings into numbers with fallbacks.
 * They also sort creative items into display types, build a list request from selected filters,
 * and adjust windows and activities through reflection. All server-time helpers share one static
 * formatter set to GMT+8, and the download root path is cached in a static field after its first
 * lookup. The singleton instance holds the cache directory set: getCacheSize records the
 * directories, and clearCache later deletes only what was recorded, so getCacheSize must run on
 * the same instance first.
 */
package com.weibo.wbalk.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.meituan.android.walle.WalleChannelReader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.app.ResponseErrorListenerImpl;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.entity.CaseFilterInfo;
import com.weibo.wbalk.mvp.model.entity.CaseFilterTagInfo;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.CreativeListRequest;
import com.weibo.wbalk.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

/**
 * Mostly static; the private constructor and holder class allow only one instance, reached through
 * getInstance, which carries the cache directory state.
 */
public class ALKUtils {
    /**
     * Absolute paths recorded by getCacheSize and read by clearCache; being a set, repeated
     * getCacheSize calls add no duplicates.
     */
    private Set<String> cacheDirs = new HashSet<>();

    /**
     * This one formatter is shared by every method that parses server time. Each sets it to GMT+8
     * before parsing, so server times read the same whatever ran before.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Filled lazily by getDefaultSaveRootPath and returned unchanged on later calls.
     */
    private static String defaultSaveRootPath;

    private ALKUtils() {
    }

    public static void showSettingDialog(Activity context, String content) {
        // Offers cancel or a jump to the permission settings chosen by settingPermission; the same
        // dialog is built by showPermissionNotice.
        new AlertDialog.Builder(context, R.style.ALKAlertDialog)
                .setMessage(content)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("权限设置", (dialog, which) -> {
                    ALKUtils.settingPermission(context);
                    dialog.dismiss();
                })
                .show();
    }

    public static void settingPermission(Context context) {
        // Lower-casing makes the match independent of how the maker string is capitalized;
        // unlisted makers go to the app details screen, then to general settings if that launch
        // throws.
        switch (Build.MANUFACTURER.toLowerCase()) {
            case "huawei":
                settingPermissionHuawei(context);
                break;
            case "xiaomi":
                settingPermissionXiaomi(context);
                break;
            case "sony":
                settingPermissionSony(context);
                break;
            case "oppo":
                settingPermissionOPPO(context);
                break;
            case "lg":
                settingPermissionLG(context);
                break;
            case "letv":
                settingPermissionLetv(context);
                break;
            case "meizu":
                settingPermissionMeizu(context);
                break;
            default:
                try {
                    openAppDetailSetting(context);
                }catch (Exception e){
                    systemSetting(context);
                }
                break;
        }
    }

    public static void settingPermissionHuawei(Context context){
        try {
            // Each maker-specific method launches a fixed component, and any exception, such as
            // the component being absent, falls back to the app details screen.
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The package extra here and in the Meizu, Sony, OPPO, LG and Letv methods is a fixed
            // literal, whereas the Xiaomi method passes context.getPackageName().
            intent.putExtra("packageName", "com.weibo.wbalk");
            intent.setComponent(new ComponentName(
                    "com.SettingPermissionHuawei.systemmanager",
                    "com.SettingPermissionHuawei.permissionmanager.ui.MainActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailSetting(context);
        }
    }

    public static void settingPermissionMeizu(Context context){
        try {
            // Uses an action string instead of an explicit component, so the system resolves which
            // activity handles it.
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", "com.weibo.wbalk");
            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailSetting(context);
        }
    }

    public static void settingPermissionXiaomi(Context context){
        try {
            // Two editor activities are tried in turn; only when both launches throw does it fall
            // back to the app details screen.
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", context.getPackageName());
                context.startActivity(intent);
            } catch (Exception ex) {
                openAppDetailSetting(context);
            }
        }
    }

    public static void settingPermissionSony(Context context){
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", "com.weibo.wbalk");
            intent.setComponent(new ComponentName("com.sonymobile.cta",
                    "com.sonymobile.cta.SomcCTAMainActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailSetting(context);
        }
    }

    public static void settingPermissionOPPO(Context context){
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", "com.weibo.wbalk");
            intent.setComponent(new ComponentName("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.PermissionManagerActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailSetting(context);
        }
    }

    public static void settingPermissionLG(Context context){
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", "com.weibo.wbalk");
            intent.setComponent(new ComponentName("com.android.settings",
                    "com.android.settings.Settings$AccessLockSummaryActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailSetting(context);
        }
    }

    public static void settingPermissionLetv(Context context){
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", "com.weibo.wbalk");
            intent.setComponent(new ComponentName("com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.PermissionAndApps"));
            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailSetting(context);
        }
    }

    /**
     * 跳转到系统设置
     */
    public static void systemSetting(Context context){
        // Opens the general settings screen with no flags added, so a non-Activity context may
        // fail to start it.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * 跳转到应用详情设置界面
     */
    public static void openAppDetailSetting(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK lets this start from a non-Activity context, which the maker-specific fallbacks
        // may pass in.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later get the standard details action with a package: URI built from the
        // running package name; older releases address the settings activity directly with a
        // package extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    public static File makeFilePath(String filePath, String fileName) {
        File file = null;
        try {
            // The path is joined with a slash; a missing file is created empty, and on failure the
            // File object is still returned after the trace is printed.
            file = new File(filePath + "/" + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void makeRootDirectory(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates only the last path segment, so the parent directory must already
                // exist or nothing is created.
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用这个方法允许 PopupWindow 覆盖在状态栏上面。
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Sets PopupWindow's private mLayoutInScreen flag through reflection; if the field
                // is absent on a release, the exception is only printed and the popup keeps its
                // default layout.
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    ////////////////////////////////////////缓存相关////////////////////////////////////////////////////

    /**
     * 获取缓存路径
     */
    public String getCachePath() {
        String cachePath = "";
        // External cache is used when storage is mounted or not removable; otherwise the internal
        // cache directory is returned.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable())) {
            cachePath = AlkApplication.getInstance().getExternalCacheDir().getAbsolutePath();
        } else {
            cachePath = AlkApplication.getInstance().getCacheDir().getPath();
        }
        return cachePath;
    }

    @SuppressLint({"SdCardPath", "NewApi"})
    public String getCacheSize(Context context) {
        // Both internal and external cache directories are recorded in cacheDirs before being
        // measured, so a later clearCache knows what to delete.
        File cacheDir = context.getApplicationContext().getCacheDir();
        File externalCacheDir = context.getExternalCacheDir();
        cacheDirs.add(cacheDir.getAbsolutePath());
        cacheDirs.add(externalCacheDir.getAbsolutePath());
        // The two recursive byte totals are summed and turned into a megabyte or gigabyte string.
        return getFileFormatSize(getFileSize(cacheDir) + getFileSize(externalCacheDir));
    }

    /*
     * 获取文件大小
     */
    private long getFileSize(File file) {
        long size = 0;
        // Recursively sums file lengths; a missing path, an empty directory or an unreadable
        // listing contributes 0.
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File file2 : files) {
                        size += getFileSize(file2);
                    }
                }
            } else {
                size = file.length();
            }
        }
        return size;
    }

    private static String getFileFormatSize(long size) {
        DecimalFormat df = new DecimalFormat("###.#");
        // Bytes become megabytes, and anything above 900 MB is shown in gigabytes: 1536 MB gives
        // "1.5G", and 10.5 MB gives "10.5M".
        float f = ((float) size / (float) (1024 * 1024));
        if (f > 900) {
            return df.format(f / 1024) + "G";
        } else {
            return df.format(f) + "M";
        }
    }

    public void clearCache(final Runnable success, final Runnable fail) {
        new Thread(new Runnable() {
            public void run() {
                // The handler is bound to the main looper so both callbacks run on the UI thread,
                // while deletion runs on this new worker thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                try {
                    // Only directories recorded by a previous getCacheSize call on this instance
                    // are cleared; with none recorded, success is posted at once.
                    for (String cacheDir : cacheDirs) {
                        deleteFolderFile(cacheDir);
                    }
                    handler.post(success);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The failure callback runs only when deletion throws an IOException.
                    handler.post(fail);
                }
            }
        }).start();
    }

    /**
     * 删除指定目录下的文件
     */
    public void deleteFolderFile(String filePath) throws IOException {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // Recurses into subdirectories and deletes plain files only; the directories
            // themselves are left in place.
            if (file.isDirectory()) {                // 如果下面还有文件
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFolderFile(files[i].getAbsolutePath());
                }
            } else {
                file.delete();
            }
        }
    }

    /**
     * 验证邮箱
     */
    public static boolean validateEmail(String email) {
        String str = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public static ALKUtils getInstance() {
        // The holder class is initialized only on the first call here, and the JVM's class
        // initialization makes that creation happen once.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ALKUtils INSTANCE = new ALKUtils();
    }

    /**
     * 格式化数值
     */
    public static String formatNumber(double newValue, int number) {
        String value = null;
        String string = null;
        try {
            // With zero decimals the value is rounded half up with no grouping: 1234.5 gives
            // "1235".
            if (number == 0) {
                DecimalFormat df = new DecimalFormat("###0");
                df.setRoundingMode(RoundingMode.HALF_UP);// 去掉小数位
                value = df.format(newValue);
            } else {
                // Builds a grouped pattern with the requested number of zero decimals; temp holds
                // the same count of zeros for the comparison below.
                String dot = "#,##0.";
                String temp = "";
                for (int i = 0; i < number; i++) {
                    dot = dot + "0";
                    temp = temp + "0";
                }

                DecimalFormat df = new DecimalFormat(dot);
                df.setRoundingMode(RoundingMode.HALF_UP);// 小数位四舍五入
                string = df.format(newValue);
                String str = string.split("\\.")[1];
                // When every decimal digit rounds to zero, the fraction is dropped: (1234.0, 2)
                // formats as "1,234.00" and returns "1,234", while (1234.5, 2) keeps "1,234.50".
                if (str.equals(temp)) { // 小数部分都为0时
                    string = df.format(newValue);
                    value = string.split("\\.")[0];
                } else {
                    value = df.format(newValue);
                }
            }
        } catch (Exception e) {
            // Any formatting or splitting failure yields "0" instead of propagating.
            value = "0";
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 去除字符串末尾想要去除的str
     */
    public static String removeTheEndStr(String str, String endStr) {
        // Removes a single trailing occurrence only: "a,b,," with "," gives "a,b,". An empty
        // endStr leaves the string unchanged.
        if (str.endsWith(endStr)) {
            str = str.substring(0, str.length() - endStr.length());
        }
        return str;
    }

    /**
     * 拨打电话
     */
    public static void dialPhone(FragmentActivity activity, final String phone) {
        // Requests the call permission and places the call directly, with no dialer shown.
        dialPhone(activity, phone, false);
    }

    /**
     * 拨打电话
     */
    public static void dialPhone(FragmentActivity context, final String phone, final boolean isShow) {
        // CALL_PHONE is requested even when isShow selects the dialer; a denial or an error opens
        // the permission settings dialog.
        new RxPermissions(context).request(Manifest.permission.CALL_PHONE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // ACTION_DIAL only fills in the number in the dialer, while ACTION_CALL places
                    // the call.
                    final String ACTION = isShow ? Intent.ACTION_DIAL : Intent.ACTION_CALL;
                    // An empty number is ignored silently, and only after the permission has been
                    // granted.
                    if (TextUtils.isEmpty(phone)) {
                        return;
                    }
                    Intent intent = new Intent(ACTION, Uri.parse("tel:" + phone));
                    context.startActivity(intent);
                } else {
                    showSettingDialog(context, ArmsUtils.getString(context, R.string.call_phone));
                }
            }

            @Override
            public void onError(Throwable e) {
                showSettingDialog(context, ArmsUtils.getString(context, R.string.call_phone));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 显示加载等待框
     */
    public static Dialog showProcessDialog(Context ctx) {
        // The dialog is already shown when returned, so the caller owns it and must dismiss it.
        LoadingDialog dialog = new LoadingDialog(ctx);
        dialog.show();
        return dialog;
    }

    /**
     * 显示带提示文字的加载等待框
     */
    public static Dialog showProcessDialog(Context ctx, String hint) {
        LoadingDialog dialog = new LoadingDialog(ctx, hint);
        dialog.show();
        return dialog;
    }

    /**
     * 判断手机是否有SIM卡。
     *
     * @return 有SIM卡返回true，没有返回false。
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telMgr.getSimState();
        boolean result = true;
        switch (simState) {
            // Only the absent and unknown states count as no card; any other state, such as a
            // locked card, is reported as present.
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        Timber.d(result ? "有SIM卡" : "无SIM卡");
        return result;
    }

    /**
     * 实体转换成Map
     */
    public static Map<String, Object> object2Map(Object obj) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (obj == null) {
            return map;
        }
        Class<?> clazz = obj.getClass();
        // getDeclaredFields covers only the runtime class itself, not its superclasses, and
        // includes static fields; if reading one field throws, the map holds only the fields read
        // before it.
        Field[] fields = clazz.getDeclaredFields();

        try {
            for (Field field : fields) {
                field.setAccessible(true);
                map.put(field.getName(), field.get(obj));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 判断字符串是否可以转为int
     */
    public static boolean canParseInt(String str) {
        try {
            // Any exception, including the one thrown for null, is caught, printed and turned into
            // false; the other canParse methods follow the same pattern.
            Integer.parseInt(str);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断字符串是否可以转为double
     */
    public static boolean canParseDouble(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断字符串是否可以转为float
     */
    public static boolean canParseFloat(String str) {
        try {
            Float.parseFloat(str);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断字符串是否可以转为Long
     */
    public static boolean canParseLong(String str) {
        try {
            Long.parseLong(str);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断字符串是否可以转为Boolean
     */
    public static boolean canParseBoolean(String str) {
        try {
            Boolean.parseBoolean(str);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取当前网络状态
     */
    public static int getNetworkType(Context context) {
        // DeviceUtils values 2 and 3 are both reported as NETWORK_MOBILE. All other values pass
        // through unchanged.
        if ((DeviceUtils.getNetworkType(context) == 2) || (DeviceUtils.getNetworkType(context) == 3)) {
            // DeviceUtils.getNetworkType is called up to three times, so each comparison reads a
            // fresh result.
            return ALKConstants.NETWORK.NETWORK_MOBILE;
        } else {
            return DeviceUtils.getNetworkType(context);
        }
    }

    /**
     * Walk up the Context chain until an Activity is found. or null
     */
    public static Activity scanForActivity(Context context) {
        Activity activity = null;
        if (context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                // Unwraps ContextWrapper layers recursively; the application context or any other
                // non-wrapper context yields null.
                activity = scanForActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return activity;
    }

    public static int getNavigationBarHeight(Context context) {
        if (!hasNavigationBar(context)) {
            return 0;
        }
        Resources resources = context.getResources();
        // Reads the platform's own navigation bar dimension; 0 is returned without a lookup when
        // hasNavigationBar says there is no bar.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static boolean hasNavigationBar(Context context) {
        if (Build.VERSION.SDK_INT >= 17) {
            Display d = getWindowManager(context).getDefaultDisplay();

            android.graphics.Point realDisplaySize = new android.graphics.Point();
            android.graphics.Point displaySize = new android.graphics.Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);

            // From API 17, a real display size larger than the usable size is taken as a bar on
            // screen, in either dimension.
            return realDisplaySize.x != displaySize.x || realDisplaySize.y != displaySize.y;
        } else {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            // Before API 17, the absence of both a hardware menu key and a back key is taken to
            // mean a software bar.
            return !(hasMenuKey || hasBackKey);
        }
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * convert activity from translucent to opaque
     */
    public static void convertActivityFromTranslucent(Activity activity) {
        try {
            // Calls Activity's hidden convertFromTranslucent through reflection; every Throwable
            // is swallowed, so on releases without it nothing happens.
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
        }
    }

    /**
     * convert activity from opaque to translucent
     */
    public static void convertActivityToTranslucent(Activity activity) {
        // The hidden method's signature changed at Lollipop, so each branch looks it up with the
        // parameter types that release uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            convertActivityToTranslucentAfterL(activity);
        } else {
            convertActivityToTranslucentBeforeL(activity);
        }
    }

    private static void convertActivityToTranslucentBeforeL(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // The nested listener interface is found by a simple-name search among Activity's
            // declared classes, since it cannot be referenced directly; null is then passed as the
            // listener.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz);
            method.setAccessible(true);
            method.invoke(activity, new Object[]{
                    null
            });
        } catch (Throwable t) {
        }
    }

    private static void convertActivityToTranslucentAfterL(Activity activity) {
        try {
            // From Lollipop the hidden method also takes ActivityOptions, so the activity's
            // current options are read through the hidden getter and passed along with a null
            // listener.
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);

            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable t) {
        }
    }

    /**
     * 判断 activity 是否可用； glide 加载图片时使用
     */
    public static boolean isValidContextForGlide(Context context) {
        // Works for wrapped contexts too, because it first unwraps them to an Activity; without
        // one it returns false.
        final Activity activity = scanForActivity(context);

        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * 判断当前是否需要缓存
     */
    public static boolean getEvictCache(Context context) {
        // Returns true whenever DeviceUtils reports an internet connection.
        return DeviceUtils.hasInternet(context);
    }

    /**
     * 获取默认下载文件目录
     */
    public static String getDefaultSaveRootPath() {
        // After the first successful lookup the cached value is returned without checking storage
        // again.
        if (!TextUtils.isEmpty(defaultSaveRootPath)) {
            return defaultSaveRootPath;
        }
        // With no external cache directory, the system download cache directory is used; otherwise
        // a "download" folder under the app's external files directory.
        if (FileDownloadHelper.getAppContext().getExternalCacheDir() == null) {
            defaultSaveRootPath = Environment.getDownloadCacheDirectory().getAbsolutePath();
        } else {
            defaultSaveRootPath = FileDownloadHelper.getAppContext().getExternalFilesDir("download").getAbsolutePath();
        }
        return defaultSaveRootPath;
    }

    public static Uri getFileUri(Context context, File file) {
        // From Android N a content URI from FileProvider is returned, and its authority must match
        // a declared provider; older releases get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = "com.weibo.wbalk.fileprovider";
            return FileProvider.getUriForFile(context, authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * content://media/external/images/media/77894
     * file:///storage/emulated/0/tencent/MicroMsg/WeiXin/wx_camera_1529053440324.jpg
     */
    public static File getFileWithUri(Activity activity, Uri uri) {
        String propertyWithUri = getFilePathWithUri(activity, uri);
        return TextUtils.isEmpty(propertyWithUri) ? null : new File(propertyWithUri);
    }

    public static String getFilePathWithUri(Activity activity, Uri uri) {
        String property = "";
        String scheme = uri.getScheme();
        // Content URIs are resolved by querying the media DATA column; file URIs yield their path;
        // any other scheme yields an empty string.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor == null) return property;
            // An empty cursor or a missing DATA column gives -1, which leads to the own-provider
            // fallback.
            int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
            if (columnIndex >= 0) {
                property = cursor.getString(columnIndex);
            } else {
                // 本应用 FileProvider 提供的 uri，直接解析路径
                if (TextUtils.equals(uri.getAuthority(), "com.weibo.wbalk.fileprovider")) {
                    // For URIs from this app's own provider, the path is taken from the URI
                    // itself; URIs from other providers leave the result empty.
                    property = parseOwnUri(uri);
                }
            }
            cursor.close();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            property = uri.getPath();
        }
        return property;
    }

    public static String parseOwnUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (TextUtils.equals(uri.getAuthority(), "com.weibo.wbalk.fileprovider")) {
            String path = uri.getPath();
            // Removes the "external_files/" segment from the URI path:
            // "/external_files/Pictures/a.jpg" becomes "/Pictures/a.jpg"; URIs from other
            // authorities return their path unchanged.
            path = path.replace("external_files/", "");
            return new File(path).getAbsolutePath();
        }
        return uri.getPath();
    }

    /**
     * KB 转 M
     */
    public static String getKBToMB(long fileS) {
        double fileMB = fileS / 1024.0;
        // 2048 gives 2.0 and then "2", because formatNumber drops all-zero decimals.
        return formatNumber(fileMB, 2);
    }

    /**
     * B 转 MB
     */
    public static String getBToMB(long fileS) {
        double fileMB = fileS / (1024.0 * 1024);
        // 1,572,864 bytes is 1.5 and formats as "1.50"; an exact 1 MB gives "1".
        return formatNumber(fileMB, 2);
    }

    public static boolean checkNotificationSetting(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 检测推送开关状态，若变更了，重置下状态
     */
    public static void refreshPushState(Context context) {
        boolean isEnable = checkNotificationSetting(context);
        // XOR is true only when the stored switch and the system notification setting differ, so
        // the preferences are written only on a change, and both keys take the system value.
        if (DataHelper.getBooleanSF(context, "pushSwitchAll") ^ isEnable) {
            DataHelper.setBooleanSF(context, "pushSwitchAll", isEnable);
            // 通知关闭了，邀请好友也应改为关闭
            DataHelper.setBooleanSF(context, "pushSwitchInviteFriend", isEnable);
        }
    }

    public static String getChannelId(Context context) {
        // The channel is read from the installed package by WalleChannelReader; an empty result
        // falls back to "test".
        String channelId = !TextUtils.isEmpty(WalleChannelReader.getChannel(context.getApplicationContext())) ?
                WalleChannelReader.getChannel(context.getApplicationContext()) : "test";
        return channelId;
    }

    public static RxErrorHandler getRxErrorHandler(Context context) {
        // A new handler is built on every call, each with its own ResponseErrorListenerImpl.
        return RxErrorHandler
                .builder()
                .with(context)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
    }

    /**
     * 补充来源
     */
    public static String addShareFrom(String sourceURL) {
        if (!TextUtils.isEmpty(sourceURL)) {
            Uri uri = Uri.parse(sourceURL);
            // appendQueryParameter adds the source tag after any existing query; an empty input
            // returns a fixed default address carrying the same tag.
            Uri newuri = uri.buildUpon().appendQueryParameter("alk_from", "C057_T015").build();
            return newuri.toString();
        }else return "http://hd.weibo.com?alk_from=C057_T015";
    }

    public static void setBottomSheetDialogExpanded(View view){
        // The view's parent must carry a BottomSheetBehavior, or BottomSheetBehavior.from throws;
        // skipping the collapsed state means hiding goes straight from expanded.
        View parent = (View)view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public static void showPermissionNotice(Context context, String message){
        new AlertDialog.Builder(context, R.style.ALKAlertDialog)
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("权限设置", (dialog, which) -> {
                    ALKUtils.settingPermission(context);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * 判断当前线程是否为主线程
     */
    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * 判断用户是否为内部用户
     */
    public static boolean isInternalUser() {
        // Internal means a user is loaded and their role string equals "2"; with no user loaded
        // the result is false.
        return StaticDataManager.getInstance().userInfo != null && "2".equals(StaticDataManager.getInstance().userInfo.getRole());
    }

    /**
     * 全屏
     */
    public static void hideStatusBar(Activity activity) {
        // From Android P the window lays out into the display cutout and uses sticky immersive
        // flags; earlier releases only set the fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            activity.getWindow().getDecorView().setSystemUiVisibility(option);
        } else {
            int option = View.SYSTEM_UI_FLAG_FULLSCREEN;
            activity.getWindow().getDecorView().setSystemUiVisibility(option);
        }
    }

    public static long getTimeMillis(String serverDate) {
        // Empty input or text that does not parse returns 0; parsing with a ParsePosition returns
        // null on failure instead of throwing.
        if (TextUtils.isEmpty(serverDate)) return 0;
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = format.parse(serverDate, new ParsePosition(0));
        if (date == null) return 0;
        return date.getTime();
    }

    public static String formatDatetime(String serverDate) {
        if (TextUtils.isEmpty(serverDate)) return "";
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        Date date = format.parse(serverDate, new ParsePosition(0));
        // An empty input returns "", but text that fails to parse returns null.
        if (date == null) return null;
        // The current year is read before the calendar is reset to the parsed date, and the two
        // years are compared below.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        now.setTime(date);

        // Elapsed seconds pick the label: 150 gives "2分钟前" and 7200 gives "2小时前". A future time
        // gives a negative count and so falls into the "刚刚" case.
        long timestamp = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (year != now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date);
        } else if (timestamp < 3) {
            return "刚刚";
        } else if (timestamp < 60) {
            return timestamp + "秒前";
        } else if (timestamp < 3600) {
            return timestamp / 60 + "分钟前";
        } else if (timestamp < 86400) {
            return timestamp / 3600 + "小时前";
        } else if (timestamp < 86400 * 7) {
            return timestamp / 86400 + "天前";
        } else {
            return new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
        }
    }

    public static String getDateMonth(String serverDate) {
        // Returns the month number without padding, or "0" if parsing fails.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String datetime = "";
        try {
            Date date = format.parse(serverDate);
            datetime = new SimpleDateFormat("M", Locale.CHINESE).format(date);
        } catch (Exception e) {
            Timber.e(e);
            return "0";
        }
        return datetime;
    }

    public static String getDateDayOfMonth(String serverDate) {
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String datetime = "";
        try {
            // Returns the day of month without padding, or "" if parsing fails.
            Date date = format.parse(serverDate);
            datetime = new SimpleDateFormat("d", Locale.CHINESE).format(date);
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
        return datetime;
    }

    public static String getHotPointDate(String serverDate, String endTime) {
        String startMonth = getDateMonth(serverDate);
        String endMonth = getDateMonth(endTime);
        // Only the month numbers are compared, so two dates in the same month of different years
        // produce a single month label.
        if (startMonth.equals(endMonth)) {
            return startMonth + "月";
        } else {
            return startMonth + "月~" + endMonth + "月";
        }
    }

    public static String getHotPointDateWithXun(String serverDate, String endTime) {
        String startMonth = getDateMonth(serverDate);
        String endMonth = getDateMonth(endTime);
        // Days before the 15th count as 上旬 and the rest as 下旬; the day strings are parsed to int
        // for these comparisons.
        int startDay = Integer.parseInt(getDateDayOfMonth(serverDate));
        int endDay = Integer.parseInt(getDateDayOfMonth(endTime));
        if (startMonth.equals(endMonth)) {
            // Within one month: an end before the 15th gives 上旬, a start on or after the 15th
            // gives 下旬, and a range crossing the 15th, such as day 5 to day 20, gives the two-part
            // label.
            if (endDay < 15) {
                return startMonth + "月上旬";
            } else if (startDay >= 15) {
                return endMonth + "月下旬";
            } else {
                return startMonth + "月上旬~" + endMonth + "月下旬";
            }
        } else {
            // Across months each end is labelled on its own: month 3 day 20 to month 4 day 10
            // gives "3月下旬~4月上旬".
            return startMonth + "月" + (startDay < 15 ? "上旬" : "下旬") + "~" + endMonth + "月" + (endDay < 15 ? "上旬" : "下旬");
        }
    }

    public static String parseCaseTime(String serverDate) {
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String datetime = "";
        try {
            Date date = format.parse(serverDate);
            long l = (System.currentTimeMillis() - date.getTime()) / 1000;
            // 180 days is 15,552,000 seconds; anything within that span shows year and month, and
            // anything older shows "较早以前". Future times also count as recent.
            if (l <= 180 * 24 * 60 * 60) {
                datetime = new SimpleDateFormat("yyyy年M月", Locale.CHINESE).format(date);
            } else {
                datetime = "较早以前";
            }
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
        return datetime;
    }

    public static String parseHotPointTime(String serverDate) {
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String datetime = "";
        try {
            Date date = format.parse(serverDate);
            // Same output pattern as parseLessonTime; "" on parse failure.
            datetime = new SimpleDateFormat("yyyy年M月d日", Locale.CHINESE).format(date);
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
        return datetime;
    }

    public static String parseLessonTime(String serverDate) {
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String datetime = "";
        try {
            Date date = format.parse(serverDate);
            datetime = new SimpleDateFormat("yyyy年M月d日", Locale.CHINESE).format(date);
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
        return datetime;
    }

    public static String parseWeeklyTime(String serverDate) {
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String datetime = "";
        try {
            Date date = format.parse(serverDate);
            // The month is zero-padded but the day is not, so month 3, day 5 gives "yyyy/03/5"
            // with the year in front.
            datetime = new SimpleDateFormat("yyyy/MM/d", Locale.CHINESE).format(date);
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
        return datetime;
    }

    public static String formatWeDreamExamTime(String serverDate) {
        if (TextUtils.isEmpty(serverDate)) return "";
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = format.parse(serverDate, new ParsePosition(0));
        if (date == null) return null;
        long time = System.currentTimeMillis();
        long timestamp = 0;
        // Uses the absolute difference, so past and future times are labelled alike.
        if (time > date.getTime()) {
            timestamp = (time - date.getTime()) / 1000;
        } else {
            timestamp = (date.getTime() - time) / 1000;
        }
        // Under an hour shows whole minutes, with at least "1分钟" for under 60 seconds; 7200
        // seconds gives "2小时"; seven days or more gives "".
        if (timestamp < 3600) {
            long minute = timestamp / 60;
            return (minute > 0 ? String.valueOf(minute) : "1") + "分钟";
        } else if (timestamp < 86400) {
            return timestamp / 3600 + "小时";
        } else if (timestamp < 86400 * 7) {
            return timestamp / 86400 + "天";
        } else {
            return "";
        }
    }

    public static String parseDate(String serverDate, String formatter) {
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String datetime = "";
        try {
            Date date = format.parse(serverDate);
            // The caller's pattern is applied to the GMT+8-parsed date; an invalid pattern or
            // unparseable input both return "".
            datetime = new SimpleDateFormat(formatter, Locale.CHINESE).format(date);
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
        return datetime;
    }

    /**
     * 将文件后缀名转换成中文
     */
    public static String getPostfixName(String postfix) {
        // Matching is case-sensitive: "PNG" is returned unchanged, while empty or null gives "文档".
        if (TextUtils.isEmpty(postfix)) {

            return "文档";
        }
        if ("img".equals(postfix) || "png".equals(postfix)) {

            return "图片";
        }

        if ("mp4".equals(postfix)) {

            return "视频";
        }

        return postfix;

    }

    public static String getUUID() {
        return java.util.UUID.randomUUID().toString();
    }

    public static String getDeviceID(Context context) {
        // A random UUID is generated once and stored under "uuid"; it changes only if that
        // preference is cleared.
        String uuid = DataHelper.getStringSF(context, "uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = ALKUtils.getUUID();
            DataHelper.setStringSF(context, "uuid", uuid);
        }
        return uuid;
    }

    /**
     * 进行指定位数的舍入操作（恰为一半时舍去）
     */
    public static String floatFormat(float value, int precision) {
        // BigDecimal(float) keeps the exact binary value, so 0.1f rounds from 0.10000000149... to
        // "0.10".
        return new BigDecimal(value)
                .setScale(precision, BigDecimal.ROUND_HALF_DOWN).toString();
    }

    public static String doubleFormat(double value, int precision) {
        // Precision 0 gives no decimal point; 2.5 is exact in binary and rounds half down to "2".
        return new BigDecimal(value)
                .setScale(precision, BigDecimal.ROUND_HALF_DOWN).toString();
    }

    public static SpannableString getBlogTextSpannable(Context context, String text) {
        SpannableString style = new SpannableString(text);
        // Each non-greedy #...# pair is highlighted, both # marks included; an unpaired #
        // highlights nothing.
        Matcher matcher = Pattern.compile("#(.*?)#").matcher(text);
        while (matcher.find()) {
            style.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(context,
                            R.color.creative_blog_item_highlights)), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        //匹配规则：@（.*?）后接中英文空格或标点符号
        Matcher mm = Pattern.compile("@" +
                        "(.*?)(?=[\\x00-\\x2C\\x2E\\x2F\\x3A-\\x40\\x5B-\\x5E\\x60\\x7B-\\x7E" +
                        "\\u3002\\uff1f\\uff01\\uff0c\\u3001\\uff1b\\uff1a\\u201c\\u201d\\u2018\\u2019\\uff08" +
                        "\\uff09\\u300a\\u300b\\u3008\\u3009\\u3010\\u3011\\u300e\\u300f\\u300c\\u300d\\ufe43" +
                        "\\ufe44\\u3014\\u3015\\u2026\\u2014\\uff5e\\ufe4f\\uffe5])").
                matcher(text);
        // A mention is highlighted from @ up to, not including, the next character in the
        // lookahead set; an @ with no such character after it is left plain.
        while (mm.find()) {
            style.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(context,
                            R.color.creative_blog_item_highlights)), mm.start(), mm.end(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return style;
    }

    public static String getFansCount(String followersCount) {
        String baiMillionTag = "亿";
        String millionTag = "万";

        String fans = followersCount;
        if (ALKUtils.canParseDouble(followersCount)) {
            // Values of 100,000,000 or more become 亿 with two decimals: 123,456,789 gives "1.23亿".
            // Values from 100,000 become whole 万: 250,000 gives "25万". Smaller or non-numeric
            // input is returned unchanged.
            if(Double.parseDouble(followersCount)/100000000 >=1){
                fans = doubleFormat(Double.parseDouble(followersCount) / 100000000, 2) + baiMillionTag;
            }else if (Double.parseDouble(followersCount)/100000 >= 1) {
                fans = doubleFormat(Double.parseDouble(followersCount) / 10000, 0) + millionTag;
            }
        }
        return fans;
    }

    public static String getReadCount(String readCount) {
        if (ALKUtils.canParseLong(readCount)) {
            long cprCount = Long.parseLong(readCount);
            // Counts are bucketed by the highest threshold reached: 12,345 gives "1万+" and 999
            // gives "小于1000"; text that is not a whole number is returned unchanged.
            if (cprCount >= 1000000) {
                readCount = "100万+";
            } else if (cprCount >= 100000) {
                readCount = "10万+";
            } else if (cprCount >= 10000) {
                readCount = "1万+";
            } else if (cprCount >= 1000) {
                readCount = "1000+";
            } else {
                readCount = "小于1000";
            }
        }
        return readCount;
    }

    public static String getInteractCount(String number) {
        String baiMillionTag = "亿";
        String millionTag = "万";
        String baseNumber = number;
        if (ALKUtils.canParseDouble(number)) {
            if(Double.parseDouble(number)/100000000 >=1){
                baseNumber = doubleFormat(Double.parseDouble(baseNumber) / 100000000, 2) + baiMillionTag;
            }else if (Double.parseDouble(number)/100000 >= 1) {
                baseNumber = doubleFormat(Double.parseDouble(baseNumber) / 10000, 0) + millionTag;
            } else if (Double.parseDouble(number)/10000 >= 1) {
                baseNumber = doubleFormat(Double.parseDouble(baseNumber) / 10000, 1) + millionTag;
            }
        }
        return baseNumber;
    }

    /**
     * 字符串转换成int
     */
    public static int stringToInt(String str) {
        // Unparseable, out-of-range or null input gives 0, so a real 0 cannot be told apart from a
        // failure.
        if (ALKUtils.canParseInt(str)) {
            return Integer.parseInt(str);
        }
        return 0;
    }

    public static float stringToFloat(String str) {
        return stringToFloat(str, 0f);
    }

    public static float stringToFloat(String str, float defValue) {
        // Falls back to defValue, which the one-argument overload sets to 0.
        if (ALKUtils.canParseFloat(str)) {
            return Float.parseFloat(str);
        }
        return defValue;
    }

    public static double stringToDouble(String str) {
        if (ALKUtils.canParseDouble(str)) {
            return Double.parseDouble(str);
        }
        return 0d;
    }

    public static long stringToLong(String str) {
        if (!ALKUtils.canParseLong(str) && ALKUtils.canParseFloat(str)) {
            // Text that is a number but not a whole number is first rounded to a whole number with
            // doubleFormat. "12.6" becomes "13" and then 13, while "12.5" rounds half down to 12.
            // Text that is not a number returns 0.
            str = ALKUtils.doubleFormat(ALKUtils.stringToDouble(str), 0);
        }
        if (ALKUtils.canParseLong(str)) {
            return Long.parseLong(str);
        }
        return 0l;
    }

    /**
     * 字符转换成boolean
     */
    public static boolean stringToBoolean(String str) {
        // Returns Boolean.parseBoolean's result, which is true only for "true" in any letter case
        // and false for everything else.
        if (ALKUtils.canParseBoolean(str)) {
            return Boolean.parseBoolean(str);
        }
        return false;
    }

    public static int getCreativeBlogType(Creative creative){
        // A missing first or second type falls back to TYPE_2, as does any unlisted pair in the
        // switches below.
        if(TextUtils.isEmpty(creative.getType_first()) || TextUtils.isEmpty(creative.getType_second())){
            return Creative.Companion.getTYPE_2();
        }
        switch (creative.getType_first()){
            // Each listed second type maps either to a fixed type or, for picture and video cards,
            // to the layout checks in getCreativePicType or getCreativeVideoType.
            case "超级粉丝通":
                switch(creative.getType_second()){
                    case "单图": return getCreativePicType(creative);
                    case "多图": return Creative.Companion.getTYPE_1();
                    case "普通视频": return getCreativeVideoType(creative);
                    case "全景图card" : return Creative.Companion.getTYPE_7();
                    case "九宫格App" : return Creative.Companion.getTYPE_1();
                    case "九宫格H5" : return Creative.Companion.getTYPE_1();
                    case "图文大card" : return getCreativePicType(creative);
                    case "复合图文大card" : return getCreativePicType(creative);
                    case "视频大card" : return getCreativeVideoType(creative);
                    case "复合视频大card" : return getCreativeVideoType(creative);
                    case "文章大Card" : return Creative.Companion.getTYPE_5();
                    case "焦点图card" : return Creative.Companion.getTYPE_6();
                    default: return Creative.Companion.getTYPE_2();
                }
            case "品牌速递":
                switch (creative.getType_second()){
                    case "普通视频": return getCreativeVideoType(creative);
                    case "原生广告": return getCreativePicType(creative);
                    case "文章大Card": return Creative.Companion.getTYPE_5();
                    case "视频card": return getCreativeVideoType(creative);
                    case "图文card": return getCreativePicType(creative);
                    case "焦点图card": return Creative.Companion.getTYPE_6();
                    case "全景图card": return Creative.Companion.getTYPE_7();
                    default: return Creative.Companion.getTYPE_2();
                }
            default: return Creative.Companion.getTYPE_2();
        }
    }

    /**
     * 判断图片类型
     */
    public static int getCreativePicType(Creative creative){
        // Marketing guidance forces TYPE_2; otherwise a first picture whose middle-size width is
        // less than its height, that is portrait, gives TYPE_8.
        if(creative.getMarketing_guidance()!=null && creative.getMarketing_guidance().size()>0){
            return Creative.Companion.getTYPE_2();
        }else{
            if(creative.getPic_list()!=null && creative.getPic_list().size()>0){
                // Width and height are parsed with stringToFloat, so unparseable sizes read as 0
                // and the item is not taken as portrait.
                if(creative.getPic_list().get(0).getBmiddle() != null && ALKUtils.stringToFloat(creative.getPic_list().get(0).getBmiddle().getWidth()) < ALKUtils.stringToFloat(creative.getPic_list().get(0).getBmiddle().getHeight())){
                    return Creative.Companion.getTYPE_8();
                }else {
                    return Creative.Companion.getTYPE_2();
                }
            }else{
                return Creative.Companion.getTYPE_2();
            }
        }
    }

    /**
     * 判断视频类型
     */
    public static int getCreativeVideoType(Creative creative){
        // A first type of "开机报头" gives TYPE_3 before any other check; then marketing guidance
        // gives TYPE_4, and a portrait first cover gives TYPE_3.
        if("开机报头".equals(creative.getType_first())){
            return Creative.Companion.getTYPE_3();
        }else if(creative.getMarketing_guidance()!=null && creative.getMarketing_guidance().size()>0){
            return Creative.Companion.getTYPE_4();
        }else{
            if(creative.getVideo_list()!=null && creative.getVideo_list().size()>0){
                if(ALKUtils.stringToFloat(creative.getVideo_list().get(0).getCover().getWidth()) < ALKUtils.stringToFloat(creative.getVideo_list().get(0).getCover().getHeight())){
                    return Creative.Companion.getTYPE_3();
                }else {
                    return Creative.Companion.getTYPE_4();
                }
            }else{
                return Creative.Companion.getTYPE_4();
            }
        }
    }

    /**
     * 将筛选器中的请求参数转为去请求内容列表请求参数
     */
    public static CreativeListRequest getCreativeListRequest(ArrayList<CaseFilterInfo> mSelectedFilterList) {

        String sortKey = "";
        StringBuilder classifiedCodes = new StringBuilder();
        String startTime = "";
        String endTime = "";

        if (mSelectedFilterList != null && mSelectedFilterList.size() > 0) {
            for (CaseFilterInfo caseFilterInfo : mSelectedFilterList) {
                // Only selected tags count, and each filter is recognized by its title: sort takes
                // the last selected key, industry collects keys, and date takes the last selected
                // range.
                if (caseFilterInfo.getTagList() != null && caseFilterInfo.getTagList().size() > 0) {
                    List<CaseFilterTagInfo> caseFilterTagInfoList = caseFilterInfo.getTagList();
                    for (CaseFilterTagInfo tagInfo : caseFilterTagInfoList) {
                        if (tagInfo.getSelected()) {
                            if (caseFilterInfo.getFilterTitle().equals("排序")) {
                                sortKey = tagInfo.getKey();
                            } else if (caseFilterInfo.getFilterTitle().equals("行业")) {
                                // Selecting "全部" stops scanning that filter's tags; keys appended
                                // before it in the same list stay.
                                if (tagInfo.getName().equals("全部")) {
                                    classifiedCodes.append("");
                                    break;
                                } else {
                                    classifiedCodes.append(tagInfo.getKey());
                                    classifiedCodes.append(",");
                                }
                            } else if (caseFilterInfo.getFilterTitle().equals("日期")) {
                                startTime = tagInfo.getStartTime();
                                endTime = tagInfo.getEndTime();
                            }
                        }
                    }
                }
            }
        }

        // Keys a and b give "a,b," and the trailing comma is removed to form "a,b".
        return new CreativeListRequest(sortKey, removeTheEndStr(classifiedCodes.toString(), ","), startTime, endTime);
    }

    /**
     * 获取图表中Y轴最大值
     */
    public static float getChartYAxisMax(float maxNum) {
        // The axis step comes from the digit count of the integer part: 4321 has 4 digits, so
        // range is 100 and the result is 5000. A value of 80 gives 100, and 5 gives 5.
        String string = String.valueOf((int)maxNum);
        int length = string.length();
        float range = (float) Math.pow(10, (length-2));
        float range75 = 75*range;
        float range50 = 50*range;
        float range25 = 25*range;

        if(maxNum<=range25){
            return range25;
        }else if(maxNum<=range50){
            return range50;
        }else if(maxNum<=range75){
            return range75;
        }else{
            return 100 * range;
        }
    }

    public static String getMonthWithChinese(String num) {
        // "1" to "12" map to Chinese numerals; any other string is returned unchanged.
        switch (num){
            case "1":
                return "一";
            case "2":
                return "二";
            case "3":
                return "三";
            case "4":
                return "四";
            case "5":
                return "五";
            case "6":
                return "六";
            case "7":
                return "七";
            case "8":
                return "八";
            case "9":
                return "九";
            case "10":
                return "十";
            case "11":
                return "十一";
            case "12":
                return "十二";
        }
        return num;
    }
}
