/*
 * Success screen shown after an exam sign-up; every text set in initData is exam wording. The "id"
 * extra feeds the statistics and the route to the exam detail. The "consumePrice" extra is shown
 * as the amount spent. Its two buttons either open that exam's detail or return to the exam list,
 * and both close this screen.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;

import org.simple.eventbus.EventBus;

public class CollegePurchaseSuccessActivity extends BaseActivity {

	@BindView(R.id.iv_purchase)
	ImageView ivPurchase;
	@BindView(R.id.tv_message)
	TextView tvMessage;
	@BindView(R.id.tv_cost)
	TextView tvCost;
	@BindView(R.id.btn_to_list)
	Button btnToList;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.tv_notice)
	TextView tvNotice;

	private int id;

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_college_purchase_success;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		id = getIntent().getIntExtra("id", 0);
		// A missing extra shows a cost of 0.
		int consumePrice = getIntent().getIntExtra("consumePrice", 0);

		title.setText("报考成功");
		ivPurchase.setBackgroundResource(R.mipmap.ic_exam_sign_up_success);
		tvMessage.setText("考试报名成功");
		tvCost.setText(String.valueOf(consumePrice));
		btnToList.setText("查看考试");
		tvNotice.setText("返回考试列表");
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {

	}

	@OnClick({R.id.btn_to_list, R.id.tv_notice})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_to_list: {
				SimaStatisticHelper.sendSimaCustomEvent("college_pay_exam_page",
						"click", String.valueOf(id), "view_exam");
				// The detail page is opened before finish, so this screen leaves the back stack
				// once the user has moved on.
				ARouter.getInstance().build("/exam/detail")
								.withInt("id", id)
								.navigation();
				finish();
			}
			break;
			case R.id.tv_notice: {
				SimaStatisticHelper.sendSimaCustomEvent("college_pay_exam_page",
						"click", String.valueOf(id), "goback_exam_list");
				ARouter
								.getInstance()
								.build("/exam/list")
								.navigation();
				// Subscribers tagged "update_exam_list" reload the list; the empty payload carries
				// no data.
				EventBus.getDefault().post("", "update_exam_list");
				finish();
				// Closing the welcome and introduction screens keeps back navigation from the exam
				// list from returning into the sign-up flow.
				AppManager.getAppManager().killActivity(ExamWelcomeActivity.class);
				AppManager.getAppManager().killActivity(ExamIntroductionActivity.class);
			}
			break;
		}
	}
}
