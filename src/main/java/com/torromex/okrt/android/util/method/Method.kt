package com.torromex.okrt.android.util.method

import android.text.Spannable
import android.widget.EditText

/**
 * Strategy for preparing an EditText and building spans from DefineSpanInterface objects.
 */
interface Method{

    fun init(editText: EditText)

    fun newSpannable(user: DefineSpanInterface): Spannable

}
