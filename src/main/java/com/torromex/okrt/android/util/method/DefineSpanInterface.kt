/*
 * Contract for span objects: a serialized tag string and a styled display name.
 */
package com.torromex.okrt.android.util.method

import android.text.Spannable

interface DefineSpanInterface {
    fun toDefineSpanString(): String
    fun getSpannedName(): Spannable
}
