/*
 * Shows one brand's home page: a collapsing header with the brand icon and the brand and company
 * names, over two tabs, one for cases and one for creative references. initData reads the intent
 * extras, fills the header and toolbar, builds the two fragments, and registers an app bar
 * listener. As the header collapses, that listener fades in the compact toolbar content and swaps
 * the status bar style and back icon. The header icon is the shared-element target of the enter
 * transition, which starts only after its image load ends and the next frame is about to draw.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.FragmentUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter;
import com.weibo.wbalk.mvp.ui.fragment.BrandHomeCaseFragment;
import com.weibo.wbalk.mvp.ui.fragment.BrandHomeReferenceFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BrandHomeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_brand_top)
    ImageView ivBrandTop;
    @BindView(R.id.tv_brand_top)
    TextView tvBrandTop;
    @BindView(R.id.tv_company_top)
    TextView tvCompanyTop;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_brand_icon)
    ImageView toolbarBrandIcon;
    @BindView(R.id.toolbar_brand_name)
    TextView toolbarBrandName;
    @BindView(R.id.toolbar_company_name)
    TextView toolbarCompanyName;
    @BindView(R.id.toolbar_share)
    RelativeLayout toolbarShare;
    @BindView(R.id.ll_toolbar_content)
    LinearLayout llToolbarContent;
    @BindView(R.id.vp_brand)
    ViewPager vpBrand;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rl_top_content)
    RelativeLayout rlTopContent;

    private ImageLoader mImageLoader;

    private String companyName;
    private String thumbnail;
    private int companyId;
    private int brandId;
    private String brandName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {


        // Only the image loader is taken from the app component and no inject call is made.
        // setViews relies on mImageLoader already being set by this point.
        mImageLoader = appComponent.imageLoader();
    }

    /**
     * The tab titles follow the same order as fragmentList: index 0 is the case fragment and index
     * 1 the reference fragment, which the tab listener's positions also assume.
     */
    String[] titles = {"经典案例", "创意参考"};
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {

        SimaStatisticHelper.sendSimaCustomEvent("brand_page","show","","page_show");
        UltimateBarX.with(this)
                .fitWindow(true)
                .transparent()
                .applyStatusBar();
        // With a transparent status bar drawn over the content, the toolbar and the top header are
        // padded down by the status bar height so it does not cover them.
        UltimateBarX.addStatusBarTopPadding(toolbar);
        UltimateBarX.addStatusBarTopPadding(rlTopContent);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Clears whatever shared elements the framework matched and maps only home_brand_icon, so
        // that transition name lands on ivBrandTop.
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                sharedElements.clear();
                sharedElements.put("home_brand_icon", ivBrandTop);
            }
        });

        companyName = getIntent().getStringExtra("company_name");
        companyId = getIntent().getIntExtra("company_id", 0);
        brandName = getIntent().getStringExtra("brand_name");
        brandId = getIntent().getIntExtra("brand_id", 0);

        thumbnail = getIntent().getStringExtra("thumbnail");
        setViews();

        initFragments();


        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The callback can run while bound views are null, for example once bindings are
            // cleared, so it returns early instead of throwing.
            if (llToolbarContent == null || collapsingToolbar == null || toolbar == null) {
                return;
            }

            // The threshold is two thirds of the collapse range, as a negative offset, using
            // integer division. Example: toolbar 150, status bar 60 and collapsing toolbar 600
            // give (150+60-600)*2/3 = -260. verticalOffset runs downward from 0 when expanded, so
            // alpha is negative while expanded, 0 at -260, 0.5 at -330 and 1 at -400. The compact
            // content therefore fades in over the 140 pixels of scroll past the threshold.
            llToolbarContent.setAlpha((float) ((((toolbar.getHeight() + DeviceUtils.getStatusBarHeight(this) - collapsingToolbar.getHeight()) * 2) / 3 - verticalOffset) / 140f));
            // Past the threshold (below -260 in the example) the back icon turns black unless dark
            // mode is on, and the status bar light flag is the inverse of dark mode. Above the
            // threshold, light is turned off and the icon is white.
            if ((toolbar.getHeight() + DeviceUtils.getStatusBarHeight(this) - collapsingToolbar.getHeight()) * 2 / 3 > verticalOffset) {
                if (!ArmsUtils.getDarkModeStatus(this)) {
                    ivBack.setImageResource(R.mipmap.ic_toolbar_close_black);
                }
                UltimateBarX.with(this)
                        .light(!ArmsUtils.getDarkModeStatus(this))
                        .applyStatusBar();
            } else {
                UltimateBarX.with(this)
                        .light(false)
                        .applyStatusBar();
                ivBack.setImageResource(R.mipmap.ic_toolbar_close_white);
            }
        });
    }

    private void setViews() {

        // Returning true from both callbacks tells Glide the listener handled the result, so Glide
        // does not set the image itself, and onResourceReady sets the drawable by hand. Both paths
        // call startPostponed, so the enter transition starts whether or not the image loads.
        GlideArms.with(this).load(thumbnail).circleCrop().addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                startPostponed();
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ivBrandTop.setImageDrawable(resource);
                startPostponed();
                return true;
            }
        }).into(ivBrandTop);
        tvBrandTop.setText(brandName);
        tvCompanyTop.setText(companyName);

        mImageLoader.loadImage(this, ImageConfigImpl.builder()
                .url(thumbnail)
                .imageView(toolbarBrandIcon)
                .isCircle(true)
                .isCrossFade(true)
                .build());
        toolbarBrandName.setText(brandName);
        toolbarCompanyName.setText(companyName);

    }

    /**
     * The case fragment gets both company_id and brand_id, while the reference fragment gets only
     * company_id. Missing intent extras arrive here as 0. setupWithViewPager builds the tabs from
     * the adapter, and only after that is the selection listener added.
     */
    private void initFragments() {

        BrandHomeCaseFragment brandHomeCaseFragment = FragmentUtils.getBrandHomeCaseFragment();
        Bundle bundle_case = new Bundle();
        bundle_case.putInt("company_id", companyId);
        bundle_case.putInt("brand_id", brandId);
        brandHomeCaseFragment.setArguments(bundle_case);

        BrandHomeReferenceFragment brandHomeReferenceFragment = FragmentUtils.getBrandHomeReferenceFragment();
        Bundle bundle_reference = new Bundle();
        bundle_reference.putInt("company_id", companyId);
        brandHomeReferenceFragment.setArguments(bundle_reference);

        fragmentList.add(brandHomeCaseFragment);
        fragmentList.add(brandHomeReferenceFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        vpBrand.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(vpBrand);

        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    private void startPostponed() {
        // Waits for the next pre-draw so the header is laid out before the transition starts. The
        // listener removes itself first so it fires once per call, and returning true lets that
        // frame draw.
        tvBrandTop.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tvBrandTop.getViewTreeObserver().removeOnPreDrawListener(this);
                ActivityCompat.startPostponedEnterTransition(BrandHomeActivity.this);
                return true;
            }
        });
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Positions follow the fragmentList order: 0 is the case tab and logs the brand id, 1
            // is the reference tab and logs no id. Reselecting a tab sends nothing.
            switch (tab.getPosition()) {
                case 0:
                    //切换品牌页面品牌
                    SimaStatisticHelper.sendSimaCustomEvent("brand_page", "click",String.valueOf(brandId), "change_brand");
                    break;
                case 1:
                    //切换品牌创意参考
                    SimaStatisticHelper.sendSimaCustomEvent("brand_page", "click","", "reference_entry");
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @OnClick({R.id.ll_company_top, R.id.ll_toolbar_company_name})
    public void onClick(View view) {
        // Both the header and the toolbar company name lead to the same route, passing
        // company_name and company_id, the keys BrandHomeAboutActivity reads from its intent.
        switch (view.getId()) {
            case R.id.ll_company_top:
            case R.id.ll_toolbar_company_name:
                SimaStatisticHelper.sendSimaCustomEvent("brand_page", "click",String.valueOf(companyId), "org_entry");
                ARouter.getInstance().build("/company/view")
                        .withString("company_name", companyName)
                        .withInt("company_id", companyId)
                        .navigation();
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_brand_home;
    }

    @Override
    public void onBackPressed() {
        // The close event is sent after the default back handling, with the brand id as its value.
        super.onBackPressed();
        SimaStatisticHelper.sendSimaCustomEvent("brand_page", "click",String.valueOf(brandId), "close");
    }
}
