// Stand-in for MPAndroidChart's PieEntry: the value of one pie slice (its label is not drawn).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value, String label) {
        super(value);
    }
}
