/*
 * Loads the course list for a college category in two steps. requestTopicList fetches the topics
 * and stores them, then requestCourseList fetches the courses for cid, labels the first course of
 * each topic run with that topic's title, and puts the result into the injected list and adapter.
 * Both requests run on an io thread, deliver on the main thread and are unbound when the fragment
 * is destroyed. An empty result shows the courses-in-preparation message instead of a list. Each
 * shown list is also reported to the Sima statistics helper, except the one load that follows
 * setting isRefresh.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.mvp.contract.CourseListContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CollegeTopic;
import com.weibo.wbalk.mvp.model.entity.Course;
import com.weibo.wbalk.mvp.ui.adapter.CourseAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONObject;

@FragmentScope
public class CourseListPresenter extends BasePresenter<CourseListContract.Model, CourseListContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;
    @Inject
    CourseAdapter courseAdapter;
    /**
     * Injected list that backs the adapter's data. It is cleared and refilled in place on each
     * successful load rather than reassigned.
     */
    @Inject
    List<Course> courseList;


    /**
     * Topics from the last successful requestTopicList. addTopicTitle reads this field, so
     * requestCourseList must not run before the topics have loaded.
     */
    private List<CollegeTopic> collegeTopicList;

    /**
     * When true, the next non-empty course list is shown without the Sima upload, and the flag is
     * reset to false. It covers one load only.
     */
    public boolean isRefresh = false;

    @Inject
    public CourseListPresenter(CourseListContract.Model model, CourseListContract.View rootView) {
        super(model, rootView);
    }

    public void requestTopicList(int cid) {
        if (mRootView == null) {
            return;
        }

        // topic列表
        mModel.getTopicList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<CollegeTopic>>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<List<CollegeTopic>> response) {
                        if (response.isSuccess()) {
                            // A null or empty topic list stops here with the no-data message, so
                            // requestCourseList runs only once topics exist.
                            if (response.getData() == null || response.getData().size() == 0) {
                                mRootView.getLoadPageView().loadNoData("课程筹备中，敬请期待");
                            } else {
                                collegeTopicList = response.getData();
                                requestCourseList(cid);
                            }
                        } else {
                            mRootView.getLoadPageView().loadNoData(response.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void requestCourseList(int cid) {
        if (mRootView == null) {
            return;
        }
        // course列表
        mModel.getCourseList(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<Course>>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<List<Course>> response) {
                        if (response.isSuccess()) {
                            if (response.getData() == null || response.getData().size() == 0) {
                                mRootView.getLoadPageView().loadNoData("课程筹备中，敬请期待", R.mipmap.ic_load_no_data_course_list);
                            } else {
                                // 上传数据 给sima
                                if (!isRefresh) {
                                    setListToSima(response.getData());
                                } else {
                                    // 刷新数据时 不上传
                                    isRefresh = false;
                                }
                                // addTopicTitle returns the response list itself with titles set,
                                // so courseList receives the same Course objects.
                                courseList.clear();
                                courseList.addAll(addTopicTitle(collegeTopicList, response.getData()));
                                courseAdapter.setNewData(courseList);
                                mRootView.hideLoading();
                            }
                        } else {
                            mRootView.getLoadPageView().loadNoData(response.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    // 每组加标题
    private List<Course> addTopicTitle(List<CollegeTopic> collegeTopicList, List<Course> courseList) {
        // For each course, finds the topic with the same tid and sets that topic's title only when
        // the course starts a run of its tid, meaning it is first in the list or its tid differs
        // from the previous course's. For example, tids [1, 1, 2] with topics 1 "A" and 2 "B" give
        // the titles "A", none, "B". A course whose tid matches no topic gets no title.
        for (int i = 0; i < courseList.size(); i++) {
            Course itemCourse = courseList.get(i);
            for (int j = 0; j < collegeTopicList.size(); j++) {
                if (itemCourse.getTid() == collegeTopicList.get(j).getId()) {
                    if ((i - 1) < 0 || courseList.get(i).getTid() != courseList.get(i - 1).getTid()) {
                        itemCourse.setTopicTitle(collegeTopicList.get(j).getTitle());
                    }
                    break;
                }
            }
        }
        return courseList;
    }

    // 上传列表数据给sima
    private void setListToSima(List<Course> courseList) {
        // Builds the event payload from the ids of all shown courses, each followed by a comma.
        // For example, ids 3 and 7 give "3,7,", which is then passed to ALKUtils.removeTheEndStr
        // with ",". The payload also carries the fixed type "college_course".
        JSONObject param = new JSONObject();
        String ids = "";
        for (Course item : courseList) {
            ids += item.getId() + ",";
        }
        String replace = ALKUtils.removeTheEndStr(ids, ",");
        // A failing JSON put is only printed, and the event is still sent with whatever fields
        // were already set.
        try {
            param.put("ids", replace);
            param.put("type", "college_course");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimaStatisticHelper.sendSimaCustomEvent("college_topic_page", "course_show", "0", "list", param.toString());
    }
}
