/*
 * Loads the brand list for a company and hands it to the injected adapter. The request runs on the
 * io scheduler, results arrive on the Android main thread, and the subscription is disposed when
 * the activity is destroyed. Brands with no cases are removed through the data list's iterator. A
 * null or empty list shows the no-data page; otherwise the brands go to the adapter and loading is
 * hidden.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.weibo.wbalk.app.ALKErrorHandleSubscriber;
import com.weibo.wbalk.mvp.contract.BrandHomeAboutContract;
import com.weibo.wbalk.mvp.model.entity.AboutBrandInfo;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.ui.adapter.AboutBrandAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BrandHomeAboutPresenter extends BasePresenter<BrandHomeAboutContract.Model, BrandHomeAboutContract.View> {

    /**
     * Set by field injection after the constructor runs, so these are not yet available inside the
     * constructor.
     */
    @Inject
    AboutBrandAdapter aboutBrandAdapter;
    @Inject
    List<AboutBrandInfo> aboutBrandList;

    @Inject
    public BrandHomeAboutPresenter(BrandHomeAboutContract.Model model, BrandHomeAboutContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes company_id with a fixed 3 as the model's second argument; errors go to
     * ALKErrorHandleSubscriber, which is given the view's load page.
     */
    public void requestAboutBrand(int company_id) {
        mModel.getAboutBrandList(company_id, 3).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ALKErrorHandleSubscriber<BaseResponse<List<AboutBrandInfo>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<AboutBrandInfo>> brandDetailBaseResponse) {
                        // A non-success response shows the no-data page.
                        if (brandDetailBaseResponse.isSuccess()) {
                            // A null list would make iterator() throw, so it is checked before
                            // filtering.
                            if (brandDetailBaseResponse.getData() == null) {
                                mRootView.getLoadViewPage().loadNoData();
                                return;
                            }
                            // drop brands that have no cases
                            Iterator<AboutBrandInfo> aboutBrandInfoIterator = brandDetailBaseResponse.getData().iterator();
                            // Removing through the iterator avoids
                            // ConcurrentModificationException; for example, three brands with case
                            // lists of size 2, 0 and null lose the last two and keep one.
                            while (aboutBrandInfoIterator.hasNext()) {
                                AboutBrandInfo aboutBrandInfo = aboutBrandInfoIterator.next();
                                if (aboutBrandInfo.getCaseList() == null|| aboutBrandInfo.getCaseList().size() ==0) {
                                    aboutBrandInfoIterator.remove();
                                }
                            }
                            // Checks getData() again after the filter; a null or empty list shows
                            // the no-data page and leaves the adapter untouched.
                            if (brandDetailBaseResponse.getData() == null || brandDetailBaseResponse.getData().size() == 0) {
                                mRootView.getLoadViewPage().loadNoData();
                                return;
                            }
                            aboutBrandAdapter.addData(brandDetailBaseResponse.getData());
                            mRootView.hideLoading();
                        } else {
                            mRootView.getLoadViewPage().loadNoData();
                        }
                    }
                });
    }

}
