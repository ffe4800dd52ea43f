/*
 * A modal progress dialog built in code rather than from a layout: a horizontal row holding a gray
 * indeterminate spinner and a caption, shown with the R.style.LoadingDialog theme. Both
 * constructors store the context and an optional caption before calling init, which builds the row
 * once, so the caption cannot change after construction. Touches outside the dialog do not dismiss
 * it.
 */
package com.weibo.wbalk.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LoadingDialog extends Dialog {

    private Context mContext;
    /**
     * Default caption for the one-argument constructor. The other constructor replaces it before
     * init reads it.
     */
    private String mTitle = "正在加载...";

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        mContext = context;
        init();
    }

    public LoadingDialog(Context context, String title) {
        super(context, R.style.LoadingDialog);
        mContext = context;
        mTitle = title;
        init();
    }

    private void init() {
        LinearLayout mRootView = new LinearLayout(mContext);
        mRootView.setLayoutParams(
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mRootView.setOrientation(LinearLayout.HORIZONTAL);
        mRootView.setGravity(Gravity.CENTER);

        ProgressBar progressBar = new ProgressBar(mContext);
        progressBar.setIndeterminateTintList(
            ColorStateList.valueOf(ArmsUtils.getColor(mContext, R.color.gray_72)));
        progressBar.setMinimumHeight(AutoSizeUtils.dp2px(mContext, 40));
        progressBar.setMinimumWidth(AutoSizeUtils.dp2px(mContext, 40));
        mRootView.addView(progressBar);
        // The progress bar is added before its params are copied, because addView gives it default
        // LinearLayout params. Reading them earlier would pass null to the copy constructor.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(progressBar.getLayoutParams());
        params.leftMargin = AutoSizeUtils.dp2px(mContext, 16);
        params.topMargin = AutoSizeUtils.dp2px(mContext, 8);
        params.bottomMargin = AutoSizeUtils.dp2px(mContext, 8);
        progressBar.setLayoutParams(params);

        TextView textView = new TextView(mContext);
        textView.setText(mTitle);
        textView.setTextColor(ArmsUtils.getColor(mContext, R.color.gray_72));
        // The size is in scaled pixels, the TextView default unit.
        textView.setTextSize(14);
        mRootView.addView(textView);
        params = new LinearLayout.LayoutParams(textView.getLayoutParams());
        params.leftMargin = AutoSizeUtils.dp2px(mContext, 16);
        params.rightMargin = AutoSizeUtils.dp2px(mContext, 16);
        textView.setLayoutParams(params);
        setContentView(mRootView);
        // Only outside taps are blocked. The dialog's cancelable flag is left at its default.
        setCanceledOnTouchOutside(false);
    }
}
