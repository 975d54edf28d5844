/*
 * Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: a popup is shown
 * in a full-screen Dialog holding the popup view (its implementation layout placed as a drawer,
 * or next to the view it is attached to), dismissed by a tap outside, Back or dismiss().
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/** The options a XPopup.Builder collects for one popup. */
public class PopupInfo {
    public View atView;
    public int offsetX;
    public int offsetY;
    public Boolean hasShadowBg = true;
    public boolean hasStatusBarShadow = false;
    public PopupPosition popupPosition;
    public boolean isDestroyOnDismiss = false;
}
