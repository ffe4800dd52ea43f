/*
 * Shows a two-column grid of job entries from the shared static data, where the user picks one job
 * or skips. Picking a job stores it in the shared user info and in shared preferences. It then
 * sends the job id to the server without waiting for a reply, opens the company-choose screen and
 * closes this one. Skipping opens the main tab screen and closes this one.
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
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.mvp.model.api.service.CommonService;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.JobList;
import com.weibo.wbalk.mvp.ui.adapter.SplashJobListAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class JobChooseActivity extends BaseActivity {
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rv_info1)
    RecyclerView rvInfo1;
    @BindView(R.id.tv_skip)
    View tvSkip;
    SplashJobListAdapter adapter;
    /**
     * Same list object the adapter displays, so a click position indexes both the same way.
     */
    List<JobList.JobEntity> jobList;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash_info1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(false)
                .light(true)
                .applyStatusBar();
        // Needed because fitWindow(false) lets content draw under the status bar, so the header is
        // pushed down by the bar's height.
        UltimateBarX.addStatusBarTopPadding(llHeader);
        // Requires the static data manager to already hold a job list; it is read once here and
        // not refreshed.
        jobList = StaticDataManager.getInstance().getJobList().getPost_list();
        adapter =new SplashJobListAdapter(R.layout.item_splash_info,jobList);

        rvInfo1.setAdapter(adapter);
        rvInfo1.setLayoutManager(new GridLayoutManager(this, 2));

        // A child-click listener fires only for child views the adapter registers, not for taps on
        // the whole row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            StaticDataManager.getInstance().userInfo.setPost_id(jobList.get(position));
            DataHelper.setStringSF(JobChooseActivity.this,"USER_JOB_ID",jobList.get(position).getId());
            // The request runs asynchronously, so navigation and finish happen before any reply
            // arrives.
            submit(jobList.get(position).getId());
            ARouter.getInstance().build("/native/CompanyChooseActivity").navigation();
            // Finishing removes this screen, so Back from the next screen does not return here.
            JobChooseActivity.this.finish();
        });
        tvSkip.setOnClickListener(v -> {
            ARouter.getInstance().build("/native/MainTabActivity").navigation();
            JobChooseActivity.this.finish();
        });
    }

    /**
     * Builds a body like {"post_id": "12"} and sends it through saveInfo on the io scheduler. All
     * callbacks are empty, so the response and any error are ignored. The Disposable is not kept,
     * so the request is not cancelled when the activity finishes.
     */
    private void submit(String jobId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("post_id", jobId);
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

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Empty, so nothing is injected into this activity from the app component.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {


    }
}
