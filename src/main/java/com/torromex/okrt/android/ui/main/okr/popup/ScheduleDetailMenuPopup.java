/*
 * Shows a delete and modify menu below an anchor view as soon as it is constructed, fixed at half
 * the device width, and dims the host window while it is open. Delete reports index 0 and modify
 * reports index 1 to the caller's listener. Each tap calls the listener before it dismisses the
 * menu, and the dismiss listener restores the window alpha to 1.
 */
package com.torromex.okrt.android.ui.main.okr.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.base.BaseC;
import com.torromex.okrt.android.util.DeviceUtil;

/**
 * 弹出框
 */
public class ScheduleDetailMenuPopup extends BaseC {
    public Activity mContext;
    private PopupWindow mPop;

    //强制让他的类必须实现这个方法
    public interface OnItemClickListener {
        void onClick(int index);
    }

    public ScheduleDetailMenuPopup(Activity context, View view, final OnItemClickListener listener) {
        PopupWindow.OnDismissListener dismissListener;
        mContext = context;
        View mContentView = LayoutInflater.from(context).inflate(R.layout.popup_schedule_details_menu, null);
        TextView delete = mContentView.findViewById(R.id.menu_delete);
        TextView modify = mContentView.findViewById(R.id.menu_modify);
        // The width is half the device width by integer division, so a width of 1080 gives 540 and
        // 1081 also gives 540. The height still follows the content.
        mPop = new PopupWindow(mContentView, DeviceUtil.getDeviceWidth(context) / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dismissListener = () -> setBackgroundAlpha(1f);
        delete.setOnClickListener(v -> {
            if (listener != null) {
                // Delete maps to 0; modify below maps to 1.
                listener.onClick(0);
            }
            mPop.dismiss();
        });
        modify.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(1);
            }
            mPop.dismiss();
        });
        mPop.setOnDismissListener(dismissListener);

        setBackgroundAlpha(0.5f);
        // Offsets of 0 place the menu directly under the anchor, with its start edge aligned to
        // the anchor's by default.
        mPop.showAsDropDown(view, 0, 0);
    }

    public void setBackgroundAlpha(float a) {
        if (!mContext.isFinishing()) {
            WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
            params.alpha = a;
            mContext.getWindow().setAttributes(params);
        }
    }

    /**
     * A call here only has an effect while the menu is showing; otherwise it returns without doing
     * anything.
     */
    public void dismiss() {
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
