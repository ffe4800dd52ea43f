/*
 * Shows a fixed about page: initView supplies the layout and initData only sets the toolbar title.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.weibo.wbalk.R;

/**
 * @Description 关于我们 (SettingActivity opens it through "/setting/about")
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * The body is left empty because this page injects no presenter or members, so no component is
     * built.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    /**
     * This runs once the layout from initView is in place, which is why toolbar_title can be found
     * here.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("关于我们");
    }
}
