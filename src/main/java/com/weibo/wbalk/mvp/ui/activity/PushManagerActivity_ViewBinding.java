/*
 * ButterKnife binding for the push settings activity. The constructor looks up the title, the
 * three switches, the two rows and the divider, assigning each to the activity. It also attaches a
 * check-change listener to each switch that forwards to onCheckedChanged. unbind clears the fields
 * and listeners again.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class PushManagerActivity_ViewBinding implements Unbinder {
  private PushManagerActivity target;

  private View view7f0a04c5;

  private View view7f0a04c7;

  private View view7f0a04c6;

  /**
   * With no explicit root, the decor view is searched, so this must run after the content view is
   * set.
   */
  public PushManagerActivity_ViewBinding(PushManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushManagerActivity_ViewBinding(final PushManagerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The view is looked up once as a plain View, then castView checks its type and throws with
    // the field name if it is not a SwitchCompat.
    view = Utils.findRequiredView(source, R.id.sc_push_all, "field 'scPushAll' and method 'onCheckedChanged'");
    target.scPushAll = Utils.castView(view, R.id.sc_push_all, "field 'scPushAll'", SwitchCompat.class);
    view7f0a04c5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards every checked change, including ones made by setChecked, because nothing here
        // filters them; the activity's isPressed check does that.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_push_xiaoneng, "field 'scPushXiaoneng' and method 'onCheckedChanged'");
    target.scPushXiaoneng = Utils.castView(view, R.id.sc_push_xiaoneng, "field 'scPushXiaoneng'", SwitchCompat.class);
    view7f0a04c7 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_push_invite_friend, "field 'scPushInviteFriend' and method 'onCheckedChanged'");
    target.scPushInviteFriend = Utils.castView(view, R.id.sc_push_invite_friend, "field 'scPushInviteFriend'", SwitchCompat.class);
    view7f0a04c6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.llPushXiaoneng = Utils.findRequiredViewAsType(source, R.id.ll_push_xiaoneng, "field 'llPushXiaoneng'", LinearLayout.class);
    target.llPushInviteFriend = Utils.findRequiredViewAsType(source, R.id.ll_push_invite_friend, "field 'llPushInviteFriend'", LinearLayout.class);
    // Bound as a plain View because only its visibility is changed.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    PushManagerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.scPushAll = null;
    target.scPushXiaoneng = null;
    target.scPushInviteFriend = null;
    target.llPushXiaoneng = null;
    target.llPushInviteFriend = null;
    // Nulling the fields drops the activity's references to its views.
    target.vDivider = null;

    ((CompoundButton) view7f0a04c5).setOnCheckedChangeListener(null);
    // Removing each listener stops the switches from calling onCheckedChanged on an unbound
    // activity.
    view7f0a04c5 = null;
    ((CompoundButton) view7f0a04c7).setOnCheckedChangeListener(null);
    view7f0a04c7 = null;
    ((CompoundButton) view7f0a04c6).setOnCheckedChangeListener(null);
    view7f0a04c6 = null;
  }
}
