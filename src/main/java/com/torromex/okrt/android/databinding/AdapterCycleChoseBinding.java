/*
 * Keeps references to the check box and text label of a selectable row whose root is a
 * ConstraintLayout. inflate creates the layout and passes it to bind, which finds both children by
 * ID and throws, naming the first one absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterCycleChoseBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView tvAnme;

    private AdapterCycleChoseBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull CheckBox checkbox,
            @NonNull TextView tvAnme
    ) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.tvAnme = tvAnme;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCycleChoseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the row detached with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCycleChoseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToParent true, parent must be non-null, since addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.adapter_cycle_chose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCycleChoseBinding bind(@NonNull View rootView) {
        int id;
        // checkbox is searched before tv_anme. If both are missing, id stays at the checkbox ID
        // and only that one is named.
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = (CheckBox) rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.tv_anme;
            TextView tvAnme = (TextView) rootView.findViewById(id);
            if (tvAnme == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though both children were found.
            return new AdapterCycleChoseBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, checkbox,
                    tvAnme);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
