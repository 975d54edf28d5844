/*
 * Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves: a popup is shown
 * in a full-screen Dialog holding the popup view (its implementation layout placed as a drawer,
 * or next to the view it is attached to), dismissed by a tap outside, Back or dismiss().
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A popup: a full-screen view (dimmed when it has a shadow background) holding the implementation
 * layout. show() puts it in a Dialog over the activity; the first show inflates
 * getImplLayoutId() and calls onCreate().
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private View implView;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(v -> dismiss());
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Width of the content in pixels; 0 means as the layout says. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Called once, after the content is inflated and before it is first shown. */
    protected void onCreate() {
    }

    /** The inflated content layout. */
    public View getPopupImplView() {
        return implView;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isShow() {
        return showing;
    }

    /** Places the content view inside this full-screen view (the subclass decides where). */
    protected void addContent(View content) {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (getPopupWidth() > 0) lp.width = getPopupWidth();
        addView(content, lp);
    }

    /** Moves the content to its place once this view is laid out. */
    protected void doPlacement() {
    }

    public BasePopupView show() {
        if (showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                implView.setClickable(true);
                addContent(implView);
            }
            created = true;
            onCreate();
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT : 0x7F000000);
        if (dialog == null) {
            Activity activity = getActivity();
            dialog = new Dialog(activity != null ? activity : getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            dialog.setOnCancelListener(d -> dismiss());
        }
        showing = true;
        post(this::doPlacement);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            dialog = null;
        }
    }
}
