/*
 * Callback contract with one Click method that takes no arguments.
 */
package com.torromex.okrt.android.ui.login.fregment

interface ClickListern {
    fun Click()
}
