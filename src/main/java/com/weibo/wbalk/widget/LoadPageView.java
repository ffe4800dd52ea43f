/*
 * A full-page overlay that shows exactly one of six placeholder panels (loading, no network,
 * timeout, parse failure, no data, no message), or hides itself once content has loaded. Styled
 * attributes are read first, then view_load_page is inflated into this view and its panels are
 * cached. Every public state method goes through setLoadPageStatus, which records the code and
 * toggles the panels. The no-data variants also rewrite that panel's text and icon, and these stay
 * until replaced.
 */
package com.weibo.wbalk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.CommonUtils;

public class LoadPageView extends LinearLayout {

  /**
   * Codes stored in status and returned by getStatus; setLoadPageStatus switches on them, and any
   * other value would be stored but ignored by the switch.
   */
  private final int STATUS_LOADED = 0;     //加载完成
  private final int STATUS_LOADING = 1;    //加载中
  private final int STATUS_NO_NETWORK = 2; //无网络
  private final int STATUS_TIMEOUT = 3;    //加载超时
  private final int STATUS_PARSE_FAILED = 4; //解析失败
  private final int STATUS_NO_DATA = 5;    //无数据
  private final int STATUS_NO_MESSAGE = 6; //无消息
  /**
   * Holds the last code passed to setLoadPageStatus. It starts at 0, the same value as
   * STATUS_LOADED, although no state method has hidden the view yet.
   */
  private int status;

  LinearLayout ll_loading;                //加载中
  LinearLayout ll_load_no_network;//无网络
  LinearLayout ll_load_timeout;      //加载超时
  LinearLayout ll_load_parse_failed;//解析失败
  LinearLayout ll_load_no_data;      //无数据
  LinearLayout ll_load_no_message;//无消息
  ImageView iv_load_no_data;          //无数据状态图标
  TextView tv_load_no_data;           //无数据状态文字

  /**
   * Set only from XML attributes. When true, init passes the panel content views and icons to
   * CommonUtils.setViewsOffsetStatusBarHeight.
   */
  private boolean hasStatusBarOffset;
  /**
   * Applied to fl_root in init. It stays 0, fully transparent, when the single-argument
   * constructor is used, because that path never calls readAttrs.
   */
  private int backgroundColor = 0;

  public LoadPageView(Context context) {
    super(context);
    init();
  }

  /**
   * readAttrs must run before init, because init reads hasStatusBarOffset and backgroundColor
   * while it builds the panels.
   */
  public LoadPageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttrs(context, attrs);
    init();
  }

  public LoadPageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttrs(context, attrs);
    init();
  }

  private void readAttrs(Context context, AttributeSet attrs) {
    // Attributes are read by raw index: index 1 holds the status bar flag and index 0 the
    // background color, which falls back to R.color.item_bg when absent. The TypedArray is
    // recycled afterwards, as the platform requires.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadPageView);
    hasStatusBarOffset = ta.getBoolean(1, false);
    backgroundColor = ta.getColor(0,
        ArmsUtils.getColor(context, R.color.item_bg));
    ta.recycle();
  }

  private void init() {
    // Inflating with attachToRoot true adds the layout as a child of this view and returns this
    // view, so the findViewById calls below search the inflated tree.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_load_page, this, true);
    view.findViewById(R.id.fl_root).setBackgroundColor(backgroundColor);
    ll_loading = view.findViewById(R.id.ll_loading);
    ll_load_no_network = view.findViewById(R.id.ll_load_no_network);
    ll_load_timeout = view.findViewById(R.id.ll_load_timeout);
    ll_load_parse_failed = view.findViewById(R.id.ll_load_parse_failed);
    ll_load_no_data = view.findViewById(R.id.ll_load_no_data);
    ll_load_no_message = view.findViewById(R.id.ll_load_no_message);
    iv_load_no_data = view.findViewById(R.id.iv_load_no_data);
    tv_load_no_data = view.findViewById(R.id.tv_load_no_data);
    if (hasStatusBarOffset) {
      CommonUtils.setViewsOffsetStatusBarHeight(getContext(),
          view.findViewById(R.id.ll_loading_content),
          view.findViewById(R.id.iv_load_timeout),
          view.findViewById(R.id.iv_load_parse_failed),
          view.findViewById(R.id.iv_load_no_data),
          view.findViewById(R.id.iv_load_no_message));
    }
  }

  /**
   * 加载完成
   */
  public void loaded() {
    setLoadPageStatus(STATUS_LOADED);
  }

  /**
   * 加载中
   */
  public void loading() {
    setLoadPageStatus(STATUS_LOADING);
  }

  /**
   * 无网络加载状态
   */
  public void loadNoNetwork() {
    setLoadPageStatus(STATUS_NO_NETWORK);
  }

  /**
   * 加载超时
   */
  public void loadTimeout() {
    setLoadPageStatus(STATUS_TIMEOUT);
  }

  /**
   * 解析失败
   */
  public void loadParseFailed() {
    setLoadPageStatus(STATUS_PARSE_FAILED);
  }

  /**
   * 无数据异常加载状态
   */
  public void loadNoData() {
    setLoadPageStatus(STATUS_NO_DATA);
  }

  /**
   * 无消息加载状态
   */
  public void loadNoMessage() {
    setLoadPageStatus(STATUS_NO_MESSAGE);
  }

  /**
   * 无数据异常加载状态
   */
  public void loadNoData(String text) {
    // The text is set after the status switch and no other state resets it, so a later
    // loadNoData() without arguments shows this text again.
    setLoadPageStatus(STATUS_NO_DATA);
    tv_load_no_data.setText(text);
  }

  /**
   * 无数据异常加载状态
   */
  public void loadNoData(String text, int rID) {
    setLoadPageStatus(STATUS_NO_DATA);
    tv_load_no_data.setText(text);
    // rID is a drawable resource id resolved through ArmsUtils. Like the text, the icon stays
    // until it is replaced.
    iv_load_no_data.setImageDrawable(ArmsUtils.getDrawablebyResource(getContext(), rID));
  }

  /**
   * Each visible state sets all six panels explicitly, so no panel from the previous state stays
   * on screen.
   */
  private void setLoadPageStatus(int status) {
    this.status = status;
    switch (status) {
      // Only the container is hidden. The panels keep the visibility the previous state left, and
      // the next visible state overwrites it.
      case STATUS_LOADED:
        setVisibility(GONE);
        break;
      case STATUS_LOADING:
        setVisibility(VISIBLE);
        // Not clickable while loading, so taps that no child consumes pass to views underneath.
        // The error and empty states set clickable, so the overlay absorbs those taps instead.
        setClickable(false);
        ll_loading.setVisibility(VISIBLE);
        ll_load_no_network.setVisibility(GONE);
        ll_load_timeout.setVisibility(GONE);
        ll_load_parse_failed.setVisibility(GONE);
        ll_load_no_data.setVisibility(GONE);
        ll_load_no_message.setVisibility(GONE);
        break;
      case STATUS_NO_NETWORK:
        setVisibility(VISIBLE);
        setClickable(true);
        ll_loading.setVisibility(GONE);
        ll_load_no_network.setVisibility(VISIBLE);
        ll_load_timeout.setVisibility(GONE);
        ll_load_parse_failed.setVisibility(GONE);
        ll_load_no_data.setVisibility(GONE);
        ll_load_no_message.setVisibility(GONE);
        break;
      case STATUS_TIMEOUT:
        setVisibility(VISIBLE);
        setClickable(true);
        ll_loading.setVisibility(GONE);
        ll_load_no_network.setVisibility(GONE);
        ll_load_timeout.setVisibility(VISIBLE);
        ll_load_parse_failed.setVisibility(GONE);
        ll_load_no_data.setVisibility(GONE);
        ll_load_no_message.setVisibility(GONE);
        break;
      case STATUS_PARSE_FAILED:
        setVisibility(VISIBLE);
        setClickable(true);
        ll_loading.setVisibility(GONE);
        ll_load_no_network.setVisibility(GONE);
        ll_load_timeout.setVisibility(GONE);
        ll_load_parse_failed.setVisibility(VISIBLE);
        ll_load_no_data.setVisibility(GONE);
        ll_load_no_message.setVisibility(GONE);
        break;
      case STATUS_NO_DATA:
        setVisibility(VISIBLE);
        setClickable(true);
        ll_loading.setVisibility(GONE);
        ll_load_no_network.setVisibility(GONE);
        ll_load_timeout.setVisibility(GONE);
        ll_load_parse_failed.setVisibility(GONE);
        ll_load_no_data.setVisibility(VISIBLE);
        ll_load_no_message.setVisibility(GONE);
        break;
      case STATUS_NO_MESSAGE:
        setVisibility(VISIBLE);
        setClickable(true);
        ll_loading.setVisibility(GONE);
        ll_load_no_network.setVisibility(GONE);
        ll_load_timeout.setVisibility(GONE);
        ll_load_parse_failed.setVisibility(GONE);
        ll_load_no_data.setVisibility(GONE);
        ll_load_no_message.setVisibility(VISIBLE);
        break;
    }
  }

  /**
   * Returns the last requested code, for example 5 after any loadNoData overload.
   */
  public int getStatus() {
    return status;
  }
}
