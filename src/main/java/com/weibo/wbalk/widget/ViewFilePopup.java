/*
 * Shows a popup with share, open and cancel actions for one file. init builds the
 * CustomPopupWindow once and routes all three buttons to this object's onClick. Open and share
 * each send a statistic event with the file id, pass the stored path to IntentUtils, and then
 * dismiss; cancel only dismisses. The path and id are fixed at construction, so a new instance is
 * needed for another file.
 */
package com.weibo.wbalk.widget;

import android.app.Activity;
import android.view.View;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.IntentUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;

public class ViewFilePopup implements View.OnClickListener {

    private Activity mActivity;

    private CustomPopupWindow popupWindow;

    private String mFilePath;

    private int mFileId;

    public ViewFilePopup(Activity activity, String filePath, int fileId) {
        mActivity = activity;
        mFilePath = filePath;
        mFileId = fileId;
        init();
    }

    private void init() {
        popupWindow = CustomPopupWindow.builder().contentView(CustomPopupWindow.inflateView(mActivity, R.layout.pop_view_file))
                .customListener(contentView -> {
                    contentView.findViewById(R.id.tv_share).setOnClickListener(this);
                    contentView.findViewById(R.id.tv_open).setOnClickListener(this);
                    contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
                })
                .backgroundDrawable(ArmsUtils.getDrawablebyResource(mActivity, R.color.pop_bg))
                .build();
    }

    public void show() {
        // The window is adjusted on every show, not once at build time.
        ALKUtils.fitPopupWindowOverStatusBar(popupWindow);
        popupWindow.show();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open:
                // The int id is sent as a string. The event is logged before the file intent is
                // started, so it is recorded even if opening fails.
                SimaStatisticHelper.sendSimaCustomEvent("my_file_detail_page", "click", String.valueOf(mFileId), "open_other_app");
                IntentUtils.openFile(mActivity, mFilePath);
                dismiss();
                break;
            case R.id.tv_share:
                SimaStatisticHelper.sendSimaCustomEvent("my_file_detail_page", "click", String.valueOf(mFileId), "share");
                IntentUtils.shareFile(mActivity, mFilePath);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // Views other than the three buttons are ignored and leave the popup open.
            default:
                break;
        }
    }
}
