/*
 * Builds a non-focusable popup from pop_user_authority whose artwork depends on whether ALKUtils
 * reports an internal user. That choice is made once, at construction. The close icon dismisses
 * the popup, and show declines to display it over an activity that is finishing or destroyed. The
 * CustomPopupWindow is public, so callers can also reach it directly.
 */
package com.weibo.wbalk.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;

/**
 * ================================================
 * 权限弹框
 *
 * ================================================
 */
public class PopupRights {
  public CustomPopupWindow mPop;
  View cancel;
  Activity mActivity;
  ImageView ivAuthorityTitle;

  public PopupRights(Activity mContext) {
    mActivity = mContext;
    View contentView = CustomPopupWindow.inflateView(mContext, R.layout.pop_user_authority);
    ImageView ivAuthorityPop = contentView.findViewById(R.id.iv_authority_pop);
    ivAuthorityTitle = contentView.findViewById(R.id.iv_authority_title);
    // The main image and the title image switch together between the internal and common variants.
    if (ALKUtils.isInternalUser()) {
      ivAuthorityPop.setImageResource(R.mipmap.ic_authority_pop_inside);
      ivAuthorityTitle.setImageResource(R.mipmap.ic_welcome_title_internal);
    } else {
      ivAuthorityPop.setImageResource(R.mipmap.ic_authority_pop_common);
      ivAuthorityTitle.setImageResource(R.mipmap.ic_welcome_title_normal);
    }
    mPop = CustomPopupWindow.builder()
        .contentView(contentView)
        .backgroundDrawable(
            ArmsUtils.getDrawablebyResource(mContext, R.color.pop_bg))
        .customListener(
            new CustomPopupWindow.CustomPopupWindowListener() {
              @Override
              public void initPopupView(View view) {
                cancel = view.findViewById(R.id.iv_pop_close);
                cancel.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    mPop.dismiss();
                  }
                });
              }
            })
        .isFocus(false)
        .build();
  }

  public void hideTitle() {
    // INVISIBLE keeps the title's space in the layout, so the other content does not shift up.
    ivAuthorityTitle.setVisibility(View.INVISIBLE);
  }

  public void show() {
    // An activity that is finishing or destroyed can no longer host the popup window, so in that
    // case the call does nothing.
    if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
      mPop.show();
    }
  }

  public void dismiss() {
    mPop.dismiss();
  }

  public boolean isShowing() {
    return mPop.isShowing();
  }

}
