/*
 * Plain helper with toast and soft-keyboard methods that take the Context explicitly, so code
 * outside an activity can use them. Toasts are long. Both keyboard methods do nothing when the
 * window token is null.
 */
package com.torromex.okrt.android.ui.base;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.torromex.okrt.android.util.ToastUtils;

/**
 * C 基类
 *
 * 提供 Toast 与软键盘相关的方法
 *
 */

public class BaseC {

    public void showToast(Context context, String text){
        ToastUtils.INSTANCE.showToastLong(context,text);
    }

    public void showKeyboard(Context context,IBinder token)
    {
        if(token!= null)
        {
            InputMethodManager im = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // This is a toggle: if the keyboard is already showing, the same call hides it.
            im.toggleSoftInputFromWindow(token,InputMethodManager.SHOW_FORCED,0);
        }
    }

    public void hideKeyboard(Context context,IBinder token)
    {
        if(token!= null)
        {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
