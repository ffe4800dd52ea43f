/*
 * Binds the purchase-success screen. Six fields on the activity are filled, and btn_to_list and
 * tv_notice also forward clicks to the activity's onClick through debouncing listeners. Those two
 * views are kept in this class as well, so unbind can remove their listeners after it has nulled
 * the activity's fields.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.weibo.wbalk.R;

public class CollegePurchaseSuccessActivity_ViewBinding implements Unbinder {
  private CollegePurchaseSuccessActivity target;

  private View btnToListView;

  private View tvNoticeView;

  public CollegePurchaseSuccessActivity_ViewBinding(CollegePurchaseSuccessActivity target) {
    // The one-argument form uses the decor view as root, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public CollegePurchaseSuccessActivity_ViewBinding(final CollegePurchaseSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ivPurchase = Utils.findRequiredViewAsType(source, R.id.iv_purchase, "field 'ivPurchase'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_list, "field 'btnToList' and method 'onClick'");
    // castView throws if btn_to_list is not a Button or a subclass, so the layout must keep that
    // type.
    target.btnToList = Utils.castView(view, R.id.btn_to_list, "field 'btnToList'", Button.class);
    btnToListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onClick'");
    // Here tv_notice is clickable and cast to TextView, whereas CollegePurchaseActivity binds
    // tv_notice as a field with no listener.
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    tvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollegePurchaseSuccessActivity target = this.target;
    // A second unbind throws here rather than nulling fields on an activity this binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPurchase = null;
    target.tvMessage = null;
    target.tvCost = null;
    target.btnToList = null;
    target.title = null;
    target.tvNotice = null;

    // Detaching uses the binding's own View references, which stay valid even though
    // target.btnToList and target.tvNotice were nulled just above.
    btnToListView.setOnClickListener(null);
    btnToListView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
  }
}
