/*
 * Shows trade records as two tabs over a ViewPager. The first page comes from
 * FragmentUtils.getPaymentFragment and the second from getOrderListFragment. initData styles the
 * status bar, sets the toolbar title and builds the pages. The fragment list and the titles array
 * go to one FragmentAdapter, and the TabLayout takes its tabs from that pager.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.FragmentUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {


    @BindView(R.id.tl_orders)
    TabLayout tabLayout;

    @BindView(R.id.toolbar_title)
    TextView tvTitle;

    @BindView(R.id.vp_orders)
    ViewPager vpOrders;

    /**
     * Taken from the app component in setupActivityComponent.
     */
    private ImageLoader mImageLoader;//用于加载图片的管理类


    /**
     * titles[i] labels fragmentList.get(i), so adding or reordering a page means changing both in
     * step.
     */
    String[] titles = new String[]{"充值", "购买"};
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Added after setupWithViewPager in initFragments. onTabSelected only reads the position.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar();

        tvTitle.setText("交易记录");
        initFragments();
    }

    private void initFragments() {
        Fragment fragment = FragmentUtils.getPaymentFragment();
        Fragment buyFragment = FragmentUtils.getOrderListFragment();

        // Add order sets the page order: index 0 is the payment fragment and index 1 is the order
        // list.
        fragmentList.add(fragment);
        fragmentList.add(buyFragment);

        // Uses the activity's support fragment manager, so the pages are hosted by this activity.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        vpOrders.setAdapter(fragmentAdapter);
        // Must follow setAdapter, because the tabs are built from the pager's adapter.
        tabLayout.setupWithViewPager(vpOrders);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
