/*
 * Shows a full-screen, three-page guide carousel and then opens the industry chooser. While the
 * guide is open, width-based scaling is turned off in AutoSizeConfig. getResources also calls
 * autoConvertDensity with 375f and true. Width-based scaling is turned back on when leaving
 * through skip or start, and again in onDestroy. On the last page, the skip link and page
 * indicator are swapped for a start button.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.model.entity.GuideItem;
import com.weibo.wbalk.mvp.ui.holder.GuidePageViewHolder;
import com.weibo.wbalk.widget.banner.MZBannerView;

import java.util.ArrayList;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 引导页
 */
public class GuidePageActivity extends BaseActivity {
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.banner_guide)
    MZBannerView bannerGuide;
    @BindView(R.id.btn_start)
    Button btnStart;
    /**
     * Built in initData with three items. onPageSelected uses its size to tell when the last page
     * is showing.
     */
    private ArrayList<GuideItem> guideList;

    /**
     * Left empty because nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_guide_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //引导页期间关闭按宽度适配，离开时恢复
        AutoSizeConfig.getInstance().setBaseOnWidth(false);
        // Each item pairs a text image with a content image resource, and the order in which they
        // are added is the page order.
        guideList = new ArrayList<>();
        GuideItem one = new GuideItem();
        one.setGuide_text(R.mipmap.ic_guide_text_one);
        one.setGuide_content(R.mipmap.ic_guide_content_one);
        guideList.add(one);
        GuideItem two = new GuideItem();
        two.setGuide_text(R.mipmap.ic_guide_text_two);
        two.setGuide_content(R.mipmap.ic_guide_content_two);
        guideList.add(two);
        GuideItem three = new GuideItem();
        three.setGuide_text(R.mipmap.ic_guide_text_three);
        three.setGuide_content(R.mipmap.ic_guide_content_three);
        guideList.add(three);

        bannerGuide.setIndicatorRes(R.drawable.indicator_horizon,R.drawable.indicator_horizon_selected);
        // Places the indicator 20dp above the bottom, converted to pixels for this screen.
        bannerGuide.setIndicatorPadding(0,0,0, AutoSizeUtils.dp2px(this,20));
        // The factory gives every page its own new GuidePageViewHolder.
        bannerGuide.setPages(guideList, () -> new GuidePageViewHolder());
        //设置页面监听事件
        bannerGuide.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With three pages, index 2 is the last. It shows the start button and hides both
                // skip and the indicator. Indexes 0 and 1 bring them back, so swiping back from
                // the last page undoes the swap.
                if (i == guideList.size()-1) {
                    btnStart.setVisibility(View.VISIBLE);
                    tvSkip.setVisibility(View.GONE);
                    bannerGuide.setIndicatorVisible(false);
                } else {
                    btnStart.setVisibility(View.GONE);
                    tvSkip.setVisibility(View.VISIBLE);
                    bannerGuide.setIndicatorVisible(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @OnClick({R.id.tv_skip, R.id.btn_start})
    public void onClick(View view) {
        // Both buttons take the same path. It turns width-based scaling back on before leaving,
        // then opens the chooser and finishes.
        switch(view.getId()){
            case R.id.tv_skip:
            case R.id.btn_start:
                AutoSizeConfig.getInstance().setBaseOnWidth(true);
                ARouter.getInstance().build("/native/FirstChooseActivity").navigation();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Also restores the setting when the activity ends some other way, such as by back. After
        // skip or start this just sets the same value again.
        AutoSizeConfig.getInstance().setBaseOnWidth(true);
        super.onDestroy();
    }


    @Override
    public Resources getResources() {
        // Density is converted only when ALKUtils.isMainThread() returns true. Other calls get the
        // resources without that step.
        if (ALKUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, true);
        }
        return super.getResources();
    }
}
