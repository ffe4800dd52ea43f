/*
 * Lists the courses of one college. The Dagger component supplies the presenter, the CourseAdapter
 * and the course list. initData shows the loading page, attaches the adapter and the click
 * handler, then asks the presenter for the college's topic list. The loading page stays up until
 * hideLoading is called, and the presenter can reach the loading view through getLoadPageView.
 * Tapping a row opens /course/detail with that course's id, taken from courseList at the tapped
 * position.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.di.component.DaggerCourseListComponent;
import com.weibo.wbalk.mvp.contract.CourseListContract;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.presenter.CourseListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.CourseAdapter;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.List;

import javax.inject.Inject;

/**
 * 课程列表: the courses of one college (argument "cid"), grouped under their topics' titles.
 */
public class CourseListFragment extends BaseFragment<CourseListPresenter> implements CourseListContract.View {

    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    /**
     * The adapter and courseList come from separate providers; only courseList is read when a row
     * is tapped.
     */
    @Inject
    CourseAdapter courseAdapter;
    @Inject
    List<Course> courseList;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // This fills mPresenter, courseAdapter and courseList. initData uses all three, so this
        // step must have run before it.
        DaggerCourseListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loading page is shown before the request goes out, so the empty list is never
        // visible on its own.
        showLoading();
        courseAdapter.setOnItemClickListener(itemClickListener);
        rvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCourse.setAdapter(courseAdapter);
        // Bundle.getInt returns 0 when "cid" is absent, so the request then asks for college 0.
        mPresenter.requestTopicList(getArguments().getInt("cid"));
    }

    /**
     * The tap is ignored while the fragment is detached, when courseList is null, or when the
     * position is out of range (with 3 courses, position 3 does nothing). Otherwise the position
     * indexes courseList directly.
     */
    BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        if (getActivity() != null && courseList != null && position < courseList.size()) {
            ARouter.getInstance().build("/course/detail").withInt("id", courseList.get(position).getId()).navigation();
        }
    };

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void showLoading() {
        loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        loadPageView.loaded();
    }

    /**
     * The view contract reads the loading view through this method, so the presenter can change
     * the page state, for example to an error or empty state.
     */
    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }
}
