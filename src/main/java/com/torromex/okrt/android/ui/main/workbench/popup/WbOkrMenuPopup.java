/*
 * Builds a drop-down menu of OKR types from a string array and shows it under the anchor view, two
 * fifths of the screen wide. Opening it dims the activity window to alpha 0.5, and the dismiss
 * listener puts it back to 1.0, so these two calls have to stay paired. A tap marks the row as
 * selected and passes it on to the caller. The menu stays open until dismiss is called or the user
 * touches outside it.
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

import java.util.Arrays;

public class WbOkrMenuPopup extends BaseC {
    private PopupWindow mPop;
    public Activity mContext;
    CustomMutiMenusAdapter adapter;
    public WbOkrMenuPopup(Activity mContext, View tvTaskType, int selectedPosition, OnItemClickListener listener) {
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_plan_task, null);
        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        adapter = new CustomMutiMenusAdapter();
        recycler_view.setAdapter(adapter);
        String[] type = mContext.getResources().getStringArray(R.array.wb_okr_type_list);
        adapter.setList(Arrays.asList(type));
        // The adapter is marked and redrawn before the caller's listener runs, and the popup is
        // not closed here.
        adapter.setOnItemClickListener((adapterInner, v, positionInner) -> {
            this.adapter.setSelectedPosition(positionInner);
            this.adapter.notifyDataSetChanged();
            listener.onItemClick(adapterInner, v, positionInner);
        });
        adapter.setSelectedPosition(selectedPosition);
        int width = DeviceUtil.getDeviceWidth(mContext)*2/5;
        mPop = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPop.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        // The dimming is applied before showAsDropDown, so the background is already dark when the
        // menu appears. The dismiss listener set just above is the only thing that restores full
        // opacity.
        setBackgroundAlpha(0.5f);
        mPop.showAsDropDown(tvTaskType, 0,0);
    }

    /**
     * 设置背景灰色
     * @param bgAlpha 1为透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        if (!mContext.isFinishing()) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            mContext.getWindow().setAttributes(lp);
        }
    }

    /**
     * If the popup is already closed, or was never created, this does nothing, so it can be called
     * more than once.
     */
    public void dismiss() {
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
