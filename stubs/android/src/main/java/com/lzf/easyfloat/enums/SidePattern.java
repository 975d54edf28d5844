/*
 * Stand-in for EasyFloat (com.github.princekin-f:EasyFloat), which no registry serves: the floating
 * view is shown inside the activity it was built with (added over its content), not as a system
 * overlay window; the filter, side and show patterns are kept as given.
 */
package com.lzf.easyfloat.enums;

/** How the float settles after a drag. */
public enum SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM, AUTO_HORIZONTAL, AUTO_VERTICAL, AUTO_SIDE,
    RESULT_LEFT, RESULT_RIGHT, RESULT_TOP, RESULT_BOTTOM, RESULT_HORIZONTAL, RESULT_VERTICAL, RESULT_SIDE
}
