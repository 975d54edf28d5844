/*
 * Builds a focusable, wrap-content popup around a caller-supplied toolbar view, turns its
 * formatting buttons into toggles and forwards every click to one listener. showPopupWindow stores
 * the context and the new popup in static fields, so each call replaces the previous ones. It
 * returns the popup without showing it. setBackgroundAlpha works on whichever context was stored
 * last, so the dismiss listener can reset the dimmed window without holding a reference of its
 * own. For that reason showPopupWindow must run with an Activity before any alpha change.
 */
package com.torromex.okrt.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.torromex.okrt.android.R;

public class PopupWindowUtil {

    /**
     * Set by every showPopupWindow call and read by setBackgroundAlpha; it must be an Activity for
     * that cast to succeed.
     */
    private  static Context mContext;
    public static PopupWindow popupWindow;

    public static PopupWindow showPopupWindow(Context context, View popupWindowView, View parentView, View.OnClickListener listener){
        mContext = context;
        // The final true makes the popup focusable, so it takes key input until it is dismissed.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // An empty background drawable lets outside touches dismiss the popup on platform versions
        // that ignore outside touches when no background is set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        ImageView imgBold =  popupWindowView.findViewById(R.id.img_b);
        ImageView imgItalic =  popupWindowView.findViewById(R.id.img_italic);
        ImageView imgUnderline =  popupWindowView.findViewById(R.id.img_underline);
        ImageView align_left =  popupWindowView.findViewById(R.id.align_left);
        ImageView align_center =  popupWindowView.findViewById(R.id.align_center);
        ImageView align_right =  popupWindowView.findViewById(R.id.align_right);
        ImageView img_index_num =  popupWindowView.findViewById(R.id.img_index_num);
        ImageView img_index_dot =  popupWindowView.findViewById(R.id.img_index_dot);
        // Only the bold view is null-checked, so a layout that holds it must also hold the italic
        // and underline views.
        if (imgBold != null){
            // Each style button flips its own selected state before calling the listener, so the
            // listener can read isSelected() to see the new state.
            imgBold.setOnClickListener(v->{
                if (imgBold.isSelected()) {
                    imgBold.setSelected(false);
                }else {
                    imgBold.setSelected(true);
                }
                listener.onClick(v);
            });
            imgItalic.setOnClickListener(v->{
                if (imgItalic.isSelected()) {
                    imgItalic.setSelected(false);
                }else {
                    imgItalic.setSelected(true);
                }
                listener.onClick(v);
            });
            imgUnderline.setOnClickListener(v->{
                if (imgUnderline.isSelected()) {
                    imgUnderline.setSelected(false);
                }else {
                    imgUnderline.setSelected(true);
                }
                listener.onClick(v);
            });
        }
        // Alignment buttons act as a group: selecting one clears the other two, and clicking the
        // selected one clears it, so at most one is selected. The two list buttons below share
        // this null check.
        if (align_left != null){
            align_left.setOnClickListener(v->{
                if (align_left.isSelected()) {
                    align_left.setSelected(false);
                }else {
                    align_left.setSelected(true);
                    align_right.setSelected(false);
                    align_center.setSelected(false);
                }
                listener.onClick(v);
            });

            align_right.setOnClickListener(v->{
                if (align_right.isSelected()) {
                    align_right.setSelected(false);
                }else {
                    align_right.setSelected(true);
                    align_left.setSelected(false);
                    align_center.setSelected(false);
                }
                listener.onClick(v);
            });
            align_center.setOnClickListener(v->{
                if (align_center.isSelected()) {
                    align_center.setSelected(false);
                }else {
                    align_center.setSelected(true);
                    align_left.setSelected(false);
                    align_right.setSelected(false);
                }
                listener.onClick(v);
            });

            // The numbered and dotted list buttons exclude each other in the same way.
            img_index_num.setOnClickListener(v->{
                if (img_index_num.isSelected()) {
                    img_index_num.setSelected(false);
                }else {
                    img_index_num.setSelected(true);
                    img_index_dot.setSelected(false);
                }
                listener.onClick(v);
            });

            img_index_dot.setOnClickListener(v->{
                if (img_index_dot.isSelected()) {
                    img_index_dot.setSelected(false);
                }else {
                    img_index_dot.setSelected(true);
                    img_index_num.setSelected(false);
                }
                listener.onClick(v);
            });
        }
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new poponDismissListener());
        return  popupWindow;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public static void setBackgroundAlpha(float bgAlpha)
    {
        // Window alpha scales the opacity of the whole activity window: 0.5f makes it half
        // transparent and 1f restores it.
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)mContext).getWindow().setAttributes(lp);
    }

    /**
     * Resets alpha to 1f on every dismissal, which undoes any dimming the caller applied when
     * showing the popup.
     */
    static class poponDismissListener implements PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {
            PopupWindowUtil.setBackgroundAlpha(1f);
        }

    }

}
