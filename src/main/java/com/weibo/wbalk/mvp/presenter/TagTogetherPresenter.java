/*
 * Loads tag groups and feeds them to two lists shown side by side. requestTags appends the groups
 * to leftList for the left adapter and flattens each group into a header item plus one item per
 * child in rightList for the right adapter, then hides the loading view. A non-success response
 * switches the load page to its timeout state instead. The adapters and lists are injected fields
 * and are only appended to here, so their contents accumulate across calls.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.mvp.contract.TagTogetherContract;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.TagMultipleItem;
import com.weibo.wbalk.mvp.model.entity.TagTogetherInfo;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherAdapter;
import com.weibo.wbalk.mvp.ui.adapter.TagTogetherLeftAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class TagTogetherPresenter extends BasePresenter<TagTogetherContract.Model, TagTogetherContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    TagTogetherLeftAdapter leftAdapter;


    @Inject
    TagTogetherAdapter rightAdapter;


    /**
     * Filled by requestTags and handed to leftAdapter. Like the other injected fields, it is set
     * after construction and is null inside the constructor.
     */
    @Inject
    List<TagTogetherInfo> leftList;


    @Inject
    List<TagMultipleItem> rightList;

    @Inject
    public TagTogetherPresenter(TagTogetherContract.Model model, TagTogetherContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Request errors go to ALKErrorHandleSubscriber, which is built with the view's load page
     * rather than with mRxErrorHandler.
     */
    public void requestTags(){
        mModel.getTags().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<TagTogetherInfo>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<TagTogetherInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            leftList.addAll(listBaseResponse.getData());
                            leftAdapter.setNewData(leftList);
                            // Each group becomes a title item (TYPE_STICKY_HEAD) followed by its children
                            // (TYPE_DATA)
                            for (TagTogetherInfo tagTogetherInfo : listBaseResponse.getData()) {
                                TagMultipleItem tagMultipleItemLeft = new TagMultipleItem(TagMultipleItem.TYPE_STICKY_HEAD);
                                tagMultipleItemLeft.setTagInfo(tagTogetherInfo);
                                rightList.add(tagMultipleItemLeft);
                                for (TagTogetherInfo.ChildBean child : tagTogetherInfo.getChild()) {
                                    TagMultipleItem tagMultipleItemRight = new TagMultipleItem(TagMultipleItem.TYPE_DATA);
                                    tagMultipleItemRight.setTagInfoChild(child);
                                    rightList.add(tagMultipleItemRight);
                                }
                            }
                            rightAdapter.setNewData(rightList);

                            // Loading is hidden only on success; the failure branch hands the page
                            // to the load page's timeout state.
                            mRootView.hideLoading();
                        } else {
                            mRootView.getLoadViewPage().loadTimeout();
                            Timber.e(listBaseResponse.getError());
                        }
                    }
                });
    }
}
