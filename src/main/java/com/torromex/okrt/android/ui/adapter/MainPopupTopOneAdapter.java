/*
 * Shows MainPopupTopOne names as a single-choice list in which the item whose currCyleFlag is "1"
 * is highlighted. indexId tracks that item: notifyAllData sets it from the data, and each bind of
 * a flagged row sets it to that row. A tap clears the flag at indexId, flags the tapped position,
 * refreshes both rows and then calls the listener; the rebind of the tapped row moves indexId to
 * it. For example, with row 2 flagged, tapping row 5 sets row 2 to "0" and row 5 to "1", and the
 * rebind of row 5 makes indexId 5.
 */
package com.torromex.okrt.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.MainPopupTopOne;

import java.util.ArrayList;
import java.util.List;

public class MainPopupTopOneAdapter extends RecyclerView.Adapter {

    public Context mContext;
    public List<MainPopupTopOne> list = new ArrayList<>();
    public String selectId = "-1";
    public int indexId = -1;

    public MainPopupTopOneAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public MainPopupTopOneAdapter(Context mContext, List<MainPopupTopOne> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public MainPopupTopOneAdapter(Context mContext, List<MainPopupTopOne> list, String selectId) {
        this.mContext = mContext;
        this.list = list;
        this.selectId = selectId;
    }

    public MainPopupTopOneAdapter(Context mContext, List<MainPopupTopOne> list, int indexId) {
        this.mContext = mContext;
        this.list = list;
        this.indexId = indexId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the item's layout params and
        // leaves attaching the view to the RecyclerView.
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_popup_top_time_one, parent, false);
        return new OneHolder(holder);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OneHolder) {
            OneHolder oneHolder = (OneHolder) holder;
            MainPopupTopOne mainPopupTopOne = list.get(position);
            oneHolder.main_popup_top_time_one_tv.setText(mainPopupTopOne.getName());
            // TextUtils.equals treats a null flag as not selected.
            if (TextUtils.equals(mainPopupTopOne.getCurrCyleFlag(), "1")) {
                indexId = position;
                // Both branches set colour and background because holders are recycled; otherwise
                // a row reused after a highlighted one would stay highlighted.
                oneHolder.main_popup_top_time_one_tv.setTextColor(mContext.getResources().getColor(R.color.main_bottom_y));
                oneHolder.main_popup_top_time_one_tv.setBackground(mContext.getResources().getDrawable(R.color.main_popup_top_time_bg));
            } else {
                oneHolder.main_popup_top_time_one_tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                oneHolder.main_popup_top_time_one_tv.setBackground(mContext.getResources().getDrawable(R.color.white));
            }

            oneHolder.main_popup_top_time_one_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flags change only when a listener is set; without one, a tap does nothing.
                    if (listener != null) {
                        // indexId may point past a list that has since shrunk, so it is
                        // range-checked before use.
                        if (indexId > -1 && list.size() > indexId) {
                            list.get(indexId).setCurrCyleFlag("0");
                            notifyItemChanged(indexId);
                        }
                        if (list.size() > position) {
                            list.get(position).setCurrCyleFlag("1");
                            notifyItemChanged(position);
                        }
                        listener.onClick(view, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies into the existing list. Passing this same list object empties it, because clear runs
     * before addAll. indexId points at the flagged item in the new data.
     */
    public void notifyAllData(List<MainPopupTopOne> list) {
        this.list.clear();
        this.list.addAll(list);
        indexId = -1;
        // If several items are flagged, the last one wins: flags at 1 and 3 leave indexId at 3.
        for (int i = 0; i < this.list.size(); i++) {
            if (TextUtils.equals(this.list.get(i).getCurrCyleFlag(), "1")) {
                indexId = i;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Its onClick receives the view and the tapped position after the flags are updated.
     */
    private MenuCompanyAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(MenuCompanyAdapter.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    class OneHolder extends RecyclerView.ViewHolder {
        TextView main_popup_top_time_one_tv;

        public OneHolder(View itemView) {
            super(itemView);
            main_popup_top_time_one_tv = itemView.findViewById(R.id.main_popup_top_time_one_tv);
        }
    }

}
