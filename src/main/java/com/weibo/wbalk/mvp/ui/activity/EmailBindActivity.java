/*
 * Lets the user enter an email address and passes it to the presenter's requestUserSave once it is
 * non-empty and passes ALKUtils.validateEmail. The field is prefilled from the stored user info
 * when that info holds an email. One click handler covers three views: one goes back, one clears
 * the field and one confirms. Errors are shown as toasts through showMessage, and killMyself
 * closes the screen.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.di.component.DaggerEmailBindComponent;
import com.weibo.wbalk.mvp.contract.EmailBindContract;
import com.weibo.wbalk.mvp.presenter.EmailBindPresenter;

public class EmailBindActivity extends BaseActivity<EmailBindPresenter> implements EmailBindContract.View {


    @BindView(R.id.et_email)
    EditText etEmail;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEmailBindComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_email_bind;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a non-empty stored email is copied in, so a blank or null one leaves the field at
        // its layout default.
        if (!TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getEmail())) {
            etEmail.setText(StaticDataManager.getInstance().userInfo.getEmail());
        }
    }

    @Override
    public void bindWx(String openId) {

    }

    @Override
    public void bindWb(String uid) {

    }

    /**
     * Two of the three ids appear only as numbers; the branches below compare against the same
     * values.
     */
    @OnClick({2131362823, R.id.rl_confirm, 2131361922})
    public void onClick(View v) {
        int id = v.getId();
        // This id acts as the back button and goes through onBackPressed like the system back key.
        if (id == 2131362823) {
            onBackPressed();
        } else if (id == 2131361922) {
            etEmail.setText("");
        } else if (id == R.id.rl_confirm) {
            // The empty check runs first so that a blank field gets its own message instead of the
            // format error.
            if (TextUtils.isEmpty(etEmail.getText().toString())) {
                showMessage("邮箱不能为空！");
                return;
            }
            if (!ALKUtils.validateEmail(etEmail.getText().toString())) {
                showMessage("请输入正确格式的邮箱！");
                return;
            }
            // Only input that passed both checks reaches the presenter.
            mPresenter.requestUserSave(etEmail.getText().toString());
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
        return this;
    }
}
