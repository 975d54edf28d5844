/*
 * Reuses the general OKR details menu layout but hides every entry except delete and modify. It
 * then shows the result below an anchor view at half the device width and dims the host window
 * until it closes. Delete reports index 0 and modify reports index 1. The shorter constructor
 * delegates with no modify label, so the layout's own label stays. Taps call the listener first
 * and then dismiss, which brings the window alpha back to 1.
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
 * 任务详情菜单弹出框
 */
public class TaskDetailMenuPopup extends BaseC {
    public Activity mContext;
    private PopupWindow mPop;

    //强制让他的类必须实现这个方法
    public interface OnItemClickListener {
        void onClick(int index);
    }

    public TaskDetailMenuPopup(Activity context, View view, final OnItemClickListener listener) {
        // Passing null as the text makes the longer constructor skip the modify relabel.
        this(context, view, null, listener);
    }

    /** [modifyText]: the modify item's word, as the caller's listener names what index 1 does. */
    public TaskDetailMenuPopup(Activity context, View view, String modifyText, final OnItemClickListener listener) {
        PopupWindow.OnDismissListener dismissListener;
        mContext = context;
        View mContentView = LayoutInflater.from(context).inflate(R.layout.popup_okr_details_menu, null);
        TextView delete = mContentView.findViewById(R.id.menu_delete);
        TextView modify = mContentView.findViewById(R.id.menu_modify);
        TextView copy = mContentView.findViewById(R.id.menu_copy);
        TextView move = mContentView.findViewById(R.id.menu_move);
        TextView share = mContentView.findViewById(R.id.menu_share);
        View line0View = mContentView.findViewById(R.id.menu_line0);
        TextView assignment = mContentView.findViewById(R.id.menu_assignment);
        View line2View = mContentView.findViewById(R.id.menu_line2);
        //隐藏不需要的菜单项
        share.setVisibility(View.GONE);
        // The separator views are hidden along with the share, copy, move and assignment entries,
        // so no stray divider is left around delete and modify.
        line0View.setVisibility(View.GONE);
        copy.setVisibility(View.GONE);
        move.setVisibility(View.GONE);
        assignment.setVisibility(View.GONE);
        line2View.setVisibility(View.GONE);
        // The delete label is always replaced with fixed text, whatever modifyText holds.
        delete.setText("删除任务");
        // When null, the modify entry keeps the text from the layout.
        if (modifyText != null) modify.setText(modifyText);
        // Half the device width by integer division, so 1080 gives 540.
        mPop = new PopupWindow(mContentView, DeviceUtil.getDeviceWidth(context) / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dismissListener = () -> setBackgroundAlpha(1f);
        delete.setOnClickListener(v -> {
            if (listener != null) {
                // Delete reports 0.
                listener.onClick(0);
            }
            mPop.dismiss();
        });
        modify.setOnClickListener(v -> {
            if (listener != null) {
                // Modify reports 1, whatever label it was given.
                listener.onClick(1);
            }
            mPop.dismiss();
        });
        mPop.setOnDismissListener(dismissListener);

        // The window is dimmed before the menu is shown; the dismiss listener registered above
        // undoes it.
        setBackgroundAlpha(0.5f);
        mPop.showAsDropDown(view, 0, 0);
    }

    public void setBackgroundAlpha(float a) {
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
