/*
 * Binds the activity_modify_pwd layout to typed references: a LinearLayout root plus six children,
 * among them three EditTexts and two TextViews. inflate builds the tree and passes its root to
 * bind. bind looks the children up by ID one after another and returns a binding only when every
 * one exists, so callers can use each public field without a null check.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityModifyPwdBinding implements ViewBinding {
    public final ImageView mpaBack;
    public final TextView mpaDone;
    public final EditText mpaOldPwd;
    public final EditText mpaPwd;
    public final EditText mpaSurePwd;
    private final LinearLayout rootView;
    public final TextView tvForgetPassword;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * mpaOldPwd, mpaPwd and mpaSurePwd share the EditText type and sit next to each other in the
     * parameter list, so their order must match the call in bind exactly.
     */
    private ActivityModifyPwdBinding(LinearLayout rootView, ImageView mpaBack, TextView mpaDone, EditText mpaOldPwd, EditText mpaPwd, EditText mpaSurePwd, TextView tvForgetPassword) {
        this.rootView = rootView;
        this.mpaBack = mpaBack;
        this.mpaDone = mpaDone;
        this.mpaOldPwd = mpaOldPwd;
        this.mpaPwd = mpaPwd;
        this.mpaSurePwd = mpaSurePwd;
        this.tvForgetPassword = tvForgetPassword;
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout parameters here. Attachment happens
        // once, through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityModifyPwdBinding bind(View rootView) {
        // Each step sets i before its lookup so that the throw below reports the first absent
        // view. If mpa_pwd is missing, mpa_sure_pwd and tv_forget_password are never looked up.
        int i = R.id.mpa_back;
        ImageView mpaBack = (ImageView) rootView.findViewById(R.id.mpa_back);
        if (mpaBack != null) {
            i = R.id.mpa_done;
            TextView mpaDone = (TextView) rootView.findViewById(R.id.mpa_done);
            if (mpaDone != null) {
                i = R.id.mpa_old_pwd;
                EditText mpaOldPwd = (EditText) rootView.findViewById(R.id.mpa_old_pwd);
                if (mpaOldPwd != null) {
                    i = R.id.mpa_pwd;
                    EditText mpaPwd = (EditText) rootView.findViewById(R.id.mpa_pwd);
                    if (mpaPwd != null) {
                        i = R.id.mpa_sure_pwd;
                        EditText mpaSurePwd = (EditText) rootView.findViewById(R.id.mpa_sure_pwd);
                        if (mpaSurePwd != null) {
                            i = R.id.tv_forget_password;
                            TextView tvForgetPassword = (TextView) rootView.findViewById(R.id.tv_forget_password);
                            if (tvForgetPassword != null) {
                                return new ActivityModifyPwdBinding((LinearLayout) rootView, mpaBack, mpaDone, mpaOldPwd, mpaPwd, mpaSurePwd, tvForgetPassword);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup; a view of the wrong class fails earlier, with
        // ClassCastException at its cast.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
