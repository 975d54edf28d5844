/*
 * Pops up a two-entry menu below an anchor view when constructed and halves the host window's
 * alpha until it closes. Modify reports index 0 and delete reports index 1, so callers must switch
 * on these values and not on another menu's mapping. Each tap calls the listener first and then
 * dismisses the menu. The dismiss listener then restores alpha 1.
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

/**
 * 弹出框
 */
public class NoticeMenuPopup extends BaseC {
    public Activity mContext;
    private PopupWindow mPop;

    //强制让他的类必须实现这个方法
    public interface OnItemClickListener {
        void onClick(int index);
    }

    public NoticeMenuPopup(Activity context, View view, final OnItemClickListener listener) {
        PopupWindow.OnDismissListener dismissListener;
        mContext = context;
        View mContentView = LayoutInflater.from(context).inflate(R.layout.popup_notice_menu, null);
        TextView delete = mContentView.findViewById(R.id.menu_delete);
        TextView modify = mContentView.findViewById(R.id.menu_modify);
        mPop = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dismissListener = () -> setBackgroundAlpha(1f);
        delete.setOnClickListener(v -> {
            if (listener != null) {
                // Delete maps to 1 here, unlike the conclusion, schedule and task detail menus,
                // where delete is 0.
                listener.onClick(1);
            }
            mPop.dismiss();
        });
        modify.setOnClickListener(v -> {
            if (listener != null) {
                // Modify maps to 0, the reverse of the schedule and task detail menus.
                listener.onClick(0);
            }
            mPop.dismiss();
        });
        mPop.setOnDismissListener(dismissListener);

        setBackgroundAlpha(0.5f);
        mPop.showAsDropDown(view, 0, 0);
    }

    public void setBackgroundAlpha(float a) {
        // Any alpha change is skipped while the activity is finishing, so a dismiss during
        // teardown leaves its window as it is.
        if (!mContext.isFinishing()) {
            WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
            params.alpha = a;
            mContext.getWindow().setAttributes(params);
        }
    }

    public void dismiss() {
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
