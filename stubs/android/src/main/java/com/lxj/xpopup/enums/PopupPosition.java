/*
 * Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: a popup is shown
 * in a full-screen Dialog holding the popup view (its implementation layout placed as a drawer,
 * or next to the view it is attached to), dismissed by a tap outside, Back or dismiss().
 */
package com.lxj.xpopup.enums;

/** Where a popup opens. */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
