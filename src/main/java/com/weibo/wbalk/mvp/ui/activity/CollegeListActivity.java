/*
 * Shows colleges as tabs over a ViewPager, with one course-list page per college. initData styles
 * the status bar, sets the title, shows the loading view and asks the injected presenter for the
 * colleges. collegeList receives the college data, builds a titled fragment per entry and links
 * the TabLayout to the pager. The loading, message and activity accessors let the contract's other
 * side drive the LoadPageView and toasts.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.FragmentUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerCollegeListComponent;
import com.weibo.wbalk.mvp.contract.CollegeListContract;
import com.weibo.wbalk.mvp.model.entity.College;
import com.weibo.wbalk.mvp.presenter.CollegeListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品学院课程列表: one tab per college, each page the course list of that college.
 */
public class CollegeListActivity extends BaseActivity<CollegeListPresenter> implements CollegeListContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_exam)
    RelativeLayout rlExam;
    @BindView(R.id.tl_course)
    TabLayout tabLayout;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    @BindView(R.id.loading)
    LoadPageView loadPageView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component with this activity as the contract's view and injects it;
        // mPresenter, used in initData, comes from this injection.
        DaggerCollegeListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_college_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar();
        tvTitle.setText("精品学院");
        // The loading view goes up before the request, so it covers the page while the college
        // list is pending.
        showLoading();
        mPresenter.getCollegeList();
    }

    @OnClick({R.id.rl_back, R.id.rl_exam})
    public void onclick(View view) {
        // Only the two ids bound in @OnClick reach this switch; any other id would fall through
        // with no action.
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.rl_exam:
                // Opens the exam list by ARouter path instead of by class, so this activity needs
                // no compile-time link to the target screen.
                ARouter.getInstance().build("/exam/list").navigation();
                break;
        }
    }

    /**
     * Each college's page gets its id as "cid", the key its course list requests by.
     */
    @Override
    public void collegeList(List<College> data) {
        // titles and fragmentList are filled at the same index, so tab i's title always matches
        // page i. An empty list yields an adapter with no pages and a TabLayout with no tabs.
        String[] titles = new String[data.size()];
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            titles[i] = data.get(i).getName();
            Fragment fragment = FragmentUtils.getCourseListFragment();
            // Relies on getCourseListFragment returning a fragment that already carries an
            // arguments Bundle; with none, getArguments() is null and this throws
            // NullPointerException.
            fragment.getArguments().putInt("cid", data.get(i).getId());
            fragmentList.add(fragment);
        }
        // The adapter is set before setupWithViewPager, so the TabLayout builds its tabs from this
        // adapter. A later call to collegeList replaces it with a fresh one.
        vpCourse.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles));
        tabLayout.setupWithViewPager(vpCourse);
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
    public void showMessage(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return loadPageView;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
