/*
 * Binds the activity_modify_phone layout, whose root is a LinearLayout, to typed references for
 * five child views. inflate creates the tree and hands the root to bind. bind looks each child up
 * by ID in a fixed order and builds the binding only when all five are found; otherwise it throws,
 * naming the first missing ID.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityModifyPhoneBinding implements ViewBinding {
    public final ImageView mpaBack;
    public final LinearLayout mpaLlEmail;
    public final LinearLayout mpaLlPhone;
    public final TextView mpaTvEmail;
    public final TextView mpaTvPhone;
    private final LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityModifyPhoneBinding(LinearLayout rootView, ImageView mpaBack, LinearLayout mpaLlEmail, LinearLayout mpaLlPhone, TextView mpaTvEmail, TextView mpaTvPhone) {
        this.rootView = rootView;
        this.mpaBack = mpaBack;
        this.mpaLlEmail = mpaLlEmail;
        this.mpaLlPhone = mpaLlPhone;
        this.mpaTvEmail = mpaTvEmail;
        this.mpaTvPhone = mpaTvPhone;
    }

    public static ActivityModifyPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityModifyPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching through addView instead of through the inflater gives both cases one path. A
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityModifyPhoneBinding bind(View rootView) {
        // If mpa_ll_phone is missing, i has just been set to R.id.mpa_ll_phone, the nested checks
        // fall through, and the exception below names that ID.
        int i = R.id.mpa_back;
        ImageView mpaBack = (ImageView) rootView.findViewById(R.id.mpa_back);
        if (mpaBack != null) {
            i = R.id.mpa_ll_email;
            LinearLayout mpaLlEmail = (LinearLayout) rootView.findViewById(R.id.mpa_ll_email);
            if (mpaLlEmail != null) {
                i = R.id.mpa_ll_phone;
                LinearLayout mpaLlPhone = (LinearLayout) rootView.findViewById(R.id.mpa_ll_phone);
                if (mpaLlPhone != null) {
                    i = R.id.mpa_tv_email;
                    TextView mpaTvEmail = (TextView) rootView.findViewById(R.id.mpa_tv_email);
                    if (mpaTvEmail != null) {
                        i = R.id.mpa_tv_phone;
                        TextView mpaTvPhone = (TextView) rootView.findViewById(R.id.mpa_tv_phone);
                        if (mpaTvPhone != null) {
                            // The cast throws ClassCastException if bind is given a root that is
                            // not a LinearLayout.
                            return new ActivityModifyPhoneBinding((LinearLayout) rootView, mpaBack, mpaLlEmail, mpaLlPhone, mpaTvEmail, mpaTvPhone);
                        }
                    }
                }
            }
        }
        // getResourceName expands the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
