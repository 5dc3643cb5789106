// Stand-in for MPAndroidChart's chart Description: the PieChart stand-in draws none.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
