/*
 * Configures an MPAndroidChart BarChart given at construction and fills it in three layouts: one
 * series of bars from summary rows or from ready-made entries, five-part stacked bars from string
 * rows, and grouped bars from several float series. Each show method first calls initLineChart,
 * which resets shared styling on the chart and on the three axis objects cached by the
 * constructor. On empty input a show method clears the chart and shows a no-data text; otherwise
 * it builds entries, an axis label formatter, a marker and a BarData and hands them to setData.
 * The axis, limit-line and description setters act on the same cached axes, so the order of calls
 * matters: initLineChart resets each Y axis minimum to 0 and rewrites the axis enabled flags.
 */
package com.torromex.okrt.android.view;

import android.graphics.Color;
import android.graphics.Typeface;

import com.torromex.okrt.android.pojo.GraphDataTo;
import com.torromex.okrt.android.pojo.RowsDataList;
import com.torromex.okrt.android.util.TextUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BarChartManager {

    /**
     * Chart that every method draws into; the axes below are handles taken from it once and reused
     * across every show call.
     */
    private BarChart mBarChart;
    private YAxis leftAxis; //左侧Y轴
    private YAxis rightAxis; //右侧Y轴
    private XAxis xAxis; //X轴
    /**
     * Number pattern shared with the inner MyYAxisValueFormatter, which assigns it in its
     * constructor; it stays null until the first formatter is built.
     */
    private DecimalFormat mFormat;

    /**
     * 构造方法
     *
     * @param barChart 原始表格
     */
    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;

        // The axis objects are fetched once here and later mutated in place, so settings made by
        // one call carry into the next unless they are overwritten.
        leftAxis = mBarChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();
    }

    /**
     * Initialize BarChart
     */
    private void initLineChart() {
        /***图表设置***/
        //背景颜色
        mBarChart.setBackgroundColor(Color.WHITE);
        //不显示网格
        mBarChart.setDrawGridBackground(false);
        //背景阴影
        mBarChart.setDrawBarShadow(false);
        mBarChart.setBorderColor(Color.parseColor("#ff0000"));
        mBarChart.setHighlightFullBarEnabled(false);
        //触摸、拖动与缩放
        mBarChart.setTouchEnabled(true);
        // Touch stays on so the marker can appear on tap, while drag and every zoom gesture are
        // off, which keeps all bars fixed in view.
        mBarChart.setDragEnabled(false);
        mBarChart.setScaleEnabled(false);
        mBarChart.setScaleXEnabled(false);
        mBarChart.setScaleYEnabled(false);
        mBarChart.setPinchZoom(false);
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.setDragDecelerationEnabled(true);
        mBarChart.setFitBars(true);
        mBarChart.setDrawBorders(false);
        //设置动画效果
        mBarChart.animateY(1000, Easing.Linear);
        // Both axes animate over 1000 ms with linear easing each time the chart is initialised, so
        // every show call replays the animation.
        mBarChart.animateX(1000, Easing.Linear);

        //图例 标签 设置
        mBarChart.getDescription().setEnabled(false);
        Legend legend = mBarChart.getLegend();

        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.CIRCLE);
        //文字字体颜色
        legend.setTextColor(Color.parseColor("#a1a1a1"));
        //文字字体大小
        legend.setTextSize(13);


        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels at whole x positions, matching the integer indices that
        // showBarChart and showStakedBarChart use as entry x values.
        xAxis.setGranularity(1f); // only intervals of 1
        xAxis.setDrawGridLines(false);
        xAxis.setTypeface(Typeface.DEFAULT_BOLD);
        xAxis.setCenterAxisLabels(false);

        //保证Y轴从0开始，不然会上移一点
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(false);
        // Minimum 0 anchors bars to the baseline; a later setYAxis call can override it.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.parseColor("#d5d5d5"));

        // initLineChart re-enables the left axis and disables the right one; the single-series
        // showBarChart may swap them afterwards.
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextColor(Color.parseColor("#d5d5d5"));
    }

    /**
     * Draws one bar per summary row, with x set to the row index, height set to the task count
     * truncated to int, and the label set to the formatted user name. For three rows, the bars sit
     * at indices 0, 1 and 2.
     */
    public void showBarChart(List<RowsDataList> summaryDataList) {
        initLineChart();
        // initLineChart has already run, so styling is reset even when the chart ends up empty.
        if (summaryDataList.size() == 0) {
            mBarChart.clear();
            mBarChart.setNoDataText("暂无数据");
            mBarChart.setNoDataTextColor(Color.parseColor("#a1a1a1"));
            return;
        }

        List<BarEntry> barEntries = new ArrayList<>();
        List<String> xVals = new ArrayList<>();
        for (int i = 0; i < summaryDataList.size(); i++) {
            BarEntry barEntry = new BarEntry(i, summaryDataList.get(i).getTaskCount().intValue());
            barEntries.add(barEntry);
            xVals.add(TextUtil.formatString(summaryDataList.get(i).getUserName()));
        }
        xAxis.setDrawLabels(true);
        //自定义x轴标签显示
        XAxisValueFormatter iAxisValueFormatter = new XAxisValueFormatter(xVals);
        xAxis.setValueFormatter(iAxisValueFormatter);
        xAxis.setTextColor(Color.parseColor("#d5d5d5"));
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        //根据数据适配
        xAxis.setLabelCount(xVals.size() - 1, false);
        leftAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        leftAxis.setAxisMinimum(0f);
        // The marker reuses the same label formatter so its x text matches the axis, and it uses a
        // fixed series title.
        XYMarkerView xyMarkerView = new XYMarkerView(mBarChart.getContext(), iAxisValueFormatter, "任务数");
        xyMarkerView.setChartView(mBarChart); // For bounds control
        mBarChart.setMarker(xyMarkerView); // Set the marker to the chart

        //一个BarDataSet就是一个柱状图
        BarDataSet barDataSet = new BarDataSet(barEntries, "任务数");
        barDataSet.setColor(Color.parseColor("#3A78F6"));
        barDataSet.setDrawValues(false);
        //柱状上面标题文字大小
        barDataSet.setValueTextSize(9f);
        barDataSet.setFormLineWidth(1f);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData data = new BarData(dataSets);
        // Values are formatted with grouping separators, e.g. 12345 renders as 12,345 in a
        // comma-grouping locale, though value drawing is turned off on the data set above.
        data.setValueFormatter(new MyYAxisValueFormatter());
        // A width of 0.3 fills under a third of the one-unit slot between index positions, leaving
        // gaps between bars.
        data.setBarWidth(0.3f);
        mBarChart.setData(data);
    }

    /**
     * Non-static inner class because it writes the outer mFormat; each new instance replaces the
     * shared format.
     */
    public class MyYAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

        private String[] xValues;

        public MyYAxisValueFormatter() {
            mFormat = new DecimalFormat("#,###");
        }

        @Override
        public String getFormattedValue(float value) {
            // Fractions are rounded to whole numbers using half-even rounding, e.g. 2.5 becomes 2
            // and 3.5 becomes 4.
            return mFormat.format(value);
        }
    }

    /**
     * 单条柱状图表
     */
    public void showBarChart(ArrayList<String> xVals, ArrayList<BarEntry> yVals, String dataAxial) {
        // The entries in yVals come ready-made, and xVals supplies the labels looked up by each
        // entry's x value, so their positions must line up.
        initLineChart();
        if (xVals.size() == 0) {
            mBarChart.clear();
            mBarChart.setNoDataText("暂无数据");
            mBarChart.setNoDataTextColor(Color.parseColor("#a1a1a1"));
            return;
        }

        // A series named exactly 任务数 uses the left axis, and any other name moves the scale to the
        // right axis; dataAxial must be non-null because equals is called on it.
        if (!dataAxial.equals("任务数")) {
            leftAxis.setEnabled(false);
            rightAxis.setEnabled(true);
        } else {
            leftAxis.setEnabled(true);
            rightAxis.setEnabled(false);
        }

        xAxis.setDrawLabels(true);
        //自定义x轴标签显示
        XAxisValueFormatter iAxisValueFormatter = new XAxisValueFormatter(xVals);
        xAxis.setValueFormatter(iAxisValueFormatter);
        // Asks for one more label than there are entries, e.g. 4 for three bars, unlike the
        // size-minus-one request in the summary overload.
        xAxis.setLabelCount(yVals.size() + 1, false); //根据数据适配
        xAxis.setTextColor(Color.parseColor("#d5d5d5"));
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        xAxis.setDrawLabels(true);
        // The right axis minimum is already 0 from initLineChart.
        leftAxis.setAxisMinimum(0f);
        XYMarkerView xyMarkerView = new XYMarkerView(mBarChart.getContext(), iAxisValueFormatter, dataAxial);
        xyMarkerView.setChartView(mBarChart); // For bounds control
        mBarChart.setMarker(xyMarkerView); // Set the marker to the chart

        //一个BarDataSet就是一个柱状图
        BarDataSet barDataSet = new BarDataSet(yVals, dataAxial);
        barDataSet.setColor(Color.parseColor("#3A78F6"));
        barDataSet.setDrawValues(false);
        //柱状上面标题文字大小
        barDataSet.setValueTextSize(9f);
        barDataSet.setFormLineWidth(1f);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData data = new BarData(dataSets);
        data.setValueFormatter(new MyYAxisValueFormatter());
        data.setBarWidth(0.3f);
        mBarChart.setData(data);
    }

    /**
     * 显示堆叠柱状图
     */
    public void showStakedBarChart(GraphDataTo graphDataTo) {
        // Each row is a list of strings in which index 0 is the label and indices 1 to 5 are
        // parsed with Float.parseFloat, so a row with fewer than six items or a non-numeric cell
        // throws.
        initLineChart();

        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();
        List<List<String>> rows = graphDataTo.getRows();
        if (rows.size() == 0) {
            mBarChart.clear();
            mBarChart.setNoDataText("暂无数据");
            mBarChart.setNoDataTextColor(Color.parseColor("#a1a1a1"));
            return;
        }
        // Cells are stacked in reverse order, so row [A,1,2,3,4,5] gives stack {5,4,3,2,1}; this
        // order must match getColors, the stack labels and BarchartMoreMarkerView, where stack
        // index 0 is the 14天以上 bucket.
        for (int i = 0; i < rows.size(); i++) {
            float val1 = Float.parseFloat(rows.get(i).get(5));
            float val2 = Float.parseFloat(rows.get(i).get(4));
            float val3 = Float.parseFloat(rows.get(i).get(3));
            float val4 = Float.parseFloat(rows.get(i).get(2));
            float val5 = Float.parseFloat(rows.get(i).get(1));
            values.add(new BarEntry(
                    i,
                    new float[]{val1, val2, val3, val4, val5}));
            xValues.add(rows.get(i).get(0));
        }
        xAxis.setDrawLabels(true);
        //自定义x轴标签显示
        XAxisValueFormatter formatter = new XAxisValueFormatter(xValues);
        xAxis.setValueFormatter(formatter);
        xAxis.setLabelCount(values.size() + 1, false); //根据数据适配
        xAxis.setTextColor(Color.parseColor("#d5d5d5"));
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));
        // This marker reads all five stack values of the touched entry, so it suits only entries
        // built from five-value arrays.
        BarchartMoreMarkerView moreMarkerView = new BarchartMoreMarkerView(mBarChart.getContext());
        moreMarkerView.setChartView(mBarChart);
        mBarChart.setMarker(moreMarkerView);

        BarDataSet barDataSet;
        // The data set label is empty; the stack labels set below name the five segments instead.
        barDataSet = new BarDataSet(values, "");
        barDataSet.setDrawValues(false);
        barDataSet.setDrawIcons(true);
        // Colors apply by stack index, so colors[k] paints value k of each entry.
        barDataSet.setColors(getColors());
        barDataSet.setStackLabels(new String[]{"14天以上", "10-14天", "6-10天", "3-6天", "0-3天"});

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData data = new BarData(dataSets);
        data.setValueFormatter(new MyYAxisValueFormatter());
        data.setValueTextColor(Color.WHITE);
        data.setBarWidth(0.5f);

        mBarChart.setData(data);
        // Fit-bars is applied again after setData, and invalidate requests a redraw with the new
        // data.
        mBarChart.setFitBars(true);
        mBarChart.invalidate();
    }

    /**
     * Five fixed colors in the same order as the stacks built in showStakedBarChart, running from
     * 14天以上 at index 0 to 0-3天 at index 4.
     */
    private int[] getColors() {
        int stacksize = 5;
        // have as many colors as stack-values per entry
        int[] colors = new int[stacksize];
        colors[0] = Color.parseColor("#ED2E7E"); //14+
        colors[1] = Color.parseColor("#FF572B"); //10-14
        colors[2] = Color.parseColor("#FF9900"); //6-10
        colors[3] = Color.parseColor("#00BA88"); //3-6
        colors[4] = Color.parseColor("#3A78F6"); //0-3
        return colors;
    }

    /**
     * 多条柱状图
     */
    public void showMoreBarChart(List<Float> xVals, List<List<Float>> yValsList, List<String> names, List<Integer> colorRes) {
        // Builds one data set per series in yValsList, placing value j of series i at x =
        // xVals[j]; names and colorRes are indexed by series, and xVals must be at least as long
        // as the longest series.
        initLineChart();
        BarData barData = new BarData();
        for (int i = 0; i < yValsList.size(); i++) {
            List<BarEntry> barEntries = new ArrayList<>();
            for (int j = 0; j < yValsList.get(i).size(); j++) {
                barEntries.add(new BarEntry(xVals.get(j), yValsList.get(i).get(j)));
            }
            BarDataSet barDataSet = new BarDataSet(barEntries, names.get(i));
            barDataSet.setColor(colorRes.get(i));
            barDataSet.setValueTextColor(colorRes.get(i));
            barDataSet.setValueTextSize(10f);
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            barData.addDataSet(barDataSet);
        }
        float groupSpace = 0.3f;  // 柱状图组之间的间距
        // Bar space and width shrink with the series count n: for n = 2, barSpace is 0.044 and
        // barWidth is 0.0315, so a group spans 2×(0.0315+0.044)+0.3 = 0.451 x units, and that span
        // is the same for any n.
        float barSpace = (float) (0.88 / yValsList.size() / 10.0); // 柱状图之间的间距

        float barWidth = (float) (0.7 / yValsList.size() / 10.0 * 9.0); // 柱状图宽度

        xAxis.setLabelCount(xVals.size() - 1, false);
        barData.setBarWidth(barWidth);
        // groupBars lays the sets side by side from x = 0 and moves each entry's x to its group
        // position, while a single series keeps its xVals positions.
        if (yValsList.size() > 1) {
            barData.groupBars(0f, groupSpace, barSpace);
        }
        mBarChart.setData(barData); // 设置群组数据
    }

    /**
     * 设置Y轴值
     *
     * @param max
     * @param min
     * @param labelCount
     */
    public void setYAxis(float max, float min, int labelCount) {
        // Reversed bounds are ignored and leave both axes unchanged, while equal bounds are
        // accepted.
        if (max < min) {
            return;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(labelCount, false);

        // Both axes get the same range, so the scale holds whichever axis a show method enabled; a
        // later show call resets the minimum to 0 through initLineChart.
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);

        mBarChart.invalidate();
    }


    /**
     * 设置X轴的值
     *
     * @param max
     * @param min
     * @param labelCount
     */
    public void setXAxis(float max, float min, int labelCount) {
        // The x range persists across show calls, since initLineChart never resets it.
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount, false);

        mBarChart.invalidate();
    }

    /**
     * 设置高限制线
     *
     * @param high
     * @param name
     */
    public void setHightLimitLine(float high, String name, int color) {
        // A null name falls back to a default caption, and the given color is used for both the
        // stroke and the text.
        if (name == null) {
            name = "高限制线";
        }
        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        // Limit lines accumulate on the left axis, because nothing in this class removes them.
        leftAxis.addLimitLine(hightLimit);
        mBarChart.invalidate();
    }

    /**
     * 设置低限制线
     *
     * @param low
     * @param name
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // Uses the library's default line and text colors, and the int value is widened to float
        // for the line position.
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        leftAxis.addLimitLine(hightLimit);
        mBarChart.invalidate();
    }

    /**
     * 设置描述信息
     *
     * @param str
     */
    public void setDescription(String str) {
        // The new Description replaces the one that initLineChart disabled, but the next show call
        // disables the chart's description again.
        Description description = new Description();
        description.setText(str);
        mBarChart.setDescription(description);
        mBarChart.invalidate();
    }

    /**
     * X轴字段显示格式
     */
    public static class XAxisValueFormatter extends ValueFormatter {
        private List<String> xValues;

        public XAxisValueFormatter(List<String> xValues) {
            this.xValues = xValues;
        }

        @Override
        public String getFormattedValue(float value) {
            try {
                // Axis values are truncated to an index, so 1.7 shows label 1 and values past the
                // last label give an empty string; -0.5 truncates to 0, while -1.5 makes get throw
                // and the catch returns an empty string.
                if (value > xValues.size() - 1) return "";
                else
                    return xValues.get((int) value);
            } catch (Exception ex) {
                return "";
            }
        }
    }
}
