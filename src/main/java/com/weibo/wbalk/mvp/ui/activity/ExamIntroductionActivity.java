/*
 * Shows an exam's introduction, its price and rules, and a footer action that depends on the
 * exam's status and remaining chances. initData reads the exam id from the intent and asks the
 * presenter for details. showExamDetail stores the result in entity, fills the views and picks
 * either the enter-exam footer or the sign-up footer. A footer tap routes to login, the exam view,
 * the welcome screen or purchase, based on the same entity. The EventBus subscribers tagged
 * "login" and "college_purchase" close this screen once an event that came from "/exam/detail"
 * arrives.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerExamComponent;
import com.weibo.wbalk.mvp.contract.ExamContract;
import com.weibo.wbalk.mvp.model.entity.ExamIntroductEntity;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.PurchaseEvent;
import com.weibo.wbalk.mvp.presenter.ExamPresenter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ExamIntroductionActivity extends BaseActivity<ExamPresenter> implements ExamContract.View {


    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_original_cost)
    TextView tvOriginalCost;
    @BindView(R.id.tv_footer)
    TextView tvFooter;
    @BindView(R.id.tv_cost)
    TextView tvCost;

    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_mid_amount)
    TextView tvMidAmount;
    @BindView(R.id.tv_mid_qualify)
    TextView tvMidQualify;
    @BindView(R.id.tv_mid_time)
    TextView tvMidTime;
    @BindView(R.id.tv_mid_cost)
    TextView tvMidCost;
    @BindView(R.id.tv_mid_original_cost)
    TextView tvMidOriginalCost;

    @BindView(2131363612)
    TextView tvTitle;
    @BindView(R.id.ll_mid_cost)
    View llMidCost;
    @BindView(R.id.tv_rest_chance)
    TextView tvRestChance;
    private ImageLoader mImageLoader;

    int examId;
    ExamIntroductEntity entity;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerExamComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // The image loader is taken from the application component, not from the exam component
        // injected just above.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(ExamIntroductionActivity.this).imageLoader();

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exam_introduction;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .applyStatusBar();
        // A missing extra gives 0; that shows an error toast, but the request below is still sent
        // with id 0.
        examId = getIntent().getIntExtra("id", 0);
        SimaStatisticHelper.sendSimaCustomEvent("college_exam_desc_page", "show", examId + "", "");
        if (examId == 0) {
            ArmsUtils.makeText(this, "获取考试详情失败");
        }
        if (mPresenter != null) {
            mPresenter.getExamDetail(examId);
        }

    }


    @Override
    public void showExamDetail(ExamIntroductEntity data) {
        // Kept for onClick, which does nothing until this field is set.
        this.entity = data;
        mImageLoader.loadImage(this, ImageConfigImpl
                .builder()
                .url(entity.getBanner())
                .imageView(ivHeader)
                .build());
        tvTitle.setText(entity.getName());
        tvMidCost.setText(entity.getPrice() + "金币 ");
        tvMidOriginalCost.setText(entity.getPrice_origin() + "金币");
        // setFlags replaces the paint's existing flags, leaving only strike-through and
        // anti-aliasing.
        tvMidOriginalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);


        tvIntro.setText(entity.getIntro());
        tvProfit.setText(entity.getProfit());
        tvMidAmount.setText("共" + entity.getQuestion_paper() + "道题，总分" + entity.getScore_total() + "分");
        tvMidQualify.setText(entity.getScore_pass() + "分及格");
        tvMidTime.setText(entity.getDuration() + "分钟");

        // Enter mode is used for status 2, or for status 0 with chances left; for example, status
        // 0 with rest_chance 0, or any other status, falls to the sign-up branch.
        if ((entity.getExam_status() == 2) || ((entity.getExam_status() == 0) && (entity.getRest_chance() > 0))) {
            tvFooter.setText("前往考场");
            llMidCost.setVisibility(View.GONE);
            tvRestChance.setText("还有" + entity.getRest_chance() + "次考试机会");
            SimaStatisticHelper.sendSimaCustomEvent("college_exam_desc_page", "click", examId + "", "goto");

        } else {
            tvFooter.setText("报 考");
            tvCost.setText(entity.getPrice() + "金币");
            tvOriginalCost.setText(entity.getPrice_origin() + "金币");

            tvOriginalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG );
            SimaStatisticHelper.sendSimaCustomEvent("college_exam_desc_page", "click", examId + "", "signup");


        }
    }

    @OnClick(R.id.tv_footer)
    public void onClick(View view) {
        if (view.getId()==R.id.tv_footer){
            // Login comes first; the LoginEvent carries "/exam/detail" so that loginCallback
            // recognises the return.
            if(!StaticDataManager.getInstance().isLogin){

                ARouter.getInstance().build("/native/login")
                        .withParcelable("eventbus",new LoginEvent("/exam/detail")).navigation();
                return;
            }
            // A tap before showExamDetail has run is ignored.
            if(entity==null)
                return;
            // Mirrors the footer choice in showExamDetail, except that in the sign-up mode only
            // status 0 leads anywhere; other statuses do nothing on tap.
            if (entity.getExam_status() == 2) {
                ARouter.getInstance().build("/exam/view")
                        .withString("type", "college_exam")
                        .withString("title", entity.getName())
                        .withInt("id", entity.getId()).navigation();
            } else if ((entity.getExam_status() == 0) && (entity.getRest_chance() > 0)) {
                ARouter.getInstance().build("/native/ExamWelcomeActivity")

                        .withSerializable("entity", entity).navigation();
            } else if (entity.getExam_status() == 0) {
                // Purchase receives the whole entity plus the exam's total chance count, and a
                // PurchaseEvent tagged with this page so that purchaseState can match it.
                ARouter.getInstance().build("/native/CollegePurchaseActivity")
                        .withSerializable("entity", entity)
                        .withString("type", "college_exam")
                        .withInt("id",entity.getId())
                        .withInt("examCount",entity.getChance())

                        .withParcelable("eventbus",new PurchaseEvent("/exam/detail","college_exam"))
                        .navigation();
            }

        }

    }
    @Subscriber(tag = "college_purchase")
    public void purchaseState(PurchaseEvent event) {

        // Events from other pages are ignored, and the screen closes only while a presenter is
        // present.
        if(event!=null&&"/exam/detail".equals(event.getFrom())) {
            if (mPresenter != null) {
                finish();
            }
        }

    }

    @Subscriber(tag = "login")
    public void loginCallback(LoginEvent event) {

        if(event!=null&&"/exam/detail".equals(event.getFrom())) {

            finish();
            // After closing, posts an empty payload under "update_exam_list" so that a subscriber
            // with that tag can refresh the exam list.
            EventBus.getDefault().post("","update_exam_list");
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is sent after super.onBackPressed has already started finishing the activity.
        SimaStatisticHelper.sendSimaCustomEvent("college_exam_desc_page", "click", examId + "", "goback");
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
