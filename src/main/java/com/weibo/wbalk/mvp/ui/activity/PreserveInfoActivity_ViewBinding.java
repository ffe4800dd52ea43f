/*
 * Wires PreserveInfoActivity's views to its fields and routes clicks on five of them to its single
 * onClick, which switches on the view id. Each view is looked up under the given root. It must
 * exist with the declared type, or binding fails with a message naming the field. The clickable
 * views are also kept here, so unbind can detach their listeners. unbind nulls every bound field
 * and throws if it is called a second time.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;

public class PreserveInfoActivity_ViewBinding implements Unbinder {
  private PreserveInfoActivity target;

  private View btnSubmitView;

  private View etJobView;

  private View etCompanyTypeView;

  private View tvGetVerifyView;

  private View tvChangePhoneView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public PreserveInfoActivity_ViewBinding(PreserveInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreserveInfoActivity_ViewBinding(final PreserveInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before passing the
    // view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_job, "field 'etJob' and method 'onClick'");
    target.etJob = Utils.castView(view, R.id.et_job, "field 'etJob'", TextView.class);
    etJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_company_type, "field 'etCompanyType' and method 'onClick'");
    target.etCompanyType = Utils.castView(view, R.id.et_company_type, "field 'etCompanyType'", TextView.class);
    etCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    // Bound as a plain View, since the activity only changes its visibility.
    target.llVerify = Utils.findRequiredView(source, R.id.ll_verify, "field 'llVerify'");
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onClick'");
    target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
    tvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "field 'tvChangePhone' and method 'onClick'");
    target.tvChangePhone = Utils.castView(view, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
    tvChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreserveInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.etName = null;
    target.etCompany = null;
    target.etJob = null;
    target.etCompanyType = null;
    target.etPhone = null;
    target.etVerify = null;
    target.llVerify = null;
    target.tvGetVerify = null;
    target.tvChangePhone = null;

    // Listeners are removed through the views kept here, because the activity fields were just set
    // to null above.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    etJobView.setOnClickListener(null);
    etJobView = null;
    etCompanyTypeView.setOnClickListener(null);
    etCompanyTypeView = null;
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    tvChangePhoneView.setOnClickListener(null);
    tvChangePhoneView = null;
  }
}
