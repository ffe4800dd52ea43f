package com.weibo.wbalk.app.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.weibo.wbalk.BuildConfig;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.api.service.MainTabService;
import com.weibo.wbalk.mvp.model.entity.AppUpdate;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CommonUtils {

    private static final String SERVER_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static CommonUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final CommonUtils INSTANCE = new CommonUtils();
    }

    /**
     * Asks the server for the newest version. A newer base version is a forced update, a newer
     * last version an optional one; both are offered in a dialog whose button opens the download
     * link (AppUpgradeManager belongs to the main tab: a forced update ends by closing it).
     * Otherwise the user is told the app is up to date. Versions compare numerically, component
     * by component, as on the main tab.
     */
    public void checkUpdate(Context context) {
        ((MainTabService) ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(MainTabService.class))
                .appUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppUpdate>>(ALKUtils.getRxErrorHandler(context)) {
                    @Override
                    public void onNext(BaseResponse<AppUpdate> response) {
                        AppUpdate update = response.getData();
                        if (response.isSuccess() && update != null && !TextUtils.isEmpty(update.getInfo().getUrl())) {
                            if (compareVersion(update.getVersions().getBase(), BuildConfig.VERSION_NAME) > 0) {
                                showUpdateDialog(context, update, true);
                                return;
                            } else if (compareVersion(update.getVersions().getLast(), BuildConfig.VERSION_NAME) > 0) {
                                showUpdateDialog(context, update, false);
                                return;
                            }
                        }
                        ArmsUtils.makeText(context, "当前已是最新版本");
                    }
                });
    }

    private void showUpdateDialog(Context context, AppUpdate update, boolean isForce) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ALKAlertDialog)
                .setTitle("发现新版本（" + update.getInfo().getVersion() + "）")
                .setMessage(update.getInfo().getNote())
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    dialog.dismiss();
                    IntentUtils.jumpBrowser(update.getInfo().getUrl());
                });
        if (!isForce) {
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim().replaceAll("\\D.*", "") : "";
            String q = i < y.length ? y[i].trim().replaceAll("\\D.*", "") : "";
            int c = Long.compare(p.isEmpty() ? 0 : Long.parseLong(p), q.isEmpty() ? 0 : Long.parseLong(q));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Moves each view down by the status bar height: its top margin grows by that height, or its
     * top padding when its layout params have no margins. Null views are skipped.
     */
    public static void setViewsOffsetStatusBarHeight(Context context, View... views) {
        int statusBarHeight = DeviceUtils.getStatusBarHeight(context);
        for (View view : views) {
            if (view == null) {
                continue;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin += statusBarHeight;
                view.setLayoutParams(params);
            } else {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                        view.getPaddingRight(), view.getPaddingBottom());
            }
        }
    }

    /**
     * The date dayOffset days from today as "yyyy-MM-dd": 0 is today, -2 the day before
     * yesterday.
     */
    public static String getDateByDay(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Parses a server time with the given pattern; an empty pattern means "yyyy-MM-dd HH:mm:ss".
     * Returns null when the text does not match.
     */
    public static Date parseServerTime(String time, String pattern) {
        String format = TextUtils.isEmpty(pattern) ? SERVER_TIME_FORMAT : pattern;
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
