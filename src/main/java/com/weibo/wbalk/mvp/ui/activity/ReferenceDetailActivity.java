/*
 * Provides only the layout for a reference detail screen. Its component setup and data
 * initialisation hooks have empty bodies, so nothing further is wired or loaded.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.contract.ReferenceDetailContract;
import com.weibo.wbalk.mvp.presenter.ReferenceDetailPresenter;

public class ReferenceDetailActivity extends BaseActivity<ReferenceDetailPresenter> implements ReferenceDetailContract.View {


    /**
     * The layout id returned here is what the base activity uses as this screen's content.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reference_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public Activity getActivity() {
        return null;
    }
}
