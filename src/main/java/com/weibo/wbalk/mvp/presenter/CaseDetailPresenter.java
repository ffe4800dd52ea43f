/*
 * Drives the case detail screen: each request method sends one model request on an IO thread,
 * handles the reply on the Android main thread and passes the data to the view, and every chain is
 * disposed when the activity is destroyed. The requests are independent and share only the model,
 * the view and the injected error handler, which must be set before any request method runs.
 * Failed responses are mostly dropped or turned into an empty state. Like, favorite and share
 * replies may also post an "update_my_fragment" event on the default EventBus. isVideo is the one
 * local helper and makes no request.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.contract.CaseDetailContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.mvp.model.entity.CaseH5Originality;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseReference;
import com.weibo.wbalk.mvp.model.entity.OutsideVideo;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;
import com.weibo.wbalk.mvp.model.entity.UserAction;
import com.weibo.wbalk.mvp.model.entity.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * @Description:案例详情
 */
@ActivityScope
public class CaseDetailPresenter extends BasePresenter<CaseDetailContract.Model, CaseDetailContract.View> {
    /**
     * Set by field injection after the constructor returns (see the members injector), so it is
     * null inside the constructor. Every subscriber except the one in getCaseDetail is built with
     * it.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    /**
     * The base presenter keeps the model and view as mModel and mRootView, which every request
     * below reads.
     */
    @Inject
    public CaseDetailPresenter(CaseDetailContract.Model model, CaseDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * case详情
     *
     * @param id
     */
    public void getCaseDetail(int id) {
        // Errors go to the load-page subscriber rather than the shared handler. On success with
        // data, the view gets the detail and a page count equal to the number of attached files
        // before loading is hidden; three files give setPage(3). Success without data shows the
        // plain no-data state, and a failed response shows it with the server's error text.
        mModel.getCaseDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<CaseDetail>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<CaseDetail> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (listBaseResponse.getData() != null) {
                                mRootView.showCaseDetail(listBaseResponse.getData());
                                mRootView.setPage(listBaseResponse.getData().getFiles().size());
                                mRootView.hideLoading();
                            } else {
                                mRootView.getLoadPageView().loadNoData();
                            }
                        } else {
                            mRootView.getLoadPageView().loadNoData(listBaseResponse.getError());
                        }
                    }
                });

    }
    public void getReference(int id) {
        // Only successful replies reach the view. A failed response is dropped and the view is not
        // told, while transport errors go to the shared error handler.
        mModel.getReference(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<CaseReference>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ArrayList<CaseReference>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showCaseReference(listBaseResponse.getData());
                        }
                    }
                });

    }
    public void getH5Originality(int id) {
        // Follows the same pattern as getReference: a failed response leaves the view untouched.
        mModel.getH5Originality(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CaseH5Originality>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CaseH5Originality>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showH5Originality(listBaseResponse.getData());
                        }
                    }
                });

    }
    public void getContractArticle(String contract) {
        mModel.getContractArticle(contract)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CaseArticle>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CaseArticle>> listBaseResponse) {
                        // Unlike the sibling lookups, a failed response still calls the view, with
                        // null in place of the list, so the view must accept null. Transport
                        // errors skip this and go to the error handler.
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showContractArticle(listBaseResponse.getData());
                        } else {
                            mRootView.showContractArticle(null);
                        }
                    }
                });

    }
    public void getRelated(int id) {
        // Only a successful reply updates the related list; failed responses are dropped.
        mModel.getRelated(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CaseItemInfo>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CaseItemInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showRelated(listBaseResponse.getData());
                        }
                    }
                });

    }

    /**
     * 获取账号信息，并更新下载状态
     */
    public void getUserInfo(String type) {
        // Refreshes the stored account data and reports the outcome for the given download type as
        // a flag: 1 when the user info came back successfully, 0 for a failed response.
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so loading is hidden on
                    // every exit. The null check covers a view that is already gone.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // The cached user and its token are updated first, then the view flag
                            // and the mine-page refresh event follow.
                            StaticDataManager.getInstance().updateUserinfo(mRootView.getActivity(), listBaseResponse.getData(), listBaseResponse.getUserToken());
                            mRootView.setDownloaded(type, 1);
                            EventBus.getDefault().post("", "update_my_fragment");//更新mine页面
                        } else {
                            mRootView.setDownloaded(type, 0);
                        }
                    }
                });

    }

    /**
     * 点赞 取消点赞
     */
    public void requestPraiseAdd(int id, String type) {
        // The request body is a two-entry map keyed "id" and "type"; requestFavoriteAdd uses the
        // same shape.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("type", type);
        mModel.praiseAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserAction>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserAction> response) {
                        if (response.isSuccess()) {
                            // The reply carries the new action and the like count for the view.
                            // The mine page is refreshed only when the reply has no gold list,
                            // either null or empty; when it has gold entries, the event is not
                            // posted here.
                            mRootView.setLikeView(response.getData().getAction(), response.getData().getCount());
                            if(response.getGoldList()==null || response.getGoldList().size()==0){
                                EventBus.getDefault().post("", "update_my_fragment");//更新mine页面
                            }

                        }
                    }
                });
    }

    /**
     * 收藏 取消收藏
     */
    public void requestFavoriteAdd(int id, String type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("type", type);
        mModel.favoriteAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserAction>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserAction> response) {
                        // Unlike liking, a successful favorite always posts the mine-page refresh,
                        // whatever the gold list holds.
                        if (response.isSuccess()) {
                            mRootView.setCollectView(response.getData().getAction());
                            EventBus.getDefault().post("", "update_my_fragment");//更新mine页面
                        }
                    }
                });
    }

    public void getCaseUrl(int id, SHARE_MEDIA share_media) {
        // Fetches a share URL for the case and hands it, with the chosen platform, to the view. On
        // success, hiding the progress indicator is left to the view's share method; a failed
        // response or an error hides it here.
        mModel.getCaseUrl(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) makes the subscription, and so this
                    // callback, run on the main thread. The earlier subscribeOn(io) still moves
                    // the model call itself to an IO thread.
                    mRootView.showProcess();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShareUrl>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShareUrl> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.share(listBaseResponse.getData(), share_media);
                        }else {
                            mRootView.hideProcess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError forwards the error to the shared handler before the
                        // progress indicator is hidden.
                        super.onError(t);
                        mRootView.hideProcess();
                    }
                });
    }
    /**
     * 上报案例分享
     */
    public void requestUserShareGold(String id, String hash) {
        // Reports a share of a case. The type is fixed to "case", and the id and hash come from
        // the caller as strings.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", "case");
        map.put("id", id);
        map.put("hash", hash);
        mModel.userShareGold(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // A success with no gold list, null or empty, shows a message and
                            // refreshes the mine page. A success with gold entries shows nothing
                            // here. A failed response still shows a share message but does not
                            // refresh.
                            if(response.getGoldList()==null || response.getGoldList().size()==0){
                                mRootView.showMessage("分享成功！");
                                EventBus.getDefault().post("", "update_my_fragment");//更新mine页面
                            }
                        }else{
                            mRootView.showMessage("分享成功");
                        }
                    }
                });
    }

    /**
     * Returns true only when position is a valid index into a non-null list and that file's
     * postfix is exactly "mp4". With two files, position 2 or -1 gives false. The comparison is
     * case-sensitive, so "MP4" gives false, and a null postfix gives false rather than throwing.
     */
    public boolean isVideo(List<CaseDetail.File> fileList, int position) {
        if (fileList != null && position >= 0 && fileList.size() > position) {
            if ("mp4".equals(fileList.get(position).getPostfix())) {
                return true;

            }
        }
        return false;
    }

    public void getOutsideVideo(String videoId, int playPosition, boolean autoPlay) {
        // Every path ends in playVideoByOutside: success with playable data, success without it, a
        // failed response and an error. It gets null when nothing is playable, so the view gets an
        // answer for the given position unless the chain is disposed.
        mModel.getOutsideVideo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //指定Subscriber的回调发生在主线UI程
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OutsideVideo>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OutsideVideo> response) {
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            OutsideVideo video = response.getData();
                            // Playable means the first list entry exists and has at least one
                            // detail; only that first entry is checked.
                            if (video.getList() != null && video.getList().size() > 0 && video.getList().get(0)
                                    .getDetails() != null && video.getList().get(0).getDetails().size() > 0) {
                                mRootView.playVideoByOutside(video, playPosition, autoPlay);
                            } else {
                                mRootView.playVideoByOutside(null, playPosition, autoPlay);
                            }
                        } else {
                            mRootView.playVideoByOutside(null, playPosition, autoPlay);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so the shared error handler never sees
                        // failures of this request.
                        mRootView.playVideoByOutside(null, playPosition, autoPlay);
                    }
                });
    }
}
