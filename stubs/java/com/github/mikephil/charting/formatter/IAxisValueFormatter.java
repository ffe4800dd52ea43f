// Stands in for MPAndroidChart (com.github.mikephil.charting): the older axis label formatter type.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
