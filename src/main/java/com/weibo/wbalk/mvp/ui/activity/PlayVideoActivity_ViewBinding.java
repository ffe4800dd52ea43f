/*
 * Binds the required IjkVideoView into PlayVideoActivity.ijkVideoView. When built from the
 * activity alone, it uses the window's decor view as the search root. unbind clears that field,
 * and a second unbind throws IllegalStateException.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijk_video_view, "field 'ijkVideoView'", IjkVideoView.class);
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijkVideoView = null;
  }
}
