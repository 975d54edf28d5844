/*
 * Binds a list of ChildPojo rows into a RecyclerView, with each row an IdentityImageView showing
 * the user avatar loaded by Glide and, when the row is aligned, a progress ring colored by status.
 * The list is held by reference and swapped whole by notifyData, which signals only the appended
 * tail, or by notifyAllData, which redraws everything. getItemViewType returns TYPE_ITEM for every
 * position, so onCreateViewHolder builds an item holder for every row. A tap on a row hands the
 * position bound to it to the listener set through setOnItemClickListener.
 */
package com.torromex.okrt.android.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.ChildPojo;
import com.torromex.okrt.android.ui.base.BaseRecyclerAdapter;
import com.torromex.okrt.android.view.IdentityImageView;

import java.util.ArrayList;
import java.util.List;

public class MainOkrItemAdapter extends BaseRecyclerAdapter {

    public static final int TYPE_ITEM = 1;

    /**
     * View type that onCreateViewHolder maps to the loading layout and LoadHolder.
     */
    public static final int TYPE_FOOTER = 99;

    /**
     * Load-state codes passed to setLoadState; only LOADING_END makes it refresh a row.
     */
    public final int LOADING = 1;

    public final int LOADING_COMPLETE = 2;

    public final int LOADING_END = 3;

    /**
     * Current load state, starting at 2, which equals LOADING_COMPLETE.
     */
    private int loadState = 2;

    private Context mContext;

    /**
     * Backing rows; the constructor and both notify methods store the caller's list itself rather
     * than a copy, so later changes to that list show up here.
     */
    private List<ChildPojo> roomList = new ArrayList<>();

    private OnItemClickListener listener;

    public MainOkrItemAdapter(Context context, List<ChildPojo> list) {
        mContext = context;
        roomList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {

            View layout = LayoutInflater.from(mContext).inflate(R.layout.main_okr_item_item, parent, false);

            return new OkrItemHolder(layout);
        } else if (viewType == TYPE_FOOTER) {

            View layout = LayoutInflater.from(mContext).inflate(R.layout.recyc_load, parent, false);
            return new LoadHolder(layout);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof OkrItemHolder) {

            // Position indexes straight into roomList because every position is an item row.
            ChildPojo childPojo = roomList.get(position);
            OkrItemHolder itemHolder = (OkrItemHolder) holder;
            // An isAlign of 1 turns on the progress ring; status 0 to 3 each pick a ring color,
            // and any other status falls back to the light default color.
            if(childPojo.getIsAlign() == 1){
                switch (childPojo.getStatus()){
                    case 0:
                        itemHolder.main_okr_item_alignment_imgs.setProgressColor(R.color.color_007AFF);
                        break;
                    case 1:
                        itemHolder.main_okr_item_alignment_imgs.setProgressColor(R.color.color_0aaf60);
                        break;
                    case 2:
                        itemHolder.main_okr_item_alignment_imgs.setProgressColor(R.color.color_ff9800);
                        break;
                    case 3:
                        itemHolder.main_okr_item_alignment_imgs.setProgressColor(R.color.color_f93300);
                        break;
                    default:
                        itemHolder.main_okr_item_alignment_imgs.setProgressColor(R.color.color_f3f4f6);
                        break;
                }
                itemHolder.main_okr_item_alignment_imgs.setIsprogress(true);
                itemHolder.main_okr_item_alignment_imgs.setProgress((int) childPojo.getProgressRete());
                itemHolder.main_okr_item_alignment_imgs.setBorderColor(R.color.color_333296fa);
                Glide.with(mContext)
                        .load(childPojo.getUserAvatar())
                        .placeholder(R.drawable.default_head)
                        .into(itemHolder.main_okr_item_alignment_imgs.getBigCircleImageView());
            }else{
                // Unaligned rows show only the avatar with the ring turned off; both branches use
                // the same placeholder while the image loads.
                itemHolder.main_okr_item_alignment_imgs.setIsprogress(false);
                Glide.with(mContext)
                        .load(childPojo.getUserAvatar())
                        .placeholder(R.drawable.default_head)
                        .into(itemHolder.main_okr_item_alignment_imgs.getBigCircleImageView());
            }
            // The handler reads listener at tap time, so a listener set after binding still
            // receives clicks, but it reports the position captured at bind time.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
            return;
        } else if (holder instanceof LoadHolder && roomList.size() < 5) {
            ((LoadHolder) holder).recyc_load.setVisibility(View.GONE);
        }
    }

    /**
     * Expects response to hold the old items followed by new ones. With 10 old and 15 in all, it
     * inserts 5 rows at 10. Since 10 != 14, it then calls notifyItemRangeChanged(10, 5).
     */
    public void notifyData(List<ChildPojo> response) {
        int itemIndex = roomList.size();
        roomList = response;
        notifyItemRangeInserted(itemIndex, response.size() - itemIndex);
        if (itemIndex != response.size() - 1) {
            notifyItemRangeChanged(itemIndex, response.size() - itemIndex);
        }
    }

    public void notifyAllData(List<ChildPojo> response) {
        roomList = response;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return roomList == null ? 0 : roomList.size();
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        if (loadState == LOADING_END) {
            // Refreshes position roomList.size(), the slot just past the last item; with 10 items
            // loaded that is position 10. Other states are stored without a redraw.
            notifyItemChanged(roomList.size());
        }
    }

    /**
     * With a null listener, taps are ignored because the click handler checks for it first.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class OkrItemHolder extends RecyclerView.ViewHolder {

        public IdentityImageView main_okr_item_alignment_imgs;

        public OkrItemHolder(View itemView) {
            super(itemView);
            main_okr_item_alignment_imgs = itemView.findViewById(R.id.main_okr_item_alignment_imgs);
        }
    }

    class LoadHolder extends RecyclerView.ViewHolder {

        TextView recyc_load;

        public LoadHolder(View itemView) {
            super(itemView);
            recyc_load = itemView.findViewById(R.id.recyc_load);
        }
    }

    /**
     * Callback for row taps, given the adapter position bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

}
