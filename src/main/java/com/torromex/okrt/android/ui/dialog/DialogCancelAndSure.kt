/*
 * Shows a TitleSetting's title and subtitle with cancel and confirm buttons, optionally under a
 * given theme. Both constructors store the text and callback, and onCreate binds them to the
 * layout. Confirm runs sureCallback, if set, and then closes; cancel closes without calling it.
 */
package com.torromex.okrt.android.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TitleSetting

class DialogCancelAndSure : Dialog {

    constructor(context: Context, title: TitleSetting, sureCallback: (() -> Unit)?) : super(context) {
        this.info = title
        this.sureCallback = sureCallback
    }

    constructor(context: Context, themeResId: Int, title: TitleSetting, sureCallback: (() -> Unit)?):
            super(context, themeResId) {
        this.info = title
        this.sureCallback = sureCallback
    }
    val info: TitleSetting
    /**
     * Mutable, so the caller can swap or clear the action before the user taps confirm.
     */
    var sureCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sure_or_cancel)
        findViewById<TextView>(R.id.tv_info).text = info.title
        findViewById<TextView>(R.id.tv_subtitle).text = info.subTitle
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            sureCallback?.invoke()
            dismiss()
        }
    }
}
