package com.weibo.wbalk.mvp.contract;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.weibo.wbalk.mvp.model.entity.ArticleCategory;
import com.weibo.wbalk.mvp.model.entity.ArticleSet;
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;
import com.weibo.wbalk.mvp.model.entity.BaseResponse;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pairs the discover fragment with its model. The model fetches topics, articles by category,
 * products, banners, headlines and article categories. Each result has a View method that displays
 * it. Fetches run independently of one another, and none of them depends on another's result.
 */
public interface DiscoverContract {

    interface View extends IView {
        void showTopics(List<CaseTopic> data);

        /**
         * This takes ArticleSet items, whereas the model's getArticleList returns CaseArticle
         * items, so a conversion sits between them.
         */
        void showArticles(List<ArticleSet> data);

        Fragment getFragment();

        void showProducts(List<ProductsInfo> data);

        void refreshBanner(List<BannerItemInfo> data);

        void showHeadLines(List<BannerItemInfo> data);

        void showArticleCategory(List<ArticleCategory> data);
    }

    interface Model extends IModel {
        /**
         * The arguments are ordered pageSize first, then page, which is the reverse of
         * CoursePurchasedContract.
         */
        Observable<BaseResponse<List<CaseTopic>>> getTopicList(int pageSize, int page);

        Observable<BaseResponse<List<CaseArticle>>> getArticleList(int pageSize, int page, int categoryId);

        Observable<BaseResponse<List<ProductsInfo>>> getProducts();

        /**
         * The banner stream emits a bare BannerItemInfo, not a BaseResponse, unlike getHeadlines,
         * which returns the same item type in a list.
         */
        Observable<BannerItemInfo> getBanner(int type);

        Observable<BaseResponse<List<BannerItemInfo>>> getHeadlines();

        Observable<BaseResponse<List<ArticleCategory>>> getArticleCategory();
    }
}
