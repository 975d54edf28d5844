/*
 * Configures one MPAndroidChart LineChart and fills it from either of two inputs. Both show
 * methods first call initLineChart with the x labels. It fixes the axes (left axis from 0, right
 * axis hidden), turns off drag and zoom while keeping taps for the tooltip, and puts a wrapping
 * legend below. Each method then builds its lines through lineDataSet, installs a fresh MarkerView
 * tooltip, sets the data and animates. The table form parses string cells into floats and attaches
 * the whole row to each point. The progress form draws dashed baselines under a solid actual line
 * whose points carry ProgressData.
 */
package com.torromex.okrt.android.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.ColorDataList;
import com.torromex.okrt.android.pojo.GraphDataTo;
import com.torromex.okrt.android.pojo.ProgressData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows lines on one LineChart, x labels from the data, legend at the bottom. Two forms: the
 * columns of a server table (first column the x label, each further column a line), and the OKR
 * progress chart (baseline lines plus the actual progress, whose points carry their period and
 * state for the tooltip).
 */
public class LineChartManager {

    /**
     * Lines take colours in turn by index, so with five colours the sixth line reuses the first.
     */
    private static final int[] DEFAULT_COLORS = {
            Color.parseColor("#3A78F6"), Color.parseColor("#08BA89"), Color.parseColor("#FF9900"),
            Color.parseColor("#ED2E7E"), Color.parseColor("#888693")
    };

    private final LineChart lineChart;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    private void initLineChart(List<String> xValues) {
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);
        // The text the chart shows when it has no data, for example after clear().
        lineChart.setNoDataText("暂无数据");
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(true);
        // Drag and zoom are off, but touch stays on so that tapping a point highlights it and
        // shows the marker.
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.parseColor("#6E7491"));
        xAxis.setAxisLineColor(Color.parseColor("#D5D5D5"));
        // IndexAxisValueFormatter writes xValues[i] under x value i. Granularity 1 keeps the
        // labels on whole indices.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));

        YAxis leftAxis = lineChart.getAxisLeft();
        // The left axis always starts at 0, whatever the data.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        leftAxis.setTextColor(Color.parseColor("#6E7491"));
        lineChart.getAxisRight().setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(true);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(true);
        legend.setTextColor(Color.parseColor("#6E7491"));
    }

    private static LineDataSet lineDataSet(List<Entry> entries, String label, int color) {
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1.5f);
        dataSet.setCircleRadius(2.5f);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        return dataSet;
    }

    /**
     * Trims the text and removes every percent sign before parsing, so " 45.5% " gives 45.5. Null
     * or unparseable text gives 0 rather than failing.
     */
    private static float parse(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim().replace("%", ""));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * The columns of a table as lines: rows[i][0] is the x label of point i, rows[i][k] its value on
     * line k, named by cols[k].
     */
    public void showLineChart(GraphDataTo graphData) {
        // A null graph or an empty row list clears the chart and draws no lines.
        List<List<String>> rows = graphData == null ? null : graphData.getRows();
        List<ColorDataList> cols = graphData == null ? null : graphData.getCols();
        if (rows == null || rows.isEmpty()) {
            lineChart.clear();
            return;
        }
        List<String> xValues = new ArrayList<>();
        int lineCount = 0;
        for (List<String> row : rows) {
            xValues.add(row.isEmpty() ? "" : row.get(0));
            lineCount = Math.max(lineCount, row.size() - 1);
        }
        initLineChart(xValues);
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int k = 1; k <= lineCount; k++) {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                List<String> row = rows.get(i);
                if (k < row.size()) {
                    // The whole row rides on the point as its data, for TableMarkerView to read.
                    entries.add(new Entry(i, parse(row.get(k)), row));
                }
            }
            String label = "";
            // cols[k] names line k, matching the row column. The line's name is the title if it is
            // non-empty, otherwise the name, otherwise empty.
            if (cols != null && k < cols.size() && cols.get(k) != null) {
                ColorDataList col = cols.get(k);
                label = col.getTitle() != null && !col.getTitle().isEmpty() ? col.getTitle()
                        : col.getName() != null ? col.getName() : "";
            }
            dataSets.add(lineDataSet(entries, label, DEFAULT_COLORS[(k - 1) % DEFAULT_COLORS.length]));
        }
        // Each call makes a new marker bound to this chart.
        TableMarkerView marker = new TableMarkerView(lineChart.getContext());
        marker.setChartView(lineChart);
        lineChart.setMarker(marker);
        lineChart.setData(new LineData(dataSets));
        lineChart.animateX(800);
        lineChart.invalidate();
    }

    /**
     * The OKR progress chart: one line per baseline (yValues[k] named labels[k], drawn in
     * colors[k]) and the actual progress yValue, whose points carry progressData[i] for the
     * tooltip.
     */
    public void showLineChart(List<String> xValues, List<List<Float>> yValues, List<String> labels,
                              List<Integer> colors, List<ProgressData> progressData, List<Float> yValue) {
        // None of the lists may be null. Missing labels become empty, missing colours come from
        // the defaults, and an actual point beyond progressData has no data.
        initLineChart(xValues);
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int k = 0; k < yValues.size(); k++) {
            List<Entry> entries = new ArrayList<>();
            List<Float> values = yValues.get(k);
            for (int i = 0; i < values.size(); i++) {
                entries.add(new Entry(i, values.get(i)));
            }
            // Baseline k takes labels[k] and colors[k] when present.
            LineDataSet dataSet = lineDataSet(entries, k < labels.size() ? labels.get(k) : "",
                    k < colors.size() ? colors.get(k) : DEFAULT_COLORS[k % DEFAULT_COLORS.length]);
            // The baselines are dashed and not tapped; the tooltip belongs to the actual progress.
            dataSet.enableDashedLine(10f, 6f, 0f);
            dataSet.setDrawCircles(false);
            dataSet.setHighlightEnabled(false);
            dataSets.add(dataSet);
        }
        List<Entry> actual = new ArrayList<>();
        for (int i = 0; i < yValue.size(); i++) {
            actual.add(new Entry(i, yValue.get(i), i < progressData.size() ? progressData.get(i) : null));
        }
        // The actual line is added after the baselines, so it is drawn over them, slightly
        // thicker.
        LineDataSet actualSet = lineDataSet(actual, "实际进度", Color.parseColor("#08BA89"));
        actualSet.setLineWidth(2f);
        dataSets.add(actualSet);
        // The expected value in the tooltip comes from the first baseline only. With no baselines,
        // that text stays empty.
        ProgressMarkerView marker = new ProgressMarkerView(lineChart.getContext(), xValues,
                yValues.isEmpty() ? new ArrayList<>() : yValues.get(0));
        marker.setChartView(lineChart);
        lineChart.setMarker(marker);
        lineChart.setData(new LineData(dataSets));
        lineChart.animateX(800);
        lineChart.invalidate();
    }

    /** The tooltip of a table point: its x label, then the ideal and the average values. */
    private static class TableMarkerView extends MarkerView {
        private final TextView tvDate;
        private final TextView tvIdealProgress;
        private final TextView tvAverageProgress;

        TableMarkerView(Context context) {
            super(context, R.layout.custom_marker_line_view);
            tvDate = findViewById(R.id.tv_date);
            tvIdealProgress = findViewById(R.id.tv_ideal_progress);
            tvAverageProgress = findViewById(R.id.tv_average_progress);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Data that is not a List leaves the previous texts as they were. Cells 1 and 2 of the
            // row are shown whichever line was tapped.
            Object data = e.getData();
            if (data instanceof List) {
                List<?> row = (List<?>) data;
                tvDate.setText(row.size() > 0 ? String.valueOf(row.get(0)) : "");
                tvIdealProgress.setText(row.size() > 1 ? "理想进度: " + row.get(1) : "");
                tvAverageProgress.setText(row.size() > 2 ? "平均进度: " + row.get(2) : "");
            }
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Centres the tooltip horizontally on the point and puts its bottom edge on it.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }

    /**
     * The tooltip of an actual progress point: period, expected value (the normal baseline at that
     * point), actual value and state.
     */
    private static class ProgressMarkerView extends MarkerView {
        private final List<String> xValues;
        private final List<Float> expected;
        private final TextView tvDate;
        private final TextView tvExpectValue;
        private final TextView tvActualValue;
        private final TextView tvProgressStatus;
        /**
         * Keeps at most one decimal: 42.36 shows as 42.4 and 40.0 as 40.
         */
        private final DecimalFormat format = new DecimalFormat("#.#");

        ProgressMarkerView(Context context, List<String> xValues, List<Float> expected) {
            super(context, R.layout.custom_marker_progress_view);
            this.xValues = xValues;
            this.expected = expected;
            tvDate = findViewById(R.id.tv_date);
            tvExpectValue = findViewById(R.id.tv_expect_value);
            tvActualValue = findViewById(R.id.tv_actual_value);
            tvProgressStatus = findViewById(R.id.tv_progress_status);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Points were created with x equal to their list index, so x gives back the index into
            // xValues and expected.
            int index = (int) e.getX();
            Object data = e.getData();
            // With ProgressData, the period, value and state are shown as the data gives them.
            // Otherwise the x label and the point's own y are used, and the state is left empty.
            if (data instanceof ProgressData) {
                ProgressData progress = (ProgressData) data;
                tvDate.setText(progress.getStartEndDate());
                tvActualValue.setText("实际进度: " + progress.getActualValue());
                tvProgressStatus.setText(progress.getStatus());
            } else {
                tvDate.setText(index >= 0 && index < xValues.size() ? xValues.get(index) : "");
                tvActualValue.setText("实际进度: " + format.format(e.getY()));
                tvProgressStatus.setText("");
            }
            // An index outside the first baseline leaves the expected text empty.
            tvExpectValue.setText(index >= 0 && index < expected.size()
                    ? "预期进度: " + format.format(expected.get(index)) : "");
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }
}
