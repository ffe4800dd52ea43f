/*
 * Binds ExamActivity's views. The constructor assigns 26 view fields on the activity and attaches
 * a debouncing listener to eleven views, all forwarding to the single onClick, which receives the
 * clicked view. Six of the clickable views are also activity fields. Five others (toolbar_back,
 * tv_answer_card, iiv_answer_card, btn_wrong_delete, tv_wrong_delete) are held only by this class.
 * unbind nulls every activity field, then removes the eleven listeners through the views kept
 * here, and throws if called a second time.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mikepenz.iconics.view.IconicsImageView;
import com.weibo.wbalk.R;

public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  /**
   * Each of these eleven View fields exists only so unbind can remove the listener set on it; the
   * set matches the eleven setOnClickListener calls in the constructor.
   */
  private View iivErrorCorrectionView;

  private View tvErrorCorrectionView;

  private View ivPreviousView;

  private View tvNextView;

  private View tvAnswersView;

  private View btnWrongCollectionConfirmView;

  private View toolbarBackView;

  private View tvAnswerCardView;

  private View iivAnswerCardView;

  private View btnWrongDeleteView;

  private View tvWrongDeleteView;

  public ExamActivity_ViewBinding(ExamActivity target) {
    // The decor view is the search root, so the activity's layout must be inflated before this
    // runs or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails fast with IllegalStateException, naming the field, if an id is
    // missing or the view has the wrong class.
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvExamOptions = Utils.findRequiredViewAsType(source, R.id.rv_exam_options, "field 'rvExamOptions'", RecyclerView.class);
    target.nsvMain = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'nsvMain'", NestedScrollView.class);
    // iiv_error_correction, an IconicsImageView, and tv_error_correction, a TextView, are two
    // separate click targets with the same handler. Both get fields and listeners.
    view = Utils.findRequiredView(source, R.id.iiv_error_correction, "field 'iivErrorCorrection' and method 'onClick'");
    target.iivErrorCorrection = Utils.castView(view, R.id.iiv_error_correction, "field 'iivErrorCorrection'", IconicsImageView.class);
    iivErrorCorrectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same View object serves the field and the kept reference, so the listener removed in
    // unbind is the one set here.
    view = Utils.findRequiredView(source, R.id.tv_error_correction, "field 'tvErrorCorrection' and method 'onClick'");
    target.tvErrorCorrection = Utils.castView(view, R.id.tv_error_correction, "field 'tvErrorCorrection'", TextView.class);
    tvErrorCorrectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iivTime = Utils.findRequiredViewAsType(source, R.id.iiv_time, "field 'iivTime'", IconicsImageView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tvAnswerState = Utils.findRequiredViewAsType(source, R.id.tv_answer_state, "field 'tvAnswerState'", TextView.class);
    // No castView here: ivPrevious is typed as a plain View, so any view class at cv_previous
    // binds without a type check.
    view = Utils.findRequiredView(source, R.id.cv_previous, "field 'ivPrevious' and method 'onClick'");
    target.ivPrevious = view;
    ivPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_next must be a TextView, since castView rejects other types with an exception naming
    // tvNext.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answers, "field 'tvAnswers' and method 'onClick'");
    target.tvAnswers = Utils.castView(view, R.id.tv_answers, "field 'tvAnswers'", TextView.class);
    tvAnswersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvImage = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'cvImage'", CardView.class);
    target.pbBottom = Utils.findRequiredViewAsType(source, R.id.pb_bottom, "field 'pbBottom'", ProgressBar.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvQuestionScore = Utils.findRequiredViewAsType(source, R.id.tv_question_score, "field 'tvQuestionScore'", TextView.class);
    // vDividerBottom and vWrongCollection use the untyped lookup, so their fields are plain Views
    // and carry no type check.
    target.vDividerBottom = Utils.findRequiredView(source, R.id.v_divider_bottom, "field 'vDividerBottom'");
    target.ctlRoot = Utils.findRequiredViewAsType(source, R.id.ctl_root, "field 'ctlRoot'", ConstraintLayout.class);
    // btn_wrong_collection_confirm must be a Button or a subclass for this cast to pass.
    view = Utils.findRequiredView(source, R.id.btn_wrong_collection_confirm, "field 'btnWrongCollectionConfirm' and method 'onClick'");
    target.btnWrongCollectionConfirm = Utils.castView(view, R.id.btn_wrong_collection_confirm, "field 'btnWrongCollectionConfirm'", Button.class);
    btnWrongCollectionConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vWrongCollection = Utils.findRequiredView(source, R.id.v_wrong_collection, "field 'vWrongCollection'");
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rlWrongCollectionBottom = Utils.findRequiredViewAsType(source, R.id.rl_wrong_collection_bottom, "field 'rlWrongCollectionBottom'", RelativeLayout.class);
    target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    // From here on the click targets get no activity field. Their description names only the
    // method, and that text appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_answer_card and iiv_answer_card are two targets with one handler, as are btn_wrong_delete
    // and tv_wrong_delete below. onClick sees the actual view that was clicked.
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "method 'onClick'");
    tvAnswerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_answer_card, "method 'onClick'");
    iivAnswerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wrong_delete, "method 'onClick'");
    btnWrongDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrong_delete, "method 'onClick'");
    tvWrongDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamActivity target = this.target;
    // this.target is cleared before any field, so a second unbind stops here instead of
    // dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; any activity code that
    // touches them after unbind gets null.
    target.tvCurrent = null;
    target.tvTotal = null;
    target.toolbarTitle = null;
    target.rvExamOptions = null;
    target.nsvMain = null;
    target.iivErrorCorrection = null;
    target.tvErrorCorrection = null;
    target.iivTime = null;
    target.tvTimer = null;
    target.tvAnswerState = null;
    target.ivPrevious = null;
    target.tvNext = null;
    target.tvAnswers = null;
    target.cvImage = null;
    target.pbBottom = null;
    target.llBottom = null;
    target.tvQuestionScore = null;
    target.vDividerBottom = null;
    target.ctlRoot = null;
    target.btnWrongCollectionConfirm = null;
    target.vWrongCollection = null;
    target.tvQuestion = null;
    target.rlWrongCollectionBottom = null;
    target.rlAnswer = null;
    target.ivImage = null;
    target.tvRightAnswer = null;

    // All eleven kept views are non-null at this point because the constructor assigns every one
    // before returning, so each setOnClickListener(null) call is reached only once.
    iivErrorCorrectionView.setOnClickListener(null);
    iivErrorCorrectionView = null;
    tvErrorCorrectionView.setOnClickListener(null);
    tvErrorCorrectionView = null;
    ivPreviousView.setOnClickListener(null);
    ivPreviousView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvAnswersView.setOnClickListener(null);
    tvAnswersView = null;
    btnWrongCollectionConfirmView.setOnClickListener(null);
    btnWrongCollectionConfirmView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvAnswerCardView.setOnClickListener(null);
    tvAnswerCardView = null;
    iivAnswerCardView.setOnClickListener(null);
    iivAnswerCardView = null;
    btnWrongDeleteView.setOnClickListener(null);
    btnWrongDeleteView = null;
    tvWrongDeleteView.setOnClickListener(null);
    tvWrongDeleteView = null;
  }
}
