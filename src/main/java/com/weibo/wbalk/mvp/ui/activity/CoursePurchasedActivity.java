/*
 * Lists the user's courses in a pull-to-refresh list that loads further pages as it is scrolled,
 * and opens a course's detail page when a row is tapped. The injected presenter is asked for the
 * list on start and on each pull, and for the next page when the adapter's load-more trigger
 * fires. showLoading and hideLoading switch between a full-page loading state and the loaded list,
 * and hideLoading also stops the pull spinner. A tapped row is resolved by its position in the
 * injected courseList, not through the adapter.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerCoursePurchasedComponent;
import com.weibo.wbalk.mvp.contract.CoursePurchasedContract;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.presenter.CoursePurchasedPresenter;
import com.weibo.wbalk.mvp.ui.adapter.CoursePurchasedAdapter;
import com.weibo.wbalk.widget.CommonLoadMoreView;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.List;

import javax.inject.Inject;

public class CoursePurchasedActivity extends BaseActivity<CoursePurchasedPresenter> implements CoursePurchasedContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(2131363185)
    TextView toolbarTitle;
    @BindView(R.id.srl_course)
    SwipeRefreshLayout srlCourse;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    @Inject
    CoursePurchasedAdapter coursePurchasedAdapter;
    /**
     * Read only by the item click listener, which looks up the tapped course's id by position.
     */
    @Inject
    List<Course> courseList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Supplies the presenter, adapter and courseList fields, which initData and the listeners
        // dereference, so this must run before them.
        DaggerCoursePurchasedComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_purchased;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar();
        SimaStatisticHelper.sendSimaCustomEvent("my_purchaed_course_page", "show", "page_show");
        // The page shows its loading state from the first frame until a hideLoading call marks it
        // loaded.
        showLoading();
        toolbarTitle.setText("我的课程");
        srlCourse.setOnRefreshListener(this);
        coursePurchasedAdapter.setOnItemClickListener(onItemClickListener);
        coursePurchasedAdapter.setLoadMoreView(new CommonLoadMoreView());
        // The adapter watches rvCourse and calls loadMoreListener when the list is scrolled to its
        // end; CommonLoadMoreView is the footer it shows meanwhile.
        coursePurchasedAdapter.setOnLoadMoreListener(loadMoreListener, rvCourse);
        rvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCourse.setAdapter(coursePurchasedAdapter);

        // Makes the same call that onRefresh makes, so the first load and a pull-to-refresh reach
        // the presenter the same way.
        mPresenter.requestMyCourseList(true);
    }

    @Override
    public void onRefresh() {

        // Turns load-more off while the list reloads, so reaching the end cannot start a page
        // request during the refresh.
        coursePurchasedAdapter.setEnableLoadMore(false);
        mPresenter.requestMyCourseList(true);
    }


    @Override
    public void showLoading() {
        // The view fields become null after unbind, so presenter callbacks that arrive late must
        // not touch them.
        if (loadPageView != null) {
            loadPageView.loading();
        }
    }

    @Override
    public void hideLoading() {
        // Ends both states, because the loading may have come from the pull gesture or from the
        // full-page view.
        if (srlCourse != null) {
            srlCourse.setRefreshing(false);
        }
        if (loadPageView != null) {
            loadPageView.loaded();
        }
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return loadPageView;
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is sent after super.onBackPressed has already started closing the screen.
        SimaStatisticHelper.sendSimaCustomEvent("my_purchaed_course_page", "click", "goback");
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        // Ignores positions outside courseList; with 5 courses, position 5 (a footer row, for
        // example) fails position < size and does nothing.
        if (getActivity() != null && courseList != null && position < courseList.size()) {
            SimaStatisticHelper.sendSimaCustomEvent("my_purchaed_course_page", "click", "course_detail");
            // The detail route receives the course id under the key "id".
            ARouter.getInstance().build("/course/detail").withInt("id", courseList.get(position).getId()).navigation();
        }
    };

    /**
     * mPresenter is read each time the lambda runs, not when the field is initialised, so
     * injection that happens after construction still reaches it.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore();


}
