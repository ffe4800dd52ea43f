/*
 * Binds MarketingknowledgeActivity's twelve @BindView fields with ButterKnife. The constructor
 * looks up each view by id in the source hierarchy, checks its type and assigns it to the
 * activity. unbind clears all of them. No listeners are set, so unbinding only needs to null the
 * fields. unbind may run once; a second call throws.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.weibo.wbalk.R;

public class MarketingknowledgeActivity_ViewBinding implements Unbinder {
    private MarketingknowledgeActivity target;


    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must be set first.
     */
    public MarketingknowledgeActivity_ViewBinding(MarketingknowledgeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id or a view of a different type throws, and the error
     * message carries the quoted field name.
     */
    public MarketingknowledgeActivity_ViewBinding(MarketingknowledgeActivity target, View source) {
        this.target = target;

        target.ivAvatarMarketing = Utils.findRequiredViewAsType(source, R.id.iv_avatar_marketing, "field 'ivAvatarMarketing'", ImageView.class);
        target.tvNameMarketing = Utils.findRequiredViewAsType(source, R.id.tv_name_marketing, "field 'tvNameMarketing'", TextView.class);
        target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.vpBrand = Utils.findRequiredViewAsType(source, R.id.vp_brand, "field 'vpBrand'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled. The null check
        // turns a repeated unbind into an IllegalStateException.
        MarketingknowledgeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to all twelve views.
        target.ivAvatarMarketing = null;
        target.tvNameMarketing = null;
        target.rlTopContent = null;
        target.rlBg = null;
        target.ivBack = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.tabLayout = null;
        target.appBar = null;
        target.vpBrand = null;
    }
}
