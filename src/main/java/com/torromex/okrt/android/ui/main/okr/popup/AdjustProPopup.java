/*
 * Presents the main key-result adjustment popup at the bottom of the screen over a
 * half-transparent activity. A confirm tap is forwarded to the caller's listener only when the
 * listed weights add up to 100. Creating the object inflates, wires and shows the popup at once.
 * Any dismissal, whether by cancel, by dismiss() or otherwise, resets the activity alpha to 1
 * through the window's dismiss listener. A passing confirm does not close the popup itself.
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
import com.torromex.okrt.android.pojo.KeyresultsPojo;
import com.torromex.okrt.android.ui.base.BaseC;
import com.torromex.okrt.android.ui.main.okr.adapter.AdjustPopupAdapter;

import java.util.ArrayList;
import java.util.List;

//调整OKR主弹出框
public class AdjustProPopup extends BaseC {

    public  Activity mContext;
    private PopupWindow mPop;
    List<KeyresultsPojo> list = new ArrayList<>();

    public AdjustProPopup(Activity context, View parent, List<KeyresultsPojo> list,View.OnClickListener listener) {

        this.list = list;

        this.mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.okr_adjust_update_popup, null);

        TextView cancelText = view.findViewById(R.id.cancel);
        TextView complete = view.findViewById(R.id.complete);
        RecyclerView okr_adjust_popup = view.findViewById(R.id.okr_adjust_popup);

        AdjustPopupAdapter adjustPopupAdapter = new AdjustPopupAdapter(context,list);
        // Rows are stacked vertically in list order.
        okr_adjust_popup.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        okr_adjust_popup.setAdapter(adjustPopupAdapter);

        // The final true makes the popup focusable, so it takes input focus from the activity.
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

                // The total is compared with a 1e-6 tolerance because double sums drift, so
                // weights 20.1, 30.2 and 49.7 count as 100. An empty list totals 0 and shows the
                // toast instead.
                double number = 0.0d;
                for (int i = 0; i < list.size(); i++) {
                    KeyresultsPojo adjustKR = list.get(i);
                    number += adjustKR.getWeight();
                }

                if (Math.abs(number - 100.0) < 1e-6) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                } else {
                    // The toast asks that all weights add up to one hundred percent.
                    showToast(context, "请输入所有权重之和为百分百");
                }

            }
        });
        setBackgroundAlpha(0.5f);
        mPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // Skips the change once the activity is finishing.
        if (!mContext.isFinishing()) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            mContext.getWindow().setAttributes(lp);
        }

    }

    public void dismiss() {
        if (null != mPop && mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
