/*
 * Binds SettingBindActivity's fields and click handler to its layout. The constructor looks up
 * each view by id, fills back, phone, rlMail and the text and icon fields, and routes clicks on
 * the mail, WeChat and Weibo rows to onClick. unbind clears the fields and detaches those three
 * click listeners, and throws if it is called twice. back gets no listener here; the activity
 * attaches its own in initData.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class SettingBindActivity_ViewBinding implements Unbinder {
  private SettingBindActivity target;

  private View rlMailView;

  private View rlBindWechatView;

  private View rlBindWeiboView;

  public SettingBindActivity_ViewBinding(SettingBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingBindActivity_ViewBinding(final SettingBindActivity target, View source) {
    this.target = target;

    View view;
    // Fields declared as plain View use findRequiredView without a type cast; a missing id still
    // throws, naming the field.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // rl_bind_mail is both the rlMail field and a click source, so it is stored on the target and
    // in rlMailView.
    view = Utils.findRequiredView(source, R.id.rl_bind_mail, "field 'rlMail' and method 'onClick'");
    target.rlMail = view;
    rlMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvWeibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    target.ivWechat = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'");
    target.ivWeibo = Utils.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo'");
    // The WeChat and Weibo rows have no field in the activity, only a click handler, so these
    // private references are all that let unbind detach them.
    view = Utils.findRequiredView(source, R.id.rl_bind_wechat, "method 'onClick'");
    rlBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_weibo, "method 'onClick'");
    rlBindWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.phone = null;
    target.rlMail = null;
    target.tvMail = null;
    target.tvWechat = null;
    target.tvWeibo = null;
    target.ivWechat = null;
    target.ivWeibo = null;

    // Only listeners set here are removed; the back listener set in initData is left as it is.
    rlMailView.setOnClickListener(null);
    rlMailView = null;
    rlBindWechatView.setOnClickListener(null);
    rlBindWechatView = null;
    rlBindWeiboView.setOnClickListener(null);
    rlBindWeiboView = null;
  }
}
