/*
 * Shows MainPopupTopTwo items as a single-choice list. The item whose currCyleFlag is "1" shows
 * its name plus a date range in the highlight colour, and the others show only the name. Binding a
 * flagged row or calling notifyAllData sets indexId. A tap moves the "1" flag from indexId to the
 * tapped row, refreshes both rows, then calls the listener. Only text and colour change with the
 * flag; no background is set.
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
import com.torromex.okrt.android.pojo.MainPopupTopTwo;

import java.util.ArrayList;
import java.util.List;

public class MainPopupTopTwoAdapter extends RecyclerView.Adapter {

    public Context mContext;
    public List<MainPopupTopTwo> list = new ArrayList<>();
    public String selectId = "-1";
    public int indexId = -1;

    public MainPopupTopTwoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public MainPopupTopTwoAdapter(Context mContext, List<MainPopupTopTwo> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public MainPopupTopTwoAdapter(Context mContext, List<MainPopupTopTwo> list, String selectId) {
        this.mContext = mContext;
        this.list = list;
        this.selectId = selectId;
    }

    public MainPopupTopTwoAdapter(Context mContext, List<MainPopupTopTwo> list, int indexId) {
        this.mContext = mContext;
        this.list = list;
        this.indexId = indexId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView adds the view itself while the item's
        // layout params are kept.
        View holder = LayoutInflater.from(mContext).inflate(R.layout.main_popup_top_time_two, parent, false);
        return new TwoHolder(holder);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TwoHolder) {
            TwoHolder twoHolder = (TwoHolder) holder;
            MainPopupTopTwo mainPopupTopTwo = list.get(position);

            if (TextUtils.equals(mainPopupTopTwo.getCurrCyleFlag(), "1")) {
                indexId = position;
                try {
                    // Keeps the first 10 characters of each date and swaps "-" for "/", so a
                    // yyyy-MM-dd... value becomes yyyy/MM/dd. A null date, or one shorter than 10
                    // characters, throws, and the catch falls back to the name alone.
                    twoHolder.main_popup_top_time_two_tv.setText(mainPopupTopTwo.getName() + "\n" + mainPopupTopTwo.getStartDate().substring(0, 10).replace("-", "/") + " - " + mainPopupTopTwo.getEndDate().substring(0, 10).replace("-", "/"));
                } catch (Exception e) {
                    twoHolder.main_popup_top_time_two_tv.setText(mainPopupTopTwo.getName());
                }
                twoHolder.main_popup_top_time_two_tv.setTextColor(mContext.getResources().getColor(R.color.main_bottom_y));
            } else {
                // Text is reset here too, since a recycled holder may still show a previous item's
                // date range.
                twoHolder.main_popup_top_time_two_tv.setText(mainPopupTopTwo.getName());
                twoHolder.main_popup_top_time_two_tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
            twoHolder.main_popup_top_time_two_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Guards against an indexId left beyond a list that has since shrunk.
                        if (indexId > -1 && list.size() > indexId) {
                            list.get(indexId).setCurrCyleFlag("0");
                            notifyItemChanged(indexId);
                        }
                        // position was fixed at bind time, so it is checked against the current
                        // size.
                        if (list.size() > position) {
                            list.get(position).setCurrCyleFlag("1");
                            notifyItemChanged(position);
                        }
                        // Called after the flags change, with the tapped position from bind time;
                        // taps do nothing while no listener is set.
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

    public void notifyAllData(List<MainPopupTopTwo> list) {
        this.list.clear();
        this.list.addAll(list);
        // Points the selection at the flagged item in the new data so a later click clears it
        // rather than a position from the old data; binding a flagged item also sets indexId.
        indexId = -1;
        // When several items are flagged the last one wins; flags at 0 and 2 leave indexId at 2.
        for (int i = 0; i < this.list.size(); i++) {
            if (TextUtils.equals(this.list.get(i).getCurrCyleFlag(), "1")) {
                indexId = i;
            }
        }
        selectId = "";
        notifyDataSetChanged();
    }

    /**
     * Null until setOnItemClickListener is called; it has the same listener type as
     * MainPopupTopOneAdapter uses.
     */
    private MenuCompanyAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(MenuCompanyAdapter.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    class TwoHolder extends RecyclerView.ViewHolder {
        TextView main_popup_top_time_two_tv;
        public TwoHolder(View itemView) {
            super(itemView);
            main_popup_top_time_two_tv = itemView.findViewById(R.id.main_popup_top_time_two_tv);
        }
    }
}
