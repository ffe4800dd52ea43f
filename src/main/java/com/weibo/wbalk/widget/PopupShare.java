/*
 * Wraps a share-sheet popup with weibo, wechat, moments and share-image entries, and the caller
 * attaches a click listener for each target through the setters. The views are looked up inside
 * initPopupView, so the setters and showShareImg use fields that stay null until that callback has
 * run. Cancel and the rl_parent area both dismiss the popup.
 */
package com.weibo.wbalk.widget;

import android.app.Activity;
import android.view.View;

import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;

public class PopupShare {
  ALKPopupWindow mPop;
  /**
   * Assigned inside initPopupView, not in the constructor body.
   */
  View cancel, rlParent, weibo, wechat, moments, llShareImg;

  public PopupShare(Activity mContext) {
    mPop = ALKPopupWindow.builder().contentView(ALKPopupWindow.inflateView(mContext, R.layout.popup_window_share)).
        listener(
            new ALKPopupWindow.ALKPopupWindowListener() {
              @Override
              public void initPopupView(View view) {
                weibo = view.findViewById(R.id.weibo);
                wechat = view.findViewById(R.id.wechat);
                moments = view.findViewById(R.id.moments);
                cancel = view.findViewById(R.id.cancel);
                rlParent = view.findViewById(R.id.rl_parent);
                llShareImg = view.findViewById(R.id.ll_share_img);
                cancel.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    mPop.dismiss();
                  }
                });
                //遮挡窗口操作
                rlParent.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    mPop.dismiss();
                  }
                });
              }
            }).isFocus(false).build();
  }

  public void show() {
    mPop.show();
  }

  public void dismiss() {
    mPop.dismiss();
  }

  public boolean isShowing() {
    return mPop.isShowing();
  }

  /**
   * Replaces any listener already on the weibo view. This class does not dismiss the popup on that
   * click, so the listener must do it if needed.
   */
  public void setOnWeiboClick(View.OnClickListener onWeiboClick) {
    weibo.setOnClickListener(onWeiboClick);
  }

  public void showShareImg() {
    // Reveals the share-image entry only for a logged-in user. Nothing here hides it again once it
    // is shown.
    if (StaticDataManager.getInstance().isLogin) {
      llShareImg.setVisibility(View.VISIBLE);
    }
  }

  public void setOnWechatClick(View.OnClickListener onWechatClick) {
    wechat.setOnClickListener(onWechatClick);
  }

  public void setOnMomentsClick(View.OnClickListener onMomentsClick) {
    moments.setOnClickListener(onMomentsClick);
  }

  public void setOnShareImgClick(View.OnClickListener onShareImgClick) {
    llShareImg.setOnClickListener(onShareImgClick);
  }
}
