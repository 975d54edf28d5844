/*
 * Shows a three-entry filter menu under an anchor view as soon as it is constructed, and halves
 * the host window's alpha while it is open. Each entry sends a fixed index to the caller's
 * listener: all sends 0, task sends 1 and kr sends 2. After that the menu closes and the dismiss
 * listener returns the window to full opacity. The same restore runs however else the popup
 * closes.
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
public class DynamicMenuPopup extends BaseC {
    public Activity mContext;
    private PopupWindow mPop;

    //强制让他的类必须实现这个方法
    public interface OnItemClickListener {
        void onClick(int index);
    }

    public DynamicMenuPopup(Activity context, View view, final OnItemClickListener listener) {
        PopupWindow.OnDismissListener dismissListener;
        mContext = context;
        View mContentView = LayoutInflater.from(context).inflate(R.layout.popup_sharer_menu, null);
        TextView all = mContentView.findViewById(R.id.menu_all);
        TextView task = mContentView.findViewById(R.id.menu_task);
        TextView kr = mContentView.findViewById(R.id.menu_kr);
        // The menu is sized to its inflated content in both directions, and the true flag makes
        // the popup focusable.
        mPop = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dismissListener = () -> setBackgroundAlpha(1f);
        all.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(0);
            }
            mPop.dismiss();
        });
        task.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(1);
            }
            mPop.dismiss();
        });
        kr.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(2);
            }
            mPop.dismiss();
        });
        // The dismiss listener is registered before the menu is shown, so the dim applied below is
        // undone on every close.
        mPop.setOnDismissListener(dismissListener);

        setBackgroundAlpha(0.5f);
        mPop.showAsDropDown(view, 0, 0);
    }

    public void setBackgroundAlpha(float a) {
        // Skips the window change when the activity is finishing, so a late dismiss does not touch
        // a closing window.
        if (!mContext.isFinishing()) {
            WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
            params.alpha = a;
            mContext.getWindow().setAttributes(params);
        }
    }

    public void dismiss() {
        // This is guarded so that calling it on a menu that is already closed, for example after
        // an entry tap, does nothing.
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
