/*
 * Loads a course's detail page and handles its actions: fetching the course and then its audition
 * lessons, recording a lesson study, fetching a share URL, and claiming a free course or course
 * pack. Each request runs on an io thread, delivers results on the Android main thread, and is
 * unbound when the activity is destroyed, so callbacks stop once the view is gone. Some requests
 * chain: requestCourseDetail hands the loaded detail to requestAuditionLessonList, and
 * collegeConsumeBuy hands a pack claim to getCoursePackDetail. In the pack claim, the progress
 * indicator stays up across both requests and is hidden only when the second one ends.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.mvp.contract.CourseDetailContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CourseDetail;
import com.weibo.wbalk.mvp.model.entity.CoursePackDetail;
import com.weibo.wbalk.mvp.model.entity.Lesson;
import com.weibo.wbalk.mvp.model.entity.PurchaseEvent;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.widget.CourseFreeGetPopup;
import com.weibo.wbalk.widget.CoursePackFreeGetPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.Model, CourseDetailContract.View> {
    /**
     * Error handler given to each ErrorHandleSubscriber here. It is set by field injection after
     * the constructor runs, so it is still null inside the constructor.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public CourseDetailPresenter(CourseDetailContract.Model model, CourseDetailContract.View rootView) {
        super(model, rootView);
    }

    public void requestCourseDetail(int id) {
        // Returns early when there is no view, because the subscriber below needs
        // mRootView.getLoadViewPage() to report errors and empty data.
        if (mRootView == null) {
            return;
        }
        // 课程详情
        mModel.getCourseDetail(id)
                // 取子线程, 意思是使的http请求在子线程进行
                .subscribeOn(Schedulers.io())
                // 回到主线程
                .observeOn(AndroidSchedulers.mainThread())
                // 移除监听
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<CourseDetail>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<CourseDetail> response) {
                        // Only a successful response that carries data moves on to the lesson
                        // request. For example, a success flag with null data still shows the
                        // no-data page with the response's error text.
                        if (response.isSuccess() && response.getData() != null) {
                            // 试听课列表
                            requestAuditionLessonList(id, response.getData());
                        } else {
                            mRootView.getLoadViewPage().loadNoData(response.getError());
                        }
                    }

                });
    }


    /**
     * Second step of loading the detail page. The detail is held in the closure so the view
     * receives it together with the lesson list in a single refreshView call.
     */
    public void requestAuditionLessonList(int cid, CourseDetail courseDetail) {
        // 试听课列表
        mModel.getLessonList(cid)
                // 取子线程, 意思是使的http请求在子线程进行
                .subscribeOn(Schedulers.io())
                // 回到主线程
                .observeOn(AndroidSchedulers.mainThread())
                // 移除监听
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<Lesson>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<Lesson>> response) {
                        mRootView.refreshView(courseDetail, response.getData());
                    }

                    // Unlike the detail request, a failed lesson request shows no error page. The
                    // detail is still shown with a null lesson list, so the page renders without
                    // auditions.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.refreshView(courseDetail, null);
                    }

                });
    }


    /**
     * Records that lesson id of course cid is being studied. The view's lessonStudy is called for
     * any delivered response, successful or not, and errors go only to the shared error handler.
     */
    public void requestLessonStudy(int id, int cid) {
        mModel.getLessonStudy(id, cid)
                // 取子线程, 意思是使的http请求在子线程进行
                .subscribeOn(Schedulers.io())
                // 回到主线程
                .observeOn(AndroidSchedulers.mainThread())
                // 移除监听
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.lessonStudy(id, cid);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //获取分享地址
    public void getCourseShareUrl(int id, SHARE_MEDIA share_media) {
        // The first subscribeOn sends the request to an io thread. The later subscribeOn on the
        // main thread makes the subscription, and therefore showProcess in doOnSubscribe, run on
        // the main thread, where view calls belong.
        mModel.getCourseShareUrl(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showProcess())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShareUrl>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShareUrl> listBaseResponse) {
                        // Only the failure paths hide the progress here. On success the progress
                        // is still showing when share is called with the URL and the chosen
                        // platform.
                        if (listBaseResponse.isSuccess()) {
                            // 分享
                            mRootView.share(listBaseResponse.getData(), share_media);

                        } else {
                            mRootView.hideProcess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideProcess();
                    }

                });
    }

    /**
     * Claims a course for free, or a course pack when type is "college_pack". For a plain course,
     * success marks purchaseEvent as bought, posts it on the "college_purchase" tag, posts an
     * empty string on "update_my_fragment", hides the progress and opens the free-course popup for
     * courseDetail. For a pack, all of that is deferred to getCoursePackDetail, because its popup
     * needs the pack's course list.
     */
    public void collegeConsumeBuy(String type, int id, PurchaseEvent purchaseEvent, CourseDetail courseDetail) {
        mModel.collegeConsumeBuy(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // The pack branch does not hide the progress here; it stays up until
                            // getCoursePackDetail finishes.
                            if ("college_pack".equals(type)) {
                                // 享受课程包免费送课
                                getCoursePackDetail(id, purchaseEvent);
                            } else {
                                if (purchaseEvent != null){
                                    purchaseEvent.setState(true);
                                }
                                EventBus.getDefault().post(purchaseEvent, "college_purchase");
                                //  发送个人主页的刷新数据
                                EventBus.getDefault().post("", "update_my_fragment");
                                mRootView.hideProcess();
                                new CourseFreeGetPopup(mRootView.getActivity(), courseDetail).show();
                            }

                        } else {
                            // A refused claim shows the server's error text and ends the progress;
                            // no events are posted and no popup opens.
                            mRootView.showMessage(baseResponse.getError());
                            mRootView.hideProcess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideProcess();
                    }

                });
    }

    /**
     * Final step of a pack claim. It fetches the pack so its course list can fill
     * CoursePackFreeGetPopup, then sends the same purchase and my-page refresh events as a
     * single-course claim. The progress is hidden on success, on refusal and on error.
     */
    public void getCoursePackDetail(int packId, PurchaseEvent purchaseEvent) {
        mModel.getCoursePackDetail(packId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CoursePackDetail>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CoursePackDetail> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (purchaseEvent != null){
                                purchaseEvent.setState(true);
                            }
                            EventBus.getDefault().post(purchaseEvent, "college_purchase");
                            //  发送个人主页的刷新数据
                            EventBus.getDefault().post("", "update_my_fragment");

                            mRootView.hideProcess();
                            // getData() is used without a null check, so a successful response
                            // must carry the pack detail.
                            new CoursePackFreeGetPopup(mRootView.getActivity(), baseResponse.getData().getList()).show();
                        } else {
                            mRootView.hideProcess();
                            mRootView.showMessage(baseResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideProcess();
                    }
                });
    }
}
