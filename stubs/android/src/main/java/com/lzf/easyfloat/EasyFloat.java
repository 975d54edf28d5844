/*
 * Stand-in for EasyFloat (com.github.princekin-f:EasyFloat), which no registry serves: the floating
 * view is shown inside the activity it was built with (added over its content), not as a system
 * overlay window; the filter, side and show patterns are kept as given.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Builds, shows and dismisses the floating view. */
public class EasyFloat {
    private static WeakReference<View> sShown;

    public static Builder with(Context activity) {
        return new Builder(activity);
    }

    /** Removes the floating view, if one is showing. */
    public static void dismiss() {
        View view = sShown == null ? null : sShown.get();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        sShown = null;
    }

    /** Whether a floating view is showing. */
    public static boolean isShow() {
        View view = sShown == null ? null : sShown.get();
        return view != null && view.getParent() != null;
    }

    public static class Builder {
        private final Context context;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private boolean immersionStatusBar;
        private final List<Class<?>> filter = new ArrayList<>();
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setImmersionStatusBar(boolean immersionStatusBar) {
            this.immersionStatusBar = immersionStatusBar;
            return this;
        }

        /** Activities the float is not shown on. */
        public Builder setFilter(Class<?>... classes) {
            filter.addAll(Arrays.asList(classes));
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /**
         * Adds the layout over the activity's content at the gravity and offsets given (a negative
         * y offset with a bottom gravity lifts it up), and hands it to the OnInvokeView. Nothing
         * is shown on a filtered activity or without a layout.
         */
        public void show() {
            Activity activity = findActivity(context);
            if (activity == null || layoutId == 0 || filter.contains(activity.getClass())) return;
            dismiss();
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) return;
            View view = LayoutInflater.from(activity).inflate(layoutId, content, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            int horizontal = Gravity.getAbsoluteGravity(gravity, content.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.RIGHT) lp.rightMargin = -offsetX;
            else lp.leftMargin = offsetX;
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) lp.bottomMargin = -offsetY;
            else lp.topMargin = offsetY;
            content.addView(view, lp);
            sShown = new WeakReference<>(view);
            if (invokeView != null) invokeView.invoke(view);
        }

        private static Activity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) return (Activity) context;
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
