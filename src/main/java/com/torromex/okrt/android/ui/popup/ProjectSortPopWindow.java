/*
 * Shows a wrap-content, focusable sort menu whose rows are the strings passed to refreshData, with
 * one row marked checked. The adapter reads the window's selectedPosi when it draws a row, so
 * setSelectedPosi or a tap moves the check mark. A tap closes the popup and reports the zero-based
 * row to the listener set through setItemListener.
 */
package com.torromex.okrt.android.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectSortPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private final Context mContext;
    private ListView mListView;
    private SpinnerPopAdapter mAdapter;
    private IOnItemSelectListener mItemSelectListener;
    /**
     * Zero-based checked row, shared with the adapter; starts at the first row.
     */
    private int selectedPosi = 0;

    public ProjectSortPopWindow(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        init();
    }

    /**
     * Works any time after construction, since init creates the adapter; redraws so the new row
     * shows as checked.
     */
    public void setSelectedPosi(int selectedPosi) {
        this.selectedPosi = selectedPosi;
        mAdapter.notifyDataSetChanged();
    }

    public void setItemListener(IOnItemSelectListener mItemSelectListener) {
        this.mItemSelectListener = mItemSelectListener;
    }

    private void init() {
        @SuppressLint("InflateParams") View mMenuView = LayoutInflater.from(mContext).inflate(R.layout.layout_project_sort_pop, null);
        setContentView(mMenuView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        mListView = mMenuView.findViewById(R.id.lv_valuelist);
        mAdapter = new SpinnerPopAdapter(mContext);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        // Elevation is converted from 6dp to pixels.
        setElevation(DeviceUtil.dp2px(mContext, 6.0F));
    }

    /**
     * A null list is ignored and the previous rows stay; otherwise the adapter uses the given list
     * as its rows.
     */
    public void refreshData(List<String> list) {
        if (list != null) {
            mAdapter.refreshData(list);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every tap closes the popup, but the selection moves only when a listener is set, so
        // without one the check mark stays on the previous row.
        dismiss();
        if (mItemSelectListener != null) {
            selectedPosi = position;
            mItemSelectListener.onItemClick(position);
        }
    }

    public interface IOnItemSelectListener {
        void onItemClick(int item);
    }

    class SpinnerPopAdapter extends BaseAdapter {

        private List<String> datalist = new ArrayList<>();
        private final Context mContext;
        private final LayoutInflater mInflater;

        public SpinnerPopAdapter(Context mContext) {
            this.mContext = mContext;
            this.mInflater = LayoutInflater.from(mContext);
        }

        /**
         * Replaces the rows with the given list and invalidates the view so that every row is
         * rebuilt.
         */
        public void refreshData(List<String> datalist) {
            this.datalist = datalist;
            notifyDataSetInvalidated();
        }

        @Override
        public int getCount() {
            return datalist.size();
        }

        @Override
        public Object getItem(int position) {
            return datalist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_checked_text_start, null);
                holder.tvText = convertView.findViewById(R.id.checktext);
                convertView.setBackground(null);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The checked state comes from the outer selectedPosi, so a recycled row always gets
            // the mark for its current position.
            holder.tvText.setChecked(position == selectedPosi);
            holder.tvText.setText(datalist.get(position));
            return convertView;
        }

        private class ViewHolder {
            public CheckedTextView tvText;
        }
    }
}
