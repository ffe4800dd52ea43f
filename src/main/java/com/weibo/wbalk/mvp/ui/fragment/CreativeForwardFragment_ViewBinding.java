/*
 * Binds CreativeForwardFragment's view fields by id from the inflated layout and routes clicks on
 * the login prompt to the fragment's onClick; unbind reverses both. Each required lookup throws
 * with the quoted field description when the id is missing or the view has the wrong type. The
 * constructor and unbind run as a pair: unbind clears the target reference first, so a second call
 * throws IllegalStateException instead of nulling the fields again.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.weibo.wbalk.R;

@SuppressWarnings("ALL")
public class CreativeForwardFragment_ViewBinding implements Unbinder {

    private CreativeForwardFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view after the fragment's own
     * field has been cleared.
     */
    private View llModuleLoginView;

    public CreativeForwardFragment_ViewBinding(final CreativeForwardFragment target, View source) {
        this.target = target;

        target.llForwardHierarchy = Utils.findRequiredViewAsType(source, R.id.ll_forward_hierarchy, "field 'llForwardHierarchy'", LinearLayout.class);
        target.tvForwardHierarchy = Utils.findRequiredViewAsType(source, R.id.tv_forward_hierarchy, "field 'tvForwardHierarchy'", TextView.class);
        target.tvSubtitleForward = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_forward, "field 'tvSubtitleForward'", TextView.class);
        target.bcForward = Utils.findRequiredViewAsType(source, R.id.bc_forward, "field 'bcForward'", BarChart.class);
        target.dividerForward = Utils.findRequiredView(source, R.id.divider_forward, "field 'dividerForward'");
        target.tvSubtitleTotalForward = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_total_forward, "field 'tvSubtitleTotalForward'", TextView.class);
        target.rvTotalForward = Utils.findRequiredViewAsType(source, R.id.rv_total_forward, "field 'rvTotalForward'", RecyclerView.class);
        target.dividerTotalForward = Utils.findRequiredView(source, R.id.divider_total_forward, "field 'dividerTotalForward'");
        target.rvInfluence = Utils.findRequiredViewAsType(source, R.id.rv_influence, "field 'rvInfluence'", RecyclerView.class);
        target.dividerInfluence = Utils.findRequiredView(source, R.id.divider_influence, "field 'dividerInfluence'");
        target.tvSubtitleInfluence = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_influence, "field 'tvSubtitleInfluence'", TextView.class);
        target.rlForward = Utils.findRequiredViewAsType(source, R.id.rl_forward, "field 'rlForward'", RelativeLayout.class);
        // The login prompt is looked up once as a plain View and then cast, because the same view
        // serves as both a bound field and the click source. The description string names both
        // uses in the error.
        View view = Utils.findRequiredView(source, R.id.ll_module_login, "field 'llModuleLogin' and method 'onClick'");
        target.llModuleLogin = Utils.castView(view, R.id.ll_module_login, "field 'llModuleLogin'", LinearLayout.class);
        llModuleLoginView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
        // fast double tap does not start two login navigations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreativeForwardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields lets the null check above reject any later unbind
        // call.
        this.target = null;

        target.llForwardHierarchy = null;
        target.tvForwardHierarchy = null;
        target.tvSubtitleForward = null;
        target.bcForward = null;
        target.dividerForward = null;
        target.tvSubtitleTotalForward = null;
        target.rvTotalForward = null;
        target.dividerTotalForward = null;
        target.rvInfluence = null;
        target.dividerInfluence = null;
        target.tvSubtitleInfluence = null;
        target.rlForward = null;
        target.llModuleLogin = null;

        // Removing the listener stops the view from holding a reference back to the fragment
        // through the click callback.
        llModuleLoginView.setOnClickListener(null);
        llModuleLoginView = null;
    }
}
