/*
 * Loads the sections of a discover home screen for a fragment: banner, headlines, products,
 * topics, article categories and per-category article lists. Each request method calls the model
 * on the io scheduler and delivers the result on the Android main thread. Each stream is also
 * bound to the fragment's DESTROY event, so replies after that point never reach the view. A
 * successful reply goes to the matching view method, an unsuccessful one is dropped, and thrown
 * errors go to RxErrorHandler through ErrorHandleSubscriber. Article requests differ: their
 * replies collect in articleSetList, and the view is told only once the count reaches totalCount.
 */
package com.weibo.wbalk.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.weibo.wbalk.mvp.contract.DiscoverContract;
import com.weibo.wbalk.mvp.model.entity.ArticleCategory;
import com.weibo.wbalk.mvp.model.entity.ArticleSet;
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 发现首页
 * ================================================
 */
@FragmentScope
public class DiscoverPresenter extends BasePresenter<DiscoverContract.Model,DiscoverContract.View> {

    /**
     * Set by field injection after the constructor runs. Every request method reads it when
     * subscribing, so the methods must not be called before injection completes.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    /**
     * Receives one ArticleSet per requestArticles reply; a failed reply gives a set without
     * articles. This class only appends to it, so entries stay across calls.
     */
    public List<ArticleSet> articleSetList = new ArrayList<>();

    @Inject
    public DiscoverPresenter(DiscoverContract.Model model, DiscoverContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 模板轮播图
     */
    public void requestBanner(int position) {
        // The position argument is passed unchanged to getBanner. Only this request hides the
        // loading indicator.
        mModel
                .getBanner(position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Guards against the view having already been cleared by the time the stream
                    // ends.
                    if (mRootView != null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BannerItemInfo>(mRxErrorHandler) {
                    @Override
                    public void onNext(BannerItemInfo bannerItemInfo) {
                        // An unsuccessful reply is dropped silently, so the view keeps whatever
                        // banner it last showed.
                        if (bannerItemInfo.isSuccess()) {
                            mRootView.refreshBanner(bannerItemInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 发现首页头条
     */
    public void requestHeadlines() {
        // Unlike requestBanner, there is no doFinally here, so this request never hides a loading
        // indicator.
        mModel
                .getHeadlines()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BannerItemInfo>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<BannerItemInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showHeadLines(listBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    /**
     * 发现首页产品推荐
     */
    public void requestProducts() {
        mModel
                .getProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ProductsInfo>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ProductsInfo>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showProducts(listBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 发现首页营销专题
     */
    public void requestTopics() {
        // Both arguments are fixed, so every call sends the same topic request.
        mModel
                .getTopicList(4,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CaseTopic>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CaseTopic>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showTopics(listBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 发现首页文章分类
     */
    public void requestArticleCategory() {
        mModel
                .getArticleCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ArticleCategory>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ArticleCategory>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.showArticleCategory(listBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * 发现首页文章列表
     * @param categoryID     类目ID
     * @param position      当前索引
     * @param totalCount   全部的次数,用来判断是否执行 view 显示
     */
    public void requestArticles(int categoryID,int position,int totalCount) {
        // Each call that gets a reply or an error adds exactly one set through addArticleSet. A
        // call disposed at DESTROY before replying adds none, and then the size can fall short of
        // totalCount. Nothing here clears articleSetList, so a second batch of calls keeps
        // counting from the sizes left by the first.
        mModel
                .getArticleList(3,1,categoryID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CaseArticle>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CaseArticle>> listBaseResponse) {
                        // A reply marked unsuccessful still records its position, with null
                        // articles, so it counts toward totalCount.
                        addArticleSet(position, listBaseResponse.isSuccess() ? listBaseResponse.getData() : null, totalCount);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The set is added after the error handler has run, so a failed request
                        // still counts toward totalCount and the view is still updated when the
                        // last reply arrives.
                        addArticleSet(position, null, totalCount);
                    }
                });
    }

    /**
     * The set is stored under the caller's position, not in arrival order, and a failed reply
     * stores one without articles, so every category keeps its row. The view is updated only when
     * the size equals totalCount exactly: with totalCount 3, showArticles runs once, after the
     * third reply.
     */
    private void addArticleSet(int position, List<CaseArticle> articles, int totalCount) {
        ArticleSet set = new ArticleSet();
        set.setPosition(position);
        set.setArticleList(articles);
        articleSetList.add(set);
        if (articleSetList.size() == totalCount) {
            // The list object itself is passed, not a copy, so the view holds the same list this
            // presenter keeps appending to.
            mRootView.showArticles(articleSetList);
        }
    }

}
