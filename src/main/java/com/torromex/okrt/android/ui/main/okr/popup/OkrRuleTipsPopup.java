/*
 * Displays a tip bubble with text supplied by the caller below an anchor view as soon as it is
 * constructed, without dimming the window. Tapping the ignore entry reports 0 to the listener and
 * closes the bubble. Showing and dismissing both go through the separate PopupWindow held in mPop,
 * not through this object itself.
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

/**
 * 弹出框
 */
public class OkrRuleTipsPopup extends PopupWindow {
    public Activity mContext;
    /**
     * This is the window that is actually shown and dismissed; it is created in the constructor.
     */
    private PopupWindow mPop;

    //强制让他的类必须实现这个方法
    public interface OnItemClickListener {
        void onClick(int index);
    }

    public OkrRuleTipsPopup(Activity context, String content, View view, final OnItemClickListener listener) {
        PopupWindow.OnDismissListener dismissListener;
        mContext = context;

        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_okr_rule_tips, null);
        TextView bubbleContent = mContentView.findViewById(R.id.bubble_content);
        TextView bubbleIgnore = mContentView.findViewById(R.id.bubble_ignore);
        mPop = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bubbleContent.setText(content);
        // Closing sets the host window alpha to 1, through the same finishing-activity guard as
        // the other popups.
        dismissListener = () -> setBackgroundAlpha(1f);
        bubbleIgnore.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(0);
            }
            mPop.dismiss();
        });
        mPop.setOnDismissListener(dismissListener);

        // The bubble is shown last, once its text and click handler are in place.
        mPop.showAsDropDown(view, 0, 0);
    }

    public void setBackgroundAlpha(float a) {
        if (!mContext.isFinishing()) {
            WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
            params.alpha = a;
            mContext.getWindow().setAttributes(params);
        }
    }
}
