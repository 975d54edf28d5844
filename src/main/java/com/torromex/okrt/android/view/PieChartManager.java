/*
 * Sets up one PieChart as a ring and fills it with a single data set built from the caller's
 * entries and colours. Each show method first reapplies the shared settings, then the hole and
 * centre-text settings, then sets the data, clears any highlight, animates and redraws. The chart
 * is held for the manager's whole life, and every call overwrites the data and settings of the
 * call before it. A private marker view writes the tooltip of a tapped slice, choosing its text by
 * the runtime type of the entry.
 */
package com.torromex.okrt.android.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.torromex.okrt.android.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Shows slices on one PieChart: as a ring with a legend beside it, or as a full pie with the total
 * in its middle. Tapping a slice shows its name, count and share.
 */
public class PieChartManager {

    private final PieChart pieChart;

    public PieChartManager(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    /** The settings both forms share: no description or entry labels, legend at the right. */
    private void initPieChart() {
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.setUsePercentValues(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setNoDataText("暂无数据");
        pieChart.setExtraOffsets(5f, 5f, 5f, 5f);
        Legend legend = pieChart.getLegend();
        legend.setEnabled(true);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(8f);
        legend.setTextSize(11f);
        legend.setTextColor(Color.parseColor("#6E7491"));
        legend.setYEntrySpace(6f);
        legend.setWordWrapEnabled(true);
        // A fresh marker is made and tied to this chart on every show call, and it replaces the
        // marker of the previous call.
        PieMarkerView marker = new PieMarkerView(pieChart.getContext());
        marker.setChartView(pieChart);
        pieChart.setMarker(marker);
    }

    private PieData pieData(List<PieEntry> entries, List<Integer> colors) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        // The colours go to the slices in list order and wrap round when there are fewer colours
        // than entries.
        dataSet.setColors(colors);
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(4f);
        // No values are drawn on the slices, so a slice's numbers are seen only through the marker
        // on tap.
        dataSet.setDrawValues(false);
        return new PieData(dataSet);
    }

    /** A ring: the slices round a hole, the legend beside it. */
    public void showRingPieChart(List<PieEntry> entries, List<Integer> colors) {
        initPieChart();
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(60f);
        // A transparent circle radius of zero leaves only the solid white hole, which covers 60%
        // of the radius.
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setDrawCenterText(false);
        pieChart.setData(pieData(entries, colors));
        // Clearing the highlight drops any marker left over from the previous data, whose entry
        // may no longer be there.
        pieChart.highlightValues(null);
        pieChart.animateY(800);
        pieChart.invalidate();
    }

    /** A ring with the total written in its middle. */
    public void showPieChart(List<PieEntry> entries, List<Integer> colors, int total) {
        initPieChart();
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setDrawCenterText(true);
        // The total sits on the first line and the label below it, so a total of 42 shows 42 above
        // the label.
        pieChart.setCenterText(total + "\n总数");
        pieChart.setCenterTextColor(Color.parseColor("#1B1B4E"));
        pieChart.setCenterTextSize(14f);
        pieChart.setData(pieData(entries, colors));
        pieChart.highlightValues(null);
        pieChart.animateY(800);
        pieChart.invalidate();
    }

    /** The tooltip of a slice: "name: count (share%)". */
    private static class PieMarkerView extends MarkerView {
        private final TextView tvContent;
        private final DecimalFormat format = new DecimalFormat("#.#");

        PieMarkerView(Context context) {
            super(context, R.layout.custom_marker_pie_view);
            tvContent = findViewById(R.id.tv_content);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            String text;
            // An entry that carries a percent gets the full text; for example, a value of 12 and a
            // percent of 37.52 give "label: 12 (37.5%)" under the one-decimal format.
            if (e instanceof JrPieEntry) {
                JrPieEntry entry = (JrPieEntry) e;
                text = entry.getLabel() + ": " + format.format(entry.getValue())
                        + " (" + format.format(entry.getPercent()) + "%)";
            } else if (e instanceof PieEntry) {
                text = ((PieEntry) e).getLabel() + ": " + format.format(((PieEntry) e).getValue());
            } else {
                // Any other entry shows only its y value.
                text = format.format(e.getY());
            }
            tvContent.setText(text);
            // The parent class is called after the text is set, so that it measures and lays out
            // the new text.
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // The marker moves left by half its width and up by its full height, so it sits
            // centred above the touched point; a 120 by 40 view is drawn from (-60, -40).
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }
}
