// Stands in for MPAndroidChart (com.github.mikephil.charting): a part of a chart that can be switched on or off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
