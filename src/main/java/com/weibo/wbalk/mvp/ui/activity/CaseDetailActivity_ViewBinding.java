/*
 * Looks up the case detail screen's views under a root view, assigns them to CaseDetailActivity
 * fields, and attaches debounced click listeners to nine views, all of which forward to the
 * activity's single onClick. Where a view is both a field and a click target, one findRequiredView
 * result feeds both the cast into the field and the listener. The raw view is also kept here so
 * unbind can remove the listener. Construction does every lookup eagerly and stops at the first
 * missing or mistyped id. unbind clears all fields and listeners and may run only once.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.FlowLayout;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;

public class CaseDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which makes a repeated unbind throw.
     */
    private CaseDetailActivity target;

    /**
     * One field per click-bound view, nine in total, kept so unbind can detach listeners; share
     * and download are held only here, not on the activity.
     */
    private View view7f0a0270;
    private View view7f0a02e6;
    private View view7f0a005c;
    private View view7f0a0256;
    private View view7f0a021f;
    private View view7f0a01f4;
    private View view7f0a0409;
    private View view7f0a0269;
    private View view7f0a020e;

    /**
     * Uses the window's decor view as the root, so the activity's content view must be set before
     * this runs or the first lookup throws.
     */
    public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written. If the layout lacks an id, the exception names the first
     * missing one and leaves the activity partly bound.
     */
    public CaseDetailActivity_ViewBinding(final CaseDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description covers both the field and the handler because one lookup serves both.
        // castView then checks the type and throws with the field name if it does not match.
        view = Utils.findRequiredView(source, R.id.iv_thumb_nail, "field 'ivThumbNail' and method 'onClick'");
        target.ivThumbNail = Utils.castView(view, R.id.iv_thumb_nail, "field 'ivThumbNail'", ImageView.class);
        view7f0a0270 = view;
        // Each listener forwards the exact view tapped, after the debouncing base has dropped
        // quick repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", FlowLayout.class);
        target.rvRelated = Utils.findRequiredViewAsType(source, R.id.rv_related, "field 'rvRelated'", RecyclerView.class);
        target.rvContractArticle = Utils.findRequiredViewAsType(source, R.id.rv_contract_article, "field 'rvContractArticle'", RecyclerView.class);
        target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", NestedScrollView.class);
        // floating is stored as a plain View with no cast, so any view type under this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.ll_floating, "field 'floating' and method 'onClick'");
        target.floating = view;
        view7f0a02e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", IconicsImageView.class);
        view7f0a005c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvCaseTime = Utils.findRequiredViewAsType(source, R.id.tv_case_start_time, "field 'tvCaseTime'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.llBrightPoint = Utils.findRequiredViewAsType(source, R.id.ll_bright_point, "field 'llBrightPoint'", LinearLayout.class);
        // Plain-View lookups such as ivFloating only require the id to exist; their class is not
        // checked.
        target.ivFloating = Utils.findRequiredView(source, R.id.iv_floating, "field 'ivFloating'");
        target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebView'", LinearLayout.class);
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        // The praise and favourite icons each get their own listener, but both reach the same
        // onClick with their own view as argument.
        view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onClick'");
        target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", IconicsImageView.class);
        view7f0a0256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'ivFav' and method 'onClick'");
        target.ivFav = Utils.castView(view, R.id.iv_favorite, "field 'ivFav'", IconicsImageView.class);
        view7f0a021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivNew = Utils.findRequiredView(source, R.id.iv_new, "field 'ivNew'");
        target.ivAward = Utils.findRequiredView(source, R.id.iv_award, "field 'ivAward'");

        // loadPageView and videoView bind to app widget classes, so the layout must use those
        // classes or subclasses under these ids, or the cast check throws.
        target.loadPageView = Utils.findRequiredViewAsType(source, R.id.loadPageView, "field 'loadPageView'",
                LoadPageView.class);
        target.rvH5 = Utils.findRequiredViewAsType(source, R.id.rv_h5, "field 'rvH5'", RecyclerView.class);
        target.rlH5 = Utils.findRequiredView(source, R.id.rl_h5, "field 'rlH5'");
        target.rlArtical = Utils.findRequiredView(source, R.id.rl_artical, "field 'rlArtical'");
        // These three are typed as ViewGroup, so any container layout under the id is accepted.
        target.llAward = Utils.findRequiredViewAsType(source, R.id.ll_award, "field 'llAward'", ViewGroup.class);
        target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", ViewGroup.class);
        target.llProducts = Utils.findRequiredViewAsType(source, R.id.ll_products, "field 'llProducts'", ViewGroup.class);
        target.llRelated = Utils.findRequiredView(source, R.id.ll_related, "field 'llRelated'");
        target.pageDivider = Utils.findRequiredView(source, R.id.page_divider, "field 'pageDivider'");
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", IjkVideoView.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        // The banner button and banner file container are click targets. The icon and label bound
        // just after them are fields only, with no listener.
        view = Utils.findRequiredView(source, R.id.iv_banner_button, "field 'ivBannerButton' and method 'onClick'");
        target.ivBannerButton = Utils.castView(view, R.id.iv_banner_button, "field 'ivBannerButton'", IconicsImageView.class);
        view7f0a01f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_banner_file, "field 'rlBannerFile' and method 'onClick'");
        target.rlBannerFile = Utils.castView(view, R.id.rl_banner_file, "field 'rlBannerFile'", RelativeLayout.class);
        view7f0a0409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivBannerFile = Utils.findRequiredViewAsType(source, R.id.iv_banner_file, "field 'ivBannerFile'", IconicsImageView.class);
        target.tvBannerFile = Utils.findRequiredViewAsType(source, R.id.tv_banner_file, "field 'tvBannerFile'", TextView.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        target.rlWebview = Utils.findRequiredView(source, R.id.rl_webview, "field 'rlWebview'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ctlLayout = Utils.findRequiredViewAsType(source, R.id.ctl_layout, "field 'ctlLayout'", CollapsingToolbarLayout.class);
        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
        // Share and download are handler-only: their views are found without a cast and are not
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view7f0a0269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_download, "method 'onClick'");
        view7f0a020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor: each field set there is nulled, then all nine listeners are
     * removed. The anonymous listeners capture target, so removing them stops the views from
     * keeping the activity reachable.
     */
    @Override
    public void unbind() {
        CaseDetailActivity target = this.target;
        // A second call throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field writes, with the local copy used afterwards, so the instance
        // reads as unbound from this point.
        this.target = null;

        target.ivThumbNail = null;
        target.tagGroup = null;
        target.rvRelated = null;
        target.rvContractArticle = null;
        target.svParent = null;
        target.floating = null;
        target.back = null;
        target.tvBrand = null;
        target.tvCaseTime = null;
        target.tvCompany = null;
        target.llBrightPoint = null;
        target.ivFloating = null;
        target.llWebView = null;
        target.tvPraise = null;
        target.ivPraise = null;
        target.ivFav = null;
        target.ivNew = null;
        target.ivAward = null;
        target.loadPageView = null;
        target.rvH5 = null;
        target.rlH5 = null;
        target.rlArtical = null;
        target.llAward = null;
        target.llIndustry = null;
        target.llProducts = null;
        target.llRelated = null;
        target.pageDivider = null;
        target.videoView = null;
        target.ivBanner = null;
        target.ivBannerButton = null;
        target.rlBannerFile = null;
        target.ivBannerFile = null;
        target.tvBannerFile = null;
        target.rvFile = null;
        target.rlWebview = null;
        target.tvTitle = null;
        target.ctlLayout = null;
        target.rvProducts = null;

        // Listener removal goes through this class's own fields, since share and download have no
        // activity field.
        view7f0a0270.setOnClickListener(null);
        view7f0a0270 = null;
        view7f0a02e6.setOnClickListener(null);
        view7f0a02e6 = null;
        view7f0a005c.setOnClickListener(null);
        view7f0a005c = null;
        view7f0a0256.setOnClickListener(null);
        view7f0a0256 = null;
        view7f0a021f.setOnClickListener(null);
        view7f0a021f = null;
        view7f0a01f4.setOnClickListener(null);
        view7f0a01f4 = null;
        view7f0a0409.setOnClickListener(null);
        view7f0a0409 = null;
        view7f0a0269.setOnClickListener(null);
        view7f0a0269 = null;
        view7f0a020e.setOnClickListener(null);
        view7f0a020e = null;
    }
}
