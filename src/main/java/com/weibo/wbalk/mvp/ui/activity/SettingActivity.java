/*
 * Settings screen that shows the cache size and an about row, has a related-industry
 * recommendation switch, and routes taps on its rows. Dagger injects the presenter in
 * setupActivityComponent, the base activity inflates the layout id returned by initView, and
 * initData then fills the bound views. Row clicks go either to ARouter paths or to the presenter's
 * clearCache. A hand-made change to the switch goes to the presenter's saveRecommend.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerSettingComponent;
import com.weibo.wbalk.mvp.contract.SettingContract;
import com.weibo.wbalk.mvp.presenter.SettingPresenter;

/**
 * @Description 设置
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.sc_recommend)
    SwitchCompat scRecommend;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects mPresenter,
        // which onClick and onCheckedChanged rely on.
        DaggerSettingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this).fitWindow(true).light(true).applyStatusBar();
        toolbarTitle.setText("设置中心");
        // Prepending "" turns whatever getCacheSize returns into a string for setText.
        tvCache.setText("" + ALKUtils.getInstance().getCacheSize(this));
        tvCache.setSelected(true);
        tvAbout.setText("版本 3.4.1");
        tvAbout.setSelected(true);
        // The switch starts on only when the stored flag is exactly 1; any other value shows it
        // off. This setChecked call also fires onCheckedChanged, but isPressed is false then, so
        // nothing is saved.
        scRecommend.setChecked(StaticDataManager.getInstance().userInfo.getRelated_industry_recomm() == 1);
    }


    @OnClick({R.id.ll_push, R.id.ll_cache, R.id.ll_about})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_about:
                ARouter.getInstance().build("/setting/about").navigation();
                break;
            case R.id.ll_push:
                ARouter.getInstance().build("/native/PushManagerActivity").navigation();
                break;
            case R.id.ll_cache:
                // clearCache takes a success callback and a failure callback. On success the size
                // is read again and shown. The null check covers a callback that arrives after
                // unbind has cleared tvCache.
                mPresenter.clearCache(() -> {
                    if (tvCache != null) {
                        tvCache.setText("" + ALKUtils.getInstance().getCacheSize(getActivity()));
                        ArmsUtils.makeText(getActivity(), "缓存清理成功！");
                    }
                }, () -> {
                    ArmsUtils.makeText(getActivity(), "清除缓存失败！");
                });
            default:
                break;
        }
    }

    @OnCheckedChanged(R.id.sc_recommend)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {//手动滑动开关时触发（程序控制无效）
            switch (buttonView.getId()) {
                case R.id.sc_recommend:
                    if (mPresenter != null) {
                        // Maps the switch state to the same 1/0 flag that initData compares
                        // against.
                        mPresenter.saveRecommend(isChecked ? 1 : 0);
                    }
                    break;
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter and the callbacks above this activity as the Activity they need for
        // context.
        return this;
    }
}
