/*
 * Shows a list of TaskInfoModel tasks in a RecyclerView, one okr_task_item row per task.
 * onCreateViewHolder inflates a row and wraps it in MainWrokingHolder, whose views Butter Knife
 * fills in. onBindViewHolder then writes the task at that position into those views, choosing the
 * date text by the task's show-date code and the background by position. Taps on the row or its
 * checkbox image go to the listener set with setOnItemClickListener, together with the bound
 * position. notifyAllData swaps the backing list and redraws every row.
 */
package com.torromex.okrt.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.pojo.TaskInfoModel;
import com.torromex.okrt.android.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskListPopupAdapter extends BaseRecyclerAdapter {

    /**
     * Backing list. The constructor and notifyAllData replace it with the caller's list rather
     * than copying items into it. getItemCount and binding read it directly, so it must not be
     * null.
     */
    List<TaskInfoModel> list = new ArrayList<>();

    /**
     * Null until setOnItemClickListener is called; while null, taps on a row do nothing.
     */
    private OnItemClickListener listener;

    /**
     * Used for inflating rows, loading images with Glide and reading drawables.
     */
    Context context;

    public TaskListPopupAdapter(Context context, List<TaskInfoModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout; attachToRoot is false because RecyclerView adds
        // the row to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.okr_task_item, parent, false);
        return new MainWrokingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Only MainWrokingHolder instances are ever created above, so this check always passes for
        // holders from this adapter.
        if (holder instanceof MainWrokingHolder) {

            final MainWrokingHolder mainWrokingHolder = (MainWrokingHolder) holder;
            final TaskInfoModel taskInfoModel = list.get(position);
            // Loads the originator avatar cropped to a circle, showing ic_launcher_foreground
            // until it arrives.
            Glide.with(context).load(taskInfoModel.getOriginatorAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.ic_launcher_foreground)
                    .into(mainWrokingHolder.okr_task_item_head_img);
            // Also hands the same avatar and image view to the base adapter's setGlideCropImage.
            setGlideCropImage(context, taskInfoModel.getOriginatorAvatar(), mainWrokingHolder.okr_task_item_head_img);

            // getShowDate is parsed as an int, so a non-numeric value throws
            // NumberFormatException. With start S and end E: code 1 shows "E", code 2 "S-E", code
            // 3 an empty text, code 4 "【S】" and code 5 "【E截止】". Any other code leaves whatever
            // text the recycled view already had.
            switch (Integer.valueOf(taskInfoModel.getShowDate())) {
                case 1:
                    mainWrokingHolder.okr_task_item_date.setText(taskInfoModel.getEndDate());
                    break;
                case 2:
                    mainWrokingHolder.okr_task_item_date.setText(taskInfoModel.getStartDate() + "-" + taskInfoModel.getEndDate());
                    break;
                case 3:
                    mainWrokingHolder.okr_task_item_date.setText("");
                    break;
                case 4:
                    mainWrokingHolder.okr_task_item_date.setText("【" + taskInfoModel.getStartDate() + "】");
                    break;
                case 5:
                    mainWrokingHolder.okr_task_item_date.setText("【" + taskInfoModel.getEndDate() + "截止】");
                    break;
            }

            mainWrokingHolder.okr_task_item_kpi.setText(taskInfoModel.getCycleName());
            mainWrokingHolder.okr_task_item_target_name.setText(taskInfoModel.getKeyTitle());
            mainWrokingHolder.okr_task_item_tx.setText(taskInfoModel.getTitle());

            // Only positions 1 and 3 get a white background; every other position, for example 0,
            // 2 or 4, gets the wroking_item_left_ff9800_bg drawable.
            if (position == 1 || position == 3) {
                mainWrokingHolder.okr_task_item_rl.setBackground(context.getResources().getDrawable(R.color.white));
            } else {
                mainWrokingHolder.okr_task_item_rl.setBackground(context.getResources().getDrawable(R.drawable.wroking_item_left_ff9800_bg));
            }
            // Both listeners report the position captured when this row was bound, not one re-read
            // at tap time.
            mainWrokingHolder.okr_task_item_checkbox_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(view, position);
                    }
                }
            });
            mainWrokingHolder.okr_task_item_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(view, position);
                    }
                }
            });
        }
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change is computed.
     */
    public void notifyAllData(List<TaskInfoModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    /**
     * Butter Knife fills these public fields through
     * TaskListPopupAdapter$MainWrokingHolder_ViewBinding, so each field name and id must match a
     * view in okr_task_item.
     */
    class MainWrokingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.okr_task_item_rl)
        public RelativeLayout okr_task_item_rl;
        @BindView(R.id.okr_task_item_checkbox_img)
        public ImageView okr_task_item_checkbox_img;
        @BindView(R.id.okr_task_item_head_img)
        public ImageView okr_task_item_head_img;
        @BindView(R.id.okr_task_item_tx)
        public TextView okr_task_item_tx;
        @BindView(R.id.okr_task_item_date)
        public TextView okr_task_item_date;
        @BindView(R.id.okr_task_item_target_name)
        public TextView okr_task_item_target_name;
        @BindView(R.id.okr_task_item_kpi)
        public TextView okr_task_item_kpi;


        public MainWrokingHolder(@NonNull View itemView) {
            super(itemView);
            // Fails here, when the row is created, if any of the ids above is missing from the
            // inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
