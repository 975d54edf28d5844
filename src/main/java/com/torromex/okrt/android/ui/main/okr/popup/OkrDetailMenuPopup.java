/*
 * Shows a drop-down menu under the given anchor view at two fifths of the device width, and dims
 * the host activity's window while it is open. Each of the six entries sends a fixed index to the
 * optional listener (delete 0, modify 1, copy 2, move 3, share 4, assignment 5) and then closes
 * the popup. However the popup closes, its dismiss listener restores full window opacity. Display
 * starts inside the constructor, so building an instance shows it at once.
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

public class OkrDetailMenuPopup extends BaseC {
    public Activity mContext;
    private PopupWindow mPop;

    public OkrDetailMenuPopup(Activity context, View parentAttach, int isPlanWrite, String isOkr, OnItemClickListener listener) {
        this.mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.popup_okr_details_menu, null);
        TextView menu_delete = v.findViewById(R.id.menu_delete);
        TextView menu_modify = v.findViewById(R.id.menu_modify);
        TextView menu_copy = v.findViewById(R.id.menu_copy);
        TextView menu_move = v.findViewById(R.id.menu_move);
        TextView menu_share = v.findViewById(R.id.menu_share);
        // The modify entry's label is replaced in code with a fixed string, while its index stays
        // 1.
        menu_modify.setText("目标权限");
        TextView menu_assignment = v.findViewById(R.id.menu_assignment);
        // The width is computed in integer arithmetic: a 1080-pixel-wide device gives 1080 * 2 / 5
        // = 432. The final true makes the popup focusable.
        mPop = new PopupWindow(v, DeviceUtil.getDeviceWidth(context) * 2 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Undoing the dim here covers every way of closing, not just the menu taps.
        mPop.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        menu_delete.setOnClickListener(v1 -> {
            if (listener != null) {
                listener.onClick(0);
            }
            mPop.dismiss();
        });
        menu_modify.setOnClickListener(v1 -> {
            if (listener != null) {
                listener.onClick(1);
            }
            mPop.dismiss();
        });
        menu_copy.setOnClickListener(v1 -> {
            if (listener != null) {
                listener.onClick(2);
            }
            mPop.dismiss();
        });
        menu_move.setOnClickListener(v1 -> {
            if (listener != null) {
                listener.onClick(3);
            }
            mPop.dismiss();
        });
        menu_share.setOnClickListener(v12 -> {
            if (listener != null) {
                listener.onClick(4);
            }
            mPop.dismiss();
        });
        menu_assignment.setOnClickListener(v14 -> {
            if (listener != null) {
                listener.onClick(5);
            }
            mPop.dismiss();
        });
        // The window is dimmed before the popup is shown, and restored only by the dismiss
        // listener.
        setBackgroundAlpha(0.5f);
        mPop.showAsDropDown(parentAttach, 0, 0);
    }

    /**
     * 设置透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Window attributes are left alone once the activity is finishing.
        if (!mContext.isFinishing()) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            mContext.getWindow().setAttributes(lp);
        }
    }

    public void dismiss() {
        // The guard makes repeated calls, or calls after the popup has closed, do nothing.
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
    }

    public interface OnItemClickListener {
        /**
         * onItemclick
         *
         * @param v index
         */
        void onClick(int v);
    }
}
