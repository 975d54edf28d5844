/*
 * Mutable chosen flag that AdapterCircleGuide reads to pick each row's drawable.
 */
package com.torromex.okrt.android.ui.login

class ChoseStatus(isChose: Boolean) {
    var isChose = isChose
}
