/*
 * Presenter for a web page screen. It asks the model for a share link, for two sets of filter
 * options, and for a share reward, and passes the results to the view. Each request runs its
 * source on the io scheduler, delivers on the main thread, and is bound to the view so the stream
 * ends at ActivityEvent.DESTROY. Errors go to the injected RxErrorHandler through
 * ErrorHandleSubscriber. getFilterDatas turns the H5FilterTagInfo lists that the view receives
 * through showFilter into new CaseFilterInfo groups, and leaves the input list unchanged.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weibo.wbalk.mvp.contract.WebviewContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseFilterInfo;
import com.weibo.wbalk.mvp.model.entity.CaseFilterTagInfo;
import com.weibo.wbalk.mvp.model.entity.H5FilterTagInfo;
import com.weibo.wbalk.mvp.model.entity.ShareUrl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class WebviewPresenter extends BasePresenter<WebviewContract.Model, WebviewContract.View> {
    /**
     * Set by WebviewPresenter_MembersInjector after construction. It is null inside the
     * constructor, so only the request methods below use it.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public WebviewPresenter(WebviewContract.Model model, WebviewContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Progress is shown on subscribe. Only the failure branch and onError call hideProcess; on
     * success the result goes straight to share together with the given shareMedia.
     */
    public void getShareUrl(int caseId, String type, SHARE_MEDIA shareMedia){
        mModel.getShareUrl(type, caseId)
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
                        // A response that arrives but is not successful is not passed to the error
                        // handler. It only hides the progress indicator.
                        if (listBaseResponse.isSuccess()) {
                            mRootView.share(listBaseResponse.getData(), shareMedia);
                        } else {
                            mRootView.hideProcess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to RxErrorHandler first, then the
                        // indicator is hidden.
                        super.onError(t);
                        mRootView.hideProcess();
                    }
                });
    }

    /**
     * Requests filter options and shows them. An unsuccessful response shows nothing and produces
     * no message, and errors reach only the RxErrorHandler.
     */
    public void getH5FilterOption(){
        mModel.getH5FilterOption()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<H5FilterTagInfo>>>(mRxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<H5FilterTagInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showFilter(listBaseResponse.getData());
                        }
                    }

                });
    }

    /**
     * Same pipeline as getH5FilterOption with a different model call. Both results go to the same
     * showFilter, so whichever arrives last is what the view last received.
     */
    public void getH5PersistOption() {
        mModel.getH5PersistOption()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<H5FilterTagInfo>>>(mRxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<H5FilterTagInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showFilter(listBaseResponse.getData());
                        }
                    }

                });
    }

    /**
     * Sends a map with the three keys type, id and hash to the model. HashMap accepts null values,
     * so missing arguments are sent as null.
     */
    public void requestUserShareGold(String type, String id, String hash) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        map.put("hash", hash);
        mModel.userShareGold(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The message and refresh event fire only when the success response
                            // has a null or empty gold list. A non-empty list produces nothing
                            // here.
                            if (response.getGoldList() == null || response.getGoldList().size() == 0) {
                                mRootView.showMessage("分享成功！");
                                // Posts an empty string with the tag update_my_fragment on the
                                // default EventBus. Subscribers registered for that tag receive
                                // it.
                                EventBus.getDefault().post("", "update_my_fragment");
                            }
                        }
                    }
                });
    }

    /**
     * filterList must not be null, since the for-each would throw. Example: an option with multi 1
     * and items A, B becomes one group with tags [全部, A, B]. With multi 0 the same option gives
     * [A, B] marked single choice.
     */
    public ArrayList<CaseFilterInfo> getFilterDatas(List<H5FilterTagInfo> filterList) {
        ArrayList<CaseFilterInfo> filterDatas = new ArrayList<>();
        for (H5FilterTagInfo option : filterList) {
            // Options whose item list is null or empty are skipped, so the result can hold fewer
            // groups than the input, or none at all.
            if (option.getList() != null && option.getList().size() != 0) {
                CaseFilterInfo caseFilterInfo = new CaseFilterInfo();
                List<CaseFilterTagInfo> filterTagDatas = new ArrayList<>();
                for (H5FilterTagInfo.FilterItem item : option.getList()) {
                    CaseFilterTagInfo filterTagInfo = new CaseFilterTagInfo();
                    filterTagInfo.setName(item.getName());
                    // The item id becomes the tag key, and the option key becomes the group key
                    // further down.
                    filterTagInfo.setKey(item.getId());
                    filterTagDatas.add(filterTagInfo);
                }
                caseFilterInfo.setTagList(filterTagDatas);
                caseFilterInfo.setFilterTitle(option.getName());
                caseFilterInfo.setKey(option.getKey());

                // Only the value 0 means single choice. Any other value, including negatives, gets
                // the leading 全部 tag. The else branch never calls setSingleChoice, so the flag
                // keeps CaseFilterInfo's default.
                if (option.getMulti() == 0) {
                    caseFilterInfo.setSingleChoice(true);
                } else {
                    // addFirstTag changes and returns the same list that was already set above, so
                    // this second setTagList stores the same object again.
                    List<CaseFilterTagInfo> tagList = addFirstTag(filterTagDatas);
                    caseFilterInfo.setTagList(tagList);
                }

                filterDatas.add(caseFilterInfo);
            }
        }
        return filterDatas;
    }

    /**
     * Inserts a tag at index 0 with name 全部, marked selected and with no key set, and returns the
     * list it was given, now one element longer.
     */
    private List<CaseFilterTagInfo> addFirstTag(List<CaseFilterTagInfo> tagList) {
        CaseFilterTagInfo tempInfo = new CaseFilterTagInfo();
        tempInfo.setName("全部");
        tempInfo.setSelected(true);
        tagList.add(0, tempInfo);
        return tagList;
    }
}
