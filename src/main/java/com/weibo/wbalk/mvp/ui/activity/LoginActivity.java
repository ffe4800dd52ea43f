/*
 * Runs a two-step phone login: step one takes an 11-digit phone number and protocol consent, and
 * step two takes a 4-digit SMS code typed into four single-character boxes. The next button or the
 * resend label asks the presenter to send the code. showNext, a contract callback that is also
 * called directly when Api.isDebug is set, switches to step two and starts the 60-second resend
 * countdown. Once the four boxes join to four characters, isVerifyFilled submits the login, and
 * afterLogin posts success on the "login" EventBus tag and routes on before finishing. Leaving by
 * back or skip1 posts failure on that same tag.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerLoginComponent;
import com.weibo.wbalk.mvp.contract.LoginContract;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.presenter.LoginPresenter;
import com.weibo.wbalk.widget.dsbridge.CompletionHandler;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.next)
    View next;
    @BindView(R.id.first_step)
    View firstStep;
    @BindView(R.id.second_step)
    View secondStep;
    @BindView(R.id.num1)
    EditText num1;
    @BindView(R.id.num2)
    EditText num2;
    @BindView(R.id.num3)
    EditText num3;
    @BindView(R.id.num4)
    EditText num4;
    @BindView(R.id.skip1)
    View skip1;
    @BindView(R.id.skip2)
    View skip2;
    @BindView(R.id.tv_user_protocol)
    View tvUser;
    @BindView(R.id.tv_service_protocol)
    View tvService;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindView(R.id.ll_phone)
    View llPhone;
    @BindView(R.id.ll_privacy)
    View llPrivacy;

    /**
     * The four code boxes in entry order. initData fills this before calling setListener, which
     * walks it, so swapping those steps would leave the boxes without key and focus listeners.
     */
    List<EditText> etList = new ArrayList<>();

    /**
     * The last joined text of the four boxes, rebuilt by isVerifyFilled on every box edit.
     */
    String veriCode;
    /**
     * Deep link from the "url" extra; when it is non-empty, afterLogin routes by it and ignores
     * the "to" extra.
     */
    String url;
    /**
     * Set only by onStickyEvent; while it is null, setJsCallback does nothing and hasJsCallback
     * returns false.
     */
    CompletionHandler<Object> JsHandler;

    /**
     * From the "eventbus" extra and may be null, in which case neither success nor failure is
     * posted.
     */
    private LoginEvent loginEvent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the Dagger login component with this activity as its view and injects it, which
     * supplies the mPresenter that every login call below uses.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent).view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        List<Activity> activities = AppManager.getAppManager().getActivityList();
        // 下方已有一个登录页时关闭当前这个重复的登录页
        if (activities.size() >= 2 && activities.get(activities.size() - 2).getClass() == getClass()) {
            // finish() does not stop initView from returning the layout, so setup still runs on
            // the closing instance.
            finish();
        }
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar();
        url = getIntent().getStringExtra("url");
        loginEvent = getIntent().getParcelableExtra("eventbus");
        SimaStatisticHelper.sendSimaCustomEvent("register", "show", "", "page_show");
        etList.add(num1);
        etList.add(num2);
        etList.add(num3);
        etList.add(num4);
        // Opens the keyboard on etPhone one second after initData, on the main thread.
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceUtils.showSoftKeyboard(getActivity(), etPhone);
            }
        }, 1000);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables next only for exactly 11 characters with consent checked, so 10 digits
                // or an unchecked box leaves it disabled; the elevation of 14 or 0 follows the
                // enabled state. The checkbox listener below applies the same rule, so a change to
                // either input re-evaluates it.
                if (s.length() == 11 && cbProtocol.isChecked()) {
                    next.setEnabled(true);
                    next.setElevation(14f);
                } else {
                    next.setEnabled(false);
                    next.setElevation(0f);
                }
            }
        });
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llPhone.setBackground(getDrawable(R.drawable.bg_login_phone_focused));
                } else {
                    llPhone.setBackground(getDrawable(R.drawable.bg_login_phone));
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimaStatisticHelper.sendSimaCustomEvent("register", "click", "", "sms");
                // The click re-checks the length and also requires a leading '1', which the
                // enabling rule does not, so an 11-digit number starting with 2 shows the error
                // toast.
                if (etPhone.getText().length() == 11 && etPhone.getText().charAt(0) == '1') {
                    // In debug no SMS is requested and step two opens at once. Otherwise next
                    // stays disabled until sendVerifyCode re-enables it, so repeat requests can't
                    // be sent while one is pending.
                    if (Api.isDebug) {
                        showNext();
                    } else {
                        Timber.e("登录下一步");
                        next.setEnabled(false);
                        next.setElevation(0f);
                        mPresenter.login(etPhone.getText().toString());
                    }
                } else {
                    ArmsUtils.makeText(getActivity(), "请输入正确手机号");
                }
            }
        });
        tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both protocol links open the same route and differ only in the "from" int, 1
                // here and 2 below.
                ARouter.getInstance().build("/native/ProtocolActivity")
                        .withInt("from", 1)
                        .navigation();
            }
        });
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/native/ProtocolActivity")
                        .withInt("from", 2)
                        .navigation();
            }
        });
        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (etPhone.getText().length() == 11 && isChecked) {
                    next.setEnabled(true);
                    next.setElevation(14f);
                } else {
                    next.setEnabled(false);
                    next.setElevation(0f);
                }
            }
        });
        // An eula value of 0 hides the consent row and pre-checks the box. If the box was
        // unchecked, setChecked fires the listener above, and from then on the phone length alone
        // controls next.
        if (StaticDataManager.getInstance().eula == 0) {
            llPrivacy.setVisibility(View.GONE);
            cbProtocol.setChecked(true);
        }
        setListener();
    }

    /**
     * Every box shares the same key and focus listeners, but each box gets its own watcher because
     * each one moves focus to a different target.
     */
    private void setListener() {
        for (EditText et : etList) {
            et.setOnKeyListener(keyListener);
            et.setOnFocusChangeListener(focusChangeListener);
        }
        num1.addTextChangedListener(textWatcher1);
        num2.addTextChangedListener(textWatcher2);
        num3.addTextChangedListener(textWatcher3);
        num4.addTextChangedListener(textWatcher4);
    }

    /**
     * Watchers 1–3 move focus on when an edit grows the text by exactly one character: typing into
     * an empty box gives count 1 and before 0. The focus listener then empties the box that gains
     * focus. Deletions give a negative difference and do not move focus, and every edit re-runs
     * isVerifyFilled.
     */
    TextWatcher textWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count - before == 1) {
                num2.requestFocus();
            }
            isVerifyFilled();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count - before == 1) {
                num3.requestFocus();
            }
            isVerifyFilled();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    TextWatcher textWatcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count - before == 1) {
                num4.requestFocus();
            }
            isVerifyFilled();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * The last box hands focus to skip2 instead of another box, so no digit box keeps focus after
     * the fourth character.
     */
    TextWatcher textWatcher4 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count - before == 1) {
                skip2.requestFocus();
            }
            isVerifyFilled();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Shared by the four boxes; keyCode 67 is KeyEvent.KEYCODE_DEL and 4 is KEYCODE_BACK.
     */
    View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Delete is always consumed, so the box's own deletion never runs. On num2 and num3 it
            // moves focus back, and the focus listener empties the earlier box. On num4 it first
            // clears a filled box, then moves back on the next press; on num1 it does nothing.
            if (keyCode == 67) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (v.getId()) {
                        case R.id.num2:
                            num1.requestFocus();
                            break;
                        case R.id.num3:
                            num2.requestFocus();
                            break;
                        case R.id.num4:
                            if (TextUtils.isEmpty(num4.getText())) {
                                num3.requestFocus();
                            } else {
                                num4.setText("");
                            }
                            break;
                    }
                }
                return true;
            } else if (keyCode == 4) {
                firstStep.setVisibility(View.VISIBLE);
                secondStep.setVisibility(View.GONE);
                phoneNum.setText("已发送至" + etPhone.getText().toString());
                countDown.setTextColor(0xFFF8653F);
                countDownTimer.cancel();
                return true;
            }
            return false;
        }
    };
    /**
     * Focusing a box empties it, so going back to a box replaces its character instead of
     * appending to it.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                ((EditText) v).setText("");
            }
        }
    };

    /**
     * skip1 goes through onBackPressed, so it posts failure the same way the back key does. skip2
     * only returns to step one and, unlike Back pressed in a box, leaves the countdown running.
     */
    @OnClick({R.id.skip1, R.id.skip2, R.id.count_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.skip1:
                onBackPressed();
                break;
            case R.id.skip2:
                firstStep.setVisibility(View.VISIBLE);
                secondStep.setVisibility(View.GONE);
                break;
            case R.id.count_down:
                // The text equals the bare label only after onFinish; during the countdown it
                // carries a seconds suffix, so taps while counting are ignored. A resend restarts
                // the 60-second timer from the beginning.
                if (countDown.getText().equals("重新发送")) {
                    mPresenter.login(etPhone.getText().toString());
                    ArmsUtils.makeText(getActivity(), "验证码已重新发送");
                    countDown.setTextColor(0xFFF8653F);
                    countDownTimer.cancel();
                    countDownTimer.start();
                    SimaStatisticHelper.sendSimaCustomEvent("register", "click", "", "resend");
                }
                break;
        }
    }

    @Override
    public void setJsCallback(boolean isLogin) {
        if (JsHandler != null) {
            JsHandler.complete(isLogin);
        }
    }

    @Override
    public boolean hasJsCallback() {
        return JsHandler != null;
    }

    @Override
    public void hideKeyboard() {
        DeviceUtils.hideSoftKeyboard(getActivity(), getWindow().getDecorView());
    }

    /**
     * Posts the event with state true on the "login" tag. It then routes by url if that is set,
     * otherwise to the main tab only when "to" equals TO_MAINTAB; any other "to" value just
     * finishes.
     */
    @Override
    public void afterLogin() {
        if (loginEvent != null) {
            loginEvent.setState(true);
            EventBus.getDefault().post(loginEvent, "login");
        }
        if (!TextUtils.isEmpty(url)) {
            StaticDataManager.getInstance().schemeRoute(this, url);
        } else {
            int to = getIntent().getIntExtra("to", 0);
            if (to == ALKConstants.IntentValue.TO_MAINTAB) {
                ARouter.getInstance()
                        .build("/native/MainTabActivity")
                        .navigation();
            }
        }
        finish();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    protected void onPause() {
        hideKeyboard();
        super.onPause();
    }

    @Override
    public void showNext() {
        firstStep.setVisibility(View.GONE);
        secondStep.setVisibility(View.VISIBLE);
        num1.requestFocus();
        ArmsUtils.makeText(this, "已发送验证码");
        phoneNum.setText("已发送至" + etPhone.getText().toString());
        countDownTimer.start();
    }

    /**
     * Ignores b and always re-enables next, undoing the disable applied when the code request was
     * sent.
     */
    @Override
    public void sendVerifyCode(boolean b) {
        next.setEnabled(true);
        next.setElevation(14f);
    }

    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ArmsUtils.makeText(getActivity(), message);
        }
    }

    /**
     * Submits as soon as the boxes together hold four characters: "1","2","3","" gives "123" and
     * waits, and a fourth digit gives "1234" and triggers login. Every box edit calls this, so
     * clearing and retyping a digit submits again.
     */
    private void isVerifyFilled() {
        veriCode = num1.getText().toString() + num2.getText() + num3.getText() + num4.getText();
        if (veriCode.length() == 4) {
            String from = "";
            // The stored "alk_from" source is sent only if it is non-empty and was saved less than
            // 24 h ago (86,400,000 ms); older or missing values send an empty string.
            if (!TextUtils.isEmpty(DataHelper.getStringSF(this, "alk_from")) && System.currentTimeMillis() - DataHelper.getLongSF(this, "alk_from_time") < 24 * 60 * 60 * 1000) {
                from = DataHelper.getStringSF(this, "alk_from");
            }
            mPresenter.login(etPhone.getText().toString(), veriCode, loginEvent, from);

            SimaStatisticHelper.sendSimaCustomEvent("register", "click", "", "success");
        }

    }

    @Override
    public void onBackPressed() {
        // skip1 also comes here. Failure is posted to the same "login" tag that afterLogin uses
        // for success, and "to"=TO_MAINTAB opens the main tab as it does after login.
        super.onBackPressed();
        if (loginEvent != null) {
            loginEvent.setState(false);
            EventBus.getDefault().post(loginEvent, "login");
        }
        int to = getIntent().getIntExtra("to", 0);
        if (to == ALKConstants.IntentValue.TO_MAINTAB) {
            ARouter.getInstance()
                    .build("/native/MainTabActivity")
                    .navigation();
        }

        SimaStatisticHelper.sendSimaCustomEvent("register", "click", "", "close");
    }

    /**
     * Runs 60 s with 1 s ticks. onTick shows whole seconds left, so 42,700 ms left displays 42.
     * onDestroy cancels it, so ticks do not reach views after destruction.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            countDown.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Resetting to the bare label is what lets the count_down click branch accept a
            // resend.
            countDown.setText("重新发送");
            countDown.setTextColor(0xFF3352FE);
        }
    };

    /**
     * Stores the JS completion handler posted under the "showLogin" tag for later setJsCallback
     * calls.
     */
    @Subscriber(tag = "showLogin")
    public void onStickyEvent(CompletionHandler<Object> mHandler) {
        this.JsHandler = mHandler;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
