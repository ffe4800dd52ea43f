// Stands in for MPAndroidChart (com.github.mikephil.charting): the chart's drawing area, which this stand-in never lays out.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
