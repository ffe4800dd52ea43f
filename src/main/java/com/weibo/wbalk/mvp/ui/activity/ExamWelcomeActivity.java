/*
 * Shows the welcome screen for the exam passed in the "entity" intent extra, lets the user edit
 * the name shown on it, and starts the exam. initData reads the entity and asks the presenter for
 * fresh details. On the first visit, as recorded in shared preferences, it also opens the rename
 * sheet once layout is done. The presenter answers through the ExamContract.View callbacks:
 * showExamDetail replaces entity and fills the labels, changeName saves the new name, and
 * examStartUp navigates to the exam. showLoading and hideLoading share one progress dialog.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.di.component.DaggerExamComponent;
import com.weibo.wbalk.mvp.contract.ExamContract;
import com.weibo.wbalk.mvp.model.entity.ExamIntroductEntity;
import com.weibo.wbalk.mvp.presenter.ExamPresenter;

import org.simple.eventbus.EventBus;

public class ExamWelcomeActivity extends BaseActivity<ExamPresenter> implements ExamContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_footer)
    TextView tvFooter;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_score)
    TextView tvScore;

    /**
     * Starts as the intent extra and is replaced by the presenter's detail result. onClick and the
     * callbacks read its id, so it must be non-null once initData has returned.
     */
    ExamIntroductEntity entity;

    /**
     * Created by the first showLoading and reused on every later call.
     */
    Dialog processDialog;
    /**
     * Holds the most recent rename sheet so changeName can dismiss it; each showChangeNameDialog
     * replaces it.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The exam component registers this activity as the contract view and injects mPresenter.
        DaggerExamComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exam_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        entity = (ExamIntroductEntity) getIntent().getSerializableExtra("entity");

        // Without the extra the screen finishes at once, because every later step needs the exam
        // id.
        if (entity == null) {
            finish();
            return;
        }

        SimaStatisticHelper.sendSimaCustomEvent("college_exam_index_page", "show", entity.getId() + "", "");

        // If mPresenter is null, no details are requested and the labels keep their layout text.
        if (mPresenter != null) {
            mPresenter.getExamDetail(entity.getId());
        }

        tvName.setText("姓名: " + StaticDataManager.getInstance().userInfo.getName());

        // An empty stored flag means this is the first visit. Writing any non-empty value makes
        // later visits skip opening the sheet automatically.
        if(TextUtils.isEmpty(DataHelper.getStringSF(getActivity(),"examWelcomeFirstIn"))){
            DataHelper.setStringSF(getActivity(),"examWelcomeFirstIn","false");

            //第一次进入考试欢迎界面 将修改姓名浮层加进来
            tvName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    showChangeNameDialog();
                    // The listener removes itself, so the sheet opens once, after the first layout
                    // pass.
                    tvName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        }
    }

    @OnClick({R.id.iv_change_name, R.id.tv_footer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_change_name:
                showChangeNameDialog();
                break;
            case R.id.tv_footer:
                // This only sends the request; navigation waits for the examStartUp callback.
                if (mPresenter != null) {
                    mPresenter.examStartUp(entity.getId());
                }
                break;
        }
    }

    private void showChangeNameDialog() {
        View layout = getLayoutInflater().inflate(R.layout.dialog_change_name_exam,null);

        // Each call inflates a fresh layout and sheet, and the field is prefilled with the stored
        // user name.
        bottomSheetDialog = new BottomSheetDialog(getActivity(),R.style.BottomSheetEdit);
        bottomSheetDialog.setCancelable(true);
        // 设置自定义布局
        bottomSheetDialog.setContentView(layout);

        ALKUtils.setBottomSheetDialogExpanded(layout);

        // 设置相关参数
        ImageView ivClose = layout.findViewById(R.id.iv_close);
        EditText etName = layout.findViewById(R.id.et_name);
        Button btnSure = layout.findViewById(R.id.btn_sure);
        ImageButton btnClear = layout.findViewById(R.id.btn_clear);

        etName.setText(StaticDataManager.getInstance().userInfo.getName());

        ivClose.setOnClickListener(v ->{
            bottomSheetDialog.dismiss();
        });

        btnClear.setOnClickListener(v->{
            etName.setText("");
        });

        btnSure.setOnClickListener(v->{
            // Rejects both empty and whitespace-only names; for example, "   " trims to empty. A
            // name that passes is sent untrimmed.
            if(TextUtils.isEmpty(etName.getText().toString()) || TextUtils.isEmpty(etName.getText().toString().trim())){
                ArmsUtils.makeText(getActivity(), "姓名不能为空");
                return;
            }
            if(mPresenter!=null){
                // The progress dialog stays up while the rename request runs.
                showLoading();
                mPresenter.changeName(etName.getText().toString());
            }
        });


        // 显示弹窗
        bottomSheetDialog.show();
    }

    @Override
    public void showExamDetail(ExamIntroductEntity entity) {
        this.entity = entity;
        tvTitle.setText(entity.getName());
        tvTime.setText(entity.getDuration() + "分钟");
        tvScore.setText(entity.getScore_total() + "分");
        // The attempt shown is used chances plus one; for example, used_chance 2 gives attempt 3.
        tvFooter.setText("开始第" + (entity.getUsed_chance() + 1) + "次考试");
    }


    @Override
    public void examStartUp() {
        SimaStatisticHelper.sendSimaCustomEvent("college_exam_index_page", "click", entity.getId() + "", "start");
        // Passes type, title and id to the exam route, then closes the introduction and welcome
        // screens so back does not return to them.
        ARouter.getInstance().build("/exam/view")
                .withString("type", "college_exam")
                .withString("title", entity.getName())
                .withInt("id", entity.getId()).navigation();
        AppManager.getAppManager().killActivity(ExamIntroductionActivity.class);
        AppManager.getAppManager().killActivity(ExamWelcomeActivity.class);
    }

    @Override
    public void showLoading() {
        // The first call builds the dialog through ALKUtils; later calls just show the same
        // instance again.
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
    public Activity getActivity() {
        return this;
    }

    /**
     * 修改用户信息成功
     */
    @Override
    public void changeName(String name) {
        // Updates the label, the shared user info and its saved copy, then posts to the
        // "update_my_fragment" tag so subscribers can refresh.
        tvName.setText("姓名: "+name);
        StaticDataManager.getInstance().userInfo.setName(name);
        StaticDataManager.getInstance().setUserinfo(getActivity(),StaticDataManager.getInstance().userInfo);
        EventBus.getDefault().post("","update_my_fragment");

        // Checked for null because the sheet exists only after it has been opened at least once.
        if(bottomSheetDialog!=null)
        bottomSheetDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sends the close event with the exam id after the default back handling.
        SimaStatisticHelper.sendSimaCustomEvent("college_exam_index_page", "click", entity.getId() + "", "close");
    }
}
