/*
 * Binds the dialog_okr_modify_belong layout, a LinearLayout holding a cancel TextView and four
 * other TextViews. inflate builds that layout and passes the root to bind. bind resolves the five
 * IDs in order and builds the binding only if all exist; otherwise it throws, naming the first
 * missing ID. The fields are final and public, and the root is reached through getRoot.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogOkrModifyBelongBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogCancel;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvDepartment;

    @NonNull
    public final TextView tvPersonal;

    @NonNull
    public final TextView tvTeam;

    /**
     * Private constructor, called only from bind after each view has been found, which keeps the
     * NonNull annotations true.
     */
    private DialogOkrModifyBelongBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView dialogCancel,
                                         @NonNull TextView tvCompany,
                                         @NonNull TextView tvDepartment,
                                         @NonNull TextView tvPersonal,
                                         @NonNull TextView tvTeam) {
        this.rootView = rootView;
        this.dialogCancel = dialogCancel;
        this.tvCompany = tvCompany;
        this.tvDepartment = tvDepartment;
        this.tvPersonal = tvPersonal;
        this.tvTeam = tvTeam;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOkrModifyBelongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Delegates to bind after inflating, so a mismatch between this class and the layout shows up
     * as an exception from here as well as from bind.
     */
    @NonNull
    public static DialogOkrModifyBelongBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is always false here; attachToParent decides separately whether addView
        // runs, and it needs a non-null parent to do so.
        View root = inflater.inflate(R.layout.dialog_okr_modify_belong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOkrModifyBelongBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Every step writes id before searching. Example: if dialog_cancel, tv_company and
        // tv_department resolve but tv_personal does not, the break leaves id equal to
        // R.id.tv_personal. tv_team is not searched, and the thrown message names tv_personal.
        missingId: {
            id = R.id.dialog_cancel;
            TextView dialogCancel = rootView.findViewById(id);
            if (dialogCancel == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = rootView.findViewById(id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_department;
            TextView tvDepartment = rootView.findViewById(id);
            if (tvDepartment == null) {
                break missingId;
            }

            id = R.id.tv_personal;
            TextView tvPersonal = rootView.findViewById(id);
            if (tvPersonal == null) {
                break missingId;
            }

            id = R.id.tv_team;
            TextView tvTeam = rootView.findViewById(id);
            if (tvTeam == null) {
                break missingId;
            }

            // The root cast to LinearLayout matches the type returned by getRoot; a different root
            // class fails here with a ClassCastException.
            return new DialogOkrModifyBelongBinding((LinearLayout) rootView, dialogCancel, tvCompany,
                    tvDepartment, tvPersonal, tvTeam);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
