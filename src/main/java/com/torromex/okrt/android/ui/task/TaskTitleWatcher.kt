/*
 * Watches edits to tdaTitle. An edit hides tdaModify through gone() and marks the screen as
 * changed through hasChanged. The other two callbacks do nothing.
 */
package com.torromex.okrt.android.ui.task

import android.text.Editable
import android.text.TextWatcher
import com.torromex.okrt.android.databinding.ActivityChildDetailsTaskBinding
import com.torromex.okrt.android.util.extension.gone

class TaskTitleWatcher internal constructor(
    private val binding: ActivityChildDetailsTaskBinding,
    private val details: ActivityChildTaskDetails
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Both conditions must hold. Text changes while tdaTitle is disabled, or while its cursor
        // is hidden, leave the flag as it was.
        if (binding.tdaTitle.isEnabled && binding.tdaTitle.isCursorVisible) {
            binding.tdaModify.gone()
            details.hasChanged = true
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit
}
