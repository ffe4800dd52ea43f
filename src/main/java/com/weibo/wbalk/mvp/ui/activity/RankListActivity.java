/*
 * Shows a ranking screen that lists either recommended cases or in-depth articles, chosen by the
 * intent's "type" extra. initData sets the header labels, installs a scroll listener that fades
 * the toolbar in and out past the header image, and then requests one of two lists from the
 * presenter. The matching View callback, showRankList or showDeepInterpretationList, loads the
 * first item's image into the header, installs an adapter with its click routing, and hides the
 * loading page. The header view reports its dominant colour, which tints the icon card and later
 * the toolbar.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.AnimatorUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerRankListComponent;
import com.weibo.wbalk.mvp.contract.RankListContract;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.DeepInterpretionInfo;
import com.weibo.wbalk.mvp.presenter.RankListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.DeepInterpretationAdapter;
import com.weibo.wbalk.mvp.ui.adapter.RankCaseAdapter;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.RankListBgView;

import java.util.List;

import javax.inject.Inject;

public class RankListActivity extends BaseActivity<RankListPresenter> implements RankListContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    @BindView(R.id.iv_rank_list_bg)
    RankListBgView ivRankListBg;

    @BindView(R.id.tv_rank_list_icon)
    TextView tvRankListIcon;

    @BindView(R.id.cv_rank_list_icon)
    CardView cvRankListIcon;

    @BindView(R.id.tv_rank_list_title)
    TextView tvRankListTitle;

    @BindView(R.id.rv_rank_list)
    RecyclerView rvRankList;

    @BindView(R.id.bg_toolbar)
    View bgToolbar;

    @BindView(R.id.nsv_rank_list)
    NestedScrollView nsvRankList;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Inject
    ImageLoader mImageLoader;

    /**
     * Remembers the toolbar's current state so a fade starts only when the scroll crosses the
     * header's bottom edge, not on every scroll event. It starts false, so the first scroll inside
     * the header fades the toolbar out and hides the title.
     */
    private boolean isActionBarTransparent = false;

    /**
     * Holds the intent's "type" extra. After initData it is "case", "article", or "latest" for any
     * other non-empty value.
     */
    private String type;
    RankCaseAdapter caseAdapter;
    DeepInterpretationAdapter deepInterpretationAdapter;
    /**
     * Keeps the last case list so the brand child-click handler can read items by position. It
     * stays null until showRankList runs.
     */
    List<CaseItemInfo> rankList;
    List<DeepInterpretionInfo> deepInterpretionInfoList;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rank_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRankListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        UltimateBarX.with(this)
                .fitWindow(false)
                .light(true)
                .applyStatusBar();

        // The loading page stays up until a show callback calls hideLoading.
        showLoading();

        type = getIntent().getStringExtra("type");

        // A missing or empty type returns before any listener is set or request is made, so the
        // loading page stays shown and nothing is fetched.
        if (TextUtils.isEmpty(type)) return;

        SimaStatisticHelper.sendSimaCustomEvent(
                "case_rank_list_page",
                "show",
                "page_show");


        // "case" and the default branch set the same labels and send the same event, but the
        // default also rewrites type to "latest". "article" sends no extra event.
        switch (type) {
            case "case":
                tvRankListIcon.setText("小编推荐");
                tvRankListTitle.setText("小编推荐");

                SimaStatisticHelper.sendSimaCustomEvent(
                        "rank_latest",
                        "show",
                        "",
                        "page_show");
                break;

            case "article":
                tvRankListIcon.setText("深度解读");
                tvRankListTitle.setText("深度解读");
                break;

            default:
                this.type = "latest";
                tvRankListIcon.setText("小编推荐");
                tvRankListTitle.setText("小编推荐");

                SimaStatisticHelper.sendSimaCustomEvent(
                        "rank_latest",
                        "show",
                        "",
                        "page_show");
                break;
        }

        nsvRankList.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Compares the scroll offset with the header view's bottom edge. With a bottom of
                // 600, scrollY 400 keeps or makes the toolbar transparent, while 700 makes it
                // opaque.
                if (scrollY <= ivRankListBg.getBottom()) {

                    if (!isActionBarTransparent) {
                        AnimatorUtils.getInstance().setAlpha(bgToolbar, 0f);
                        tvTitle.setVisibility(View.GONE);
                        isActionBarTransparent = true;
                    }

                } else {

                    if (isActionBarTransparent) {

                        // Subtracting 0x01000000 lowers only the alpha byte by one, so 0xFF336699
                        // becomes 0xFE336699. The colour is set before the fade-in so the toolbar
                        // appears in the header's colour.
                        bgToolbar.setBackgroundColor(ivRankListBg.getDominantColor() - 0x01000000);

                        AnimatorUtils.getInstance().setAlpha(bgToolbar, 1f, new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The title appears only once the fade-in has finished, not while
                                // the toolbar is still translucent.
                                tvTitle.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        // The flag flips at once rather than at animation end, so further scroll
                        // events past the header do not restart the fade.
                        isActionBarTransparent = false;
                    }
                }

            }
        });

        // The header view calls back with a colour after it loads, and that colour tints the icon
        // card behind the label.
        ivRankListBg.setOnLoadListener(new RankListBgView.OnLoadListener() {
            @Override
            public void onLoaded(int color) {
                cvRankListIcon.setCardBackgroundColor(color);
            }
        });


        // Only "article" loads articles. Both "case" and "latest" request the weekly list.
        if ("article".equals(type)) {
            mPresenter.requestDeepInterpretationList();
        } else {
            mPresenter.requestWeeklyList();
        }
    }


    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


        }
    };

    /**
     * Expects a non-empty list, because get(0) supplies the header banner. An empty list throws
     * IndexOutOfBoundsException before any adapter is set.
     */
    @Override
    public void showRankList(List<CaseItemInfo> caseItemInfoList) {

        rankList = caseItemInfoList;

        mImageLoader.loadImage(this,
                ImageConfigImpl
                        .builder()
                        .url(caseItemInfoList.get(0).getBanner())
                        .imageView(ivRankListBg)
                        .build());

        caseAdapter = new RankCaseAdapter(caseItemInfoList);
        rvRankList.setAdapter(caseAdapter);
        rvRankList.setLayoutManager(new LinearLayoutManager(this));
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens case detail for the clicked item's id. The click event records that item's
                // activity name as its title.
                ARouter
                        .getInstance()
                        .build("/case/view")
                        .withString("id", caseItemInfoList.get(position).getId())
                        .navigation();

                SimaStatisticHelper.sendSimaCustomEvent(
                        "case_rank_list_page",
                        "click",
                        "0",
                        "case_detail",
                        "{title:" + caseItemInfoList.get(position).getActivity_name() + "}");

            }
        });

        caseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only taps on the brand row are handled. Other child views registered on the
                // adapter are ignored here.
                if (id == R.id.rl_brand) {

                    if (rankList == null) return;

                    // Adapter positions count header views, so the header count is added to reach
                    // the clicked row's brand icon. That icon is shared with the next screen under
                    // the name "home_brand_icon".
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                            new Pair<View, String>(caseAdapter.getViewByPosition(rvRankList, caseAdapter.getHeaderLayoutCount() + position, R.id.iv_case_brand),
                                    "home_brand_icon"));

                    // Passes the clicked item's company, brand, thumbnail and list position to the
                    // brand screen, together with the shared-element options.
                    ARouter
                            .getInstance()
                            .build("/brand/view")
                            .withInt("company_id", rankList.get(position).getCompany().getId())
                            .withString("company_name", rankList.get(position).getCompany().getName())
                            .withInt("brand_id", rankList.get(position).getBrand().getId())
                            .withString("brand_name", rankList.get(position).getBrand().getName())
                            .withString("thumbnail", rankList.get(position).getThumbnail())
                            .withInt("position", position)
                            .withOptionsCompat(options)
                            .navigation(getActivity());

                }
            }
        });

        // Loading is hidden only after the adapter and its listeners are in place.
        hideLoading();
    }


    /**
     * Same flow as showRankList, with an article list. The first item's thumbnail becomes the
     * header, so an empty list throws at get(0).
     */
    @Override
    public void showDeepInterpretationList(List<DeepInterpretionInfo> deepInterpretionInfo) {

        deepInterpretionInfoList = deepInterpretionInfo;

        mImageLoader.loadImage(this,
                ImageConfigImpl
                        .builder()
                        .url(deepInterpretionInfo.get(0).getThumbnail())
                        .imageView(ivRankListBg)
                        .build());

        deepInterpretationAdapter = new DeepInterpretationAdapter(R.layout.item_deep_interpretation_list, deepInterpretionInfoList);
        rvRankList.setAdapter(deepInterpretationAdapter);
        rvRankList.setLayoutManager(new LinearLayoutManager(this));
        deepInterpretationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Builds the page address from the H5 domain and the item's id; an id of "42"
                // gives Api.H5_DOMAIN + "/article/view?id=42".
                ARouter
                        .getInstance()
                        .build("/native/WebviewActivity")
                        .withString("url", Api.H5_DOMAIN + "/article/view?id=" + deepInterpretionInfo.get(position).getId())
                        .navigation();

                SimaStatisticHelper.sendSimaCustomEvent(
                        "case_rank_list_page",
                        "click",
                        "0",
                        "article_detail",
                        "{title:" + deepInterpretionInfo.get(position).getTitle() + "}");
            }
        });

        hideLoading();
    }


    /**
     * Calls onBackPressed first, which itself sends "goback", so one tap records "goback" and then
     * "back".
     */
    @OnClick({R.id.rl_back})
    public void onclick(View v) {

        int id = v.getId();
        if (id == R.id.rl_back) {
            onBackPressed();
            SimaStatisticHelper.sendSimaCustomEvent(
                    "case_rank_list_page",
                    "click",
                    "back");
        }
    }

    /**
     * System back and the back button both pass through here, so each records "goback" after the
     * superclass handles the press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SimaStatisticHelper.sendSimaCustomEvent(
                "case_rank_list_page",
                "click",
                "goback");
    }

    /**
     * The null check lets loading be toggled even when the bound view is absent, as after
     * unbinding.
     */
    @Override
    public void showLoading() {
        if (loadPageView != null)
            loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null)
            loadPageView.loaded();
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return loadPageView;
    }

    /**
     * Returns this activity, which the brand transition options and navigation use as their host.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
