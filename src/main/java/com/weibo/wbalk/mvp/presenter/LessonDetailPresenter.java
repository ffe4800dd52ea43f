/*
 * Drives the lesson detail screen: it loads a lesson and then its course, fetches share links, and
 * handles free claims of a course or a course pack. Loading is chained, so requestLessonDetail
 * calls requestCourseDetail only after a successful, non-null lesson, and the view is refreshed
 * with both results together. Load failures go to the view's load page, and a failed or empty
 * response shows the no-data state. Share and claim calls report errors through the injected
 * RxErrorHandler and hide the progress indicator on failure. A successful claim posts two EventBus
 * events and shows a popup. Every subscription is disposed on DESTROY.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.mvp.contract.LessonDetailContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CourseDetail;
import com.weibo.wbalk.mvp.model.entity.CoursePackDetail;
import com.weibo.wbalk.mvp.model.entity.LessonDetail;
import com.weibo.wbalk.mvp.model.entity.PurchaseEvent;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.widget.CourseFreeGetPopup;
import com.weibo.wbalk.widget.CoursePackFreeGetPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class LessonDetailPresenter extends BasePresenter<LessonDetailContract.Model, LessonDetailContract.View> {
	@Inject
	RxErrorHandler mRxErrorHandler;

	@Inject
	public LessonDetailPresenter(LessonDetailContract.Model model, LessonDetailContract.View rootView) {
		super(model, rootView);
	}

	/**
	 * 拉取课时详情，成功后再拉取所属课程详情
	 *
	 * @param id
	 * @param cid
	 */
	public void requestLessonDetail(int id, int cid) {
		// Returns before subscribing if the view is gone, because the subscriber below reads the
		// view's load page immediately.
		if (mRootView == null) {
			return;
		}
		mModel.getLessonDetail(id, cid)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
				.subscribe(new ALKErrorHandleSubscriber<BaseResponse<LessonDetail>>(mRootView.getLoadViewPage()) {
					@Override
					public void onNext(BaseResponse<LessonDetail> response) {
						if (response.isSuccess() && null != response.getData()) {
							// cid becomes the course id for the second request, and the lesson
							// travels along so the view receives both in one refresh.
							requestCourseDetail(cid, response.getData());
						} else {
							// This also covers a success with null data, so both cases show the
							// no-data state with the response's error text.
							mRootView.getLoadViewPage().loadNoData(response.getError());
						}
					}
				});
	}

	/**
	 * 拉取课程系列课或单一课详情
	 * @param id
	 * @param lessonDetail
	 */
	public void requestCourseDetail(int id,LessonDetail lessonDetail) {
		if (mRootView == null) {
			return;
		}
		mModel.getCourseDetail(id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
				.subscribe(new ALKErrorHandleSubscriber<BaseResponse<CourseDetail>>(mRootView.getLoadViewPage()) {
					@Override
					public void onNext(BaseResponse<CourseDetail> response) {
						if (response.isSuccess() && null != response.getData()) {
							// The content is filled in before hideLoading, so the loading state is
							// removed only once data is on screen.
							mRootView.refreshView(response.getData(),lessonDetail);
							mRootView.hideLoading();
						} else {
							mRootView.getLoadViewPage().loadNoData(response.getError());
						}
					}
				});
	}

	/**
	 * 获取课程分享
	 *
	 * @param id
	 * @param shareMedia
	 */
	public void getCourseShareUrl(int id, SHARE_MEDIA shareMedia) {
		// In RxJava 2 the subscribeOn nearest the source picks the IO thread for the request,
		// while the later subscribeOn(mainThread) runs the doOnSubscribe, so showProcess is called
		// on the main thread.
		mModel.getCourseShareUrl(id)
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(disposable -> {
					mRootView.showProcess();
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
				})
				.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
				.subscribe(new ErrorHandleSubscriber<BaseResponse<ShareUrl>>(mRxErrorHandler) {
					@Override
					public void onNext(BaseResponse<ShareUrl> listBaseResponse) {
						if (listBaseResponse.isSuccess()) {
							// On success hideProcess is not called here, unlike the failure and
							// onError paths.
							mRootView.share(listBaseResponse.getData(),shareMedia);
						} else {
							mRootView.hideProcess();
						}
					}
					@Override
					public void onError(Throwable t) {
						// The superclass reports the error through the handler first, and then the
						// indicator is dismissed.
						super.onError(t);
						mRootView.hideProcess();
					}
				});
	}

	/**
	 * Claims an item of the given type. The type "college_pack" branches to a pack-detail fetch,
	 * and every other type finishes here. For example, type "college_pack" with id 12 leads to
	 * getCoursePackDetail(12, purchaseEvent). purchaseEvent may be null, and courseDetail is used
	 * only for the single-course popup.
	 */
	public void collegeConsumeBuy(String type, int id, PurchaseEvent purchaseEvent, CourseDetail courseDetail){
		mModel.collegeConsumeBuy(type,id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
				.subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
					@Override
					public void onNext(BaseResponse baseResponse) {
						if(baseResponse.isSuccess()){
							// 课程包需先拉取包内课程，再弹出领取成功提示
							if("college_pack".equals(type)){
								getCoursePackDetail(id,purchaseEvent);
							}else {
								// The null check guards only setState; the event is posted below
								// even when it is null.
								if (null != purchaseEvent){
									purchaseEvent.setState(true);
								}
								// The first post carries the purchase state under the
								// "college_purchase" tag, and the second sends an empty string as
								// a refresh signal under "update_my_fragment".
								EventBus.getDefault().post(purchaseEvent,"college_purchase");
								EventBus.getDefault().post("","update_my_fragment");
								mRootView.hideProcess();
								// The popup uses the view's activity as its context, so the view
								// must still be attached at this point.
								CourseFreeGetPopup courseFreeGetPopup = new CourseFreeGetPopup(mRootView.getActivity(),courseDetail);
								courseFreeGetPopup.show();
							}
						}else{
							// On failure the server's error text is shown before the indicator is
							// hidden.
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
	 * Called after a successful pack claim. It repeats the single-course completion steps, but
	 * only once the pack's details arrive, so its popup can list the courses in the pack.
	 */
	public void getCoursePackDetail(int id, PurchaseEvent purchaseEvent){
		mModel.getCoursePackDetail(id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
				.subscribe(new ErrorHandleSubscriber<BaseResponse<CoursePackDetail>>(mRxErrorHandler) {
					@Override
					public void onNext(BaseResponse<CoursePackDetail> baseResponse) {
						if(baseResponse.isSuccess()){
							if (null != purchaseEvent){
								purchaseEvent.setState(true);
							}
							EventBus.getDefault().post(purchaseEvent,"college_purchase");
							EventBus.getDefault().post("","update_my_fragment");
							mRootView.hideProcess();
							// The popup receives the list from the pack detail, taken from
							// getData() of the successful response.
							CoursePackFreeGetPopup coursePackFreeGetPopup = new CoursePackFreeGetPopup(mRootView.getActivity(),baseResponse.getData().getList());
							coursePackFreeGetPopup.show();
						}else{
							mRootView.hideProcess();
							mRootView.showMessage(baseResponse.getError());
						}
					}
					@Override
					public void onError(Throwable t) {
						// Mirrors the other error paths: the superclass reports the error, and
						// then the progress indicator is hidden.
						super.onError(t);
						mRootView.hideProcess();
					}
				});
	}
}
