/*
 * Shows a caller-supplied view as a full-width dialog placed by gravity (bottom by default), with
 * an optional dim background and a vertical offset. The view is given in the constructor and
 * returned by both content hooks. onCreateView stores the window and passes the view to
 * viewCallback. onResume then applies the background, offset, gravity and size to that stored
 * window.
 */
package com.torromex.okrt.android.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.torromex.okrt.android.R
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class BaseCustomDialog @JvmOverloads constructor(view: View? = null, var gravity: Int = Gravity.BOTTOM, var height: Int = -1):OkrBaseDialog() {
    init {
        contentView = view
    }

    /***
     * 是否要黑暗的背景
     */
    var isHavaBack = true
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return contentView
    }
    var offset = 0

    var viewCallback:((View) -> Unit)? = null

    lateinit var windowObj:Window
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        // Made anew by the system (on a turn or a restore) it has no content view, so it closes.
        if (contentView == null) dismiss()
        // The window is kept in the lateinit field because onResume reads it, so onResume depends
        // on onCreateView having run first.
        windowObj = this.dialog?.window!!
        setStyle(DialogFragment.STYLE_NORMAL,R.style.dialog_no_back)
        viewCallback?.invoke(contentView!!)
        return contentView
    }

    override fun onResume() {
        super.onResume()
        val wlp:WindowManager.LayoutParams = windowObj.attributes
        if (!isHavaBack){
            windowObj.setBackgroundDrawableResource(android.R.color.transparent);
            wlp.dimAmount = 0f
        }
        // The offset moves the dialog vertically from the edge that gravity picks, for example
        // upward from the bottom with the default gravity.
        wlp.y = offset
        dialog?.window!!.attributes = wlp
        dialog?.setCanceledOnTouchOutside(true)
        windowObj.setGravity(gravity)
        // The -1 marker is overwritten in the field itself, so later resumes pass WRAP_CONTENT
        // directly. Any other value is used as a fixed pixel height.
        if (height == -1){
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        windowObj.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
    }

    fun show1(fragmentManager:FragmentManager):BaseCustomDialog{
        show(fragmentManager)
        return this
    }



    override fun getTheme(): Int = R.style.edit_dialog_theme

    fun setContent(view: View):View{
        return view
    }

    override fun useBottomSheet(): Boolean {
        return true
    }
}
