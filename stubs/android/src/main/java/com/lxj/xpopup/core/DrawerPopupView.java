/*
 * Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: a popup is shown
 * in a full-screen Dialog holding the popup view (its implementation layout placed as a drawer,
 * or next to the view it is attached to), dismissed by a tap outside, Back or dismiss().
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

/** A drawer along the left (default) or right edge, full height, getPopupWidth() wide. */
public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addContent(View content) {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (getPopupWidth() > 0) lp.width = getPopupWidth();
        lp.gravity = Gravity.START;
        addView(content, lp);
    }

    @Override
    protected void doPlacement() {
        View content = getPopupImplView();
        if (content == null) return;
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.gravity = popupInfo != null && popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        content.setLayoutParams(lp);
    }
}
