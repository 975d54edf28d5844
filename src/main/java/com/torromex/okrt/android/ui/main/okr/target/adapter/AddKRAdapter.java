/*
 * Supplies RecyclerView rows for the KeyresultsPojo list of a target being built. Each row shows
 * "KR" with its 1-based number and the title passed through AtTextTransUtils.INSTANCE.matcher.
 * Tapping a row's title reports its position to the OnItemClickListener. The list reference is
 * replaced by notifyData, which announces the rows appended past the old end, or by notifyAllData,
 * which redraws all rows.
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
import com.torromex.okrt.android.pojo.KeyresultsPojo;
import com.torromex.okrt.android.util.AtTextTransUtils;

import java.util.ArrayList;
import java.util.List;

public class AddKRAdapter extends BaseRecyclerAdapter {

    public final static int TYPE_ITEM = 1;
    private Context mContext;
    /**
     * Current rows by position; getItemCount reads its size directly, so it must not be null.
     */
    private List<KeyresultsPojo> RoomList= new ArrayList<>();

    public AddKRAdapter(Context mContext, List<KeyresultsPojo> list) {
        this.mContext =mContext;
        RoomList = list;
    }
    private OnItemClickListener listener;
    /**
     * Receives the position of the row whose title was tapped.
     */
    public interface OnItemClickListener{
        void onClick(int pos);

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        // Every position reports TYPE_ITEM, so each row inflates add_kr_target_item without
        // attaching it to parent.
        if (viewType == TYPE_ITEM){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.add_kr_target_item,parent,false);
            return new OkrItemHolder(itemView);
        }else {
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
        if (holder instanceof OkrItemHolder){
            KeyresultsPojo addKeyResultPojo = RoomList.get(position);
            OkrItemHolder okrItemHolder= (OkrItemHolder) holder;
            okrItemHolder.add_kr_target_index.setText("KR"+(position+1));
            okrItemHolder.add_kr_target_item.setText(AtTextTransUtils.INSTANCE.matcher(addKeyResultPojo.getTitle()));
            // A new listener is set on each bind, so a recycled row reports the position it was
            // last bound with; nothing is sent while listener is null.
            okrItemHolder.add_kr_target_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onClick(position);
                    }
                }
            });
            // The last row clears its background and every other row uses line_related_bg; because
            // the test uses the current size, a row that stops being last keeps its old background
            // until it is rebound.
            if (position ==(RoomList.size()-1)){
                okrItemHolder.rl_child_kr.setBackground(null);
            }else {
                okrItemHolder.rl_child_kr.setBackgroundResource(R.drawable.line_related_bg);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    //局部插入
    public void notifyData(List<KeyresultsPojo> RoomList) {
        // The old size is read before the swap because it is the index where the new rows begin.
        int positionStart=this.RoomList.size();
        this.RoomList = RoomList;
        notifyItemRangeInserted(positionStart,RoomList.size()-positionStart);
        // Appending one row to two gives positionStart 2, which equals the new last index 2, so
        // only the insert is sent; going from 2 to 4 rows also marks rows 2 and 3 changed.
        if (positionStart!= RoomList.size()-1)
            notifyItemRangeChanged(positionStart,RoomList.size()-positionStart);
    }
    public void notifyAllData(List<KeyresultsPojo> RoomList) {
        this.RoomList = RoomList;
        // Every row is rebound, which refreshes the numbers and backgrounds after any edit.
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }
    @Override
    public int getItemCount() {
        return RoomList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener =listener;
    }

}
