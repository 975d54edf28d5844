/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.x), which no registry serves.
 * Charts keep their data, axes and styling and draw it plainly; the real renderers are not copied.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Formats values with a fixed number of decimals. */
public class DefaultValueFormatter extends ValueFormatter {
    private final DecimalFormat mFormat;

    public DefaultValueFormatter(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            if (i == 0) b.append(".");
            b.append("0");
        }
        mFormat = new DecimalFormat("###,###,###,##0" + b);
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
