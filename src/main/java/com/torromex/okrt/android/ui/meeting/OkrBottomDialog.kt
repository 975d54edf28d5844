/*
 * Base for dialogs that use the edit dialog theme and, on every resume, pin the window to the
 * bottom at full width.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.R
import com.torromex.okrt.android.ui.base.OkrBaseDialog

abstract class OkrBottomDialog:OkrBaseDialog() {
    override fun getTheme(): Int {
       return R.style.edit_dialog_theme
    }
    override fun onResume() {
        super.onResume()
        setDialogBottom()
        setDialogMatchParent()
    }
}
