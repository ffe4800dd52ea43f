/*
 * Binds CollegePurchaseActivity's views. The constructor fills twelve view fields on the activity.
 * It also wires tv_purchase and tv_recharge to the activity's onClick through debouncing
 * listeners, keeping those two views in this class so unbind can take the listeners back off.
 * unbind nulls all twelve fields and may be called only once per binding.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class CollegePurchaseActivity_ViewBinding implements Unbinder {
  private CollegePurchaseActivity target;

  private View tvPurchaseView;

  private View tvRechargeView;

  public CollegePurchaseActivity_ViewBinding(CollegePurchaseActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public CollegePurchaseActivity_ViewBinding(final CollegePurchaseActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is missing or the view
    // has another type, and the message names the field. A layout mismatch therefore fails here at
    // bind time instead of as a later null.
    target.tvCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'tvCountTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    // tv_purchase is both a field and a click target. It is found once, cast to TextView for
    // tvPurchase, and the same View is kept in tvPurchaseView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase' and method 'onClick'");
    target.tvPurchase = Utils.castView(view, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    tvPurchaseView = view;
    // The anonymous listener captures target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCollegePurchase = Utils.findRequiredViewAsType(source, R.id.rv_college_purchase, "field 'rvCollegePurchase'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // The loading view here comes from R.id.loading, while CheckoutActivity binds load_page_view,
    // so each id must match its own activity's layout.
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  public void unbind() {
    CollegePurchaseActivity target = this.target;
    // Nulling this.target first makes any repeat unbind fail on this check with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountTitle = null;
    target.tvCount = null;
    target.tvCost = null;
    target.tvTotalCost = null;
    target.tvGold = null;
    target.tvPurchase = null;
    target.tvDiscount = null;
    target.tvRecharge = null;
    target.rvCollegePurchase = null;
    target.title = null;
    target.tvNotice = null;
    target.loadPageView = null;

    // Only the two click targets carry listeners from this class; the other ten views just lose
    // their field references above.
    tvPurchaseView.setOnClickListener(null);
    tvPurchaseView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
