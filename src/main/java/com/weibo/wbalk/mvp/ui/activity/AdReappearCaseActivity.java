package com.weibo.wbalk.mvp.ui.activity;

/**
 * @Description : 广告复现案例（/sales/screenshots）：以 "url" 打开的 H5 页面，与 WebviewActivity 相同的
 * 页头、分享和 JS 桥；由 WebviewComponent 注入 WebviewPresenter。
 */
public class AdReappearCaseActivity extends WebviewActivity {
}
