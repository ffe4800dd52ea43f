/*
 * Binds EmailBindActivity. Only the EditText et_email becomes an activity field. The rl_back,
 * rl_confirm and btn_clear views are looked up just to route their clicks into the activity's
 * onClick through debouncing listeners. Each of these three is kept in a private field of this
 * class so unbind can detach its listener.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class EmailBindActivity_ViewBinding implements Unbinder {
  private EmailBindActivity target;

  /**
   * Holds the rl_back view for unbind; rl_confirm sits in rlConfirmView and btn_clear in
   * view2131361922.
   */
  private View view2131362823;

  private View rlConfirmView;

  private View view2131361922;

  public EmailBindActivity_ViewBinding(EmailBindActivity target) {
    // Binds from the decor view, so the content view must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  public EmailBindActivity_ViewBinding(final EmailBindActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The description names only the method because this view fills no activity field; that text
    // appears in the exception if rl_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131362823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'onClick'");
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_clear shares onClick with the other two, which receives the clicked view to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClick'");
    view2131361922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmailBindActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the already-cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // etEmail is the only activity field to clear; the three click views live only in this
    // binding.
    target.etEmail = null;

    // Removing the listeners releases each anonymous listener's captured reference to the
    // activity.
    view2131362823.setOnClickListener(null);
    view2131362823 = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
    view2131361922.setOnClickListener(null);
    view2131361922 = null;
  }
}
