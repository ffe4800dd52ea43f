/*
 * Binds `SearchActivity`'s annotated view fields. The constructor looks up each id under a root
 * view and assigns the result to the matching field, and `unbind` sets them all back to null,
 * after which the activity must not touch them.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is the root, so any id inside the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is absent or has the wrong type. The
    // quoted field name goes into that error message.
    target.flHotkey = Utils.findRequiredViewAsType(source, R.id.fl_hotkey, "field 'flHotkey'", FlowLayout.class);
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlowLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Fields typed as plain `View` need no cast, so the untyped lookup is used.
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.parent = Utils.findRequiredView(source, R.id.search_parent, "field 'parent'");
    target.tvHistory = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvDeleteHistory = Utils.findRequiredViewAsType(source, R.id.tv_delete_history, "field 'tvDeleteHistory'", TextView.class);
    target.llHistory = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
    target.llSearchRoot = Utils.findRequiredViewAsType(source, R.id.ll_search_root, "field 'llSearchRoot'", LinearLayout.class);
    target.llSearchEdit = Utils.findRequiredViewAsType(source, R.id.ll_search_edit, "field 'llSearchEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing `target` first makes a second `unbind` call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHotkey = null;
    target.flHistory = null;
    target.etSearch = null;
    target.cancel = null;
    target.parent = null;
    target.tvHistory = null;
    target.tvDeleteHistory = null;
    target.llHistory = null;
    target.close = null;
    target.llSearchRoot = null;
    target.llSearchEdit = null;
  }
}
