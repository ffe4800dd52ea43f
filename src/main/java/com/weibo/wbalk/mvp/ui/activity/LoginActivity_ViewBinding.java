/*
 * Fills LoginActivity's annotated view fields by looking up each id in a source view. Clicks on
 * skip1, skip2 and count_down go to target.onClick through debouncing listeners. unbind reverses
 * this: it nulls the fields, detaches the three click listeners and throws if called a second
 * time.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept apart from the target fields because unbind nulls those first and still needs these three
   * views to detach their click listeners.
   */
  private View skip1View;
  private View skip2View;
  private View countDownView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up in the whole window, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing from
    // source, so a layout change shows up here instead of as a later null.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.next = Utils.findRequiredView(source, R.id.next, "field 'next'");
    target.firstStep = Utils.findRequiredView(source, R.id.first_step, "field 'firstStep'");
    target.secondStep = Utils.findRequiredView(source, R.id.second_step, "field 'secondStep'");
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", EditText.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", EditText.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", EditText.class);
    target.num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'num4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.skip1, "field 'skip1' and method 'onClick'");
    target.skip1 = view;
    skip1View = view;
    // Debouncing listeners forward to the single onClick, which then picks its branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip2, "field 'skip2' and method 'onClick'");
    target.skip2 = view;
    skip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUser = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUser'");
    target.tvService = Utils.findRequiredView(source, R.id.tv_service_protocol, "field 'tvService'");
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_down, "field 'countDown' and method 'onClick'");
    // count_down is found once as a plain View for the listener and cast to TextView for the
    // field.
    target.countDown = Utils.castView(view, R.id.count_down, "field 'countDown'", TextView.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPhone = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPrivacy = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy'");
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields on an
    // already-cleared activity.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etPhone = null;
    target.next = null;
    target.firstStep = null;
    target.secondStep = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.skip1 = null;
    target.skip2 = null;
    target.tvUser = null;
    target.tvService = null;
    target.cbProtocol = null;
    target.phoneNum = null;
    target.countDown = null;
    target.llPhone = null;
    target.llPrivacy = null;

    skip1View.setOnClickListener(null);
    skip1View = null;
    skip2View.setOnClickListener(null);
    skip2View = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
  }
}
