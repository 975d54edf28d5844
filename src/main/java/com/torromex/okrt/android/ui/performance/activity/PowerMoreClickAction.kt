/*
 * Forwards a clicked item to onPowerMoreClick and ignores the position; a non-String item makes
 * the cast throw.
 */
package com.torromex.okrt.android.ui.performance.activity

internal class PowerMoreClickAction(private val formulation: ActivityPerformanceIndexFormulation) : (Int, Any?) -> Unit {

    override fun invoke(position: Int, item: Any?) {
        formulation.onPowerMoreClick(item as String?)
    }
}
