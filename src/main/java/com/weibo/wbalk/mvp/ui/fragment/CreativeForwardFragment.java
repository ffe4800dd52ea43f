/*
 * Shows repost statistics for one creative from a BlogRepost parcel that initData reads out of the
 * fragment arguments. The statistics are the number of repost levels, a grid of repost totals per
 * account type, a two-column grid of top reposting users, and a bar chart of counts per level.
 * lazyLoadData fills each section, or hides its subtitle, list and divider together when that
 * section has no data, so initData must run first. Signed-out users see the block blurred after
 * layout plus a login prompt that routes to the login screen. A later "login" event hides the
 * prompt and removes the blur layer.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.IntentUtils;
import com.weibo.wbalk.di.component.DaggerCreativeForwardComponent;
import com.weibo.wbalk.mvp.contract.CreativeForwardContract;
import com.weibo.wbalk.mvp.model.entity.CreativeDetail;
import com.weibo.wbalk.mvp.model.entity.CreativeModule;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.presenter.CreativeForwardPresenter;
import com.weibo.wbalk.mvp.ui.adapter.CreativeDetailModuleAdapter;
import com.weibo.wbalk.mvp.ui.adapter.CreativeDetailRepostInfluenceAdapter;
import com.weibo.wbalk.widget.DividerGridItemDecoration;
import com.weibo.wbalk.widget.blurry.Blurry;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.Subscriber;

public class CreativeForwardFragment extends BaseLazyLoadFragment<CreativeForwardPresenter>
        implements CreativeForwardContract.View {

    @BindView(R.id.ll_forward_hierarchy)
    LinearLayout llForwardHierarchy;
    @BindView(R.id.tv_forward_hierarchy)
    TextView tvForwardHierarchy;
    @BindView(R.id.tv_subtitle_forward)
    TextView tvSubtitleForward;
    @BindView(R.id.bc_forward)
    BarChart bcForward;
    @BindView(R.id.divider_forward)
    View dividerForward;
    @BindView(R.id.tv_subtitle_total_forward)
    TextView tvSubtitleTotalForward;
    @BindView(R.id.rv_total_forward)
    RecyclerView rvTotalForward;
    @BindView(R.id.divider_total_forward)
    View dividerTotalForward;
    @BindView(R.id.rv_influence)
    RecyclerView rvInfluence;
    @BindView(R.id.divider_influence)
    View dividerInfluence;
    @BindView(R.id.tv_subtitle_influence)
    TextView tvSubtitleInfluence;
    @BindView(R.id.rl_forward)
    RelativeLayout rlForward;
    @BindView(R.id.ll_module_login)
    LinearLayout llModuleLogin;

    /**
     * Set once in initData. Every section in lazyLoadData reads from it without a null check, so
     * the "creativeDetailRepost" argument must be present.
     */
    private CreativeDetail.BlogRepost blogRepost;

    @Override
    protected void lazyLoadData() {
        // The level row is hidden when the level list is null or empty; otherwise it shows the
        // list size, so four level entries display "4".
        llForwardHierarchy.setVisibility(
                blogRepost.getRepost_level_count() == null || blogRepost.getRepost_level_count().size() <= 0 ?
                        View.GONE : View.VISIBLE);
        if (blogRepost.getRepost_level_count() != null)
            tvForwardHierarchy.setText(String.valueOf(blogRepost.getRepost_level_count().size()));
        // One module is added per account-type counter whose value converts to a long above zero,
        // in a fixed order. getInteractCount formats the shown text, while stringToLong only
        // decides whether the module is included.
        List<CreativeModule> mModules = new ArrayList<>();
        if (ALKUtils.stringToLong(blogRepost.getRepost_acount_count_normal()) > 0)
            mModules.add(new CreativeModule("普通用户", ALKUtils.getInteractCount(blogRepost.getRepost_acount_count_normal())));
        if (ALKUtils.stringToLong(blogRepost.getRepost_acount_count_star()) > 0)
            mModules.add(new CreativeModule("明星", ALKUtils.getInteractCount(blogRepost.getRepost_acount_count_star())));
        if (ALKUtils.stringToLong(blogRepost.getRepost_acount_count_media()) > 0)
            mModules.add(new CreativeModule("自媒体", ALKUtils.getInteractCount(blogRepost.getRepost_acount_count_media())));
        if (ALKUtils.stringToLong(blogRepost.getRepost_acount_count_company()) > 0)
            mModules.add(new CreativeModule("企业账户", ALKUtils.getInteractCount(blogRepost.getRepost_acount_count_company())));
        if (ALKUtils.stringToLong(blogRepost.getRepost_acount_count_government()) > 0)
            mModules.add(new CreativeModule("政务媒体", ALKUtils.getInteractCount(blogRepost.getRepost_acount_count_government())));
        // With no positive counters, the subtitle, grid and divider of this section are all
        // hidden, so no empty header is left behind.
        if (mModules.size() > 0) {
            CreativeDetailModuleAdapter moduleAdapter = new CreativeDetailModuleAdapter(
                    R.layout.item_creative_detail_module, mModules);
            rvTotalForward.addItemDecoration(new DividerGridItemDecoration(
                    AutoSizeUtils.dp2px(getActivity(), 1),
                    ArmsUtils.getColor(getActivity(), R.color.item_divider_line),
                    AutoSizeUtils.dp2px(getActivity(), 16),
                    true));
            // Column count is the module count capped at four: three modules fill one row of
            // three, while five modules use four columns and wrap onto a second row.
            rvTotalForward.setLayoutManager(new GridLayoutManager(getActivity(),
                    Math.min(mModules.size(), 4)));
            rvTotalForward.setAdapter(moduleAdapter);
        } else {
            tvSubtitleTotalForward.setVisibility(View.GONE);
            rvTotalForward.setVisibility(View.GONE);
            dividerTotalForward.setVisibility(View.GONE);
        }

        // Top users appear in two columns. A tap opens the Weibo user whose uid sits at the tapped
        // position of the same list given to the adapter.
        if (blogRepost.getTop_user() != null && blogRepost.getTop_user().size() > 0) {
            CreativeDetailRepostInfluenceAdapter adapter = new CreativeDetailRepostInfluenceAdapter(R.layout.item_creative_detail_repost_influence,
                    blogRepost.getTop_user());
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                IntentUtils.jumpWeiBoUser(blogRepost.getTop_user().get(position).getWeibo_uid());
            });
            rvInfluence.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            rvInfluence.setAdapter(adapter);
        } else {
            tvSubtitleInfluence.setVisibility(View.GONE);
            rvInfluence.setVisibility(View.GONE);
            dividerInfluence.setVisibility(View.GONE);
        }

        // The chart needs at least two levels. With exactly one level, the chart, its subtitle and
        // divider are hidden, but the level row above still shows "1".
        if (blogRepost.getRepost_level_count() != null && blogRepost.getRepost_level_count().size() > 1) {
            initBarChart(bcForward, false, blogRepost.getRepost_level_count());
        } else {
            tvSubtitleForward.setVisibility(View.GONE);
            bcForward.setVisibility(View.GONE);
            dividerForward.setVisibility(View.GONE);
        }
        //未登录模糊处理
        if (!StaticDataManager.getInstance().isLogin) {
            // The blur waits for a global layout so rlForward has its measured size. The listener
            // removes itself after one pass, so the blur is applied once rather than on every
            // later layout.
            rlForward.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Blurry.with(getActivity())
                                    .radius(12)
                                    .sampling(2)
                                    .async()
                                    .onto(rlForward);
                            rlForward.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }
        // The login prompt is visible exactly when the user is signed out, matching the blur
        // applied above.
        llModuleLogin.setVisibility(StaticDataManager.getInstance().isLogin ?
                View.GONE : View.VISIBLE);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and the app-wide component as
        // its parent, then injects the presenter.
        DaggerCreativeForwardComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_creative_forward, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key must match the one the caller uses when building the arguments. getParcelable
        // returns null when the key is absent, which lazyLoadData would then dereference.
        blogRepost = getArguments().getParcelable("creativeDetailRepost");
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick({R.id.ll_module_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_module_login:
                // Opens the login route carrying a LoginEvent that names this fragment's route,
                // and passes the LOGIN request code so the result returns to the hosting activity.
                ARouter.getInstance().build("/native/login")
                        .withParcelable("eventbus", new LoginEvent("/native/CreativeForwardFragment"))
                        .navigation(getActivity(), ALKConstants.RequestCode.LOGIN);
                break;
        }
    }

    /**
     * Bar i is placed at x = i + 1.5, its height is the module's value parsed as a float, and its
     * label is the module's label. rightAxisCoordinate chooses whether the left or the right Y
     * axis is shown. A value string that does not parse makes Float.parseFloat throw
     * NumberFormatException.
     */
    private void initBarChart(BarChart mBarChart, boolean rightAxisCoordinate, List<CreativeModule> levelcounts) {
        List<BarEntry> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < levelcounts.size(); i++) {
            entries.add(new BarEntry((float) (i + 1.5), Float.parseFloat(levelcounts.get(i).getValue())));
            labels.add(levelcounts.get(i).getLabel());
        }
        Object[] xLabelArray = labels.toArray();
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColor(getResources().getColor(R.color.blue_33));
        BarData mBarData = new BarData(barDataSet);
        mBarData.setValueTextColor(getResources().getColor(R.color.blue_33));
        mBarData.setValueTextSize(9);
        // Bar width grows by 0.1 per bar up to five bars and stays at 0.5 beyond that, so 3 bars
        // give 0.3 and 8 bars give 0.5.
        mBarData.setBarWidth(entries.size() > 5 ? 0.5f : entries.size() * 0.1f);
        mBarData.setDrawValues(true);
        mBarChart.setBackgroundColor(Color.WHITE);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setTouchEnabled(true);
        mBarChart.setHighlightFullBarEnabled(false);
        mBarChart.setHighlightPerTapEnabled(false);
        mBarChart.setDragEnabled(true);
        mBarChart.setScaleEnabled(false);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.getLegend().setEnabled(false);
        mBarChart.setFitBars(true);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);
        XAxis xAxis = mBarChart.getXAxis();
        //标签显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //允许居中显示
        xAxis.setCenterAxisLabels(true);
        //不显示网格线
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.gray_ef));
        // The X range runs from 1 to n + 1 in unit steps with one label per entry, so bar i,
        // centred at i + 1.5, sits in the middle of the unit from i + 1 to i + 2.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(mBarData.getEntryCount());
        xAxis.setAxisMaximum(mBarData.getEntryCount() + 1f);
        xAxis.setAxisMinimum(1);
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Axis values are mapped back to labels by truncating and subtracting one; with
                // three levels, any value from 2.0 up to 2.99 gives index 1. Values at or outside
                // the range 0 to n + 1 return an empty string, so the axis ends get no label and
                // the array index stays in bounds.
                if (value <= 0 || value >= mBarData.getEntryCount() + 1) {
                    return "";
                }
                return xLabelArray[(int) (value) - 1].toString();
            }
        });
        if (!rightAxisCoordinate) {
            // At most seven bars are visible at once, and dragging scrolls to the rest. The left
            // axis starts at zero, and its labels are rounded to whole numbers before being
            // formatted as interaction counts.
            mBarChart.setVisibleXRange(1, Math.min(entries.size(), 7));
            mBarChart.setAutoScaleMinMaxEnabled(true);
            YAxis yAxis = mBarChart.getAxisLeft();
            yAxis.setAxisMinimum(0f);
            yAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return ALKUtils.getInteractCount(ALKUtils.floatFormat(value, 0));
                }
            });
            mBarChart.getAxisRight().setEnabled(false);
        } else {
            // In right-axis mode the right axis draws grid lines and its axis line, while the
            // hidden left axis is still floored at zero so bars start from the baseline.
            YAxis rightAxis = mBarChart.getAxisRight();
            rightAxis.setDrawGridLines(true);
            rightAxis.setDrawAxisLine(true);
            YAxis leftAxis = mBarChart.getAxisLeft();
            leftAxis.setEnabled(false);
            leftAxis.setAxisMinimum(0f);
        }
        mBarChart.setData(mBarData);
    }

    /**
     * Tracks the index of the largest Y value and returns that entry's Y. If every value is zero
     * or negative it returns the first entry's Y, and an empty list makes get(0) throw.
     */
    private float getMaxValue(List<BarEntry> barEntries) {
        //计算Y值最大值
        int index = 0;
        float max = 0;
        for (int i = 0; i < barEntries.size(); i++) {
            if (barEntries.get(i).getY() > max) {
                max = barEntries.get(i).getY();
                index = i;
            }
        }
        return barEntries.get(index).getY();
    }

    @Subscriber(tag = "login")
    public void login(LoginEvent loginEvent) {
        // Acts only on a successful login after lazy loading has run and while the prompt is still
        // visible. Once the prompt is hidden, a repeated event cannot remove a second child.
        if (loginEvent != null && loginEvent.getState() && isDataLoaded
                && llModuleLogin.getVisibility() == View.VISIBLE) {
            // Hiding the prompt first also turns the visibility check above into the guard against
            // removing the top layer of rlForward twice.
            llModuleLogin.setVisibility(View.GONE);
            //移除模糊遮罩层
            rlForward.removeViewAt(rlForward.getChildCount() - 1);
        }
    }
}
