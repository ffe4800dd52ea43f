/*
 * Account-binding screen that shows the user's phone, email, WeChat and Weibo bindings and starts
 * a new WeChat or Weibo binding through the UMeng social SDK. initData paints each row from the
 * stored UserInfo. Tapping an unbound social row shows the loading dialog and first deletes any
 * saved authorization. deleteAuthListener then calls bindAuth whether that deletion succeeded or
 * failed, bindAuth requests the platform profile, and bindAuthListener passes the returned fields
 * to the presenter. onActivityResult forwards results to UMShareAPI so the listeners receive their
 * callbacks.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.di.component.DaggerEmailBindComponent;
import com.weibo.wbalk.mvp.contract.EmailBindContract;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.presenter.EmailBindPresenter;

import java.util.Map;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * @Description 账户绑定
 */
public class SettingBindActivity extends BaseActivity<EmailBindPresenter> implements EmailBindContract.View {

    @BindView(R.id.back)
    View back;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.rl_bind_mail)
    View rlMail;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.iv_wechat)
    View ivWechat;
    @BindView(R.id.iv_weibo)
    View ivWeibo;


    /**
     * Stays null until the first showLoading creates it, which is why hideLoading checks for null;
     * after that the same dialog is reused.
     */
    Dialog processDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEmailBindComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting_bind;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The back view is wired by hand here because it has no @OnClick handler.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        UserInfo userInfo = StaticDataManager.getInstance().getUserInfo(this);
        // Only a non-empty email changes the row; otherwise the text and color from the layout
        // stay as they are.
        if (!TextUtils.isEmpty(userInfo.getEmail())) {
            tvMail.setTextColor(getResources().getColor(R.color.gray_72));
            tvMail.setText(userInfo.getEmail());
        }
        phone.setText(StaticDataManager.getInstance().getUserInfo(this).getPhone());
        // A non-empty wxid counts as bound. The row turns gray and shows the nickname, or the
        // fixed bound label when there is no name, and ivWechat is hidden but keeps its space in
        // the layout.
        if (!TextUtils.isEmpty(userInfo.getWxid())) {
            tvWechat.setTextColor(getResources().getColor(R.color.gray_72));
            if (!TextUtils.isEmpty(userInfo.getWxname())) {
                tvWechat.setText(userInfo.getWxname());
            } else {
                tvWechat.setText("已绑定");
            }
            ivWechat.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(userInfo.getWbid())) {
            tvWeibo.setTextColor(getResources().getColor(R.color.gray_72));
            if (!TextUtils.isEmpty(userInfo.getWbname())) {
                tvWeibo.setText(userInfo.getWbname());
            } else {
                tvWeibo.setText("已绑定");
            }
            ivWeibo.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick({R.id.rl_bind_mail, R.id.rl_bind_weibo, R.id.rl_bind_wechat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bind_mail:
                ARouter.getInstance().build("/native/EmailBindActivity").navigation();
                break;
            case R.id.rl_bind_wechat:
                // Only an unbound account starts the flow; tapping a row that is already bound
                // does nothing. This reads the userInfo field directly instead of calling
                // getUserInfo(this).
                if (TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getWxid())) {
                    showLoading();
                    //清掉授权后重新授权
                    UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, deleteAuthListener);
                }
                break;
            case R.id.rl_bind_weibo:
                if (TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getWbid())) {
                    showLoading();
                    UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.SINA, deleteAuthListener);
                }
                break;
        }
    }


    /**
     * Both onComplete and onError go on to bindAuth, so a failed deletion does not block binding.
     * Only a cancel ends the flow here and hides the dialog.
     */
    UMAuthListener deleteAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Timber.e("deleteAuth" + "-onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA variation, int i, Map<String, String> map) {
            Timber.e("deleteAuth" + "-onComplete = " + i);
            bindAuth(variation);
        }

        @Override
        public void onError(SHARE_MEDIA variation, int i, Throwable throwable) {
            Timber.e("deleteAuth" + "-onError" + throwable.toString());
            bindAuth(variation);
        }

        @Override
        public void onCancel(SHARE_MEDIA variation, int i) {
            Timber.e("deleteAuth" + "-onCancel");
            hideLoading();
        }
    };

    /**
     * onComplete reads platform-specific keys from the profile map and leaves the loading dialog
     * showing. onError and onCancel dismiss it.
     */
    UMAuthListener bindAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Timber.e("bindAuth" + "-onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA variation, int i, Map<String, String> map) {
            Timber.e("bindAuth" + "-onComplete = " + i);
            switch (variation) {
                case WEIXIN:
                    ((EmailBindPresenter) mPresenter).bindWx(map.get("unionid"), map.get("name"), map.get("profile_image_url"));
                    break;
                case SINA:
                    ((EmailBindPresenter) mPresenter).bindWb(map.get("access_token"), map.get("uid"), map.get("screen_name"));
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA variation, int i, Throwable throwable) {
            Timber.e("bindAuth" + "-onError = " + throwable.toString());
            hideLoading();
            // Every error is reported as the app not being installed, whatever the throwable says.
            switch (variation) {
                case WEIXIN:
                    ArmsUtils.makeText(getActivity(), "暂时没有安装微信，请安装后绑定");
                    break;
                case SINA:
                    ArmsUtils.makeText(getActivity(), "暂时没有安装微博，请安装后绑定");
                    break;
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA variation, int i) {
            Timber.e("bindAuth" + "-onCancel");
            hideLoading();
        }
    };

    /**
     * Shows any string posted on the event bus with the tag update_email. Unlike initData, it does
     * not switch the text to the gray color.
     */
    @Subscriber(tag = "update_email")
    public void updateEmail(String email) {
        tvMail.setText(email);
    }

    /**
     * bindWx and bindWb only set the text they are given; they change neither the color nor the
     * icon visibility.
     */
    @Override
    public void bindWx(String info) {
        tvWechat.setText(info);
    }

    @Override
    public void bindWb(String info) {
        tvWeibo.setText(info);
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void showLoading() {
        // The first call creates the dialog through ALKUtils; later calls show the same instance
        // again.
        if (processDialog == null) {
            processDialog = ALKUtils.showProcessDialog(this);
        } else {
            processDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//umeng专用方法
        super.onActivityResult(requestCode, resultCode, data);
        // UMeng delivers authorization results through this call; without it the listeners above
        // would not be called after the platform app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only WEIXIN and SINA request a profile. Any other platform does nothing, so the loading
     * dialog would stay up.
     */
    private void bindAuth(SHARE_MEDIA share_media) {
        switch (share_media) {
            case WEIXIN:
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, bindAuthListener);
                break;
            case SINA:
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.SINA, bindAuthListener);
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
