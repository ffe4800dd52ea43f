/*
 * Looks up InvitationActivity's six view fields by id under a root view and nulls them on unbind.
 * With only the activity given, the root is the window's decor view, so the layout must already be
 * inflated. A missing id or a view of the wrong class makes the lookup throw with the field name
 * in the message. unbind may run once, and a second call throws IllegalStateException.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    target.ivUpper = Utils.findRequiredView(source, R.id.iv_upper, "field 'ivUpper'");
    target.inviteCount = Utils.findRequiredViewAsType(source, R.id.invite_count, "field 'inviteCount'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", Button.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'qrcode'", ImageView.class);
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpper = null;
    target.inviteCount = null;
    target.gold = null;
    target.invite = null;
    target.qrcode = null;
    target.back = null;
  }
}
