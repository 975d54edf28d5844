/*
 * Stand-in for EasyFloat (com.github.princekin-f:EasyFloat), which no registry serves: the floating
 * view is shown inside the activity it was built with (added over its content), not as a system
 * overlay window; the filter, side and show patterns are kept as given.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

/** Receives the inflated float layout to set it up. */
public interface OnInvokeView {
    void invoke(View view);
}
