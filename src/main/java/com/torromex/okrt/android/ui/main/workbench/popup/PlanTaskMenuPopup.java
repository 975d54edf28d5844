/*
 * Builds a drop-down menu of plan task types, each with an icon, and shows it under the anchor
 * view as soon as it is constructed. A tap marks that row as selected, redraws the list and passes
 * the tap on to the caller's listener. The menu stays open until the caller calls dismiss or the
 * user touches outside it.
 */
package com.torromex.okrt.android.ui.main.workbench.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.adapter.CustomMutiMenusAdapter;
import com.torromex.okrt.android.ui.base.BaseC;
import com.torromex.okrt.android.util.DeviceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlanTaskMenuPopup extends BaseC {
    private PopupWindow mPop;
    public Activity mContext;
    CustomMutiMenusAdapter adapter;
    public PlanTaskMenuPopup(Activity mContext, View tvTaskType, int selectedPosition, OnItemClickListener listener) {
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_plan_task, null);
        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        adapter = new CustomMutiMenusAdapter();
        recycler_view.setAdapter(adapter);
        String[] type = mContext.getResources().getStringArray(R.array.plan_task_type_list);
        // The icons are read as integers and boxed into a list. The adapter gets them separately
        // from the names, so the two resource arrays must line up index by index.
        int[] icons = mContext.getResources().getIntArray(R.array.plan_task_type_icon);
        List<Integer> iconList = new ArrayList<>();
        for (int icon : icons) {
            iconList.add(icon);
        }
        adapter.setIcons(iconList);
        adapter.setList(Arrays.asList(type));
        // The selection is stored before the caller's listener runs, so the listener always sees
        // the tapped row already marked.
        adapter.setOnItemClickListener((adapterInner, v, positionInner) -> {
            this.adapter.setSelectedPosition(positionInner);
            this.adapter.notifyDataSetChanged();
            listener.onItemClick(adapterInner, v, positionInner);
        });
        adapter.setSelectedPosition(selectedPosition);
        // Multiplying before dividing keeps integer precision: a screen 1080 pixels wide gives
        // 1080*2/5 = 432.
        int width = DeviceUtil.getDeviceWidth(mContext)*2/5;
        mPop = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPop.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        // This passes 1.0, the same value the dismiss listener restores, so opening this menu
        // leaves the activity at full opacity.
        setBackgroundAlpha(1.0f);
        mPop.showAsDropDown(tvTaskType, 0,0);
    }

    /**
     * 设置背景灰色
     * @param bgAlpha 1为透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Once the activity is finishing, its window is left alone.
        if (!mContext.isFinishing()) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            mContext.getWindow().setAttributes(lp);
        }
    }

    public void dismiss() {
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
