/*
 * Wires MainTabActivity's layout to its fields using ButterKnife. The constructor looks up every
 * required view in the source hierarchy, casts it and stores it on the activity. It also attaches
 * a click listener to each of the five bottom-tab containers, and each listener forwards to the
 * activity's onclick. Those containers are kept in this object's own fields so that unbind can
 * later detach the listeners. unbind may be called only once: it clears every bound field on the
 * activity, then drops the listeners, and a second call throws.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.CaseFilterView;
import com.weibo.wbalk.widget.NotSlideViewPager;

public class MainTabActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled in. unbind sets this to null, which is how a repeated
     * unbind call is detected.
     */
    private MainTabActivity target;

    /**
     * Bottom-tab containers, kept only so unbind can remove the click listeners set on them. The
     * activity's own fields are nulled before that step and cannot be used for it.
     */
    private View homeBottomView;
    private View caseBottomView;
    private View internalDocumentBottomView;
    private View discoverBottomView;
    private View myBottomView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    public MainTabActivity_ViewBinding(MainTabActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired lookup throws if the id is absent from source or the view has a different
     * type, and the quoted text names the field in that error. The bindings are independent of one
     * another, so their order here does not matter.
     */
    public MainTabActivity_ViewBinding(final MainTabActivity target, View source) {
        this.target = target;

        target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", NotSlideViewPager.class);
        target.llRightDrawer = Utils.findRequiredViewAsType(source, R.id.ll_right_drawer, "field 'llRightDrawer'", LinearLayout.class);
        target.drawerLayoutFilter = Utils.findRequiredViewAsType(source, R.id.drawer_layout_filter, "field 'drawerLayoutFilter'", DrawerLayout.class);
        target.caseFilterView = Utils.findRequiredViewAsType(source, R.id.case_filter_view, "field 'caseFilterView'", CaseFilterView.class);
        // Each tab container is looked up as a plain View first. The same instance can then be
        // cast for the field and also kept for listener removal. The description names both the
        // field and the method, so a missing view reports both.
        View homeBottom = Utils.findRequiredView(source, R.id.ll_home_bottom, "field 'llHomeBottom' and method 'onclick'");
        target.llHomeBottom = Utils.castView(homeBottom, R.id.ll_home_bottom, "field 'llHomeBottom'", LinearLayout.class);
        homeBottomView = homeBottom;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // fast double tap on a tab reaches onclick once. The listener captures target, which keeps
        // the activity reachable from the view until unbind clears the listener.
        homeBottom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Each tab's icon and label are bound without a listener, so only the container receives
        // taps.
        target.ivHomeBottom = Utils.findRequiredViewAsType(source, R.id.iv_home_bottom, "field 'ivHomeBottom'", IconicsImageView.class);
        target.tvHomeBottom = Utils.findRequiredViewAsType(source, R.id.tv_home_bottom, "field 'tvHomeBottom'", TextView.class);
        View caseBottom = Utils.findRequiredView(source, R.id.ll_case_bottom, "field 'llCaseBottom' and method 'onclick'");
        target.llCaseBottom = Utils.castView(caseBottom, R.id.ll_case_bottom, "field 'llCaseBottom'", LinearLayout.class);
        caseBottomView = caseBottom;
        caseBottom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.ivCaseBottom = Utils.findRequiredViewAsType(source, R.id.iv_case_bottom, "field 'ivCaseBottom'", IconicsImageView.class);
        target.tvCaseBottom = Utils.findRequiredViewAsType(source, R.id.tv_case_bottom, "field 'tvCaseBottom'", TextView.class);
        View internalDocumentBottom = Utils.findRequiredView(source, R.id.ll_internal_document_bottom, "field 'llInternalDocumentBottom' and method 'onclick'");
        target.llInternalDocumentBottom = Utils.castView(internalDocumentBottom, R.id.ll_internal_document_bottom, "field 'llInternalDocumentBottom'", LinearLayout.class);
        internalDocumentBottomView = internalDocumentBottom;
        internalDocumentBottom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.ivInternalDocumentBottom = Utils.findRequiredViewAsType(source, R.id.iv_internal_document_bottom, "field 'ivInternalDocumentBottom'", IconicsImageView.class);
        target.tvInternalDocumentBottom = Utils.findRequiredViewAsType(source, R.id.tv_internal_document_bottom, "field 'tvInternalDocumentBottom'", TextView.class);
        View discoverBottom = Utils.findRequiredView(source, R.id.ll_discover_bottom, "field 'llDiscoverBottom' and method 'onclick'");
        target.llDiscoverBottom = Utils.castView(discoverBottom, R.id.ll_discover_bottom, "field 'llDiscoverBottom'", LinearLayout.class);
        discoverBottomView = discoverBottom;
        discoverBottom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.ivDiscoverBottom = Utils.findRequiredViewAsType(source, R.id.iv_discover_bottom, "field 'ivDiscoverBottom'", IconicsImageView.class);
        target.tvDiscoverBottom = Utils.findRequiredViewAsType(source, R.id.tv_discover_bottom, "field 'tvDiscoverBottom'", TextView.class);
        View myBottom = Utils.findRequiredView(source, R.id.ll_my_bottom, "field 'llMyBottom' and method 'onclick'");
        target.llMyBottom = Utils.castView(myBottom, R.id.ll_my_bottom, "field 'llMyBottom'", LinearLayout.class);
        myBottomView = myBottom;
        myBottom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.ivMyBottom = Utils.findRequiredViewAsType(source, R.id.iv_my_bottom, "field 'ivMyBottom'", IconicsImageView.class);
        target.tvMyBottom = Utils.findRequiredViewAsType(source, R.id.tv_my_bottom, "field 'tvMyBottom'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the lines below can still reach
        // the activity. Clearing the field first makes any repeated call hit the null check and
        // throw.
        MainTabActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all nineteen bound fields so the activity holds no view references after unbind.
        target.vp_main = null;
        target.llRightDrawer = null;
        target.drawerLayoutFilter = null;
        target.caseFilterView = null;
        target.llHomeBottom = null;
        target.ivHomeBottom = null;
        target.tvHomeBottom = null;
        target.llCaseBottom = null;
        target.ivCaseBottom = null;
        target.tvCaseBottom = null;
        target.llInternalDocumentBottom = null;
        target.ivInternalDocumentBottom = null;
        target.tvInternalDocumentBottom = null;
        target.llDiscoverBottom = null;
        target.ivDiscoverBottom = null;
        target.tvDiscoverBottom = null;
        target.llMyBottom = null;
        target.ivMyBottom = null;
        target.tvMyBottom = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // captured target.
        homeBottomView.setOnClickListener(null);
        homeBottomView = null;
        caseBottomView.setOnClickListener(null);
        caseBottomView = null;
        internalDocumentBottomView.setOnClickListener(null);
        internalDocumentBottomView = null;
        discoverBottomView.setOnClickListener(null);
        discoverBottomView = null;
        myBottomView.setOnClickListener(null);
        myBottomView = null;
    }
}
