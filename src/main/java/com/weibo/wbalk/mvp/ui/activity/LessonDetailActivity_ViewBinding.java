/*
 * Binds the lesson-detail screen's views to LessonDetailActivity's fields and sends taps on seven
 * views to the activity's single onClick(View). Each lookup fails fast: a required view that is
 * missing, or is of the wrong type, throws an error whose message quotes the field or method
 * description. The views that carry listeners are also kept in private fields, so unbind() can
 * still reach them after it has nulled the activity's fields. unbind() may run only once for each
 * binding.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weibo.wbalk.R;
import com.weibo.wbalk.widget.LoadPageView;

public class LessonDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets this to null, which marks the binding
   * as cleared and makes a second unbind() throw.
   */
  private LessonDetailActivity target;

  /**
   * This field and the six after it hold the listener-carrying views only so that unbind() can
   * detach their listeners later.
   */
  private View view2131362906;

  private View view2131363184;

  private View view2131362491;

  private View view2131362880;

  private View view2131361944;

  private View view2131362838;

  private View view2131362865;

  public LessonDetailActivity_ViewBinding(LessonDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LessonDetailActivity_ViewBinding(final LessonDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    // The description names both a field and a method because this view is stored on the activity
    // and also wired to onClick. The untyped view is kept for the listener field, and castView
    // produces the typed activity field.
    view = Utils.findRequiredView(source, R.id.within_top_toolbar, "field 'rlTopToolbar' and method 'onClick'");
    target.rlTopToolbar = Utils.castView(view, R.id.within_top_toolbar, "field 'rlTopToolbar'", RelativeLayout.class);
    view2131362906 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the tapped view to the same onClick, so the view passed in is
        // the only thing that tells the taps apart.
        target.onClick(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_share, "field 'toolbarShare' and method 'onClick'");
    target.toolbarShare = Utils.castView(view, R.id.toolbar_share, "field 'toolbarShare'", RelativeLayout.class);
    view2131363184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.tvLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'tvLessonTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'ivTeacherAvatar'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherIntro = Utils.findRequiredViewAsType(source, R.id.tv_teacher_intro, "field 'tvTeacherIntro'", TextView.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    target.tvLearnDuration = Utils.findRequiredViewAsType(source, R.id.tv_learn_duration, "field 'tvLearnDuration'", TextView.class);
    target.ivPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llGroupBuy = Utils.findRequiredViewAsType(source, R.id.ll_group_buy, "field 'llGroupBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onClick'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    view2131362491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_buy, "field 'tvSinglePrice'", TextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    target.tvGroupOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_original_price, "field 'tvGroupOriginalPrice'", TextView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.loadPageView, "field 'loadPageView'", LoadPageView.class);
    // From here on, views are looked up only to receive clicks, and no activity field is set. This
    // first lookup uses a literal id instead of an R constant.
    view = Utils.findRequiredView(source, 2131362880, "method 'onClick'");
    view2131362880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_course, "method 'onClick'");
    view2131361944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy, "method 'onClick'");
    view2131362838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_buy, "method 'onClick'");
    view2131362865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LessonDetailActivity target = this.target;
    // After the first unbind() target is null, so a repeated call fails here instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, which continues through the local copy.
    this.target = null;

    // Nulling the activity's view fields releases its references to the views. Any activity code
    // that reads these fields after unbind() gets null.
    target.ivTopBg = null;
    target.rlTopToolbar = null;
    target.rlToolbar = null;
    target.toolbarBack = null;
    target.toolbarShare = null;
    target.ivBack = null;
    target.ivShare = null;
    target.toolbarTitle = null;
    target.svContent = null;
    target.tvLessonTitle = null;
    target.tvTag = null;
    target.ivTeacherAvatar = null;
    target.tvTeacherName = null;
    target.tvTeacherIntro = null;
    target.llAudio = null;
    target.tvLearnDuration = null;
    target.ivPlayState = null;
    target.llWebview = null;
    target.rlBottom = null;
    target.llGroupBuy = null;
    target.llBuy = null;
    target.tvBuy = null;
    target.tvSinglePrice = null;
    target.tvGroupPrice = null;
    target.tvGroupOriginalPrice = null;
    target.loadPageView = null;

    // Each anonymous listener captured the final target, so removing it drops that view's
    // reference to the activity.
    view2131362906.setOnClickListener(null);
    view2131362906 = null;
    view2131363184.setOnClickListener(null);
    view2131363184 = null;
    view2131362491.setOnClickListener(null);
    view2131362491 = null;
    view2131362880.setOnClickListener(null);
    view2131362880 = null;
    view2131361944.setOnClickListener(null);
    view2131361944 = null;
    view2131362838.setOnClickListener(null);
    view2131362838 = null;
    view2131362865.setOnClickListener(null);
    view2131362865 = null;
  }
}
