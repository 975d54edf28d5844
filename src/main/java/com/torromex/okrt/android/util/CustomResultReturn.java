package com.torromex.okrt.android.util;

import android.app.Dialog;
import android.view.View;

/**
 * 自定义弹窗及其内容布局
 */
public class CustomResultReturn {

    private Dialog dialog;

    private View view;

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
