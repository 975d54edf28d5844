/*
 * Shows a bottom popup for updating a key result, with a number field prefilled from content and a
 * free-text field. A text watcher keeps the number field to whole numbers from 0 to 100: it
 * restores the last accepted text or clears the field. On complete, a non-empty number is parsed
 * and handed to the listener with the text field's Editable, and the popup closes either way.
 */
package com.torromex.okrt.android.ui.main.okr.popup;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.base.BaseC;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateKRPopup extends BaseC {

    public Activity mContext;
    private PopupWindow mPop;
    public EditText update_kp;
    public EditText update_kp_edit_content;
    public TextView cancel;
    public TextView complete;


    //两个按钮的点击事件放到初始化这里去

    public UpdateKRPopup(Activity aty, View parent, String content,OnItemClickListener listener) {

        this.mContext = aty;

        View view = LayoutInflater.from(aty).inflate(R.layout.okr_update_kp_popup, null);

        update_kp =  view.findViewById(R.id.update_kp);

        update_kp.setText(content);

        // Puts the cursor after the prefilled text, so content must not be null.
        update_kp.setSelection(content.length());

        update_kp_edit_content = view.findViewById(R.id.update_kp_edit_content);

        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Must run after the prefill, because the watcher takes the field's current text as its
        // first accepted value.
        editAddText();

        cancel = view.findViewById(R.id.cancel);
        complete = view.findViewById(R.id.complete);

        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String kp_content = update_kp.getText().toString();

                if (!TextUtils.isEmpty(kp_content)) {

                    int p = Integer.parseInt(kp_content);

                    if (listener != null) {
                        // The listener receives the field's live Editable, not a String snapshot.
                        listener.onClick(p,update_kp_edit_content.getText());
                    }
                }

                // Runs even when the number field is empty, so an empty field closes the popup
                // with no callback.
                dismiss();
            }
        });

        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setBackgroundAlpha(0.5f);

        mPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (null != mPop && mPop.isShowing()) {
            mPop.dismiss();
        }
    }

    //背景灰色设定
    public void setBackgroundAlpha(float bgAlpha) {
        if (!mContext.isFinishing()) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            mContext.getWindow().setAttributes(lp);
        }

    }

    public void editAddText() {

        update_kp.addTextChangedListener(new TextWatcher() {

            private int lastLength = 0;
            private int location = 0;
            // Holds the last text that passed the range check, which is used to undo an
            // out-of-range edit.
            private String data = update_kp.getText().toString();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                location = update_kp.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text is let through, so the user can clear the field before typing a new
                // number.
                if (!TextUtils.isEmpty(s.toString())) {

                    // matches() needs the whole string to be digits, so 42 passes but 4a and -1 do
                    // not.
                    Pattern pattern = Pattern.compile("[0-9]*");
                    Matcher isNum = pattern.matcher(s.toString());
                    if (isNum.matches()) {
                        int i;
                        try {
                            i = Integer.valueOf(s.toString());
                        } catch (NumberFormatException e) {
                            // Too many digits for an int, so out of range.
                            i = -1;
                        }
                        // An overflow's -1 lands in the reject branch with the other bad values.
                        // Typing 1, 0, 1 keeps 10 but turns 101 back into 10. Leading zeros pass,
                        // so 007 is kept as typed.
                        if (i <= 100 && i >= 0) {
                            System.out.print("OK!");
                            if (s != null) {
                                data = s.toString();
                            }
                        } else {
                            showToast(mContext, "请输入范围在0~100之间的整数");
                            // Setting text here fires this watcher again with the restored value.
                            update_kp.setText(data);
                        }

                    } else {
                        if (!TextUtils.isEmpty(s.toString())) {
                            showToast(mContext, "请输入数字");
                        }
                        // Any non-digit input wipes the whole field. The call this triggers sees
                        // empty text and stops.
                        update_kp.setText("");
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    //完成 回调
    public interface OnItemClickListener {
        /**
         * content is the parsed number from 0 to 100, and title is the second field's Editable.
         */
        void onClick(int content, Editable title);
    }
}
