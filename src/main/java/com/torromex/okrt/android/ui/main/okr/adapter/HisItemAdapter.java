/*
 * Shows a list of HisCommentPojo entries in a RecyclerView, one row per entry. Each row holds the
 * author avatar, a line joining the user name and the formatted creation time, and the comment
 * text run through AtTextTransUtils.matcher. Every row has type TYPE_ITEM, so only item holders
 * are created and bound. The list is held by reference and swapped by notifyData, which signals
 * the appended tail, or by notifyAllData, which redraws everything.
 */
package com.torromex.okrt.android.ui.main.okr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.HisCommentPojo;
import com.torromex.okrt.android.ui.base.BaseRecyclerAdapter;
import com.torromex.okrt.android.util.AtTextTransUtils;
import com.torromex.okrt.android.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class HisItemAdapter extends BaseRecyclerAdapter {

    public static final int TYPE_ITEM = 1;

    public static final int TYPE_FOOTER = 99;

    public final int LOADING_END = 3;

    private Context mContext;

    /**
     * Backing rows; the constructor and both notify methods store the caller's list itself, not a
     * copy.
     */
    private List<HisCommentPojo> RoomList = new ArrayList<>();

    private OnItemClickListener listener;

    /**
     * Keeps the context used for inflating rows and loading images, and takes the caller's list as
     * the backing rows.
     */
    public HisItemAdapter(Context context, List<HisCommentPojo> list) {
        mContext = context;
        RoomList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {

            View layout = LayoutInflater.from(mContext).inflate(R.layout.his_progress_item_item, parent, false);

            return new OkrItemHolder(layout);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof OkrItemHolder) {

            // Position indexes RoomList directly, since every row is an entry.
            HisCommentPojo pojo = RoomList.get(position);
            OkrItemHolder itemHolder = (OkrItemHolder) holder;
            setGlideCropImage(mContext,pojo.getUserAvatar(),itemHolder.his_progress_head_item_item);
            itemHolder.his_progress_name_item_item.setText(pojo.getUserName() + "  " + DateTimeUtils.INSTANCE.getSimpleTime(pojo.getCreateDate()));
            itemHolder.his_progress_context_item_item.setText(AtTextTransUtils.INSTANCE.matcher(pojo.getComment()));
            return;
        }
    }

    /**
     * Only delegates to the superclass and adds no setup of its own.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Expects response to hold the old items followed by new ones. With 3 old and 5 in all, it
     * inserts 2 rows at 3. Since 3 != 4, it then calls notifyItemRangeChanged(3, 2).
     */
    public void notifyData(List<HisCommentPojo> response) {
        int itemIndex = RoomList.size();
        RoomList = response;
        notifyItemRangeInserted(itemIndex, response.size() - itemIndex);
        if (itemIndex != response.size() - 1) {
            notifyItemRangeChanged(itemIndex, response.size() - itemIndex);
        }
    }

    public void notifyAllData(List<HisCommentPojo> response) {
        RoomList = response;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        // There is no null check here, so RoomList must be non-null whenever the RecyclerView asks
        // for the count.
        return RoomList.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the three row views, looked up once per holder so binding does no view searches.
     */
    class OkrItemHolder extends RecyclerView.ViewHolder {

        public ImageFilterView his_progress_head_item_item;

        public TextView his_progress_name_item_item;

        public TextView his_progress_context_item_item;

        public OkrItemHolder(View itemView) {
            super(itemView);
            his_progress_head_item_item = itemView.findViewById(R.id.his_progress_head_item_item);
            his_progress_name_item_item = itemView.findViewById(R.id.his_progress_name_item_item);
            his_progress_context_item_item = itemView.findViewById(R.id.his_progress_context_item_item);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }
}
