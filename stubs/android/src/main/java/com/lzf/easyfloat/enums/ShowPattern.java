/*
 * Stand-in for EasyFloat (com.github.princekin-f:EasyFloat), which no registry serves: the floating
 * view is shown inside the activity it was built with (added over its content), not as a system
 * overlay window; the filter, side and show patterns are kept as given.
 */
package com.lzf.easyfloat.enums;

/** When the float is shown. */
public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
