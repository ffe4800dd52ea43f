/*
 * Connects a TagTogetherActivity to the views in its layout. The constructor looks up each
 * required view by resource id under a source view, casts it and stores it in the activity's
 * fields. It also attaches a debounced click listener to the load page view that forwards to the
 * activity's onClick. unbind reverses this by nulling every bound field and detaching that
 * listener, and it works once per binding, since a second call throws.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.sticky.StickyHeadContainer;

public class TagTogetherActivity_ViewBinding implements Unbinder {
  private TagTogetherActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on, even after the
   * activity's loadPageView field has been nulled.
   */
  private View view2131362655;

  @UiThread
  public TagTogetherActivity_ViewBinding(TagTogetherActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagTogetherActivity_ViewBinding(final TagTogetherActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvTagLeft = Utils.findRequiredViewAsType(source, R.id.rv_tag_left, "field 'rvTagLeft'", RecyclerView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvTagHead = Utils.findRequiredViewAsType(source, R.id.tv_tag_head, "field 'tvTagHead'", TextView.class);
    target.shcTag = Utils.findRequiredViewAsType(source, R.id.shc_tag, "field 'shcTag'", StickyHeadContainer.class);
    target.llTagHead = Utils.findRequiredViewAsType(source, R.id.ll_tag_head, "field 'llTagHead'", LinearLayout.class);
    // Fetched as a plain View first because it has two roles: it is cast into the loadPageView
    // field below and it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.loadPageView, "field 'loadPageView' and method 'onClick'");
    target.loadPageView = Utils.castView(view, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
    view2131362655 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, then passes the clicked view on
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TagTogetherActivity target = this.target;
    // Because target is cleared right after this check, any later call finds null and throws, so
    // unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rvTagLeft = null;
    target.rvTag = null;
    target.tvTagHead = null;
    target.shcTag = null;
    target.llTagHead = null;
    target.loadPageView = null;

    // The listener is detached through the saved view reference, because the activity's own field
    // was already set to null above.
    view2131362655.setOnClickListener(null);
    view2131362655 = null;
  }
}
