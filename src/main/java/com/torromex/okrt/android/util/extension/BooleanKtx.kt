package com.torromex.okrt.android.util.extension

/**
 * Runs the block depending on the receiver's value and returns the receiver so calls can be chained.
 */

inline fun Boolean?.yes(block: () -> Unit) = this.apply { if (this == true) block() }

/**
 * Runs the block for null as well as false.
 */
inline fun Boolean?.no(block: () -> Unit) = this.apply { if (this != true) block() }
