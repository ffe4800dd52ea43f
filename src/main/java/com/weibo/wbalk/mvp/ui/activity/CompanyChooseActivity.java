/*
 * Lets the user pick a company type from a two-column grid filled from the job list cached in
 * StaticDataManager. Tapping an item stores the type in the cached user info, saves its id under
 * "COMPANY_TYPE_ID" in shared preferences, posts it to the server and moves on to the first-choice
 * screen. The skip view goes straight to the main tabs and saves nothing. The server call runs on
 * its own, and the screen finishes without waiting for it; a failed save only shows a toast.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.JobList;
import com.weibo.wbalk.mvp.presenter.SplashPresenter;
import com.weibo.wbalk.mvp.ui.adapter.SplashJobListAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 公司类型选择
 */
public class CompanyChooseActivity extends BaseActivity<SplashPresenter> {

	/**
	 * Created in initData; its item child clicks drive the selection.
	 */
	SplashJobListAdapter adapter2;

	/**
	 * Shared with the click listener, which finds the chosen entry by adapter position.
	 */
	List<JobList.JobEntity> companyTypeList;
	@BindView(R.id.tv_skip)
	View tvSkip;
	@BindView(R.id.rv_info2)
	RecyclerView rvInfo2;
	@BindView(R.id.ll_header)
	LinearLayout llHeader;

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_splash_info2;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The status bar is drawn over the content with light styling, and the header gets top
		// padding so it is not covered.
		UltimateBarX.with(this).fitWindow(false).light(true).applyStatusBar();
		UltimateBarX.addStatusBarTopPadding(llHeader);


		// Expects StaticDataManager to already hold a job list.
		companyTypeList = StaticDataManager.getInstance().getJobList().getCompany_type_list();
		adapter2 = new SplashJobListAdapter(R.layout.item_splash_info, companyTypeList);
		rvInfo2.setAdapter(adapter2);
		rvInfo2.setLayoutManager(new GridLayoutManager(this, 2));
		// Fires for child views the adapter registers as clickable; the position indexes
		// companyTypeList directly.
		adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				StaticDataManager.getInstance().userInfo.setCompany_type(companyTypeList.get(position));
				DataHelper.setStringSF(CompanyChooseActivity.this, "COMPANY_TYPE_ID", companyTypeList.get(position).getId());
				// submit only starts the request, so navigation and finish happen at once.
				submit(companyTypeList.get(position).getId());
				ARouter.getInstance().build("/native/FirstChooseActivity").navigation();
				finish();
			}
		});

		tvSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Skipping leaves the company type unset and opens the main tabs directly.
				ARouter.getInstance().build("/native/MainTabActivity").navigation();
				finish();
			}
		});
	}

	private void submit(String job) {
		JsonObject jsonObject = new JsonObject();
		// The request body is a single field, for example {"company_type": "3"} for a chosen id of
		// "3".
		jsonObject.addProperty("company_type", job);
		ArmsUtils.obtainAppComponentFromContext(this)
						.repositoryManager()
						.obtainRetrofitService(CommonService.class)
						.saveInfo(jsonObject)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<BaseResponse>() {
							@Override
							public void onSubscribe(Disposable d) {

							}

							@Override
							public void onNext(BaseResponse baseResponse) {
								if (!baseResponse.isSuccess()) {
									// The toast uses the application context because this activity
									// has usually finished by the time the reply arrives.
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


	@Override
	public void setupActivityComponent(AppComponent appComponent) {

	}
}
