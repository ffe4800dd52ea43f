/*
 * A form where the user submits name, company, job, company type and phone, with an SMS code when
 * needed, then sees a popup whose button closes the screen. initData reads id and from, builds two
 * bottom-sheet pickers from the static job list, and prefills fields for a logged-in user. A guest
 * instead gets an editable phone and the code row. Tapping change phone clears the number and sets
 * modified; together with the login state, this decides whether checkLegal demands a code.
 * getVerifyCode and submit each make one Retrofit call on io threads and deliver on the main
 * thread, and both are dropped at DESTROY.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.api.service.LoginService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.widget.ALKPopupWindow;
import com.weibo.wbalk.widget.AlkInfoBottomSheetDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PreserveInfoActivity extends BaseActivity {


    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    /**
     * Job and company type are TextViews whose text is set from the prefill or from the picker
     * callbacks, not typed.
     */
    @BindView(R.id.et_job)
    TextView etJob;
    @BindView(R.id.et_company_type)
    TextView etCompanyType;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.ll_verify)
    View llVerify;
    @BindView(R.id.tv_get_verify)
    TextView tvGetVerify;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;

    AlkInfoBottomSheetDialog dialogJob;
    AlkInfoBottomSheetDialog dialogCompanyType;
    /**
     * jobId and companyTypeId hold the picked or prefilled ids and are sent as they are.
     * checkLegal only looks at the shown labels, not at these ids.
     */
    private String jobId;
    private String companyTypeId;
    PopupWindow finishDialog;
    /**
     * Set by tapping change phone and never reset. After that, submit requires a code even for a
     * logged-in user.
     */
    private boolean modified = false;
    String from;
    /**
     * Defaults to -1 when the intent lacks it, and is sent together with from on submit.
     */
    int id;

    /**
     * A 60 s countdown ticking each second. The label shows whole seconds by integer division,
     * e.g. 59999 ms shows 59. The null checks cover ticks that arrive after the views were
     * unbound.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetVerify != null) {
                tvGetVerify.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            }
        }

        @Override
        public void onFinish() {
            if (tvGetVerify != null) {
                // Restores the exact idle label that onClick compares against, so a new request
                // becomes possible again.
                tvGetVerify.setText("获取验证码");
                tvGetVerify.setTextColor(0xFF3352FE);
                tvGetVerify.setEnabled(true);
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_preserve_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", -1);
        from = getIntent().getStringExtra("from");
        // Both pickers read from StaticDataManager's job list, which has to be loaded before this
        // screen opens.
        dialogJob = AlkInfoBottomSheetDialog.builder().bind(this)
                .inflate(R.layout.dialog_preserve_info)
                .setTitle("选择工作岗位")
                .bindData(StaticDataManager.getInstance().getJobList().getPost_list()).build();
        dialogCompanyType = AlkInfoBottomSheetDialog.builder().bind(this)
                .inflate(R.layout.dialog_preserve_info)
                .setTitle("选择公司类型")
                .bindData(StaticDataManager.getInstance().getJobList().getCompany_type_list()).build();

        UserInfo userInfo = StaticDataManager.getInstance().userInfo;
        // Logged in: the text fields are prefilled from userInfo, and job and company type only
        // when the user has them.
        if (StaticDataManager.getInstance().isLogin) {
            etName.setText(userInfo.getName());
            etCompany.setText(userInfo.getCompany());
            if (userInfo.getPost_id() != null) {
                jobId = userInfo.getPost_id().getId();
                etJob.setText(userInfo.getPost_id().getName());
            }
            if (userInfo.getCompany_type() != null) {
                companyTypeId = userInfo.getCompany_type().getId();
                etCompanyType.setText(userInfo.getCompany_type().getName());
            }
            etPhone.setText(userInfo.getPhone());
        } else {
            // Guest: no change-phone link, the phone is editable, and the code row is shown
            // because checkLegal will require a code.
            tvChangePhone.setVisibility(View.GONE);
            etPhone.setEnabled(true);
            llVerify.setVisibility(View.VISIBLE);
        }

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_finish_preserve_info, null);

        finishDialog = ALKPopupWindow.builder().contentView(dialogView).listener(new ALKPopupWindow.ALKPopupWindowListener() {
            @Override
            public void initPopupView(View contentView) {
                // The popup's only button dismisses it and finishes the activity. submit shows the
                // popup on success.
                dialogView.findViewById(R.id.tv_finish).setOnClickListener(v -> {
                    finishDialog.dismiss();
                    finish();
                });
            }
        }).build();
    }


    @OnClick({R.id.btn_submit, R.id.et_job, R.id.et_company_type, R.id.tv_get_verify, R.id.tv_change_phone})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.et_job:
                // The current label is handed to the sheet together with a callback that stores
                // both the picked name and the id that submit sends.
                dialogJob.show(etJob.getText().toString(), new AlkInfoBottomSheetDialog.Callback() {
                    @Override
                    public void onReturnValue(String name, String id) {
                        etJob.setText(name);
                        jobId = id;
                    }
                });
                break;
            case R.id.et_company_type:
                dialogCompanyType.show(etCompanyType.getText().toString(), new AlkInfoBottomSheetDialog.Callback() {
                    @Override
                    public void onReturnValue(String name, String id) {
                        etCompanyType.setText(name);
                        companyTypeId = id;
                    }
                });
                break;
            case R.id.tv_get_verify:
                // Only the length is checked, and it must be exactly 11. For example, a
                // 10-character entry is toasted and returns without disabling the button.
                if (etPhone.getText().length() != 11) {
                    ArmsUtils.makeText(this, "请输入正确手机号");
                    return;
                } else {
                    // A request goes out only while the label shows the idle text. During a
                    // countdown the label holds the seconds left, so a tap just leaves the view
                    // disabled.
                    if (tvGetVerify.getText().equals("获取验证码")) {
                        getVerifyCode();
                        SimaStatisticHelper.sendSimaCustomEvent("register", "click", "", "resend");
                    }
                    tvGetVerify.setEnabled(false);
                }
                break;
            case R.id.tv_change_phone:
                // Resets number and code, shows the code row and re-enables code requests. The
                // link then hides itself, so this runs at most once per screen.
                etPhone.setText("");
                llVerify.setVisibility(View.VISIBLE);
                etVerify.setText("");
                modified = true;
                etPhone.setEnabled(true);
                tvGetVerify.setEnabled(true);
                tvGetVerify.setTextColor(getResources().getColor(R.color.blue_33));
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Calls LoginService.login with the phone text. On success the timer is cancelled before
     * start, so an earlier run cannot keep ticking. On a failed response or an error, the button
     * is enabled again for a retry.
     */
    private void getVerifyCode() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(LoginService.class)
                .login(etPhone.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindUntilEvent(provideLifecycleSubject(), ActivityEvent.DESTROY))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()){
                            ArmsUtils.makeText(AlkApplication.getInstance(), "手机验证码已发送");
                            tvGetVerify.setTextColor(0xFFF8653F);
                            countDownTimer.cancel();
                            countDownTimer.start();
                        } else {
                            ArmsUtils.makeText(AlkApplication.getInstance(), "获取手机验证码失败");
                            tvGetVerify.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ArmsUtils.makeText(AlkApplication.getInstance(), "获取手机验证码失败");
                        tvGetVerify.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Validates first, then posts every field. For a logged-in user who kept the phone, the code
     * text is sent even when empty.
     */
    private void submit() {
        if (!checkLegal()) {
            ArmsUtils.makeText(this, "请填写完整信息提交");
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .preserveInfo(etPhone.getText().toString(), from, id, etName.getText().toString(), jobId
                        , etCompany.getText().toString(), companyTypeId, etVerify.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindUntilEvent(provideLifecycleSubject(), ActivityEvent.DESTROY))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            finishDialog.showAsDropDown(getWindow().getDecorView());
                        } else if (response.getErrno() == 1000) {
                            ArmsUtils.makeText(AlkApplication.getInstance(), "验证码错误");
                        } else {
                            ArmsUtils.makeText(AlkApplication.getInstance(), "提交资讯失败");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ArmsUtils.makeText(AlkApplication.getInstance(), "提交资讯失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    // A verification code is only required when the phone was changed or the user is not logged in
    private boolean checkLegal() {
        // Example: a logged-in user who never tapped change phone passes with an empty code field,
        // while a guest with everything filled except the code fails.
        if (modified || !StaticDataManager.getInstance().isLogin) {
            return !(TextUtils.isEmpty(etName.getText().toString().trim())
                    || TextUtils.isEmpty(etCompany.getText().toString().trim())
                    || TextUtils.isEmpty(etJob.getText().toString().trim())
                    || TextUtils.isEmpty(etCompanyType.getText().toString().trim())
                    || TextUtils.isEmpty(etPhone.getText().toString().trim())
                    || TextUtils.isEmpty(etVerify.getText().toString().trim()));
        } else {
            return !(TextUtils.isEmpty(etName.getText().toString().trim())
                    || TextUtils.isEmpty(etCompany.getText().toString().trim())
                    || TextUtils.isEmpty(etJob.getText().toString().trim())
                    || TextUtils.isEmpty(etCompanyType.getText().toString().trim())
                    || TextUtils.isEmpty(etPhone.getText().toString().trim()));
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the label after the screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
