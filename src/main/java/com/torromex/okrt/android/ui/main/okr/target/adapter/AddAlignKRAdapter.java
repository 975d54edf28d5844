/*
 * Supplies RecyclerView rows for a list of KeyresultsInvtaion items. Each row shows "KR" with its
 * 1-based number and the item's title passed through AtTextTransUtils.INSTANCE.matcher. Every row
 * uses the add_kr_target_item layout, bound by OkrItemHolder. Callers replace the list with
 * notifyData, which announces only the rows added past the old end, or with notifyAllData, which
 * redraws every row.
 */
package com.torromex.okrt.android.ui.main.okr.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.base.BaseRecyclerAdapter;
import com.torromex.okrt.android.ui.main.okr.popup.inviation.KeyresultsInvtaion;
import com.torromex.okrt.android.util.AtTextTransUtils;

import java.util.ArrayList;
import java.util.List;

public class AddAlignKRAdapter extends BaseRecyclerAdapter {

    public final static int TYPE_ITEM = 1;
    private Context mContext;
    /**
     * Rows are read from this list by position; the constructor and both notify methods replace
     * the reference, and getItemCount treats a null list as empty.
     */
    private List<KeyresultsInvtaion> roomList = new ArrayList<>();

    public AddAlignKRAdapter(Context mContext, List<KeyresultsInvtaion> list) {
        this.mContext = mContext;
        roomList = list;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns TYPE_ITEM for every position, so each row inflates this layout;
        // passing parent with false gives the row its layout params without attaching it, since
        // RecyclerView attaches rows itself.
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.add_kr_target_item, parent, false);
            return new OkrItemHolder(itemView);
        } else {
            return null;
        }
    }

    class OkrItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_kr_target_index)
        public TextView add_kr_target_index;
        @BindView(R.id.add_kr_target_item)
        public TextView add_kr_target_item;
        @BindView(R.id.rl_child_kr)
        public RelativeLayout rl_child_kr;

        public OkrItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OkrItemHolder) {
            // position indexes roomList directly, so the list must not shrink unless one of the
            // notify methods is called.
            KeyresultsInvtaion addKeyResultPojo = roomList.get(position);
            OkrItemHolder okrItemHolder = (OkrItemHolder) holder;
            // Numbering is 1-based: position 0 shows "KR1" and position 4 shows "KR5".
            okrItemHolder.add_kr_target_index.setText("KR" + (position + 1));
            okrItemHolder.add_kr_target_item.setText(AtTextTransUtils.INSTANCE.matcher(addKeyResultPojo.getTitle()));
            // Only the last row has its background cleared, and all others get line_related_bg;
            // because the test uses the current size, a row that stops being last changes
            // background only when it is bound again.
            if (position == (roomList.size() - 1)) {
                okrItemHolder.rl_child_kr.setBackground(null);
            } else {
                okrItemHolder.rl_child_kr.setBackgroundResource(R.drawable.line_related_bg);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    //局部插入
    public void notifyData(List<KeyresultsInvtaion> roomList) {
        // The old size is read before the swap, so it is the index of the first new row. With 2
        // old items and 3 new ones, rows 2 to 4 are inserted.
        int positionStart = this.roomList.size();
        this.roomList = roomList;
        notifyItemRangeInserted(positionStart, roomList.size() - positionStart);
        // With exactly one new row, positionStart equals the new last index (2 old, 3 new: 2 ==
        // 2), so only the insert is sent; otherwise the same range is also marked changed.
        if (positionStart != roomList.size() - 1)
            notifyItemRangeChanged(positionStart, roomList.size() - positionStart);
    }

    public void notifyAllData(List<KeyresultsInvtaion> roomList) {
        this.roomList = roomList;
        // Rebinds every row, so the numbering and the last-row background are all recomputed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return roomList != null ? roomList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
