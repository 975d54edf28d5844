/*
 * Shows key results as RecyclerView rows, each with its KR number, title, progress, weight and
 * task count. Taps on four of the row's text views go to one optional listener, together with the
 * row position. Row views come from MainWrokingHolder, whose fields Butter Knife fills in its
 * constructor. The list is kept by reference and swapped as a whole by notifyAllData, which
 * redraws every row. The listener field is read at click time, so it can be set before or after
 * rows are bound.
 */
package com.torromex.okrt.android.ui.main.okr.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.KeyresultsPojo;
import com.torromex.okrt.android.ui.base.BaseRecyclerAdapter;
import com.torromex.okrt.android.util.AtTextTransUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * okr详情关键结果适配器
 */

public class OKRDetalisKRAdapter extends BaseRecyclerAdapter {

    List<KeyresultsPojo> list = new ArrayList<>();

    Context context;

    public OKRDetalisKRAdapter(Context context, List<KeyresultsPojo> list) {
        this.context = context;
        // The caller's list is stored, not copied, so edits to it show once the adapter is
        // notified.
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.detalis_kp_item, null);

        return new MainWrokingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof MainWrokingHolder) {

            final MainWrokingHolder holder = (MainWrokingHolder) viewHolder;

            // The label is one-based: position 0 shows KR1 and position 2 shows KR3.
            holder.details_kp_index.setText("KR" + (position+1));

            KeyresultsPojo keyresultsPojo = list.get(position);

            // The int cast drops any fraction, so a progress of 66.7 shows as 66. The empty-string
            // prefix turns the number into text, so setText does not read it as a resource id.
            holder.details_tv_pk1.setText("" + (int) keyresultsPojo.getProgressRete());

            holder.details_tv_pk2.setText("" + (int) keyresultsPojo.getWeight());

            holder.details_tv_pk3.setText("" + keyresultsPojo.getTaskCount());

            holder.details_pk_content.setText(AtTextTransUtils.INSTANCE.matcher(keyresultsPojo.getTitle()));

            // Each bind attaches new listeners that capture this bind's position. The caller tells
            // the four fields apart by the view passed in.
            holder.details_tv_pk1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, position);
                    }
                }
            });


            holder.details_pk_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, position);
                    }
                }
            });

            holder.details_tv_pk2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, position);
                    }
                }
            });

            holder.details_tv_pk3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, position);
                    }
                }
            });

        }
    }

    /**
     * Replaces the list reference and redraws all rows, without working out which items changed.
     */
    public void notifyAllData(List<KeyresultsPojo> list1) {
        this.list = list1;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MainWrokingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.details_tv_pk1)
        public TextView details_tv_pk1;
        @BindView(R.id.details_tv_pk2)
        public TextView details_tv_pk2;
        @BindView(R.id.details_kr_content)
        public TextView details_pk_content;
        @BindView(R.id.details_kr_index)
        public TextView details_kp_index;
        @BindView(R.id.details_tv_pk3)
        public
        TextView details_tv_pk3;

        public MainWrokingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        void onClick(View view, int postion);
    }

    /**
     * Null until setOnItemClickListener runs, so the null checks ignore taps made before that.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
