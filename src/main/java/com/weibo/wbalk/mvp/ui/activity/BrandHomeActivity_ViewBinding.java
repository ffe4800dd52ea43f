/*
 * Looks up the brand home screen's views under a root view, stores them in fields of a
 * BrandHomeActivity, and sends clicks on two company-name containers to the activity's onClick.
 * The constructor does every lookup at once and stops at the first missing or mistyped id. unbind
 * reverses this by nulling each field and removing both listeners. It must run after construction,
 * and only once per instance.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.weibo.wbalk.R;

public class BrandHomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private BrandHomeActivity target;

    /**
     * Keeps the two click-bound views so unbind can detach their listeners; neither view is stored
     * on the activity.
     */
    private View view7f0a02c6;
    private View view7f0a0347;

    /**
     * Binds against the window's decor view, so setContentView must already have run; otherwise
     * the first required lookup throws.
     */
    public BrandHomeActivity_ViewBinding(BrandHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrandHomeActivity_ViewBinding(final BrandHomeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent under source or the view is not of the stated
        // class. The quoted text names the field in that error.
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpBrand = Utils.findRequiredViewAsType(source, R.id.vp_brand, "field 'vpBrand'", ViewPager.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarShare = Utils.findRequiredViewAsType(source, R.id.toolbar_share, "field 'toolbarShare'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.llToolbarContent = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_content, "field 'llToolbarContent'", LinearLayout.class);
        target.toolbarBrandIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_brand_icon, "field 'toolbarBrandIcon'", ImageView.class);
        target.toolbarBrandName = Utils.findRequiredViewAsType(source, R.id.toolbar_brand_name, "field 'toolbarBrandName'", TextView.class);
        target.toolbarCompanyName = Utils.findRequiredViewAsType(source, R.id.toolbar_company_name, "field 'toolbarCompanyName'", TextView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.ivBrandTop = Utils.findRequiredViewAsType(source, R.id.iv_brand_top, "field 'ivBrandTop'", ImageView.class);
        target.tvBrandTop = Utils.findRequiredViewAsType(source, R.id.tv_brand_top, "field 'tvBrandTop'", TextView.class);
        target.tvCompanyTop = Utils.findRequiredViewAsType(source, R.id.tv_company_top, "field 'tvCompanyTop'", TextView.class);
        // Only a listener is wanted here, so the view is found without a cast and kept in a field
        // purely for unbind.
        view = Utils.findRequiredView(source, R.id.ll_company_top, "method 'onClick'");
        view7f0a02c6 = view;
        // The debouncing base drops quick repeat taps, then doClick passes the tapped view on to
        // onClick unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same handler as the company block above, so taps on either container reach the one
        // onClick method with their own view as argument.
        view = Utils.findRequiredView(source, R.id.ll_toolbar_company_name, "method 'onClick'");
        view7f0a0347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the activity's view fields and strips both listeners. The anonymous listeners capture
     * target, so leaving them set would keep the activity reachable through these views.
     */
    @Override
    public void unbind() {
        BrandHomeActivity target = this.target;
        // target doubles as the bound flag: a second call finds null and throws instead of
        // touching the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field writes and then the local copy is used, so the instance counts
        // as unbound from here on.
        this.target = null;

        target.rlBg = null;
        target.rlTopContent = null;
        target.tabLayout = null;
        target.vpBrand = null;
        target.appBar = null;
        target.toolbar = null;
        target.toolbarBack = null;
        target.toolbarShare = null;
        target.ivBack = null;
        target.ivShare = null;
        target.llToolbarContent = null;
        target.toolbarBrandIcon = null;
        target.toolbarBrandName = null;
        target.toolbarCompanyName = null;
        target.collapsingToolbar = null;
        target.ivBrandTop = null;
        target.tvBrandTop = null;
        target.tvCompanyTop = null;

        // Listeners are removed through this class's own references, because the activity holds no
        // field for either of these two views.
        view7f0a02c6.setOnClickListener(null);
        view7f0a02c6 = null;
        view7f0a0347.setOnClickListener(null);
        view7f0a0347 = null;
    }
}
