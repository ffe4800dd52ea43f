/*
 * Shows the signed-in user's avatar and display name under a collapsing toolbar, above a tabbed
 * pager holding two recommendation fragments. setupActivityComponent takes the image loader from
 * the app component, and initView supplies the layout. initData first fills the header in setView,
 * then builds the pager in initFragments. setView depends on mImageLoader already being set, and
 * all user data comes from StaticDataManager's userInfo.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.FragmentUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter;
import com.weibo.wbalk.mvp.ui.fragment.CaseRecommendFragment;
import com.weibo.wbalk.mvp.ui.fragment.ProductRecommendFragment;

import java.util.ArrayList;
import java.util.List;

public class MarketingknowledgeActivity extends BaseActivity {
    @BindView(R.id.iv_avatar_marketing)
    ImageView ivAvatarMarketing;
    @BindView(R.id.tv_name_marketing)
    TextView tvNameMarketing;
    @BindView(R.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.vp_brand)
    ViewPager vpBrand;

    /**
     * Set in setupActivityComponent and used by setView to load the avatar.
     */
    private ImageLoader mImageLoader;
    /**
     * Tab titles, in the same order as the fragments added in initFragments: the first title goes
     * with the product fragment, the second with the case fragment.
     */
    private String[] tabTitles = new String[]{"产品推荐", "案例推荐"};
    /**
     * Pages handed to the pager adapter; the page at index i shows under tabTitles[i].
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setView();
        initFragments();
    }

    private void setView() {
        // Makes the status bar transparent and lets the layout extend under it. The two padding
        // calls then push the header content and toolbar down by the status-bar height so they are
        // not drawn beneath it.
        UltimateBarX.with(this)
                .fitWindow(true)
                .transparent()
                .applyStatusBar();
        UltimateBarX.addStatusBarTopPadding(rlTopContent);
        UltimateBarX.addStatusBarTopPadding(toolbar);
        // The toolbar must be installed as the action bar before getSupportActionBar is called, or
        // that call returns null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Loads the avatar as a cross-faded circle. The placeholder shows while the image loads.
        mImageLoader.loadImage(this,
                ImageConfigImpl
                        .builder()
                        .imageView(ivAvatarMarketing)
                        .placeholder(R.mipmap.ic_avatar)
                        .url(StaticDataManager.getInstance().userInfo.getUser_avatar())
                        .isCircle(true)
                        .isCrossFade(true)
                        .build());

        // The display name falls back in order: name if non-empty, else uname if non-empty, else
        // the phone number. For example, an empty name with uname "abc" shows "abc"; if both are
        // empty, the phone number shows.
        String nickName = StaticDataManager.getInstance().userInfo.getPhone();

        if (!TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getName())) {
            nickName = StaticDataManager.getInstance().userInfo.getName();
        } else if (!TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getUname())) {
            nickName = StaticDataManager.getInstance().userInfo.getUname();
        }

        tvNameMarketing.setText(nickName);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_marketing_knowledge;
    }

    /**
     * Fragments are appended product first, then case, to match tabTitles.
     */
    private void initFragments() {
        ProductRecommendFragment productInfoFragment = FragmentUtils.getProductRecommendFragment();
        CaseRecommendFragment caseInfoFragment = FragmentUtils.getCaseRecommendFragment();
        fragmentList.add(productInfoFragment);
        fragmentList.add(caseInfoFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        vpBrand.setAdapter(fragmentAdapter);
        // setupWithViewPager builds one tab per adapter page and keeps tab selection and page
        // swipes in step, so it has to run after the adapter is set.
        tabLayout.setupWithViewPager(vpBrand);

    }
}
