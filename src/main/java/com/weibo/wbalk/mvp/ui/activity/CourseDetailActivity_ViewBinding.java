/*
 * Connects CourseDetailActivity's view fields and click handling to its layout, and later undoes
 * that connection. The constructor finds each required view in the source tree and casts it into
 * the matching activity field. Clicks from five views (iv_share, ll_buy, rl_bottom_audition,
 * rl_buy and rl_group_buy) all go to the activity's single onClick, which has to tell them apart
 * by view id. Those five views are also kept in fields here, so unbind can detach their listeners
 * after nulling the activity's fields. unbind may run only once per binding.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private CourseDetailActivity target;

  /**
   * Clickable views are held here as well as in the activity. rl_buy and rl_group_buy have no
   * activity field, and unbind still needs them to clear their listeners.
   */
  private View llBuyView;

  private View rlBottomAuditionView;

  private View ivShareView;

  private View rlBuyView;

  private View rlGroupBuyView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set when this runs, or the required lookups fail.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, optionally cast into its field,
    // remembered for unbind, then given a listener.
    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.rlTopToolbar = Utils.findRequiredViewAsType(source, R.id.rl_top_toolbar, "field 'rlTopToolbar'", RelativeLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The debounced listener forwards the clicked view to target.onClick, so onClick receives the
    // share icon itself and can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarCourseTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_course_title, "field 'toolbarCourseTitle'", TextView.class);
    target.toolbarCoursePrice = Utils.findRequiredViewAsType(source, R.id.toolbar_course_price, "field 'toolbarCoursePrice'", TextView.class);
    target.llToolbarContent = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_content, "field 'llToolbarContent'", LinearLayout.class);
    target.ivCourseBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivCourseBanner'", ImageView.class);
    target.tvStudyAmount = Utils.findRequiredViewAsType(source, R.id.tv_study_amount, "field 'tvStudyAmount'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseAuthor = Utils.findRequiredViewAsType(source, R.id.tv_course_author, "field 'tvCourseAuthor'", TextView.class);
    target.tvCourseProfile = Utils.findRequiredViewAsType(source, R.id.tv_course_profile, "field 'tvCourseProfile'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llGroupBuy = Utils.findRequiredViewAsType(source, R.id.ll_group_buy, "field 'llGroupBuy'", LinearLayout.class);
    // llBuy is both a field and a click source, so it follows the same find, cast, store and
    // listen sequence as the share icon.
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onClick'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_audition, "field 'rlBottomAudition' and method 'onClick'");
    target.rlBottomAudition = Utils.castView(view, R.id.rl_bottom_audition, "field 'rlBottomAudition'", RelativeLayout.class);
    rlBottomAuditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBottomAudition = Utils.findRequiredViewAsType(source, R.id.tv_bottom_audition, "field 'tvBottomAudition'", TextView.class);
    target.ivTopPrice = Utils.findRequiredViewAsType(source, R.id.iv_top_price, "field 'ivTopPrice'", ImageView.class);
    target.tvTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_price, "field 'tvTopPrice'", TextView.class);
    target.tvTopOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_original_price, "field 'tvTopOriginalPrice'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_buy, "field 'tvSinglePrice'", TextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    target.tvGroupOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_original_price, "field 'tvGroupOriginalPrice'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'ivTeacherAvatar'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherIntro = Utils.findRequiredViewAsType(source, R.id.tv_teacher_intro, "field 'tvTeacherIntro'", TextView.class);
    target.tvCourseCharacter = Utils.findRequiredViewAsType(source, R.id.tv_course_character, "field 'tvCourseCharacter'", TextView.class);
    target.llLessonList = Utils.findRequiredViewAsType(source, R.id.ll_lesson_list, "field 'llLessonList'", LinearLayout.class);
    target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_list, "field 'rvLessonList'", RecyclerView.class);
    // This view is looked up by numeric id rather than by an R.id name.
    target.loadPageView = Utils.findRequiredViewAsType(source, 2131362655, "field 'loadPageView'", LoadPageView.class);
    // rl_buy and rl_group_buy only trigger onClick. No activity field receives them, so these
    // local fields are the only references kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_buy, "method 'onClick'");
    rlBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_buy, "method 'onClick'");
    rlGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity.
    CourseDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference is dropped so the activity no longer holds its views; these fields are
    // null from here on.
    target.rlTopContent = null;
    target.rlTopToolbar = null;
    target.rlToolbar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.toolbarCourseTitle = null;
    target.toolbarCoursePrice = null;
    target.llToolbarContent = null;
    target.ivCourseBanner = null;
    target.tvStudyAmount = null;
    target.tvCourseTitle = null;
    target.tvCourseAuthor = null;
    target.tvCourseProfile = null;
    target.rlBottom = null;
    target.llGroupBuy = null;
    target.llBuy = null;
    target.tvBuy = null;
    target.rlBottomAudition = null;
    target.tvBottomAudition = null;
    target.ivTopPrice = null;
    target.tvTopPrice = null;
    target.tvTopOriginalPrice = null;
    target.tvSinglePrice = null;
    target.tvGroupPrice = null;
    target.tvGroupOriginalPrice = null;
    target.svContent = null;
    target.ivTeacherAvatar = null;
    target.tvTeacherName = null;
    target.tvTeacherIntro = null;
    target.tvCourseCharacter = null;
    target.llLessonList = null;
    target.rvLessonList = null;
    target.loadPageView = null;

    // Listeners are removed through the stored views, not the target fields. The activity's copies
    // were nulled just above, and two of the views never had a field.
    llBuyView.setOnClickListener(null);
    llBuyView = null;
    rlBottomAuditionView.setOnClickListener(null);
    rlBottomAuditionView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rlBuyView.setOnClickListener(null);
    rlBuyView = null;
    rlGroupBuyView.setOnClickListener(null);
    rlGroupBuyView = null;
  }
}
