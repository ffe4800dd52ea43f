// Stands in for MPAndroidChart (com.github.mikephil.charting): the chart's legend settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * Only VERTICAL here; MPAndroidChart also has HORIZONTAL.
     */
    public enum LegendOrientation { VERTICAL }

    public enum LegendHorizontalAlignment { RIGHT }

    private LegendOrientation orientation;
    private LegendHorizontalAlignment horizontalAlignment;

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }
}
