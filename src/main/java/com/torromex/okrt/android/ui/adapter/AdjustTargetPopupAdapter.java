/*
 * Lists AdjustTargetPopupPojo.Rows entries, each drawn as an avatar, transformed content text and
 * creation date, and reports taps on a row through OnItemClickListener. setData swaps in the
 * caller's list and redraws all rows; holders get their views through ButterKnife.
 */
package com.torromex.okrt.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.base.BaseRecyclerAdapter;
import com.torromex.okrt.android.ui.popup.align.AdjustTargetPopupPojo;
import com.torromex.okrt.android.util.AtTextTransUtils;

import java.util.ArrayList;
import java.util.List;

public class AdjustTargetPopupAdapter extends BaseRecyclerAdapter {

    Context context;
    /**
     * Starts empty, so getItemCount is 0 before data arrives. setData and the two-argument
     * constructor keep the caller's list by reference, not a copy.
     */
    List<AdjustTargetPopupPojo.Rows> list = new ArrayList<>();


    public AdjustTargetPopupAdapter(Context context) {
        this.context = context;
    }

    public AdjustTargetPopupAdapter(Context context, List<AdjustTargetPopupPojo.Rows> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<AdjustTargetPopupPojo.Rows> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout_ sizes on the item's root are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adjust_target_popup_item,null);
        return new AdjustTargetpopupHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof AdjustTargetpopupHolder) {
            AdjustTargetpopupHolder holder = (AdjustTargetpopupHolder) viewHolder;
            setGlideCropImage(context, list.get(i).getUserAvatar(), holder.adjust_target_select_head);
            holder.adjust_target_select_name.setText(AtTextTransUtils.INSTANCE.matcher(list.get(i).getContent()));
            holder.adjust_target_select_date.setText(list.get(i).getCreateDate());

            // i is fixed at bind time, so a tap delivers whatever item sits at index i when
            // tapped. listener is read at tap time, so a listener set after binding still receives
            // taps.
            holder.adjust_target_select_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(view, list.get(i));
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
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(View view, AdjustTargetPopupPojo.Rows item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    class AdjustTargetpopupHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adjust_target_select_rl)
        public RelativeLayout adjust_target_select_rl;
        @BindView(R.id.adjust_target_select_head)
        public ImageView adjust_target_select_head;
        @BindView(R.id.adjust_target_select_name)
        public TextView adjust_target_select_name;
        @BindView(R.id.adjust_target_select_date)
        public TextView adjust_target_select_date;

        public AdjustTargetpopupHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class, which throws if any
            // of the four ids is missing from the layout.
            ButterKnife.bind(this, itemView);

        }
    }
}
