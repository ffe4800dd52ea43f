/*
 * Shows the audience portrait of one creative from a BlogRatio read out of the fragment arguments.
 * It has a three-column grid of summary cells (sex, age, city, interest), vertical bar charts for
 * age and city, a horizontal bar chart for interest and a ring pie chart for sex. initData stores
 * the BlogRatio, and lazyLoadData later builds every section from it. For logged-out users the
 * portrait area is blurred after its first layout and a login prompt is shown. Tapping the prompt
 * opens the login route, and the "login" event subscriber hides the prompt and removes a child
 * from the portrait layout. blogRatio and SHOW_LEGEND are the state shared between the chart
 * methods.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.di.component.DaggerCreativeForwardComponent;
import com.weibo.wbalk.mvp.contract.CreativeForwardContract;
import com.weibo.wbalk.mvp.model.entity.CreativeDetail;
import com.weibo.wbalk.mvp.model.entity.CreativeModule;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.presenter.CreativeForwardPresenter;
import com.weibo.wbalk.mvp.ui.adapter.CreativeDetailUserInfoAdapter;
import com.weibo.wbalk.widget.DividerGridItemDecoration;
import com.weibo.wbalk.widget.blurry.Blurry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.Subscriber;

public class InteractiveUserPortraitFragment extends BaseLazyLoadFragment<CreativeForwardPresenter> implements CreativeForwardContract.View{

    @BindView(R.id.rv_user_info)
    RecyclerView rvUserInfo;
    @BindView(R.id.bc_age_range)
    BarChart bcAge;
    @BindView(R.id.bc_city_range)
    BarChart bcCity;
    @BindView(R.id.hbc_interest_range)
    HorizontalBarChart hbcInterest;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.divider_age)
    View dividerAge;
    @BindView(R.id.divider_city)
    View dividerCity;
    @BindView(R.id.divider_interest)
    View dividerInterest;
    @BindView(R.id.divider_sex)
    View dividerSex;
    @BindView(R.id.tv_subtitle_age)
    TextView tvSubtitleAge;
    @BindView(R.id.tv_subtitle_city)
    TextView tvSubtitleCity;
    @BindView(R.id.tv_subtitle_interest)
    TextView tvSubtitleInterest;
    @BindView(R.id.tv_subtitle_sex)
    TextView tvSubtitleSex;
    @BindView(R.id.ll_module_login)
    LinearLayout llModuleLogin;
    @BindView(R.id.rl_user_portrait)
    RelativeLayout rlUserPortrait;

    /**
     * Set only in initData. lazyLoadData, the chart methods and getMaxLabel all dereference it
     * directly, so it must be set before lazyLoadData runs.
     */
    private CreativeDetail.BlogRatio blogRatio;
    /**
     * showRingPieChart recomputes this before PieChartManager reads it, so that order must stay.
     */
    boolean SHOW_LEGEND = false;
    /**
     * Percent threshold checked against the first sex entry. Above it, and with more than two
     * entries, the pie shows a side legend instead of labels outside the slices.
     */
    static final int SHOW_LEGEND_VALUE = 80;

    /**
     * A chart section shows its divider, subtitle and chart only when its list is non-null and
     * non-empty. Otherwise all three views are set to GONE, so a reused view never keeps stale
     * visibility.
     */
    @Override
    protected void lazyLoadData() {
        //设置文博用户画像数据
        List<CreativeModule> creativeModules = new ArrayList<>();
        // A null user_portrait leaves the grid with an empty list. Blank fields are skipped, so
        // the grid holds zero to four cells in the fixed order sex, age, city, interest.
        if (blogRatio.getUser_portrait() != null) {
            if (!TextUtils.isEmpty(blogRatio.getUser_portrait().getSex())) {
                creativeModules.add(new CreativeModule("性别", blogRatio.getUser_portrait().getSex()));
            }
            if (!TextUtils.isEmpty(blogRatio.getUser_portrait().getAge())) {
                creativeModules.add(new CreativeModule("年龄", blogRatio.getUser_portrait().getAge()));
            }
            if (!TextUtils.isEmpty(blogRatio.getUser_portrait().getCity())) {
                creativeModules.add(new CreativeModule("城市", blogRatio.getUser_portrait().getCity()));
            }
            if (!TextUtils.isEmpty(blogRatio.getUser_portrait().getInterest())) {
                creativeModules.add(new CreativeModule("兴趣", blogRatio.getUser_portrait().getInterest()));
            }
        }
        CreativeDetailUserInfoAdapter creativeDetailUserInfoAdapter = new CreativeDetailUserInfoAdapter(R.layout.item_creative_detail_user_info, creativeModules);
        rvUserInfo.addItemDecoration(new DividerGridItemDecoration(AutoSizeUtils.dp2px(getActivity(), 1f),
                ArmsUtils.getColor(getActivity(), R.color.item_divider_line),
                AutoSizeUtils.dp2px(getActivity(), 16f),
                true));
        // Three columns, so four cells wrap into a second row with a single cell.
        rvUserInfo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvUserInfo.setAdapter(creativeDetailUserInfoAdapter);
        if (blogRatio.getRatio_age() != null && blogRatio.getRatio_age().size() > 0) {
            initBarChart(bcAge, false, blogRatio.getRatio_age());
            dividerAge.setVisibility(View.VISIBLE);
            tvSubtitleAge.setVisibility(View.VISIBLE);
            bcAge.setVisibility(View.VISIBLE);
        } else {
            dividerAge.setVisibility(View.GONE);
            tvSubtitleAge.setVisibility(View.GONE);
            bcAge.setVisibility(View.GONE);
        }

        if (blogRatio.getRatio_city() != null && blogRatio.getRatio_city().size() > 0) {
            initBarChart(bcCity, false, blogRatio.getRatio_city());
            dividerCity.setVisibility(View.VISIBLE);
            tvSubtitleCity.setVisibility(View.VISIBLE);
            bcCity.setVisibility(View.VISIBLE);
        } else {
            dividerCity.setVisibility(View.GONE);
            tvSubtitleCity.setVisibility(View.GONE);
            bcCity.setVisibility(View.GONE);
        }

        if (blogRatio.getRatio_interest() != null && blogRatio.getRatio_interest().size() > 0) {
            // Interest is the only section drawn horizontally, which reverses the entry order
            // inside initBarChart.
            initBarChart(hbcInterest, true, blogRatio.getRatio_interest());
            dividerInterest.setVisibility(View.VISIBLE);
            tvSubtitleInterest.setVisibility(View.VISIBLE);
            hbcInterest.setVisibility(View.VISIBLE);
        } else {
            dividerInterest.setVisibility(View.GONE);
            tvSubtitleInterest.setVisibility(View.GONE);
            hbcInterest.setVisibility(View.GONE);
        }

        if (blogRatio.getRatio_sex() != null && blogRatio.getRatio_sex().size() > 0) {
            // showRingPieChart sets SHOW_LEGEND and getMaxLabel indexes ratio_sex, so the call
            // must stay inside this branch, where the list is known to be non-empty.
            showRingPieChart();
            dividerSex.setVisibility(View.VISIBLE);
            tvSubtitleSex.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.VISIBLE);
        } else {
            dividerSex.setVisibility(View.GONE);
            tvSubtitleSex.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
        }

        if (!StaticDataManager.getInstance().isLogin) {
            // The blur waits for a global layout pass so that rlUserPortrait has its measured
            // size. The listener then removes itself, so the blur is applied once per lazyLoadData
            // call.
            rlUserPortrait.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Blurry.with(getActivity())
                            .radius(12)
                            .sampling(2)
                            .async()
                            .onto(rlUserPortrait);
                    rlUserPortrait.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // The prompt is visible exactly when the user is logged out, which matches the blur
        // condition above. login() uses this visibility to tell whether that setup happened.
        llModuleLogin.setVisibility(StaticDataManager.getInstance().isLogin?View.GONE:View.VISIBLE);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component, with this fragment as the contract view.
        // inject then fills the presenter field.
        DaggerCreativeForwardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_interective_user_portrait, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key must match the bundle the caller built. getArguments() returns null when no
        // arguments were set, and the call would then throw here.
        blogRatio = getArguments().getParcelable("creativeDetailRadio");
    }

    @OnClick({R.id.ll_module_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_module_login:
                // The statistics event is sent before navigation. The LoginEvent carries this
                // fragment's route, and the result comes back under RequestCode.LOGIN.
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page",
                        "click", "0", "login");
                ARouter.getInstance().build("/native/login")
                        .withParcelable("eventbus",new LoginEvent("/native/InteractiveUserPortraitFragment"))
                        .navigation(this.getActivity(), ALKConstants.RequestCode.LOGIN);
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    /**
     * 设置BarChart
     *
     * @param mBarChart   bar图表
     * @param horizontal  是否是水平的
     * @param optionsList 数据
     */
    private void initBarChart(BarChart mBarChart, boolean horizontal, List<CreativeModule> optionsList) {
        // Bars are placed at x = index + 1.5. With the axis running from 1 to count + 1 and labels
        // centered, each bar sits halfway between two integer ticks. For example, three entries
        // land at 1.5, 2.5 and 3.5.
        List<String> valueList = new ArrayList<>();
        List<BarEntry> entries = new ArrayList<>();
        float BAR_WIDTH = 0.5f;
        //柱状图从1开始
        if (horizontal) {
            // Walks the options backwards, so the first option gets the largest x. For three
            // options, i = 2, 1, 0 gives x = 1.5, 2.5, 3.5, and valueList holds the labels in
            // reverse order so that label indexes still match the bars.
            for (int i = optionsList.size() - 1; i >= 0; i--) {
                // Each value must parse as a float. Unlike the pie chart, nothing is checked
                // first, so a non-numeric value throws NumberFormatException here.
                entries.add(new BarEntry(optionsList.size() - i + 0.5f, Float.parseFloat(optionsList.get(i).getValue()), "%"));
                valueList.add(optionsList.get(i).getLabel());
            }
        } else {
            for (int i = 0; i < optionsList.size(); i++) {
                //柱状图中每个柱子的间距
                entries.add(new BarEntry(i + 1.5f, Float.parseFloat(optionsList.get(i).getValue()), "%"));
                valueList.add(optionsList.get(i).getLabel());
            }
        }
        int color = getResources().getColor(R.color.blue_33);
        BarDataSet barDataSet = new BarDataSet(entries, "%");
        barDataSet.setColor(color);

        //显示在比例图上
        final BarData mBarData = new BarData(barDataSet);
        mBarData.setValueTextColor(getResources().getColor(R.color.blue_33));
        mBarData.setValueTextSize(9f);
        // Bar width grows with the entry count up to five: three entries give 0.3 and five give
        // 0.5. Any count above five stays at 0.5.
        BAR_WIDTH = entries.size() <= 5 ? (0.1f * entries.size()) : 0.5f;
        mBarData.setBarWidth(BAR_WIDTH);
        mBarData.setDrawValues(true);
        mBarData.setValueFormatter(new PercentFormatter());
        //格式化坐标轴上的值，（柱状图x值是数字，轴上需要显示文字）
        final XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置X轴位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // x轴的文字居中显示
        xAxis.setCenterAxisLabels(true);
        // 取消x轴上的网格线
        xAxis.setDrawGridLines(false);
        // 设置x轴上直线的颜色
        xAxis.setAxisLineColor(getResources().getColor(R.color.gray_ef));
        // x轴上标签之间的最小间距为1
        xAxis.setGranularity(1);

        // One label per entry. Together with granularity 1, this keeps one label per bar.
        xAxis.setLabelCount(mBarData.getEntryCount());

        // 因为有centerAxisLabels，所以要把x轴的最大值和最小值增加范围
        xAxis.setAxisMaximum(mBarData.getEntryCount() + 1f);
        xAxis.setAxisMinimum((float) 1);

        // Maps a centered axis value back to its label. For example, 2.5 with three entries gives
        // index (int) 2.5 - 1 = 1, the second label in valueList.
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Values at or below 0, or at or beyond count + 1, get an empty label, so an axis
                // value outside the bars never indexes past valueList.
                if (value > 0 && value < mBarData.getEntryCount() + 1) {
                    return valueList.toArray()[(int) value - 1].toString();
                }
                return "";
            }

            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        });

        YAxis leftAxis;
        if (horizontal) {
            // In the horizontal chart the right axis carries the values and the left one is
            // disabled. No maximum is set here, so the chart picks the top of the range.
            leftAxis = mBarChart.getAxisRight();
            YAxis rightAxis = mBarChart.getAxisLeft();
            rightAxis.setEnabled(false);
            rightAxis.setAxisMinimum(0f);
        } else {
            leftAxis = mBarChart.getAxisLeft();
            leftAxis.setAxisMinimum(0f);
            // The top comes from the largest entry value, through ALKUtils.getChartYAxisMax.
            // Granularity splits it into five steps, e.g. a maximum of 50 gives steps of 10.
            float maxY = 0f;
            for (BarEntry entry : entries) {
                maxY = Math.max(maxY, entry.getY());
            }
            float maxValue = ALKUtils.getChartYAxisMax(maxY);
            leftAxis.setAxisMaximum(maxValue);
            leftAxis.setGranularity(maxValue / 5f);
            YAxis rightAxis = mBarChart.getAxisRight();
            rightAxis.setEnabled(false);
        }

        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);

        // Axis values get a percent sign, matching the entries, whose values are already
        // percentages.
        leftAxis.setValueFormatter(new PercentFormatter());


        // y轴的最小值为0
        leftAxis.setAxisMinimum(0f);


        // Background, touch and highlight settings apply to both orientations, since the same
        // BarChart type is passed in for each.
        mBarChart.setBackgroundColor(Color.WHITE);
        //修改 隐藏背景矩形
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDrawBarShadow(false);

        mBarChart.setTouchEnabled(true);
        // 根据触摸位置高亮显示条形
        // 如果选择“true”，则高光只知道条形的顶部。
        mBarChart.setHighlightFullBarEnabled(false);
        // 如果“true”，则每单击一次选择一个值。如果是“假”一次只能单击一个值。
        // 双击一个值两次。
        mBarChart.setHighlightPerTapEnabled(false);
        // 选择“true”，您可以在按住时选择多个值
        // 第一次猛击一个值。
        mBarChart.setHighlightPerDragEnabled(false);
        // 允许拖动
        mBarChart.setDragEnabled(true);
        // 禁用缩放
        mBarChart.setScaleEnabled(false);
        mBarChart.getDescription().setEnabled(false);
        // 设置图例不显示
        mBarChart.getLegend().setEnabled(false);
        mBarChart.setFitBars(true);
        mBarChart.setDrawBarShadow(false);
        // 条形图Y顶部显示数据值
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);
        // Data is set last, after every axis and formatter is configured, so the chart is built
        // with the final settings.
        mBarChart.setData(mBarData);
    }

    private void showRingPieChart() {
        List<CreativeModule> ratioSex = blogRatio.getRatio_sex();
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // Only the first entry is tested. Three entries with the first at 85 give a legend. Two
        // entries, or a first value of exactly 80, do not.
        SHOW_LEGEND = ratioSex.size() > 2 && ALKUtils.canParseFloat(ratioSex.get(0).getValue())
                && Float.parseFloat(ratioSex.get(0).getValue()) > SHOW_LEGEND_VALUE;
        for (CreativeModule creativeModule : ratioSex) {
            // Values that don't parse, or that are 0 or below, are dropped. colors grows in the
            // same branch, so both lists stay aligned index for index.
            if (ALKUtils.canParseFloat(creativeModule.getValue()) && Float.parseFloat(creativeModule.getValue()) > 0) {
                // In legend mode each label carries its value with two decimals and a percent
                // sign, because the slice values themselves are hidden in that mode.
                entries.add(new PieEntry(Float.parseFloat(creativeModule.getValue()),
                        creativeModule.getLabel() + " " +
                                (SHOW_LEGEND ? (ALKUtils.floatFormat(Float.parseFloat(creativeModule.getValue()), 2) + "%") : "")));

                // A label containing 男 gets blue_33 and one containing 女 gets orange_f8. Any other
                // label, or an empty one, gets a fixed hex color.
                if (!TextUtils.isEmpty(creativeModule.getLabel()) && creativeModule.getLabel().contains("男")) {
                    colors.add(getResources().getColor(R.color.blue_33));
                } else if (!TextUtils.isEmpty(creativeModule.getLabel()) && creativeModule.getLabel().contains("女")) {
                    colors.add(getResources().getColor(R.color.orange_f8));
                } else {
                    colors.add(Color.parseColor("#FAAD14"));
                }
            }

        }
        // A new manager is built on each call, and its constructor restyles the shared pieChart
        // before the data is set.
        new PieChartManager(pieChart).showRingPieChart(entries, colors);
    }

    //yAxis格式化显示
    private class CustomFormatter extends ValueFormatter implements IAxisValueFormatter {
        private final DecimalFormat mFormat;

        CustomFormatter() {
            mFormat = new DecimalFormat("###");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return mFormat.format(Math.abs(value)) + "m";
        }


        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return mFormat.format(Math.abs(value)) + "m";
        }
    }

    /**
     * 饼图
     */
    class PieChartManager {
        /**
         * As an inner class it reads the fragment's resources, SHOW_LEGEND and blogRatio, so it
         * can only be used from a fragment instance.
         */
        public PieChart pieChart;

        public PieChartManager(PieChart pieChart) {
            this.pieChart = pieChart;
            initPieChart();
        }

        private void initPieChart() {
            /**
             * 设置显示 区域样式
             */
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleRadius(75f);//半径
            /**
             * 避免文字被饼图压缩，设置饼图上下左右的偏移量
             */
            pieChart.setExtraOffsets(0, 10, 0, 10);
            /**
             * 设置描述内容 显示样式
             */
            pieChart.setDrawCenterText(true);//设置饼图中间是否显示文字
            pieChart.setRotationAngle(-90);//设置饼图绘制区域Y轴角度，正上方为0度
            // With percent values on, each slice's share of the total reaches the value formatter,
            // so the raw values need not add up to 100.
            pieChart.setUsePercentValues(true);//设置是否显示数据实体（百分比，true:以下属性才有意义）
            pieChart.getDescription().setEnabled(false);//设置描述不显示
            pieChart.setEntryLabelColor(getResources().getColor(R.color.gray_36));
            pieChart.setEntryLabelTextSize(12f);
            pieChart.setEntryLabelTypeface(Typeface.DEFAULT);
            /**
             * 设置触摸 旋转时相关属性
             */
            pieChart.setHighlightPerTapEnabled(false);
            pieChart.setRotationEnabled(false);//设置是否可以手动旋转
            pieChart.setBackgroundColor(Color.TRANSPARENT);
        }

        public void showRingPieChart(List<PieEntry> yVals, List<Integer> colors) {

            // The center text is set only when there is at least one slice. Since a slice exists
            // only for a value above 0, getMaxLabel then picks one of the drawn slices.
            if (yVals.size() != 0) {
                String maxLabel = getMaxLabel();
                // The label's first line gets 18sp in gray_36, and the rest after the newline gets
                // 13sp in gray_8E. For a one-character label the spans cover [0, 1) and [2, end),
                // skipping the newline at index 1.
                Spannable span = new SpannableString(maxLabel+"\n主要性别");
                span.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.sp2px(getActivity(),18f)), 0, maxLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan( getResources().getColor(R.color.gray_36)), 0, maxLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                span.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.sp2px(getActivity(),13f)),  maxLabel.length()+1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan( getResources().getColor(R.color.gray_8E)), maxLabel.length()+1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                pieChart.setCenterText(span);
            }

            /**
             * 添加数据集
             */
            PieDataSet pieDataSet = new PieDataSet(yVals, "");
            pieDataSet.setColors(colors);//饼图颜色
            pieDataSet.setValueTextSize(12f);
            pieDataSet.setValueTextColor(getResources().getColor(R.color.gray_36));
            pieDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
            /**
             * 设置饼图是否显示文字
             */
            pieDataSet.setDrawValues(true);
            pieDataSet.setValueLineColor(getResources().getColor(R.color.gray_8E));
            pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieDataSet.setUsingSliceColorAsValueLineColor(false);
            /**
             * 饼图之间的间隔
             */
            pieDataSet.setSliceSpace(0f);
            PieData pieData = new PieData(pieDataSet);
            // The value passed in is already the slice's percentage, because percent values are
            // on. It is shown with two decimals and a percent sign.
            pieData.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return  ALKUtils.floatFormat(value, 2) + "%";
                }
            });
            // Legend mode turns off both the slice values and the entry labels and stacks the
            // legend vertically on the right. Otherwise the legend is disabled and the labels sit
            // outside the slices.
            if (SHOW_LEGEND) {
                pieData.setDrawValues(false);
                pieChart.setDrawEntryLabels(false);
                Legend l = pieChart.getLegend();
                l.setOrientation(Legend.LegendOrientation.VERTICAL);
                l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            } else {
                pieChart.getLegend().setEnabled(false);
            }

            pieChart.setData(pieData);//加载数据
        }

        /**
         * Returns the label of the largest ratio_sex value. Ties keep the first, and if no value
         * exceeds 0 it returns the first label. Values that do not parse as a float are skipped.
         */
        private String getMaxLabel() {
            float max = 0;
            int position = 0;
            for (int i = 0; i < blogRatio.getRatio_sex().size(); i++) {
                if (ALKUtils.canParseFloat(blogRatio.getRatio_sex().get(i).getValue())
                        && Float.parseFloat(blogRatio.getRatio_sex().get(i).getValue()) > max) {
                    max = Float.parseFloat(blogRatio.getRatio_sex().get(i).getValue());
                    position = i;
                }
            }
            return blogRatio.getRatio_sex().get(position).getLabel();
        }

    }

    @Subscriber(tag = "login")
    public void login(LoginEvent e) {
        // Acts only while the login prompt from lazyLoadData shows, because only then is the blur
        // set up.
        if (e!=null && e.getState() && isDataLoaded && llModuleLogin.getVisibility() == View.VISIBLE) {
            llModuleLogin.setVisibility(View.GONE);
            // Removes whichever child of rlUserPortrait is currently last, relying on child order
            // rather than on a reference to a specific view.
            rlUserPortrait.removeViewAt(rlUserPortrait.getChildCount()-1);

        }
    }
}
