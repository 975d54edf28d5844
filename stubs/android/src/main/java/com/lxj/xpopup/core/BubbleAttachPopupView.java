/*
 * Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: a popup is shown
 * in a full-screen Dialog holding the popup view (its implementation layout placed as a drawer,
 * or next to the view it is attached to), dismissed by a tap outside, Back or dismiss().
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A bubble next to the view given to XPopup.Builder.atView: below it (above when there is no room
 * below), moved by offsetX/offsetY and kept on screen. The bubble has a rounded background in the
 * bubble colour; the arrow sizes are kept (the stand-in does not draw the arrow).
 */
public abstract class BubbleAttachPopupView extends BasePopupView {
    private final FrameLayout bubbleContainer;
    private int bubbleBgColor = Color.WHITE;
    private int bubbleShadowSize;
    private int bubbleShadowColor = Color.parseColor("#676767");
    private int arrowWidth;
    private int arrowHeight;
    private int arrowRadius;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleContainer = new FrameLayout(context);
        bubbleContainer.setClickable(true);
        updateBubble();
    }

    @Override
    protected void addContent(View content) {
        bubbleContainer.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (getPopupWidth() > 0) lp.width = getPopupWidth();
        addView(bubbleContainer, lp);
    }

    @Override
    protected void doPlacement() {
        View atView = popupInfo == null ? null : popupInfo.atView;
        int[] self = new int[2];
        getLocationOnScreen(self);
        int x = popupInfo == null ? 0 : popupInfo.offsetX;
        int y = popupInfo == null ? 0 : popupInfo.offsetY;
        if (atView != null) {
            int[] at = new int[2];
            atView.getLocationOnScreen(at);
            x += at[0] - self[0];
            int below = at[1] - self[1] + atView.getHeight() + arrowHeight;
            if (below + bubbleContainer.getHeight() > getHeight() && at[1] - self[1] - bubbleContainer.getHeight() >= 0) {
                y = at[1] - self[1] - bubbleContainer.getHeight() - arrowHeight - y;
            } else {
                y += below;
            }
        }
        x = Math.max(0, Math.min(x, getWidth() - bubbleContainer.getWidth()));
        y = Math.max(0, Math.min(y, Math.max(0, getHeight() - bubbleContainer.getHeight())));
        LayoutParams lp = (LayoutParams) bubbleContainer.getLayoutParams();
        lp.leftMargin = x;
        lp.topMargin = y;
        bubbleContainer.setLayoutParams(lp);
    }

    private void updateBubble() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bubbleBgColor);
        bg.setCornerRadius(Math.max(arrowRadius, getResources().getDisplayMetrics().density * 6));
        bubbleContainer.setBackground(bg);
        bubbleContainer.setElevation(bubbleShadowSize);
    }

    public int getBubbleBgColor() {
        return bubbleBgColor;
    }

    public void setBubbleBgColor(int color) {
        bubbleBgColor = color;
        updateBubble();
    }

    public int getBubbleShadowSize() {
        return bubbleShadowSize;
    }

    public void setBubbleShadowSize(int size) {
        bubbleShadowSize = size;
        updateBubble();
    }

    public int getBubbleShadowColor() {
        return bubbleShadowColor;
    }

    public void setBubbleShadowColor(int color) {
        bubbleShadowColor = color;
    }

    public int getArrowWidth() {
        return arrowWidth;
    }

    public void setArrowWidth(int width) {
        arrowWidth = width;
    }

    public int getArrowHeight() {
        return arrowHeight;
    }

    public void setArrowHeight(int height) {
        arrowHeight = height;
    }

    public int getArrowRadius() {
        return arrowRadius;
    }

    public void setArrowRadius(int radius) {
        arrowRadius = radius;
        updateBubble();
    }
}
