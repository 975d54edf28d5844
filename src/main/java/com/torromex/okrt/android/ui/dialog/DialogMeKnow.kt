/*
 * Shows a TitleSetting's title and subtitle with a single acknowledge button, optionally under a
 * given theme. The constructors store the text and callback, and onCreate binds them to the
 * layout. Tapping the button runs sureCallback, if set, and then closes the dialog; closing it any
 * other way runs nothing.
 */
package com.torromex.okrt.android.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TitleSetting

class DialogMeKnow : Dialog {

    constructor(context: Context, title: TitleSetting, sureCallback: (() -> Unit)?) : super(context) {
        this.info = title
        this.sureCallback = sureCallback
    }

    constructor(context: Context, themeResId: Int, title: TitleSetting, sureCallback: (() -> Unit)?) : super(context, themeResId) {
        this.info = title
        this.sureCallback = sureCallback
    }

    val info: TitleSetting
    var sureCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_me_know)
        findViewById<TextView>(R.id.tv_info).text = info.title
        findViewById<TextView>(R.id.tv_subtitle).text = info.subTitle
        findViewById<TextView>(R.id.tv_mekonw).setOnClickListener {
            sureCallback?.invoke()
            dismiss()
        }
    }
}
