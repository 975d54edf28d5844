/*
 * Shows a title editor anchored at the bottom of the screen, dims the host window while it is
 * open, and sends the edited title to the server for the stored target id. Typing a single "@"
 * opens an employee picker, and the picked employees replace that "@" with text built by a
 * MethodContext set up with Weibo. Complete with blank text just closes the popup. Otherwise it
 * passes the raw text to the ModifyObjectsTitle callback, converts the field into an
 * UpdateDetailTitleBody and posts it. On success it broadcasts two refresh actions, shows a toast
 * and closes; on error it shows a toast and stays open. The host Activity must be an
 * AbstractFragmentActivity so the picker can be shown.
 */
package com.torromex.okrt.android.ui.main.okr.popup;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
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
import com.torromex.okrt.android.https.RetrofitUtils;
import com.torromex.okrt.android.https.RxHelper;
import com.torromex.okrt.android.ui.base.AbstractFragmentActivity;
import com.torromex.okrt.android.ui.base.BaseC;
import com.torromex.okrt.android.ui.base.BaseResponsePojo;
import com.torromex.okrt.android.ui.base.ModifyObjectsTitle;
import com.torromex.okrt.android.ui.dialog.AtEmployeeDialog;
import com.torromex.okrt.android.ui.main.okr.details.body.UpdateDetailTitleBody;
import com.torromex.okrt.android.util.AtTextTransUtils;
import com.torromex.okrt.android.util.AtUserTranslateUtils;
import com.torromex.okrt.android.util.method.MethodContext;
import com.torromex.okrt.android.util.method.Weibo;

import io.reactivex.internal.observers.BlockingBaseObserver;

public class UpdateTargetTitlePopup extends BaseC {
    public Activity mContext;
    public TextView cancel;
    public TextView complete;
    public EditText update_title_content;
    private PopupWindow mPop;
    private String targetID;
    /**
     * Index of the most recently typed "@". The text watcher writes it, and the picker callback
     * deletes that character and inserts the picks at the same index.
     */
    private int inputPosi = 0;
    /**
     * Assigned near the end of the constructor, but the complete handler reads it only when
     * clicked, so the value is in place by then.
     */
    private ModifyObjectsTitle modifyObjectsTitle;
    private MethodContext methodContext;
    /**
     * One picker instance is created per popup and reused for every "@" typed.
     */
    AtEmployeeDialog atEmployeeDialog;


    public UpdateTargetTitlePopup(Activity context, View parentAttach, String id, ModifyObjectsTitle objectsTitle) {
        this.mContext = context;
        this.targetID = id;
        View v = LayoutInflater.from(context).inflate(R.layout.okr_update_target_title_popup, null);
        update_title_content = v.findViewById(R.id.update_title_content);
        mPop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        cancel = (TextView) v.findViewById(R.id.cancel);
        complete = (TextView) v.findViewById(R.id.complete);
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses trimmed text, so whitespace-only input counts as empty and closes
                // the popup without a request.
                if (TextUtils.isEmpty(update_title_content.getText().toString().trim())) {
                    dismiss();
                    return;
                }
                if (modifyObjectsTitle != null) {
                    // The callback gets the untrimmed text before the server has answered, so it
                    // fires even if the update later fails.
                    modifyObjectsTitle.onModify(update_title_content.getText().toString());
                }

                // The request body is built from the EditText itself, not from the plain string
                // passed to the callback.
                UpdateDetailTitleBody updateDetailTitleBody = AtUserTranslateUtils.INSTANCE.updateObjTitle(update_title_content);
                updateDetailTitle(updateDetailTitleBody);
            }
        });


        // Binds the Weibo method to this EditText; the picker callback later calls newSpannable on
        // it to build each inserted employee.
        methodContext = new MethodContext();
        methodContext.setMethod(Weibo.INSTANCE);
        methodContext.init(update_title_content);
        atEmployeeDialog = new AtEmployeeDialog();
        atEmployeeDialog.setCallback(aBoolean -> {
                    // Replace the typed "@" with the chosen employees
                    update_title_content.setText(update_title_content.getText().delete(inputPosi, inputPosi + 1));
                    // With an empty pick the "@" is still deleted and nothing is inserted.
                    if (!aBoolean.isEmpty()) {
                        // Each mention is inserted at the same index, so the list is walked
                        // backwards to keep the picked order.
                        for (int i = aBoolean.size() - 1; i >= 0; i--) {
                            ((SpannableStringBuilder) update_title_content.getText()).insert(inputPosi, methodContext.newSpannable(aBoolean.get(i)));
                        }
                    }
                    update_title_content.requestFocus();
                    // Puts the cursor at the end of the text after the picks are inserted.
                    update_title_content.setSelection(update_title_content.getText().length());
                    return null;
                }
        );
        update_title_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {

                // Empty text is skipped, so deleting everything never opens the picker.
                if (TextUtils.isEmpty(charSequence)) return;
                // Only a single inserted character counts. Typing "a@" gives start 1 and count 1
                // on the second key, so the picker opens and inputPosi becomes 1; pasting "@bob"
                // has count 4 and does not open it.
                if (count == 1 && "@".equals(charSequence.toString().substring(start, start + 1))) {
                    // This cast throws if the host Activity is not an AbstractFragmentActivity.
                    atEmployeeDialog.show(((AbstractFragmentActivity) mContext).getSupportFragmentManager());
                    inputPosi = start;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        this.modifyObjectsTitle = objectsTitle;
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Dims the window, then shows the popup at the bottom of the anchor's window; dismissal
        // restores opacity through the listener set above.
        setBackgroundAlpha(0.5f);
        mPop.showAtLocation(parentAttach, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Runs the stored title through AtTextTransUtils.matcher before placing it in the field.
     * Setting text also runs the watcher, which opens the picker only for a one-character "@"
     * change.
     */
    public void setTitle(String title) {
        if (update_title_content != null) {
            update_title_content.setText(AtTextTransUtils.INSTANCE.matcher(title));
        }
    }

    public void updateDetailTitle(UpdateDetailTitleBody updateDetailTitleBody) {
        // Posts under the id captured in the constructor, and the call is composed with
        // RxHelper.observableIO2Main bound to the host activity.
        RetrofitUtils.getApiUrl().updateFatherTitle(targetID, updateDetailTitleBody)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new BlockingBaseObserver<BaseResponsePojo>() {
                    @Override
                    public void onNext(BaseResponsePojo responseBody) {
                        // A result that arrives while the activity is finishing is dropped, with
                        // no toast or broadcast.
                        if (mContext.isFinishing()) return;

                        if (responseBody.isSuccess()) {
                            Intent home_okr = new Intent();
                            // The two broadcasts carry the actions "home_okr" and
                            // "detail_refresh", so receivers registered for either action get
                            // notified.
                            home_okr.setAction("home_okr");
                            mContext.sendBroadcast(home_okr);
                            Intent detail_refresh = new Intent();
                            detail_refresh.setAction("detail_refresh");
                            mContext.sendBroadcast(detail_refresh);
                            showToast(mContext, "修改成功");
                            dismiss();
                        } else {
                            // On a server-side failure its message is shown and the popup stays
                            // open with the edited text.
                            showToast(mContext, responseBody.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mContext.isFinishing()) return;
                        // Any error gives a fixed failure toast, and the popup stays open.
                        showToast(mContext, "修改失败");
                    }
                });

    }

    public void dismiss() {
        // The guard makes this a no-op once the popup has already closed.
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // Window attributes are left alone once the activity is finishing.
        if (!mContext.isFinishing()) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            mContext.getWindow().setAttributes(lp);
        }
    }

    public interface OnItemClickListener {
        /**
         * onItemclick
         */
        void onClick(int v, Editable s);
    }
}
