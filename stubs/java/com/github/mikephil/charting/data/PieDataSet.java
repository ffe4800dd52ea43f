// Stands in for MPAndroidChart (com.github.mikephil.charting): the slices of a pie and how their values are placed.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { OUTSIDE_SLICE }

    private int valueLineColor;
    private ValuePosition xValuePosition;
    private ValuePosition yValuePosition;
    private boolean usingSliceColorAsValueLineColor;
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setValueLineColor(int color) {
        this.valueLineColor = color;
    }

    public void setXValuePosition(ValuePosition position) {
        this.xValuePosition = position;
    }

    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) {
        this.usingSliceColorAsValueLineColor = enabled;
    }

    /**
     * Stored as given; MPAndroidChart clamps the space to 0–20 dp and converts it to pixels.
     */
    public void setSliceSpace(float space) {
        this.sliceSpace = space;
    }
}
