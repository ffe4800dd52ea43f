/*
 * Drives an activity's like, favorite, outside-video and share actions by calling the model and
 * updating the view with each result. Every method runs its request on an IO thread and observes
 * on the main thread. Each request is disposed at the activity's DESTROY event, and failures pass
 * through the injected error handler. Like and favorite send the same id/type map. When the
 * returned action is 1 and no gold list came back, they show a success message and post an
 * update_my_fragment event on the default EventBus. The video lookup reports null to the view on
 * every failure path it handles, and sharing shows loading on subscribe.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weibo.wbalk.mvp.contract.PhotoAlbumContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.model.entity.UserAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class PhotoAlbumPresenter extends BasePresenter<PhotoAlbumContract.Model, PhotoAlbumContract.View> {
    /**
     * Passed to every subscriber in this class; it is injected after the constructor runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PhotoAlbumPresenter(PhotoAlbumContract.Model model, PhotoAlbumContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 点赞
     */
    public void requestPraiseAdd(int id, String type) {
        // The request body uses keys "id" and "type"; the int id is boxed to Integer in the map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        mModel.praiseAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserAction>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserAction> response) {
                        if (response.isSuccess()) {
                            // Every successful response updates the like view with the server's
                            // action and count, whatever the action value is.
                            mRootView.setLikeView(response.getData().getAction(), response.getData().getCount());
                            // The message and event fire only when action is 1 and the gold list
                            // is null or empty; for example, action 1 with a two-entry gold list
                            // updates the view silently.
                            if (response.getData().getAction() == 1 && (response.getGoldList() == null || response.getGoldList().size() == 0)) {
                                mRootView.showMessage("点赞成功");
                                // Subscribers registered for the update_my_fragment tag are
                                // notified.
                                EventBus.getDefault().post("", "update_my_fragment");
                            }
                        }
                    }
                });
    }

    /**
     * 收藏
     */
    public void requestFavoriteAdd(int id, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        mModel.favoriteAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserAction>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserAction> response) {
                        if (response.isSuccess()) {
                            // Mirrors requestPraiseAdd, but the view receives only the action and
                            // no count.
                            mRootView.setCollectView(response.getData().getAction());
                            if (response.getData().getAction() == 1 && (response.getGoldList() == null || response.getGoldList().size() == 0)) {
                                mRootView.showMessage("收藏成功");
                                EventBus.getDefault().post("", "update_my_fragment");
                            }
                        }
                    }
                });
    }

    /**
     * 根据Token获取外部视频，然后播放
     */
    public void getOutsideVideo(String videoToken) {
        mModel.getOutsideVideo(videoToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OutsideVideo> response) {
                        // The response, its data, and the data's list must all be present before
                        // the list is inspected.
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            OutsideVideo data = response.getData();
                            // Data is playable only if the list is non-empty and its first item
                            // has non-empty details; for example, three items whose first has zero
                            // details yields null.
                            if (data.getList() != null && data.getList().size() > 0
                                    && data.getList().get(0).getDetails() != null && data.getList().get(0).getDetails().size() > 0) {
                                mRootView.playVideoByOutside(data);
                            } else {
                                mRootView.playVideoByOutside(null);
                            }
                        } else {
                            mRootView.playVideoByOutside(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the handler reports the error, the view still gets null, so it is
                        // told the lookup ended.
                        super.onError(t);
                        mRootView.playVideoByOutside(null);
                    }
                });
    }

    /**
     * 分享
     */
    public void getShareUrl(int id, String type, SHARE_MEDIA share_media) {
        // The model takes type before id, the reverse of this method's parameter order. Because
        // the doOnSubscribe that shows loading sits above subscribeOn(main thread), showLoading
        // runs on the main thread.
        mModel.getShareUrl(type, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShareUrl>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShareUrl> response) {
                        if (response.isSuccess()) {
                            // The share_media chosen by the caller is passed through unchanged,
                            // together with the returned share data.
                            mRootView.showShare(response.getData(), share_media);
                        } else {
                            // A failed response only hides loading; no message is shown here.
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The handler reports the error first, then loading is hidden so the
                        // indicator is not left on screen.
                        mRootView.hideLoading();
                    }
                });
    }
}
