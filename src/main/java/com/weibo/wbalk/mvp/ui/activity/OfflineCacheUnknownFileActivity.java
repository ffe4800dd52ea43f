/*
 * Detail screen for a cached file that has no built-in viewer. It shows the file name and offers
 * two actions: open the file in another app, or open a popup for more actions. initData reads the
 * "filePath", "fileName" and "fileId" extras sent by OfflineCacheActivity and keeps the path and
 * id in fields for the click handler. Each click and the back action also sends a statistics event
 * tagged with the file id.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.IntentUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.widget.ViewFilePopup;

public class OfflineCacheUnknownFileActivity extends BaseActivity {

    @BindView(R.id.tv_unkonwn_filename)
    TextView tvUnkonwnFilename;
    private String filePath;
    private int fileId;

    /**
     * Left empty because this screen has no injected members.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_offline_cache_unknown_file;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar();

        filePath = getIntent().getStringExtra("filePath");
        String fileName = getIntent().getStringExtra("fileName");
        // The id defaults to 0 when the extra is missing, so the statistics events would then
        // carry "0".
        fileId = getIntent().getIntExtra("fileId", 0);
        tvUnkonwnFilename.setText(fileName);
        SimaStatisticHelper.sendSimaCustomEvent("my_file_detail_page", "show", "", "page_show");
    }


    @OnClick({R.id.btn_open_file, R.id.iv_back, R.id.rl_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The toolbar back button goes through onBackPressed, so it sends the same goback
                // event as the system back key.
                onBackPressed();
                break;
            case R.id.rl_more:
                SimaStatisticHelper.sendSimaCustomEvent("my_file_detail_page", "click", String.valueOf(fileId), "pre_share");
                // The popup receives the same path and id that the open button uses.
                new ViewFilePopup(this, filePath, fileId).show();
                break;
            case R.id.btn_open_file:
                SimaStatisticHelper.sendSimaCustomEvent("my_file_detail_page", "click", String.valueOf(fileId), "open_other_app");
                // Hands the stored path to IntentUtils.openFile, which opens the file from this
                // activity.
                IntentUtils.openFile(this, filePath);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SimaStatisticHelper.sendSimaCustomEvent("my_file_detail_page", "click", String.valueOf(fileId), "goback");
    }
}
