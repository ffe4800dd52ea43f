// Stands in for MPAndroidChart (com.github.mikephil.charting): axis labels looked up by index; the app overrides the lookup.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
}
