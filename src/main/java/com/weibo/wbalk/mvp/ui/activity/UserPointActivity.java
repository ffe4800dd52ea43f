/*
 * Shows the user's point balance and a list of point records under a header that fades in as the
 * page scrolls. setupActivityComponent builds the component that fills the presenter and the
 * adapter, and this must happen before initData uses them. initData styles the status bar, shows
 * the loading state, fills the balance from cached user info, wires the scroll, back and rule
 * handlers, attaches the adapter, and asks the presenter to load the point list. The presenter
 * reports back through the view methods, which drive the load page view and toasts.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerUserPointComponent;
import com.weibo.wbalk.mvp.contract.UserPointContract;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.presenter.UserPointPresenter;
import com.weibo.wbalk.mvp.ui.adapter.UserPointAdapter;
import com.weibo.wbalk.widget.LoadPageView;

import javax.inject.Inject;

public class UserPointActivity extends BaseActivity<UserPointPresenter> implements UserPointContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.loadPageView)
    LoadPageView loadPageView;
    @BindView(R.id.sv_parent)
    NestedScrollView svParent;
    @BindView(R.id.ll_header)
    View llHeader;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.rule)
    View rule;
    @BindView(R.id.rv_user_point)
    RecyclerView rvUserPoint;
    @Inject
    UserPointAdapter userPointAdapter;

    /**
     * Running sum of vertical scroll deltas, used as the header background's alpha. Values above
     * 255 switch the header to its opaque state.
     */
    private int alpha = 0;
    /**
     * True while the header is opaque (dark back icon, title shown). Checking it means the icon
     * and title are swapped only when the state changes, not on every scroll event.
     */
    private boolean isSet = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_point;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserPointComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(false)
                .light(false)
                .applyStatusBar();
        showLoading();
        // The balance comes from the locally cached user info, not from the list request below.
        // Concatenating with an empty string turns the number into text.
        tvPoint.setText(StaticDataManager.getInstance().getUserInfo(this).getGold() + "");
        // mutate gives this view its own drawable state, so changing the alpha does not affect
        // other views that share the same background. The header starts fully transparent.
        llHeader.getBackground().mutate().setAlpha(0);
        svParent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, x,
                                                                                     scrollY, oldX, oldY) -> {
            // Each event adds scrollY minus oldY. For example, scrolling down 40 then 30 pixels
            // from 0 gives 70, and scrolling back up 20 brings it to 50.
            alpha = (alpha + scrollY - oldY);
            // At or below 255 the sum is used directly as the alpha. Coming back down from the
            // opaque state restores the white back icon and hides the title.
            if (alpha <= 255) {
                llHeader.getBackground().mutate().setAlpha(alpha);
                if (isSet) {
                    isSet = false;
                    back.setImageResource(R.mipmap.ic_back_white);
                    title.setVisibility(View.GONE);
                }
            } else {
                // Above 255 the alpha is pinned at 255 and the opaque look is applied once. For
                // example, a sum of 300 sets 255 and flips isSet, and later events above 255 do
                // nothing more.
                if (!isSet) {
                    llHeader.getBackground().mutate().setAlpha(255);
                    isSet = true;
                    back.setImageResource(R.mipmap.ic_back_black);
                    title.setVisibility(View.VISIBLE);
                }
            }
        });
        back.setOnClickListener(view -> onBackPressed());
        // Opens the in-app web view route and passes the H5 domain followed by the help rule path
        // as the url extra.
        rule.setOnClickListener(view -> ARouter.getInstance().build("/native/WebviewActivity")
                .withString("url", Api.H5_DOMAIN + "/help/rule").navigation());
        rvUserPoint.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvUserPoint.setAdapter(userPointAdapter);
        mPresenter.getUserPointList(true);

    }

    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void showLoading() {
        // Skips the call while loadPageView is null, which it is before binding and after unbind.
        if (loadPageView != null) loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null) loadPageView.loaded();
    }


    @Override
    public Activity getActivity() {
        return this;
    }
}
