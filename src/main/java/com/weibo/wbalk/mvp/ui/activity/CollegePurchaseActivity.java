/*
 * Confirmation screen for buying courses or signing up for an exam; the "type" extra equal to
 * "college_exam" selects exam wording and statistics names, and any other value, including none,
 * selects course mode. initData reads the extras, shows loading and asks the presenter for the
 * consume item. The presenter answers through consumeItem, which stores the item, fills the price
 * fields and calls refreshEcash to show either the purchase or the recharge button. The purchase
 * click reads the stored item's price, so it depends on consumeItem having run first. A
 * "pay_success" event re-runs the balance check after a top-up.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.di.component.DaggerCollegePurchaseComponent;
import com.weibo.wbalk.mvp.contract.CollegePurchaseContract;
import com.weibo.wbalk.mvp.model.entity.ConsumeItem;
import com.weibo.wbalk.mvp.model.entity.PurchaseEvent;
import com.weibo.wbalk.mvp.presenter.CollegePurchasePresenter;
import com.weibo.wbalk.mvp.ui.adapter.CollegePurchaseAdapter;
import com.weibo.wbalk.widget.LoadPageView;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * 课程或考试的确认购买页面
 */
public class CollegePurchaseActivity extends BaseActivity<CollegePurchasePresenter> implements CollegePurchaseContract.View {

  @BindView(R.id.tv_count_title)
  TextView tvCountTitle;
  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.tv_cost)
  TextView tvCost;
  @BindView(R.id.tv_total_cost)
  TextView tvTotalCost;
  @BindView(R.id.tv_gold)
  TextView tvGold;
  @BindView(R.id.tv_purchase)
  TextView tvPurchase;
  @BindView(R.id.tv_discount)
  TextView tvDiscount;
  @BindView(R.id.tv_recharge)
  TextView tvRecharge;
  @BindView(R.id.rv_college_purchase)
  RecyclerView rvCollegePurchase;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.tv_notice)
  TextView tvNotice;
  @BindView(R.id.loading)
  LoadPageView loadPageView;

  @Inject
  CollegePurchaseAdapter collegePurchaseAdapter;

  /**
   * Set only by consumeItem; refreshEcash and the purchase click both read its price.
   */
  private ConsumeItem mConsumeItem;
  /**
   * Parcelable taken from the "eventbus" extra and passed unchanged to the presenter on purchase.
   */
  private PurchaseEvent purchaseEvent;

  private String type;
  /**
   * Item id from the intent, defaulting to 0; sent with every statistics event and with the
   * purchase.
   */
  private int id;
  /**
   * Used only in exam mode, where it is shown as the count instead of the item list size.
   */
  private int examCount;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // The builder needs both the app component and this view before build; inject then fills
    // mPresenter and collegePurchaseAdapter.
    DaggerCollegePurchaseComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_college_purchase;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    showLoading();

    type = getIntent().getStringExtra("type");
    id = getIntent().getIntExtra("id", 0);
    examCount = getIntent().getIntExtra("examCount", 0);
    purchaseEvent = getIntent().getParcelableExtra("eventbus");

    // The page name depends on type; the click and back handlers repeat the same choice so that
    // all events of one screen share a name.
    SimaStatisticHelper.sendSimaCustomEvent("college_exam".equals(type) ? "college_pay_exam_page" : "college_pay_course_page",
            "show", String.valueOf(id), "page_show");

    rvCollegePurchase.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvCollegePurchase.setAdapter(collegePurchaseAdapter);

    // Calling equals on the literal keeps a missing type from throwing and sends it to the course
    // branch.
    if ("college_exam".equals(type)) {
      title.setText("报名考试");
      tvCountTitle.setText("考试次数");
      tvPurchase.setText("确认报名");
      tvNotice.setText("· 报名成功后可随时开始考试\n" +
              "· 中途退出考试界面可在考试时间结束前重新进入考场\n" +
              "· 到达考试时间后系统自动交卷\n" +
              "· 考试开始则消耗一次考试次数，考试次数为0后，再次考试需要重新报名");
    } else {
      title.setText("确认结算");
      tvCountTitle.setText("总计课程");
      tvPurchase.setText("确认购买");
      tvNotice.setText("· 课程有效期为永久\n" +
              "· 您购买的为虚拟内容服务，一经售出，无法退换\n" +
              "· 购买后，可在App个人中心-已购课程中查看和使用");
    }
    // Results come back asynchronously through consumeItem.
    mPresenter.getcollegeConsumeItem(type, id);
  }

  @Override
  public void showLoading() {
    // The null check lets this run even when the loading view is not bound.
    if (loadPageView != null) {
      loadPageView.loading();
    }
  }

  @Override
  public void hideLoading() {
    if (loadPageView != null) {
      loadPageView.loaded();
    }
  }

  @Override
  public void showMessage(String message) {
    ArmsUtils.makeText(getActivity(), message);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public LoadPageView getLoadPageView() {
    return loadPageView;
  }

  @OnClick({R.id.tv_recharge, R.id.tv_purchase})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_recharge: {
        SimaStatisticHelper.sendSimaCustomEvent("college_exam".equals(type) ? "college_pay_exam_page" : "college_pay_course_page",
                "click", String.valueOf(id), "recharge");
        // A top-up started here is picked up later through the pay_success subscriber.
        ARouter.getInstance().build("/my/ecash").navigation();
      }
      break;
      case R.id.tv_purchase: {
        SimaStatisticHelper.sendSimaCustomEvent("college_exam".equals(type) ? "college_pay_exam_page" : "college_pay_course_page",
                "click", String.valueOf(id), "confirm_purchase");
        if (mPresenter != null) {
          // The price sent is the current price of the loaded item, not the original price.
          mPresenter.collegeConsumeBuy(type, id, mConsumeItem.getPrice(), purchaseEvent);
        }
      }
      break;
    }
  }

  @Override
  public void consumeItem(ConsumeItem consumeItem) {
    this.mConsumeItem = consumeItem;
    // In exam mode examCount 3 shows "3 次"; in course mode a list of 2 entries shows "2 个".
    if ("college_exam".equals(type)) {
      tvCount.setText(examCount + " 次");
    } else {
      tvCount.setText(consumeItem.getList().size() + " 个");
    }
    tvCost.setText(String.valueOf(consumeItem.getPrice()));
    // With price_origin 100 and price 80 the difference is 20, so the label shows "（已优惠20）"; a
    // difference of 0 or less hides it, although its text is still set.
    tvDiscount.setVisibility(consumeItem.getPrice_origin() - consumeItem.getPrice() > 0 ? View.VISIBLE : View.GONE);
    tvDiscount.setText("（" + "已优惠" + (consumeItem.getPrice_origin() - consumeItem.getPrice()) + "）");
    tvTotalCost.setText(String.valueOf(consumeItem.getPrice()));
    refreshEcash();
  }

  private void refreshEcash() {
    // The check allows an equal balance: price 50 with ecash 50 shows the purchase button, while
    // ecash 40 shows "40（金币不足）" and the recharge button instead.
    boolean canDismiss = mConsumeItem.getPrice() <= StaticDataManager.getInstance().getUserInfo(this).getEcash();
    if (canDismiss) {
      tvGold.setText(String.valueOf(StaticDataManager.getInstance().getUserInfo(this).getEcash()));
      tvPurchase.setVisibility(View.VISIBLE);
      tvRecharge.setVisibility(View.GONE);
    } else {
      tvGold.setText(StaticDataManager.getInstance().getUserInfo(this).getEcash() + "（金币不足）");
      tvPurchase.setVisibility(View.GONE);
      tvRecharge.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Triggered by an EventBus post tagged "pay_success"; the string payload is ignored, and the
   * balance is read again from StaticDataManager.
   */
  @Subscriber(tag = "pay_success")
  public void paySuccess(String s) {
    refreshEcash();
  }

  @Override
  public void onBackPressed() {
    // The close event is sent after the default back handling.
    super.onBackPressed();
    SimaStatisticHelper.sendSimaCustomEvent("college_exam".equals(type) ? "college_pay_exam_page" : "college_pay_course_page",
            "click", String.valueOf(id), "close");
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
