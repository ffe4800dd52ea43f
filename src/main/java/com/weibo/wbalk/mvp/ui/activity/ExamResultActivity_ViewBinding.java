/*
 * Binds ExamResultActivity's view fields to the views in its layout and routes taps on seven views
 * to the activity's single onClick. The constructor looks up each id under the source view and
 * assigns the matching activity field. It keeps private references to the clickable views so that
 * unbind can detach them later. unbind may run only once: it clears the activity's fields, removes
 * every listener, and a second call throws.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class ExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a repeated unbind is detected.
   */
  private ExamResultActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners. Only rlClose is also
   * exposed on the activity; the other six exist only in these fields.
   */
  private View rlCloseView;

  private View tvFooterView;

  private View ivSaveView;

  private View tvCourseView;

  private View tvExamAgainView;

  private View llUserInfoView;

  private View tvSaveView;

  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when a required view is missing
    // or has the wrong type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRay = Utils.findRequiredViewAsType(source, R.id.iv_ray, "field 'ivRay'", ImageView.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tvExamName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // llFooter and llFooter2 are bound as plain View, with no type cast.
    target.llFooter = Utils.findRequiredView(source, R.id.ll_footer, "field 'llFooter'");
    target.llFooter2 = Utils.findRequiredView(source, R.id.ll_footer_2, "field 'llFooter2'");
    target.ivSlogan = Utils.findRequiredViewAsType(source, R.id.iv_slogan, "field 'ivSlogan'", ImageView.class);
    // rlClose is both a field and a click source, so the same view is stored on the activity and
    // kept in rlCloseView.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = view;
    rlCloseView = view;
    // DebouncingOnClickListener ignores repeat taps until it is re-enabled on the main thread, so
    // a fast double tap reaches onClick once. The tapped view is passed on so onClick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCertificateTime = Utils.findRequiredViewAsType(source, R.id.tv_certificate_time, "field 'tvCertificateTime'", TextView.class);
    target.tvCertificateNum = Utils.findRequiredViewAsType(source, R.id.tv_certificate_num, "field 'tvCertificateNum'", TextView.class);
    target.bg_exam_result_1 = Utils.findRequiredViewAsType(source, R.id.bg_exam_result_1, "field 'bg_exam_result_1'", ImageView.class);
    target.bg_exam_result_2 = Utils.findRequiredViewAsType(source, R.id.bg_exam_result_2, "field 'bg_exam_result_2'", ImageView.class);
    target.iv_exam_result_mid_1 = Utils.findRequiredViewAsType(source, R.id.iv_exam_result_mid_1, "field 'iv_exam_result_mid_1'", ImageView.class);
    target.iv_exam_result_mid_2 = Utils.findRequiredViewAsType(source, R.id.iv_exam_result_mid_2, "field 'iv_exam_result_mid_2'", ImageView.class);
    target.iv_exam_result_mid_3 = Utils.findRequiredViewAsType(source, R.id.iv_exam_result_mid_3, "field 'iv_exam_result_mid_3'", ImageView.class);
    target.ll_certificate_num = Utils.findRequiredView(source, R.id.ll_certificate_num, "field 'll_certificate_num'");
    target.ll_certificate_time = Utils.findRequiredView(source, R.id.ll_certificate_time, "field 'll_certificate_time'");
    target.iv_exam_result_mid_4 = Utils.findRequiredViewAsType(source, R.id.iv_exam_result_mid_4, "field 'iv_exam_result_mid_4'", ImageView.class);
    target.rl_exam_name = Utils.findRequiredView(source, R.id.rl_exam_name, "field 'rl_exam_name'");
    target.iv_exam_result_mid_5 = Utils.findRequiredViewAsType(source, R.id.iv_exam_result_mid_5, "field 'iv_exam_result_mid_5'", ImageView.class);
    target.bg_exam_result_stars = Utils.findRequiredView(source, R.id.bg_exam_result_stars, "field 'bg_exam_result_stars'");
    target.ivStars = Utils.findRequiredView(source, R.id.iv_stars, "field 'ivStars'");
    // From here on, the views are click targets only; none of them is assigned to an activity
    // field.
    view = Utils.findRequiredView(source, R.id.tv_footer, "method 'onClick'");
    tvFooterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'onClick'");
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "method 'onClick'");
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_again, "method 'onClick'");
    tvExamAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamResultActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the old layout's views.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivRay = null;
    target.tvExamName = null;
    target.tvScore = null;
    target.llFooter = null;
    target.llFooter2 = null;
    target.ivSlogan = null;
    target.rlClose = null;
    target.loadPageView = null;
    target.ivBack = null;
    target.tvCertificateTime = null;
    target.tvCertificateNum = null;
    target.bg_exam_result_1 = null;
    target.bg_exam_result_2 = null;
    target.iv_exam_result_mid_1 = null;
    target.iv_exam_result_mid_2 = null;
    target.iv_exam_result_mid_3 = null;
    target.ll_certificate_num = null;
    target.ll_certificate_time = null;
    target.iv_exam_result_mid_4 = null;
    target.rl_exam_name = null;
    target.iv_exam_result_mid_5 = null;
    target.bg_exam_result_stars = null;
    target.ivStars = null;

    // Removing each listener breaks the link from the view back to target, which every anonymous
    // listener captured.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    tvFooterView.setOnClickListener(null);
    tvFooterView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvExamAgainView.setOnClickListener(null);
    tvExamAgainView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
