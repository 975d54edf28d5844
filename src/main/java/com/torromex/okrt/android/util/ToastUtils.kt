/*
 * Shows toasts at the bottom of the screen using the application context, holding the latest Toast
 * in one shared field. The show methods always build a new Toast and replace the stored one, while
 * toast() reuses whatever is stored.
 */
package com.torromex.okrt.android.util

import android.content.Context
import android.view.Gravity
import android.widget.Toast

import kotlin.jvm.JvmStatic

object ToastUtils   {
    var toast: Toast? = null

    fun showToastShort(context: Context, content: String) {

        toast = Toast.makeText(
                context.applicationContext,
                content,
                Toast.LENGTH_SHORT
        )
        toast?.setGravity(Gravity.BOTTOM, 0, 0)
        toast?.show()
    }

    fun showToastLong(context: Context, content: String) {

        toast = Toast.makeText(
                context.applicationContext,
                content,
                Toast.LENGTH_LONG
        )
        toast?.setGravity(Gravity.BOTTOM, 0, 0)
        toast?.show()
    }


    @JvmStatic
    fun toast(context: Context, str: String) {
        // Only the text is replaced on reuse, so the duration stays that of the stored Toast;
        // after showToastShort, this shows a short toast.
        if (toast == null) {
            toast = Toast.makeText(context.applicationContext, str, Toast.LENGTH_LONG)
        } else {
            toast?.setText(str)
        }
        toast?.setGravity(Gravity.BOTTOM, 0, 0)
        toast?.show()
    }
}
