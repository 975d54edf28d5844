/*
 * Toggles a button's look and clickability, and stores a new token in both the application
 * instance and OkrCommonSp.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.view.View

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.sp.OkrCommonSp

object UtileUseKt {
    /**
     * State 0 makes the view unclickable and state 1 makes it clickable; any other value changes
     * nothing.
     */
    fun changeButtonBackground(state: Int, view: View) {
        if (state == 0){
            view.setBackgroundResource(R.drawable.shape_bg_bottom_blue_8)
            view.isClickable = false
        }else if (state == 1){
            view.setBackgroundResource(R.drawable.shape_bg_bottom_blue_8_register)
            view.isClickable = true
        }
    }



    //更新token
    fun updataToken(token: String){
        MyApplication.getInstance().setToken(token)
        OkrCommonSp.commonSp.token = token
    }
}
