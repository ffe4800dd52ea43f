/*
 * Loads a hot point's details and its share link, and drives the view through the contract. Both
 * requests run on an IO thread, deliver on the main thread, and stop delivering once the activity
 * reaches DESTROY. Each reply is a BaseResponse: success with data updates the view, while success
 * without data and failure each take their own path. A detail failure closes the activity, but a
 * share failure only hides a progress indicator.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.mvp.contract.HotPointDetailContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.HotPointDetail;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 热点详情
 */
@ActivityScope
public class HotPointDetailPresenter extends BasePresenter<HotPointDetailContract.Model, HotPointDetailContract.View>{
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public HotPointDetailPresenter(HotPointDetailContract.Model model, HotPointDetailContract.View rootView){
        super(model,rootView);
    }

    public void getHotPoint(int id,int preview,boolean isPublic){
        mModel.getHotPoint(id,preview,isPublic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<HotPointDetail>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<HotPointDetail> listBaseResponse) {
                        if(listBaseResponse.isSuccess()){
                            if(listBaseResponse.getData()!=null){
                                mRootView.showHotPoint(listBaseResponse.getData());
                                mRootView.hideLoading();
                            }else {
                                // Success with null data shows the load page's no-data state, and
                                // the activity stays open in this case.
                                mRootView.getLoadPageView().loadNoData();
                            }
                        }else {
                            // An unsuccessful response shows its error text and closes the screen,
                            // since there is no detail to display.
                            ArmsUtils.makeText(mRootView.getActivity(),listBaseResponse.getError());
                            mRootView.getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber's error handling runs first. Then a fixed failure
                        // message is shown and the activity is finished.
                        super.onError(t);
                        ArmsUtils.makeText(mRootView.getActivity(),"获取热点详情失败");
                        mRootView.getActivity().finish();
                    }
                });
    }

    /**
     * Requests a share link for id and hands it to the view together with shareType. shareType is
     * not sent to the model; it is only carried through to showShare.
     */
    public void getShareUrl(boolean isInternal,int id,SHARE_MEDIA shareType){
        String shareType_="";
        // isInternal chooses the share-type string sent to the model: true gives "ihotpoint" and
        // false gives "hotpoint".
        if(isInternal){
            shareType_="ihotpoint";
        }else {
            shareType_="hotpoint";
        }
        mModel.getShareUrl(shareType_,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<ShareUrl>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<ShareUrl> listBaseResponse) {
                        if(listBaseResponse.isSuccess()){
                            if(listBaseResponse.getData()!=null){
                                mRootView.showShare(listBaseResponse.getData(),shareType);
                                mRootView.hideLoading();
                            }else {
                                // Success without data only hides the progress indicator, and
                                // nothing is shared.
                                mRootView.hideProcess();
                            }
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(),listBaseResponse.getError());
                            mRootView.hideProcess();
                        }
                    }

                    // Replaces the base subscriber's error handling instead of extending it. A
                    // failed share request therefore shows no message and only hides the progress
                    // indicator.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideProcess();
                    }
                });
    }
}
