/*
 * Fills a RecyclerView with rows built from a list of ChildPojo, each showing one user avatar in
 * an IdentityImageView. Binding either draws a progress ring coloured by status around the avatar
 * or shows the plain avatar, then sends avatar taps to an optional listener by position. The list
 * is swapped wholesale with notifyAllData, or grown with notifyData, which treats the new list as
 * the old one plus rows at its end. getItemViewType reports TYPE_ITEM for every position, so rows
 * are created through the item branch.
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

import com.bumptech.glide.Glide;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.ChildPojo;
import com.torromex.okrt.android.ui.base.BaseRecyclerAdapter;
import com.torromex.okrt.android.view.IdentityImageView;

import java.util.ArrayList;
import java.util.List;

public class OkrDetailsItemAdapter extends BaseRecyclerAdapter {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 99;
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    /**
     * Starts at 2, the same value as LOADING_COMPLETE.
     */
    private int loadState = 2;
    private OnItemClickListener listener;
    private Context mContext;
    /**
     * The constructor and both notify methods replace this with the caller's list reference, so
     * the count and every bind read whatever that list holds at the time.
     */
    private List<ChildPojo> RoomList = new ArrayList<>();

    public OkrDetailsItemAdapter(Context context, List<ChildPojo> roomlist) {
        this.mContext = context;
        this.RoomList = roomlist;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.main_okr_item_item, parent, false);
            return new OkrItemHolder(view);
        }
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.recyc_load, parent, false);
            return new LoadHolder(view);
        }

        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OkrItemHolder) {
            ChildPojo childPojo = RoomList.get(position);
            OkrItemHolder okrItemHolder = (OkrItemHolder) holder;
            // Only an align flag of exactly 1 gets the progress ring; any other value shows the
            // avatar alone.
            if (childPojo.getIsAlign() == 1) {
                // Statuses 0 to 3 each pick their own ring colour, and any other status falls back
                // to white.
                switch (childPojo.getStatus()) {
                    case 0:
                        okrItemHolder.main_okr_item_alignment_imgs.setProgressColor(R.color.color_007AFF);
                        break;
                    case 1:
                        okrItemHolder.main_okr_item_alignment_imgs.setProgressColor(R.color.color_0aaf60);
                        break;
                    case 2:
                        okrItemHolder.main_okr_item_alignment_imgs.setProgressColor(R.color.color_ff9800);
                        break;
                    case 3:
                        okrItemHolder.main_okr_item_alignment_imgs.setProgressColor(R.color.color_f93300);
                        break;
                    default:
                        okrItemHolder.main_okr_item_alignment_imgs.setProgressColor(R.color.white);
                        break;
                }
                okrItemHolder.main_okr_item_alignment_imgs.setIsprogress(true);
                // Scales the rate by 3.6, so 50 becomes 180 and 100 becomes 360; the int cast
                // truncates, so 33.3 gives 119.88 and then 119.
                okrItemHolder.main_okr_item_alignment_imgs.setProgress((int) (childPojo.getProgressRete() * 3.6));
                okrItemHolder.main_okr_item_alignment_imgs.setBorderColor(R.color.color_f3f4f6);
                // Glide loads the avatar into the inner big circle image and shows default_head
                // while it loads.
                Glide.with(mContext).load(childPojo.getUserAvatar()).placeholder(R.drawable.default_head).into(okrItemHolder.main_okr_item_alignment_imgs.getBigCircleImageView());
            } else {
                okrItemHolder.main_okr_item_alignment_imgs.setIsprogress(false);
                Glide.with(mContext).load(childPojo.getUserAvatar()).placeholder(R.drawable.default_head)
                        .into(okrItemHolder.main_okr_item_alignment_imgs.getBigCircleImageView());
            }
            // A new listener is set on every bind, and it reports the position this bind received,
            // not a position looked up at tap time.
            okrItemHolder.main_okr_item_alignment_imgs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }

            });
        } else if (holder instanceof LoadHolder) {
            // The load text is hidden when the list holds fewer than 5 rows; otherwise its
            // visibility is left as it was.
            if(RoomList.size()<5){
                ((LoadHolder) holder).recyc_load.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class LoadHolder extends RecyclerView.ViewHolder {
        TextView recyc_load;

        public LoadHolder(View itemView) {
            super(itemView);
            recyc_load = itemView.findViewById(R.id.recyc_load);
        }
    }

    /**
     * Treats the new list as an append. With an old size of 4 and a new size of 5, only an insert
     * at 4 is sent. A larger jump inserts every new row from 4 and also sends a range change over them.
     */
    public void notifyData(List<ChildPojo> roomlist) {
        // The old size is read before the list is swapped because it is the start index for both
        // notifications.
        int size = RoomList.size();
        this.RoomList = roomlist;
        notifyItemRangeInserted(size, roomlist.size() - size);
        if (size != roomlist.size() - 1) {
            notifyItemRangeChanged(size, roomlist.size() - size);
        }
    }

    /**
     * Replaces the list and asks the view to rebind every row, with no per-row animation.
     */
    public void notifyAllData(List<ChildPojo> roomlist) {
        this.RoomList = roomlist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return RoomList.size();
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        if (loadState == LOADING_END) {
            // Only LOADING_END triggers a refresh, and it targets position RoomList.size(), one
            // past the last data row.
            notifyItemChanged(RoomList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns TYPE_ITEM, so onCreateViewHolder always inflates
        // main_okr_item_item.
        return TYPE_ITEM;
    }


    class OkrItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_okr_item_alignment_imgs)
        public IdentityImageView main_okr_item_alignment_imgs;

        public OkrItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView field through the generated binding class, which throws if the
            // id is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the position that was bound to the tapped avatar.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

}
