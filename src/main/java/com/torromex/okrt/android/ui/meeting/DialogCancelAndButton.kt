/*
 * Shows a fixed-size dialog whose content comes from a TitleSetting and whose two actions run
 * callbacks supplied by the caller. Each constructor mirrors one Dialog constructor and stores the
 * same three values. onCreate inflates the dialog_tuijin_tips binding and sizes the window. It
 * then hands both this dialog and info to the binding, so layout expressions can reach
 * sureCallBack and cancelCallback.
 */
package com.torromex.okrt.android.ui.meeting

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogTuijinTipsBinding
import com.torromex.okrt.android.pojo.TitleSetting
import com.torromex.okrt.android.util.UtileUse

class DialogCancelAndButton: Dialog{

    val info :TitleSetting
    var sureCallback: ()->Unit
    val cancelCallBack:()->Unit
    constructor(context: Context, info: TitleSetting,sureCallback:() -> Unit, cancelCallBack:() -> Unit) : super(context){
        this.info = info
        this.sureCallback = sureCallback
        this.cancelCallBack = cancelCallBack
    }
    constructor(context: Context, themeResId: Int,info: TitleSetting,sureCallback:() -> Unit, cancelCallBack:() -> Unit) : super(context, themeResId) {
        this.info = info
        this.sureCallback = sureCallback
        this.cancelCallBack = cancelCallBack
    }

    constructor(context: Context,cancelable:Boolean, cancelListener: DialogInterface.OnCancelListener?, info: TitleSetting,sureCallback:() -> Unit, cancelCallBack:() -> Unit) : super(context,cancelable,cancelListener) {
        this.info = info
        this.sureCallback = sureCallback
        this.cancelCallBack = cancelCallBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.dialog_tuijin_tips, null, false) as DialogTuijinTipsBinding
        setContentView(binding.root)
        // The size is 320 by 245 dp, converted to pixels with UtileUse.dip2px. The attributes are
        // written back so the new size takes effect.
        var wl = window?.attributes
        wl?.width = UtileUse.dip2px(320f)
        wl?.height = UtileUse.dip2px(245f)
        window?.setAttributes(wl)
        binding.dialog = this@DialogCancelAndButton
        binding.bean = info
    }

    /**
     * Runs the caller's cancel action first, while the dialog is still showing, and then dismisses
     * it.
     */
    fun cancelCallback(){
        cancelCallBack()
        this@DialogCancelAndButton.dismiss()
    }

    /**
     * Uses the same order as cancelCallback: the confirm action runs first, then the dialog is
     * dismissed.
     */
    fun sureCallBack(){
        sureCallback()
        this@DialogCancelAndButton.dismiss()
    }


}
