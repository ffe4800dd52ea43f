/*
 * Runs the launch screen: it reads a deep-link URI, or failing that a scheme_url extra, into
 * schemeUrl, which is exposed to the presenter through getSchemeUrl. It then either starts
 * initialization at once or waits for consent in a popup, depending on the stored firstPrivate
 * flag. The popup is built on the first window focus gain while that flag is true, and isShow
 * keeps it from being built twice. Agreeing runs AppInitConfig.appInit, then startInit, and stores
 * the flag as false. The first decline swaps the notice text and relabels the button; a second
 * decline or back press finishes the activity.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.widget.CustomPopupWindow;
import com.sina.simasdk.SIMAConfig;
import com.sina.simasdk.SNLogManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.AppInitConfig;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerSplashComponent;
import com.weibo.wbalk.mvp.contract.SplashContract;
import com.weibo.wbalk.mvp.presenter.SplashPresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timber.log.Timber;

/**
 * <p>      SplashActivity </p>
 * <p>      启动页 </p>
 *
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {
    /**
     * URL-decoded form of the launching intent's data URI; schemeUrl is cut from it.
     */
    private String                      decodeUrl;
    /**
     * Starts empty and stays empty when there is no URI, no non-empty scheme_url extra, or a
     * decoded URI of 14 characters or fewer, so getSchemeUrl returns "" rather than null in those
     * cases.
     */
    private String                      schemeUrl = "";
    /**
     * Consent popup built by showPrivateFirst; it is null until then, which is why every dismiss
     * checks for null first.
     */
    private CustomPopupWindow           privatePop;
    private TextView                    tvPrivateContent;
    /**
     * Both views are assigned inside the popup's customListener; clickNegative reads tvNegative's
     * label to tell a first decline from a second.
     */
    private TextView                    tvNegative;
    /**
     * Set once the popup has been shown so later focus gains do not build another one.
     */
    private boolean                     isShow = false;
    /**
     * Overwritten in initData from the firstPrivate preference; it decides between immediate init
     * and the consent popup.
     */
    private boolean isPrivateFirst = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app graph and this view, then injects mPresenter; the null
        // checks on mPresenter below skip init work if injection left it unset.
        DaggerSplashComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //沉浸式状态栏
        UltimateBarX.with(this).fitWindow(false).light(true).applyStatusBar();
        //urlScheme
        if (getIntent().getData() != null) {
            // Decodes percent-escapes in the whole URI as UTF-8; a malformed escape throws
            // IllegalArgumentException, and the raw URI string is then used unchanged.
            try {
                decodeUrl = URLDecoder.decode(getIntent().getData().toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                decodeUrl = getIntent().getData().toString();
            }
            // Everything after the first 14 characters becomes schemeUrl; for example, a
            // 20-character decoded URI leaves its last 6 characters.
            if (decodeUrl.length() > 14) {
                schemeUrl = decodeUrl.substring(14);
            }
        }else if (!TextUtils.isEmpty(getIntent().getStringExtra("scheme_url"))) {
            // Only used when there is no data URI, so a URI takes precedence over the extra.
            schemeUrl=getIntent().getStringExtra("scheme_url");
        }
        isPrivateFirst = DataHelper.getBooleanSF(getActivity(), "firstPrivate");
        Timber.e("isPrivateFirst = %s", isPrivateFirst);
        // With consent already recorded, init starts here; otherwise it waits for the popup's
        // positive button.
        if (!isPrivateFirst && mPresenter != null) {
            startInit();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The popup is built lazily on focus rather than in initData, and only while consent is
        // still pending.
        if (isPrivateFirst && hasFocus && !isShow) {
            showPrivateFirst();
        }
    }

    /**
     * 初始化sima
     */
    private void initSIMA() {
        //初始化
        SIMAConfig config = new SIMAConfig();
        config.setPk("300001")
                .setUk("WbcscAlk_1.0.1")
                .setDebug(false);
        // The init result is only logged, so a failed SDK init does not stop startup.
        boolean initSuc = SNLogManager.initWithParams(SplashActivity.this, config);
        Timber.e("initSIMA-success = %s", initSuc);
    }

    @Override
    public void setXiaonengId(String xiaonengId) {
        // Persists the id under the xiaonengid preference key.
        DataHelper.setStringSF(this, "xiaonengid", xiaonengId);
    }

    /**
     * 获取SchemeUrl
     */
    @Override
    public String getSchemeUrl() {
        return schemeUrl;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 检测设备是否安装了口袋
     */
    private void hasKouDai() {
        // The check runs only while has_kou_dai is set. The intent below is never started; it only
        // probes whether some activity can handle that URI. On a match it logs an analytics event
        // and clears the flag, so later launches skip the check; with no match the flag stays set
        // and the probe repeats next launch.
        boolean hasKouDai = DataHelper.getBooleanSF(getActivity(), "has_kou_dai");
        if (hasKouDai){
            Intent intent = new Intent();
            intent.setData(Uri.parse("sinaintravdun://globalVpn"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                MobclickAgent.onEvent(getActivity(), "isKouDai");
                DataHelper.setBooleanSF(getActivity(), "has_kou_dai", false);
                Timber.e("当前设备安装了口袋");
            } else {
                Timber.e("当前设备没有安装口袋");
            }
        }
    }

    private void showPrivateFirst() {
        privatePop = CustomPopupWindow
                .builder()
                .contentView(CustomPopupWindow.inflateView(this, R.layout.pop_private_notice))
                .backgroundDrawable(ArmsUtils.getDrawablebyResource(this, R.color.pop_bg))
                .customListener(contentView -> {
                    tvPrivateContent = contentView.findViewById(R.id.tv_private_content);
                    tvNegative = contentView.findViewById(R.id.tv_negative);
                    TextView tvPositive = contentView.findViewById(R.id.tv_positive);

                    SpannableString privateString = new SpannableString(ArmsUtils.getString(getActivity(), R.string.private_notice_1));
                    // Offsets 5–11 and 12–20 are character positions in the private_notice_1
                    // string; they are colored and made clickable with from values 2 and 1, and
                    // must move if that text changes.
                    privateString.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(getActivity(), R.color.blue_33)), 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    privateString.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(getActivity(), R.color.blue_33)), 12, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    privateString.setSpan(new PrivateClick(2), 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    privateString.setSpan(new PrivateClick(1), 12, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvPrivateContent.setText(privateString);
                    // LinkMovementMethod is needed for ClickableSpan taps to fire; the transparent
                    // highlight hides the pressed background on the tapped range.
                    tvPrivateContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvPrivateContent.setHighlightColor(Color.TRANSPARENT);

                    tvNegative.setOnClickListener(v -> clickNegative());

                    tvPositive.setOnClickListener(v -> {
                        // Consent runs app-wide init, then startInit, and stores firstPrivate as
                        // false so the next launch skips the popup. All of this is skipped when
                        // mPresenter is null, but the popup is still dismissed.
                        if (mPresenter != null) {
                            AppInitConfig appInitConfig = new AppInitConfig(getApplicationContext());
                            appInitConfig.appInit();
                            startInit();
                            Timber.i("SplashActivity--appInit");
                            DataHelper.setBooleanSF(getActivity(), "firstPrivate", false);
                        }
                        if (privatePop != null && privatePop.isShowing()) {
                            privatePop.dismiss();
                        }
                    });

                })
                .build();
        // Clipping off lets the popup extend past the screen edges. Being non-focusable, it leaves
        // key events to the activity, so the back key reaches onBackPressed.
        privatePop.setClippingEnabled(false);
        privatePop.setFocusable(false);
        privatePop.show();
        isShow = true;
    }

    /**
     * 执行启动页的初始化操作
     * */
    private void startInit(){
        // Order: SIMA logging setup, then the probe above, then the presenter's start request.
        initSIMA();
        hasKouDai();
        if (mPresenter != null) {
            mPresenter.getAppStartInfo();
        }
    }

    /**
     * Two-step decline. While the button still reads 不同意, it swaps in the longer private_notice_2
     * text with four colored, clickable ranges and relabels the button 不同意并退出. Any later call, or
     * a call before the popup exists (tvNegative null), dismisses the popup and finishes the
     * activity.
     */
    private void clickNegative() {
        if (tvNegative != null && "不同意".contentEquals(tvNegative.getText())) {
            SpannableString privateString = new SpannableString(ArmsUtils.getString(getActivity(), R.string.private_notice_2));
            privateString.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(getActivity(), R.color.blue_33)), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            privateString.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(getActivity(), R.color.blue_33)), 14, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            privateString.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(getActivity(), R.color.blue_33)), 45, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            privateString.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(getActivity(), R.color.blue_33)), 52, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Ranges 7–13 and 45–51 open the protocol page with from=2, and 14–22 and 52–60 with
            // from=1; they must match the colored ranges above.
            privateString.setSpan(new PrivateClick(2), 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            privateString.setSpan(new PrivateClick(1), 14, 22, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            privateString.setSpan(new PrivateClick(2), 45, 51, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            privateString.setSpan(new PrivateClick(1), 52, 60, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvPrivateContent.setText(privateString);
            tvPrivateContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvPrivateContent.setHighlightColor(Color.TRANSPARENT);
            tvNegative.setText("不同意并退出");
        } else {
            if (privatePop != null && privatePop.isShowing()) {
                privatePop.dismiss();
            }
            finish();
        }
    }

    /**
     * Clickable text range that opens the protocol route through ARouter, passing its type as the
     * int extra from.
     */
    private static class PrivateClick extends ClickableSpan {
        private final int mType;

        PrivateClick(int type) {
            mType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call applies the link color and underline; only the underline is then
            // turned off.
            super.updateDrawState(ds);
            //去掉下划线
            ds.setUnderlineText(false);

        }

        @Override
        public void onClick(View widget) {
            //协议页面
            ARouter.getInstance().build("/native/ProtocolActivity")
                    .withInt("from", mType)
                    .navigation();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the decline flow; when no popup was ever built, tvNegative is
        // null and this simply finishes.
        clickNegative();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the popup from outliving its activity's window.
        if (privatePop != null && privatePop.isShowing()) {
            privatePop.dismiss();
        }
        super.onDestroy();
    }


}
