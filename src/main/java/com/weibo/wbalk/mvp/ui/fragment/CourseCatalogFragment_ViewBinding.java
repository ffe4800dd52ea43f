/*
 * Binds this fragment's lesson list and load page views from the inflated layout into its fields,
 * failing if either id is absent. unbind clears both fields and may run only once.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class CourseCatalogFragment_ViewBinding implements Unbinder {
  private CourseCatalogFragment target;

  public CourseCatalogFragment_ViewBinding(CourseCatalogFragment target, View source) {
    this.target = target;

    target.rvCourseCatalog = Utils.findRequiredViewAsType(source, R.id.rv_course_catalog, "field 'rvCourseCatalog'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  public void unbind() {
    CourseCatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of touching the fragment
    // again.
    this.target = null;

    target.rvCourseCatalog = null;
    target.loadPageView = null;
  }
}
