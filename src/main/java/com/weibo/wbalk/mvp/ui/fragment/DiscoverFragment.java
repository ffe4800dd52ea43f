/*
 * Builds and drives the Discover tab screen. On first load it sets up the search bar and
 * pull-to-refresh, then asks the presenter for five sections: banner, headlines, products, topics
 * and article categories. Each presenter callback fills one section, and the article categories
 * lead to one article request per category. The resulting article sets appear in a horizontal list
 * that stays in sync with a horizontal category tab strip: tapping a tab scrolls the list, and
 * scrolling the list selects and centers the matching tab. The shared flag move mutes that reverse
 * sync while a tab-driven scroll runs, and a NestedScrollView listener collapses or expands the
 * title bar around a 100 px scroll offset.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.AnimatorUtils;
import com.weibo.wbalk.app.utils.CommonUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.di.component.DaggerDiscoverComponent;
import com.weibo.wbalk.mvp.contract.DiscoverContract;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.entity.ArticleCategory;
import com.weibo.wbalk.mvp.model.entity.ArticleSet;
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;
import com.weibo.wbalk.mvp.presenter.DiscoverPresenter;
import com.weibo.wbalk.mvp.ui.adapter.DiscoverArticleAdapter;
import com.weibo.wbalk.mvp.ui.adapter.DiscoverArticleCategoryAdapter;
import com.weibo.wbalk.mvp.ui.holder.BannerViewHolder;
import com.weibo.wbalk.mvp.ui.holder.HeadlinesViewHolder;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.banner.MZBannerView;
import com.weibo.wbalk.widget.banner.MZHolderCreator;
import com.weibo.wbalk.widget.banner.MZViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * initData is empty, so all view setup and the first requests happen in lazyLoadData, which the
 * base class calls. The fragment is also its own pull-to-refresh listener.
 */
public class DiscoverFragment extends BaseLazyLoadFragment<DiscoverPresenter> implements DiscoverContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.banner_discover)
    MZBannerView bannerView;
    private List<BannerItemInfo> bannerItemList;
    /**
     * Passed unchanged to requestBanner, both on first load and on every refresh.
     */
    private int bannerLocation = 7;
    ArrayList<List<CaseItemInfo>> caseRankList = new ArrayList<>();

    @BindView(2131362611) LinearLayout llSearchRoot;
    @BindView(R.id.rv_headlines) MZBannerView bannerHeadlines;
    @Inject public ImageLoader mImageLoader;
    @BindView(R.id.rv_article_category) RecyclerView rvArticleCategory;
    @BindView(R.id.srl_discover) SwipeRefreshLayout srlDiscover;
    @BindView(R.id.ll_article) LinearLayout llArticle;
    @BindView(R.id.nsv_discover) NestedScrollView nsvDiscover;
    @BindView(R.id.tv_main_title) TextView tvMainTitle;
    @BindView(R.id.ll_search_bar_parent) View llSearchBar;
    @BindView(R.id.iv_product1) ImageView ivProduct1;
    @BindView(R.id.iv_product2) ImageView ivProduct2;
    @BindView(R.id.iv_product3) ImageView ivProduct3;
    @BindView(2131362407) IconicsImageView iivSearchCollapse;
    @BindView(2131362655) LoadPageView loadPageView;
    @BindView(R.id.iv_topic_1) ImageView ivTopic1;
    @BindView(R.id.iv_topic_2) ImageView ivTopic2;
    @BindView(R.id.iv_topic_3) ImageView ivTopic3;
    @BindView(R.id.iv_topic_4) ImageView ivTopic4;
    @BindView(R.id.ll_internal) LinearLayout llInternal;
    @BindView(R.id.ll_topic) LinearLayout llTopic;
    @BindView(R.id.etvSearch) EditText etvSearch;
    @BindView(R.id.iiv_classify) IconicsImageView iivclassify;
    @BindView(R.id.cv_edit) CardView cvEdit;
    @BindView(R.id.rv_article) RecyclerView rvArticle;
    private List<BannerItemInfo> headlinesList;
    /**
     * Starts as an empty list, so the product click guards in onClick work before any products
     * arrive.
     */
    List<ProductsInfo> productsInfoList = new ArrayList<>();
    boolean isFloating = false;
    int scrollHeight = 0;
    private List<ArticleCategory> articleCategoryList;

    /**
     * Starts true because the page opens scrolled to the top. Only scrollListener flips it, so
     * each animation runs once per threshold crossing instead of on every scroll event.
     */
    boolean isToolbarSet = true;//toolbar 是否为展开状态
    /**
     * Set by smoothMoveToPosition and cleared when rvArticle goes idle. While it is true,
     * ArticleScrollListener leaves the selected tab alone, so a scroll started by a tab tap is not
     * overridden halfway.
     */
    private boolean move = false;//rv是否滑动

    /**
     * Adapter position in rvArticle for the tapped category: the category index plus the header
     * count. For example, index 2 with one header gives position 3.
     */
    private int rightPosition = 0;

    NestedScrollView.OnScrollChangeListener scrollListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Scroll offsets of 100 px or less expand the bar, and larger offsets collapse it. The
            // null check skips callbacks that arrive after the views are unbound.
            if (scrollY <= 100) {
                if (llSearchBar != null && !isToolbarSet) {
                    // 展开
                    AnimatorUtils.getInstance().setScale(iivclassify, 0.8484849f, 1.0f, null);
                    AnimatorUtils.getInstance().setScale(iivSearchCollapse, 0.8484849f, 1.0f, null);
                    AnimatorUtils.getInstance().setScale(tvMainTitle, 0.7619048f, 1.0f, new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                            // The views are swapped when the animation starts, so the search card
                            // is already back and the small search icon already hidden while the
                            // scaling plays.
                            cvEdit.setVisibility(View.VISIBLE);
                            iivSearchCollapse.setVisibility(View.GONE);

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {


                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    // Set right away rather than in onAnimationEnd, so scroll events fired during
                    // the animation do not start it again.
                    isToolbarSet = true;
                }
            } else {
                if (llSearchBar != null && isToolbarSet) {
                    //水平缩小
                    AnimatorUtils.getInstance().setScale(iivclassify, 1, 0.8484849f, null);
                    AnimatorUtils.getInstance().setScale(iivSearchCollapse, 1, 0.8484849f, null);
                    AnimatorUtils.getInstance().setScale(tvMainTitle, 1f, 0.7619048f,
                            new Animator.AnimatorListener() {

                                @Override
                                public void onAnimationStart(Animator animation) {

                                    // Mirror of the expand branch: the search card hides and the
                                    // compact search icon shows as soon as shrinking begins.
                                    cvEdit.setVisibility(View.GONE);
                                    iivSearchCollapse.setVisibility(View.VISIBLE);

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {


                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                    isToolbarSet = false;
                }
            }
        }
    };


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this view and the app component, then injects
        // mPresenter and mImageLoader through DiscoverFragment_MembersInjector.
        DaggerDiscoverComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    protected void lazyLoadData() {
        // Shows the loading page first, so it covers the sections until hideLoading. bringToFront
        // keeps the search bar drawn above the scrolling content.
        showLoading();
        llSearchBar.bringToFront();
        tvMainTitle.setText("发现");
        // The search box can't take focus or raise the keyboard. Taps on it reach onClick instead,
        // which opens the search screen.
        etvSearch.setFocusable(false);
        etvSearch.setFocusableInTouchMode(false);

        int statusHeight = DeviceUtils.getStatusBarHeight(getActivity());
        CommonUtils.setViewsOffsetStatusBarHeight(getActivity(), llSearchRoot);

        srlDiscover.setOnRefreshListener(this);
        // The refresh spinner starts just below the status bar and travels 40 dp further down, so
        // it is not hidden under the bar.
        srlDiscover.setProgressViewOffset(false, statusHeight, statusHeight + AutoSizeUtils.dp2px(getActivity(), 40));
        // The five requests are independent. The presenter answers through the matching show and
        // refresh callbacks, in whatever order they complete.
        mPresenter.requestBanner(bannerLocation);
        mPresenter.requestHeadlines();
        mPresenter.requestProducts();
        mPresenter.requestTopics();
        mPresenter.requestArticleCategory();
        nsvDiscover.setOnScrollChangeListener(scrollListener);
    }

    @OnClick({R.id.ll_sales_collection, R.id.ll_all_article, R.id.ll_all_topic,
            R.id.ll_all_products, R.id.ll_h5_case, R.id.ll_ad_reappear, R.id.ll_internal, R.id.cv_edit,
            R.id.etvSearch, R.id.iiv_classify, R.id.iiv_search_zip,
            R.id.iv_product1, R.id.iv_product2, R.id.iv_product3, R.id.ll_reload_view})
    public void onClick(View view) {
        switch (view.getId()) {
            // The collapsed search icon, the search field and the search card all report a click
            // event and open the same search screen.
            case R.id.iiv_search_zip:
            case R.id.etvSearch:
            case R.id.cv_edit:
                SimaStatisticHelper.sendSimaCustomEvent("discovery_page", " click", "", "my_entry");
                ARouter.getInstance().build("/native/SearchActivity").navigation();
                break;
            case R.id.iv_product1:
                // Each product image opens the product at the same index, but only if that many
                // products are loaded. With two products, tapping the third image does nothing.
                if (productsInfoList.size() < 1) break;
                ARouter.getInstance()
                        .build("/native/ProductDetailActivity")
                        .withInt("id", productsInfoList.get(0).getId())
                        .withString("name", productsInfoList.get(0).getName())
                        .navigation();
                break;
            case R.id.iv_product2:
                if (productsInfoList.size() < 2) break;
                ARouter.getInstance()
                        .build("/native/ProductDetailActivity")
                        .withInt("id", productsInfoList.get(1).getId())
                        .withString("name", productsInfoList.get(1).getName())
                        .navigation();
                break;
            case R.id.iv_product3:
                if (productsInfoList.size() < 3) break;
                ARouter.getInstance()
                        .build("/native/ProductDetailActivity")
                        .withInt("id", productsInfoList.get(2).getId())
                        .withString("name", productsInfoList.get(2).getName())
                        .navigation();
                break;
            case R.id.iiv_classify:
                ARouter.getInstance().build("/case/tags").navigation();
                break;
            case R.id.ll_all_article:
                // Passes the stored category list, which includes the pinned first entry added in
                // showArticleCategory.
                ARouter.getInstance().build("/article/list")
                        .withParcelableArrayList("articleCategory", (ArrayList<? extends Parcelable>) articleCategoryList)
                        .navigation();
                break;
            case R.id.ll_all_topic:
                // Same screen as ll_all_article, with an extra type of topic.
                ARouter.getInstance().build("/article/list")
                        .withParcelableArrayList("articleCategory", (ArrayList<? extends Parcelable>) articleCategoryList)
                        .withString("type", "topic")
                        .navigation();
                break;
            case R.id.ll_all_products:
                ARouter.getInstance()
                        .build("/product/list")
                        .navigation();
                break;
            case R.id.ll_sales_collection:
                ARouter.getInstance().build("/sales/ebsbook").navigation();
                break;
            case R.id.ll_h5_case:
                // These two entries open web pages built from Api.H5_DOMAIN plus a path, routed
                // through StaticDataManager.
                StaticDataManager.getInstance().schemeRoute(getActivity(), Api.H5_DOMAIN + "/sales/h5demo");
                break;
            case R.id.ll_ad_reappear:
                StaticDataManager.getInstance().schemeRoute(getActivity(), Api.H5_DOMAIN + "/sales/screenshots");
                break;
            case R.id.ll_reload_view:
                // The reload view shows the loading page again and then runs the same requests as
                // a pull-to-refresh.
                showLoading();
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshBanner(List<BannerItemInfo> itemInfoList) {
        // Returns early when the banner view is no longer bound.
        if (bannerView == null) {
            return;
        }
        bannerItemList = itemInfoList;
        // The creator returns this one holder instance every time it is asked.
        BannerViewHolder mzBannerView = new BannerViewHolder();

        bannerView.setPages(bannerItemList, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return mzBannerView;
            }
        });
        bannerView.start();
    }

    @Override
    public void showHeadLines(List<BannerItemInfo> headLinesList) {
        if (bannerHeadlines == null) return;
        headlinesList = headLinesList;
        // The headline holder is built with the number of headline items.
        HeadlinesViewHolder mzHeadlinesView = new HeadlinesViewHolder(headLinesList.size());
        bannerHeadlines.setPages(headlinesList, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return mzHeadlinesView;
            }
        });
        bannerHeadlines.start();
    }

    @Override
    public void showProducts(List<ProductsInfo> productsInfos) {
        // Stores the list for the click guards and loads at most three images, the minimum of
        // three and the list size. Five products load three images; two products load the first
        // two and leave the third image as it was.
        productsInfoList = productsInfos;
        ImageView[] ivProducts = {ivProduct1, ivProduct2, ivProduct3};
        for (int i = 0; i < Math.min(ivProducts.length, productsInfos.size()); i++) {
            mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder()
                    .url(productsInfos.get(i).getBanner())
                    .imageView(ivProducts[i])
                    .build());
        }
    }

    @Override
    public void showTopics(List<CaseTopic> topicList) {
        // Returns without changes when there is no activity, no list, or more than four topics,
        // since only four image views exist.
        if (getActivity() == null || topicList == null || topicList.size() > 4) {
            return;
        }
        // The topic section is only made visible here, once usable data has arrived.
        llTopic.setVisibility(View.VISIBLE);
        ImageView[] ivTopics = {ivTopic1, ivTopic2, ivTopic3, ivTopic4};
        for (int i = 0; i < topicList.size(); i++) {
            mImageLoader.loadImage(getActivity(), ImageConfigImpl.builder()
                    .url(topicList.get(i).getThumbnail())
                    .imageView(ivTopics[i])
                    .imageRadius(AutoSizeUtils.dp2px(getActivity(), i == 0 ? 12 : 4))
                    .isCenterCrop(true)
                    .placeholder(R.mipmap.ic_case_default)
                    .errorPic(R.mipmap.ic_case_default)
                    .build());

            // The index is copied into a variable the lambda can capture, so each image opens the
            // topic page for its own topic id.
            int index = i;
            ivTopics[i].setOnClickListener(v ->
                    StaticDataManager.getInstance().schemeRoute(getActivity(),
                            Api.H5_DOMAIN + "/topic/view?id=" + topicList.get(index).getId()));
        }
    }

    @Override
    public void showArticleCategory(List<ArticleCategory> articleCategories) {
        // Returns when the presenter is gone or there are no categories.
        if (mPresenter == null || articleCategories == null || articleCategories.size() <= 0) {
            return;
        }
        // Prepends a pinned category with id 0 that starts selected, which shifts every server
        // category up by one index.
        articleCategories.add(0, new ArticleCategory(0, "最新推荐", 0, true));
        llArticle.setVisibility(View.VISIBLE);
        articleCategoryList = articleCategories;
        // Clears the presenter's collected article sets, then requests articles for each category,
        // passing its id, its index and the total count.
        mPresenter.articleSetList.clear();
        for (int i = 0; i < articleCategories.size(); i++) {
            mPresenter.requestArticles(articleCategories.get(i).getId(), i, articleCategories.size());
        }
        DiscoverArticleCategoryAdapter discoverArticleCategoryAdapter =
                new DiscoverArticleCategoryAdapter(R.layout.item_discover_article_category,
                        articleCategories);
        // Adds a header to the tab strip, which shifts tab adapter positions by one. moveToCenter
        // adds that one back.
        discoverArticleCategoryAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.item_home_horizontal_hearder, null, false), 0, 0);
        rvArticleCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        discoverArticleCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the tab that is already selected does nothing. Otherwise the loop clears the
            // first selected tab it finds, which relies on at most one tab being selected.
            if (articleCategories.get(position).getSelected())
                return;
            for (ArticleCategory articleCategory : articleCategories) {
                if (articleCategory.getSelected()) {
                    articleCategory.setSelected(false);
                    break;
                }
            }
            articleCategories.get(position).setSelected(true);
            discoverArticleCategoryAdapter.notifyDataSetChanged();

            // Uses the tab adapter's header count to map a category index into rvArticle. That
            // works because the article adapter also has exactly one header, the spacer.
            rightPosition = position + discoverArticleCategoryAdapter.getHeaderLayoutCount();
            smoothMoveToPosition(rightPosition);
        });
        rvArticleCategory.setAdapter(discoverArticleCategoryAdapter);

    }

    @Override
    public void showArticles(List<ArticleSet> articleSetList) {
        // Returns on a null or empty list. Otherwise sorts the sets by ascending getPosition, so
        // list order follows category order.
        if (articleSetList == null || articleSetList.size() <= 0) {
            return;
        }

        Collections.sort(articleSetList, (o1, o2) ->
                o1.getPosition() > o2.getPosition() ? 1 : -1);

        DiscoverArticleAdapter discoverArticleAdapter = new DiscoverArticleAdapter(R.layout.item_discover_article, articleSetList);

        // A spacer header 16 dp wide and 1 px tall forms the left margin. It shifts article
        // positions by one, which ArticleScrollListener takes back off.
        View view = new View(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(AutoSizeUtils.dp2px(getActivity(), 16), 1));
        discoverArticleAdapter.addHeaderView(view, 0, 0);

        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Attaches the listener that selects and centers the tab for the article set in view.
        rvArticle.addOnScrollListener(new ArticleScrollListener());
        rvArticle.setAdapter(discoverArticleAdapter);
    }

    /**
     * Moves rvArticle so that the target set comes into view.
     */
    private void smoothMoveToPosition(int position) {

        int firstItem = ((LinearLayoutManager) rvArticle.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) rvArticle.getLayoutManager()).findLastVisibleItemPosition();
        // If the target is at or before the first visible item, a plain smooth scroll brings it in
        // from the left.
        if (position <= firstItem) {
            rvArticle.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // If the target is on screen, the list scrolls by its child's left edge minus 16 dp,
            // so it lines up just after the spacer margin. For example, with first visible 2 and
            // target 4, child index 2 has left 500 and 16 dp is 48, so the list scrolls by 452.
            int movePosition = position - firstItem;
            int top = rvArticle.getChildAt(movePosition).getLeft();
            rvArticle.smoothScrollBy(top - AutoSizeUtils.dp2px(mContext, 16), 0);
        } else {
            // A target beyond the last visible item is only scrolled into view, with no alignment.
            rvArticle.smoothScrollToPosition(position);
        }
        // Set after the scroll starts, so ArticleScrollListener ignores the scroll frames until
        // the list goes idle.
        move = true;
    }

    @Override
    public void onRefresh() {
        // Repeats the lazyLoadData requests without the view setup. hideLoading stops the spinner.
        mPresenter.requestBanner(bannerLocation);
        mPresenter.requestHeadlines();
        mPresenter.requestProducts();
        mPresenter.requestTopics();
        mPresenter.requestArticleCategory();
    }

    /**
     * position and lastPosition persist between scroll callbacks. lastPosition keeps the same tab
     * from being re-selected on every frame.
     */
    private class ArticleScrollListener extends RecyclerView.OnScrollListener {

        int position = 0;
        int lastPosition = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The list going idle ends a tab-driven scroll and turns tab syncing back on.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (move) {
                    move = false;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!move) {
                // Scans the visible children for one whose ll_root lies fully inside rvArticle.
                // Its adapter position minus the spacer header gives the category index. Scrolling
                // right or not at all keeps the first fully visible child; scrolling left keeps
                // the last one. If no child is fully visible, the previous position stays.
                int count = rvArticle.getChildCount();
                for (int i = 0; i < count; i++) {
                    View view = rvArticle.getChildAt(i);
                    if (childInParentRange(view.findViewById(R.id.ll_root), rvArticle)) {
                        position = rvArticle.getChildAdapterPosition(view) - 1;
                        if (dx >= 0) {
                            break;
                        }
                    }
                }

                // At either end of the list, the last or first category is chosen directly.
                // lastPosition is set to the chosen index in these branches too.
                if (!rvArticle.canScrollHorizontally(1)) {
                    lastPosition = articleCategoryList.size() - 1;
                    setArticleCategorySelected(articleCategoryList.size() - 1);
                } else if (!rvArticle.canScrollHorizontally(-1)) {
                    lastPosition = 0;
                    setArticleCategorySelected(0);
                } else {
                    // In the middle of the list, the tab is selected and centered only when the
                    // computed category changes.
                    if (position != lastPosition) {
                        lastPosition = position;
                        setArticleCategorySelected(position);
                        moveToCenter(position);
                    }
                }
            }
        }
    }

    private void setArticleCategorySelected(int position) {
        // Clears the first selected category and selects the given index, then redraws the whole
        // strip. The strip is not scrolled here.
        for (int i = 0; i < articleCategoryList.size(); i++) {
            if (articleCategoryList.get(i).getSelected()) {
                articleCategoryList.get(i).setSelected(false);
                break;
            }
        }
        articleCategoryList.get(position).setSelected(true);
        rvArticleCategory.getAdapter().notifyDataSetChanged();

    }


    private void moveToCenter(int position) {
        // Adds one to turn the category index into a tab adapter position past the strip header.
        position++;
        //将点击的position转换为当前屏幕上可见的item的位置以便于计算距离，从而实现居中
        View childAt = rvArticleCategory.getChildAt(position - ((LinearLayoutManager) rvArticleCategory.getLayoutManager()).findFirstVisibleItemPosition());
        // If the tab is on screen, scrolls by the tab's center minus the strip's center. For
        // example, left 600, width 200 and strip width 1080 give 600 + 100 - 540 = 160.
        if (childAt != null) {
            int x = childAt.getLeft() + (childAt.getWidth() / 2) - (rvArticleCategory.getWidth() / 2);
            rvArticleCategory.smoothScrollBy(x, 0);
        } else {
            // Otherwise uses child 1 as a reference and assumes all tabs share its width. The
            // distance is its center offset plus width times the number of items to the target.
            // With center 300, strip center 540, width 200, target position 10 and first visible
            // 2, the count is 7, so the scroll is 300 - 540 + 1400 = 1160.
            childAt = rvArticleCategory.getChildAt(1);
            if (childAt != null) {
                int childCenter = childAt.getLeft() + (childAt.getWidth() / 2);
                int rvCenter = rvArticleCategory.getWidth() / 2;
                int childWidth = childAt.getWidth();
                int position1 = ((LinearLayoutManager) rvArticleCategory.getLayoutManager()).findFirstVisibleItemPosition();
                int count = position - 1 - position1;
                int x = childCenter - rvCenter + (childWidth * count);
                rvArticleCategory.smoothScrollBy(x, 0);
            }
        }
    }


    /**
     * Returns true only when the child's on-screen left edge lies between the parent's left edge
     * and its right edge minus the child width, so the child fits fully across; vertical position
     * is ignored. With the parent at 0, width 1080 and child width 300, a left edge from 0 to 780
     * passes.
     */
    private boolean childInParentRange(View child, View parent) {
        boolean result = false;
        if (child == null || parent == null) return false;
        int[] childLocation = new int[2];
        child.getLocationOnScreen(childLocation);
        int[] parentLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);

        if (childLocation[0] >= parentLocation[0] && childLocation[0] <= parentLocation[0] + parent.getWidth() - child.getWidth()) {
            result = true;
        }
        return result;
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void showLoading() {
        if (loadPageView != null) {
            loadPageView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null) {
            loadPageView.loaded();
        }
        if (srlDiscover != null) {
            srlDiscover.setRefreshing(false);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports a page-show event each time the tab becomes visible to the user.
        if (isVisibleToUser) {
            SimaStatisticHelper.sendSimaCustomEvent("discovery_page", "show",
                    "0", "page_show");
        }
    }
}
