/*
 * Binds the dialog_okr_menu layout: a dismiss TextView and nine LinearLayoutCompat rows, all under
 * a LinearLayout root. Callers either inflate the layout through the two inflate overloads or pass
 * an existing tree to bind. The one-argument inflate delegates to the three-argument one with no
 * parent and no attaching. The three-argument inflate always hands its result to bind. bind
 * resolves the ten IDs one by one, in the same order as the constructor parameters. It stops and
 * throws a NullPointerException that names the first ID it cannot find. The resulting object holds
 * only final references and has no behaviour beyond getRoot.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogOkrMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The nine LinearLayoutCompat fields below are each filled by a single findViewById; the class
     * does not set any listeners or visibility on them.
     */
    @NonNull
    public final TextView dialogDismiss;

    @NonNull
    public final LinearLayoutCompat llAddKr;

    @NonNull
    public final LinearLayoutCompat llAssignment;

    @NonNull
    public final LinearLayoutCompat llCopy;

    @NonNull
    public final LinearLayoutCompat llDeleteOkr;

    @NonNull
    public final LinearLayoutCompat llModifyWeight;

    @NonNull
    public final LinearLayoutCompat llMoveOkr;

    @NonNull
    public final LinearLayoutCompat llObjPermissions;

    @NonNull
    public final LinearLayoutCompat llOkrIndex;

    @NonNull
    public final LinearLayoutCompat llShareOkr;

    /**
     * Parameter order must match the argument order in bind's return statement; the ten views all
     * share a few types, so a swapped pair would still compile and bind the wrong view.
     */
    private DialogOkrMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogDismiss,
                                 @NonNull LinearLayoutCompat llAddKr,
                                 @NonNull LinearLayoutCompat llAssignment,
                                 @NonNull LinearLayoutCompat llCopy,
                                 @NonNull LinearLayoutCompat llDeleteOkr,
                                 @NonNull LinearLayoutCompat llModifyWeight,
                                 @NonNull LinearLayoutCompat llMoveOkr,
                                 @NonNull LinearLayoutCompat llObjPermissions,
                                 @NonNull LinearLayoutCompat llOkrIndex,
                                 @NonNull LinearLayoutCompat llShareOkr) {
        this.rootView = rootView;
        this.dialogDismiss = dialogDismiss;
        this.llAddKr = llAddKr;
        this.llAssignment = llAssignment;
        this.llCopy = llCopy;
        this.llDeleteOkr = llDeleteOkr;
        this.llModifyWeight = llModifyWeight;
        this.llMoveOkr = llMoveOkr;
        this.llObjPermissions = llObjPermissions;
        this.llOkrIndex = llOkrIndex;
        this.llShareOkr = llShareOkr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOkrMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false the parent may be null. When it is true, parent.addView runs
     * before bind, so a layout missing a required view is already attached when bind throws.
     */
    @NonNull
    public static DialogOkrMenuBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_okr_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOkrMenuBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Ten IDs are tried in order. If, say, the first five resolve and ll_modify_weight does
        // not, the break leaves id at R.id.ll_modify_weight. The last four are never searched, and
        // the message names ll_modify_weight.
        missingId: {
            id = R.id.dialog_dismiss;
            TextView dialogDismiss = rootView.findViewById(id);
            if (dialogDismiss == null) {
                break missingId;
            }

            id = R.id.ll_add_kr;
            // findViewById searches the root and all its descendants, so these rows may sit at any
            // depth below the root, not only as its direct children.
            LinearLayoutCompat llAddKr = rootView.findViewById(id);
            if (llAddKr == null) {
                break missingId;
            }

            id = R.id.ll_assignment;
            LinearLayoutCompat llAssignment = rootView.findViewById(id);
            if (llAssignment == null) {
                break missingId;
            }

            id = R.id.ll_copy;
            LinearLayoutCompat llCopy = rootView.findViewById(id);
            if (llCopy == null) {
                break missingId;
            }

            id = R.id.ll_delete_okr;
            LinearLayoutCompat llDeleteOkr = rootView.findViewById(id);
            if (llDeleteOkr == null) {
                break missingId;
            }

            id = R.id.ll_modify_weight;
            LinearLayoutCompat llModifyWeight = rootView.findViewById(id);
            if (llModifyWeight == null) {
                break missingId;
            }

            id = R.id.ll_move_okr;
            LinearLayoutCompat llMoveOkr = rootView.findViewById(id);
            if (llMoveOkr == null) {
                break missingId;
            }

            id = R.id.ll_obj_permissions;
            LinearLayoutCompat llObjPermissions = rootView.findViewById(id);
            if (llObjPermissions == null) {
                break missingId;
            }

            id = R.id.ll_okr_index;
            LinearLayoutCompat llOkrIndex = rootView.findViewById(id);
            if (llOkrIndex == null) {
                break missingId;
            }

            id = R.id.ll_share_okr;
            LinearLayoutCompat llShareOkr = rootView.findViewById(id);
            if (llShareOkr == null) {
                break missingId;
            }

            // Only reached with all ten references non-null; the root cast fails with a
            // ClassCastException if the layout's top view is not a LinearLayout.
            return new DialogOkrMenuBinding((LinearLayout) rootView, dialogDismiss, llAddKr,
                    llAssignment, llCopy, llDeleteOkr, llModifyWeight, llMoveOkr, llObjPermissions,
                    llOkrIndex, llShareOkr);
        }
        // Uses the value left in id by the last assignment before the break, so this line must
        // stay after the labeled block and id must be set before each lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
