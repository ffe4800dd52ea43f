/*
 * Shows a single message. initData reads the message id from the launching intent and asks the
 * presenter for its details. showMessageDetail then fills in the title and date and renders the
 * message HTML in a web view created on the spot. Every link tapped in that page is intercepted:
 * it is routed inside the app through StaticDataManager, opened in the in-app web view screen, or,
 * for marker URLs that cannot be routed, sent to MainTabActivity. The list-related callbacks of
 * MessageContract.View are empty here.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerMessageComponent;
import com.weibo.wbalk.mvp.contract.MessageContract;
import com.weibo.wbalk.mvp.model.entity.MessageEntity;
import com.weibo.wbalk.mvp.presenter.MessagePresenter;
import com.weibo.wbalk.widget.LoadPageView;
import com.weibo.wbalk.widget.dsbridge.DWebView;

import java.util.List;

public class MessageDetailActivity extends BaseActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.back)
    View back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;

    /**
     * Created in showMessageDetail rather than bound from the layout, then added to llWebview.
     */
    DWebView mWebView;
    /**
     * Message id from the intent; 0 means no id was given.
     */
    int id;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component with this activity as the view and injects mPresenter, which
        // initData then uses.
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar();

        // A missing extra yields the default 0, which is handled as an error: a toast is shown and
        // the screen closes without making a request.
        id = getIntent().getIntExtra("id", 0);
        if (id == 0) {
            ArmsUtils.makeText(this, "获取消息失败");
            finish();
        } else {
            mPresenter.getMessageDetail(id);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Called with the fetched message. Each call creates a new web view and appends it to
     * llWebview.
     */
    @Override
    public void showMessageDetail(MessageEntity messageEntity) {
        tvTitle.setText(messageEntity.getTitle());
        tvDate.setText(messageEntity.getDate());
        mWebView = new DWebView(this);
        mWebView.setBackgroundColor(getResources().getColor(R.color.white));
        // Appends the app's tag to the default user agent so pages loaded here can identify the
        // app.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + " anliku/3.4.1");
        // Puts a fixed header in front of the message text. The header sets UTF-8 and a viewport
        // fixed at scale 1.0 with zoom disabled. Its styles turn off tap highlight, long-press
        // callouts and text selection, stretch images to full width and remove link underlines.
        // The base URL and history URL are both null.
        mWebView.loadDataWithBaseURL(null, "<meta charset='utf-8'>\n" +
                "                           <meta name='viewport' content='width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no' />\n" +
                "                           <style type='text/css'>\n" +
                "                           div,a,img {\n" +
                "                           -webkit-tap-highlight-color: transparent;\n" +
                "                           -webkit-touch-callout: none;\n" +
                "                           -webkit-user-select: none;\n" +
                "                           user-select:none;\n" +
                "                           }\n" +
                "                           img { width: 100%; }\n" +
                "                           a:hover, a:visited, a:link, a:active {\n" +
                "                           text-decoration: none;\n" +
                "                           }\n" +
                "                           </style>" + messageEntity.getText(), "text/html", "UTF-8", null);
        mWebView.setWebViewClient(new WebViewClient() {


            // Returns true for every URL, so the web view itself never navigates away from the
            // message. URLs containing the marker go to startScheme. Other URLs take the in-app
            // route when StaticDataManager accepts the parsed Uri, and otherwise open in
            // WebviewActivity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("anliku")) {
                    startScheme(url);
                    return true;
                } else {
                    if (StaticDataManager.getInstance().canRouted(Uri.parse(url))) {
                        StaticDataManager.getInstance().schemeRoute(MessageDetailActivity.this.getActivity(),
                                url);
                    } else {
                        ARouter.getInstance()
                                .build("/native/WebviewActivity")
                                .withString("url", url)
                                .navigation();
                    }
                    return true;
                }

            }

        });
        // Full width, with the height wrapping the rendered content.
        llWebview.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Routes a marker URL through StaticDataManager when it can be routed, and otherwise starts
     * MainTabActivity. A null or empty URL does nothing.
     */
    private void startScheme(String url) {
        if (!TextUtils.isEmpty(url) && url.length() > 0) {
            if (StaticDataManager.getInstance().canRouted(url)) {
                StaticDataManager.getInstance().schemeRoute(this, url);
            } else {
                Intent intent = new Intent();
                intent.setClass(this, MainTabActivity.class);
                ArmsUtils.startActivity(intent);
            }
        }
    }

    /**
     * This screen has no list, so the list and load-more callbacks do nothing and getLoadViewPage
     * returns null.
     */
    @Override
    public void setOnLoadMoreListener() {

    }

    @Override
    public void showMessageList(List<MessageEntity> msgLists) {

    }

    /**
     * Messages from the presenter are not displayed on this screen.
     */
    @Override
    public void showMessage(String message) {

    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return null;
    }
}
