/*
 * One-method contract for setting up an already created View.
 */
package com.torromex.okrt.android.ui.main

import android.view.View

interface CreateDialogInter {

    fun initView(view: View)
}
