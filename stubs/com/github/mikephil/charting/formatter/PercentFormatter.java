// Stand-in for MPAndroidChart's PercentFormatter: the PieChart stand-in draws no value texts.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter {
    public PercentFormatter(PieChart chart) {
    }
}
