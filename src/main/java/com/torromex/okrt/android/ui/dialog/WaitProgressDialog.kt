/*
 * Wraps a plain Dialog that shows a wait progress layout and creates it lazily. init builds the
 * dialog only while progressBar is null. Later calls change nothing, so the cancelable flag from
 * whichever call creates it stays for the dialog's life. isShowing and getWaitDialog also create
 * the dialog as a side effect, with cancelling disabled.
 */
package com.torromex.okrt.android.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.torromex.okrt.android.R

class WaitProgressDialog(private val mContext: Context) {
    private var progressBar: Dialog? = null
    fun getWaitDialog(): Dialog? {
        if (progressBar == null) {
            init(false)
        }
        return progressBar
    }

    val isShowing: Boolean
        get() {
            if (progressBar == null) {
                init(false)
            }
            return progressBar!!.isShowing
        }

    fun show() {
        show(true)
    }

    /**
     * isCancle only takes effect if this call creates the dialog; otherwise the existing dialog is
     * shown with its first setting.
     */
    fun show(isCancle: Boolean) {
        init(isCancle)
        this.progressBar!!.show()
    }

    private fun init(isCancle: Boolean) {
        if (progressBar == null) {
            progressBar = Dialog(mContext, R.style.DialogStyle)
            val inflater = LayoutInflater.from(mContext)
            val view = inflater.inflate(R.layout.dialog_wait_progressbar, null)
            progressBar!!.setContentView(view)
            progressBar!!.setCancelable(isCancle)
            // Touching outside never cancels, even when isCancle is true; only the back key can
            // cancel then.
            progressBar!!.setCanceledOnTouchOutside(false)
            val window = progressBar?.window
            if (progressBar != null && window != null) {
                val atp = window.attributes
                if (atp != null) {
                    atp.height = WindowManager.LayoutParams.WRAP_CONTENT
                    atp.width = WindowManager.LayoutParams.WRAP_CONTENT
                    atp.verticalMargin = -0.08f
                }
            }
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, and it never creates the
     * dialog.
     */
    fun dismiss() {
        if (progressBar != null) {
            if (progressBar!!.isShowing) {
                progressBar!!.dismiss()
            }
        }
    }
}
