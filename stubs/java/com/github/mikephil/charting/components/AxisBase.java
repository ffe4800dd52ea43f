// Stands in for MPAndroidChart (com.github.mikephil.charting): the settings an axis is given (range, steps, lines, label formatter).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float axisMinimum;
    private float axisMaximum;
    private float granularity;
    private int labelCount;
    private boolean centerAxisLabels;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int axisLineColor;
    private ValueFormatter valueFormatter;

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    /**
     * MPAndroidChart also turns granularity on here; this stub only stores it.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /**
     * Unlike MPAndroidChart, no clamp to 2 through 25.
     */
    public void setLabelCount(int count) {
        this.labelCount = count;
    }

    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
