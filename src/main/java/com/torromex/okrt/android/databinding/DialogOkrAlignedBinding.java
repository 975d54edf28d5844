/*
 * Binds the views of the dialog_okr_aligned layout to typed fields so callers can use them without
 * their own lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up five child views by ID and throws if any is absent; otherwise it hands them, with
 * the root, to the private constructor. The root must be a LinearLayout, and every field is final,
 * so a binding stays tied to the one tree it was built from.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogOkrAlignedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView complete;

    @NonNull
    public final RelativeLayout llTitle;

    @NonNull
    public final RecyclerView lvObjList;

    @NonNull
    public final TextView tvAddAlign;

    @NonNull
    public final TextView updateCancel;

    /**
     * Private, so bind is the only way to make an instance, and every field has been checked as
     * non-null first.
     */
    private DialogOkrAlignedBinding(@NonNull LinearLayout rootView, @NonNull TextView complete,
                                    @NonNull RelativeLayout llTitle, @NonNull RecyclerView lvObjList,
                                    @NonNull TextView tvAddAlign, @NonNull TextView updateCancel) {
        this.rootView = rootView;
        this.complete = complete;
        this.llTitle = llTitle;
        this.lvObjList = lvObjList;
        this.tvAddAlign = tvAddAlign;
        this.updateCancel = updateCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOkrAlignedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds
     * the root itself when attachToParent is true. A true flag with a null parent makes addView
     * throw a NullPointerException.
     */
    @NonNull
    public static DialogOkrAlignedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_okr_aligned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOkrAlignedBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the failed
        // view. For example, if complete is found but ll_title is not, the message ends with the
        // full resource name of ll_title.
        missingId: {
            id = R.id.complete;
            TextView complete = rootView.findViewById(id);
            if (complete == null) {
                break missingId;
            }

            id = R.id.ll_title;
            RelativeLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.lv_obj_list;
            RecyclerView lvObjList = rootView.findViewById(id);
            if (lvObjList == null) {
                break missingId;
            }

            id = R.id.tv_add_align;
            TextView tvAddAlign = rootView.findViewById(id);
            if (tvAddAlign == null) {
                break missingId;
            }

            id = R.id.update_cancel;
            TextView updateCancel = rootView.findViewById(id);
            if (updateCancel == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; a root that is not a LinearLayout fails
            // here with a ClassCastException.
            return new DialogOkrAlignedBinding((LinearLayout) rootView, complete, llTitle,
                    lvObjList, tvAddAlign, updateCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
