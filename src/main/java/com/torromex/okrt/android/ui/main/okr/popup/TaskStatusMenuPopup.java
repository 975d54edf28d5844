/*
 * Shows a single-choice list of strings supplied by the caller below an anchor view, at half the
 * device width, and dims the host window while it is open. The row at position defaultCheckedItems
 * starts out checked. Tapping a row passes its position to the listener and closes the popup, and
 * closing restores full window opacity. Row positions, the data list and the default index all use
 * the same zero-based numbering.
 */
package com.torromex.okrt.android.ui.main.okr.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.adapter.TargetPowerAdapter;
import com.torromex.okrt.android.ui.base.BaseC;
import com.torromex.okrt.android.util.DeviceUtil;
import com.torromex.okrt.android.view.NestedListView;

import java.util.List;

/**
 * 弹出框
 */
public class TaskStatusMenuPopup extends BaseC {
    public Activity mContext;
    /**
     * Assigned once in the constructor, after the list and its click handler are set up.
     */
    private final PopupWindow mPop;

    //强制让他的类必须实现这个方法
    public interface OnItemClickListener {
        void onClick(int index);
    }

    public TaskStatusMenuPopup(Activity context, View view, List<String> data, int defaultCheckedItems, final OnItemClickListener listener) {
        mContext = context;

        View mContentView = LayoutInflater.from(context).inflate(R.layout.popup_task_status_menu, null);
        NestedListView listView = mContentView.findViewById(R.id.lv_status_list);
        listView.setAdapter(new TargetPowerAdapter(context, 0, data));
        // The single choice mode must be set before setItemChecked below, because AbsListView
        // ignores setItemChecked while the choice mode is none.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        //默认选中项
        listView.setItemChecked(defaultCheckedItems, true);

        //设置点击item的监听器
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int i, long id) {
                if (listener != null) {
                    // i is the row position, so tapping the third row reports 2, which matches the
                    // index in data.
                    listener.onClick(i);
                }
                // mPop is read at click time; the constructor assigns it before the popup is
                // shown, so it is set by the time any row can be tapped.
                TaskStatusMenuPopup.this.mPop.dismiss();
            }
        });


        // The width is half the device width by integer division, e.g. 1080 gives 540; the height
        // wraps the list.
        mPop = new PopupWindow(mContentView, DeviceUtil.getDeviceWidth(context) / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        PopupWindow.OnDismissListener dismissListener = () -> setBackgroundAlpha(1f);
        mPop.setOnDismissListener(dismissListener);

        // The window is dimmed before showing; the dismiss listener set just above restores it to
        // 1.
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
        // Only dismisses while showing, so calling it after a row tap has already closed the popup
        // does nothing.
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
