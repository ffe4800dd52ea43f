/*
 * Shows a long-duration custom toast inflated from the gold layout, placed 46dp above the bottom,
 * with an action label and the gold count. Each call replaces the shared static toast and its
 * views.
 */
package com.weibo.wbalk.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.weibo.wbalk.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ToastUtils {

    static Toast mToast;
    static View view;
    static TextView tvAction,tvGoldCount;

    public static void makeText(Context context,String action, String goldCount) {
        // Switching to the application context keeps the static fields from holding on to an
        // activity.
        context = context.getApplicationContext();
        mToast = new Toast(context);
        view=LayoutInflater.from(context).inflate(R.layout.toast_gold, null);
        tvAction=view.findViewById(R.id.tv_action);
        tvGoldCount=view.findViewById(R.id.tv_gold_count);

        mToast.setView(view);
        int height = context.getResources().getDisplayMetrics().heightPixels;
        mToast.setGravity(Gravity.BOTTOM, 0, AutoSizeUtils.dp2px(context, 46));
        mToast.setDuration(Toast.LENGTH_LONG);

        tvAction.setText(action);
        // A goldCount of "5" is shown as "+5".
        tvGoldCount.setText("+"+goldCount);

        mToast.show();
    }

}
