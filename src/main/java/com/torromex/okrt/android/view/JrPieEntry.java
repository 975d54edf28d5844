package com.torromex.okrt.android.view;

import com.github.mikephil.charting.data.PieEntry;

/**
 * A pie slice that knows the total of its pie, so its share can be written as a percentage.
 */
public class JrPieEntry extends PieEntry {

    private final int total;

    public JrPieEntry(float value, String label, int total) {
        super(value, label);
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    /** The slice's share of the total in percent, 0 when the total is 0. */
    public float getPercent() {
        return total == 0 ? 0f : getValue() * 100f / total;
    }
}
