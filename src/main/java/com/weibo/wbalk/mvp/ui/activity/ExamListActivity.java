/*
 * Shows the exam certification list. On start it records a page-view event, shows a loading state
 * and asks the injected ExamPresenter for exams, which come back through showExamList into the
 * injected ExamListAdapter. The presenter drives the LoadPageView through showLoading, hideLoading
 * and setNoData, and tapping that view reloads. Tapping an exam row routes by its status fields to
 * the result or the detail screen. An event tagged update_exam_list refreshes the list.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.di.component.DaggerExamComponent;
import com.weibo.wbalk.mvp.contract.ExamContract;
import com.weibo.wbalk.mvp.model.entity.ExamEntity;
import com.weibo.wbalk.mvp.presenter.ExamPresenter;
import com.weibo.wbalk.mvp.ui.adapter.ExamListAdapter;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * 考试认证
 */
public class ExamListActivity extends BaseActivity<ExamPresenter> implements ExamContract.View {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rv_exam)
    RecyclerView rvExam;

    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    @Inject
    ExamListAdapter mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exam_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the exam component with this activity as the view, then injects mPresenter and
        // mAdapter. mAdapter is used without a null check in initData and showExamList, so this
        // injection must have filled it.
        DaggerExamComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("考试认证");
        SimaStatisticHelper.sendSimaCustomEvent("college_exam_list_page", "show", "", "");
        // If the presenter is null, no loading state is shown and no request is made.
        if (mPresenter != null) {
            showLoading();
            mPresenter.getExamList();
        }
        rvExam.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with status 1 react to a tap. Among those, exam_status 1 opens
                // /exam/result and any other value opens /exam/detail, both with the row's id.
                // Rows with any other status ignore the tap.
                if (mAdapter.getData().get(position).getStatus() == 1) {
                    if(mAdapter.getData().get(position).getExam_status()== 1){
                        // The label argument is the entity's string form, built by joining it to
                        // an empty string.
                        SimaStatisticHelper.sendSimaCustomEvent("college_exam_list_page", "click", "" + mAdapter.getData().get(position), "passed");
                        ARouter.getInstance().build("/exam/result")
                                .withInt("id", mAdapter.getData().get(position).getId())
                                .navigation();
                    }else{
                        SimaStatisticHelper.sendSimaCustomEvent("college_exam_list_page", "click", "" + mAdapter.getData().get(position), "desc");
                        ARouter.getInstance().build("/exam/detail")
                                .withInt("id", mAdapter.getData().get(position).getId())
                                .navigation();
                    }
                }
            }
        });
        // Tapping the load page view, for example after setNoData, shows loading again and repeats
        // the request.
        loadPageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    showLoading();
                    mPresenter.getExamList();
                }
            }
        });
    }

    @Override
    public void showExamList(List<ExamEntity> examEntityList) {
        mAdapter.setNewData(examEntityList);
    }

    @Subscriber(tag = "update_exam_list")
    public void updateExamList(String s) {
        // The string payload is unused and only the tag triggers the refresh. Unlike initData,
        // this path does not call showLoading first.
        if (mPresenter != null) {
            mPresenter.getExamList();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The go-back event is sent after super.onBackPressed has run.
        SimaStatisticHelper.sendSimaCustomEvent("college_exam_list_page", "click", "", "goback");
    }

    @Override
    public void showLoading() {
        loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        loadPageView.loaded();
    }

    @Override
    public void setNoData() {
        loadPageView.loadNoData();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
