/*
 * Binds the share-image screen's five views to LessonShareImgActivity's fields. When only the
 * activity is given, it looks them up under the window's decor view. Each lookup throws if the
 * view is missing or has the wrong type. No listeners are set here, because the activity wires its
 * own clicks in initData. unbind() nulls the fields and throws if it is called a second time.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class LessonShareImgActivity_ViewBinding implements Unbinder {
  private LessonShareImgActivity target;

  public LessonShareImgActivity_ViewBinding(LessonShareImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LessonShareImgActivity_ViewBinding(LessonShareImgActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlDownload = Utils.findRequiredView(source, R.id.rl_download, "field 'rlDownload'");
    target.llParent = Utils.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.rlBack = Utils.findRequiredView(source, R.id.rl_close, "field 'rlBack'");
  }

  @Override
  public void unbind() {
    LessonShareImgActivity target = this.target;
    // target becomes null after the first unbind(), so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.rlDownload = null;
    target.llParent = null;
    target.rlBack = null;
  }
}
