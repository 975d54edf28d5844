/*
 * Shows a bottom popup listing key results for weight adjustment and dims the activity behind it.
 * On confirm it calls the caller's listener only when the weights total 100. The constructor
 * builds, wires and shows the window in one go, so creating the object displays it. The dismiss
 * listener restores full opacity whichever way the popup closes. A successful confirm leaves the
 * popup open for the caller to close through dismiss().
 */
package com.torromex.okrt.android.ui.main.okr.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.base.BaseC;
import com.torromex.okrt.android.ui.main.okr.adapter.AddAdjustPopupAdapter;
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddKeyResultPojo;

import java.util.ArrayList;
import java.util.List;

public class AddAdjustProPopup extends BaseC {

    public  Activity mContext;
    private PopupWindow mPop;
    List<AddKeyResultPojo> list = new ArrayList<>();

    public AddAdjustProPopup(Activity context, View parent, List<AddKeyResultPojo> list, View.OnClickListener listener) {

        this.list = list;

        this.mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.okr_adjust_update_popup, null);

        TextView cancelText = view.findViewById(R.id.cancel);
        TextView complete = view.findViewById(R.id.complete);
        RecyclerView okr_adjust_popup = view.findViewById(R.id.okr_adjust_popup);

        // The adapter gets the same list that the confirm check later sums, so both see the same
        // items.
        AddAdjustPopupAdapter adjustPopupAdapter = new AddAdjustPopupAdapter(context,list);
        okr_adjust_popup.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        okr_adjust_popup.setAdapter(adjustPopupAdapter);

        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });

        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sums as doubles and accepts a total within 1e-6 of 100, so 33.3 + 33.3 + 33.4
                // passes despite rounding error. An empty list sums to 0 and gets the toast.
                double number = 0.0;
                for (int i = 0; i < list.size(); i++) {
                    AddKeyResultPojo adjustKR = list.get(i);
                    number += adjustKR.getWeight();
                }

                if (Math.abs(number - 100.0) < 1e-6) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                } else {
                    showToast(context, "请输入所有权重之和为百分百");
                }

            }
        });
        // Dims first, then shows the window pinned to the bottom of the parent's window with no
        // offset.
        setBackgroundAlpha(0.5f);
        mPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // A finishing activity is left untouched.
        if (!mContext.isFinishing()) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            mContext.getWindow().setAttributes(lp);
        }

    }

    public void dismiss() {
        // Does nothing if the window is already closed.
        if (null != mPop && mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
