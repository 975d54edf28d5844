/*
 * Binds the seven views of the dialog_okr_index_performance_sync layout to typed fields: a search
 * field, a RecyclerView, a SuperTextView and four TextViews. The inflate overloads build the tree
 * from that layout and always finish in bind, which is also the entry point for a tree that has
 * already been inflated. bind checks each ID in a fixed order and throws on the first absent view.
 * Only when all are present does it cast the root to LinearLayout and call the private
 * constructor. getRoot returns that root with its concrete type.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class DialogOkrIndexPerformanceSyncBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView rvPerformance;

    /**
     * Typed as the library's SuperTextView, so the view with ID stv_confirm in the layout must be
     * that class or a subclass.
     */
    @NonNull
    public final SuperTextView stvConfirm;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCycle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYear;

    /**
     * Stores the references unchanged; nothing here copies, re-reads or later replaces a view.
     */
    private DialogOkrIndexPerformanceSyncBinding(@NonNull LinearLayout rootView,
                                                 @NonNull EditText etSearch,
                                                 @NonNull RecyclerView rvPerformance,
                                                 @NonNull SuperTextView stvConfirm,
                                                 @NonNull TextView tvCancel,
                                                 @NonNull TextView tvCycle,
                                                 @NonNull TextView tvTitle,
                                                 @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.rvPerformance = rvPerformance;
        this.stvConfirm = stvConfirm;
        this.tvCancel = tvCancel;
        this.tvCycle = tvCycle;
        this.tvTitle = tvTitle;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOkrIndexPerformanceSyncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attachToRoot false and is used only for layout
     * parameters. Attaching happens afterwards through addView, so attachToParent true needs a
     * non-null parent.
     */
    @NonNull
    public static DialogOkrIndexPerformanceSyncBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_okr_index_performance_sync, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOkrIndexPerformanceSyncBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The lookup order sets which ID is reported: if both et_search and tv_year are missing,
        // id still holds et_search when the break runs, and only that name is reported.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rv_performance;
            RecyclerView rvPerformance = rootView.findViewById(id);
            if (rvPerformance == null) {
                break missingId;
            }

            id = R.id.stv_confirm;
            // findViewById casts its result to the assigned type, so a view of another class at
            // this ID throws a ClassCastException here rather than taking the missing-view path.
            SuperTextView stvConfirm = rootView.findViewById(id);
            if (stvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_cycle;
            TextView tvCycle = rootView.findViewById(id);
            if (tvCycle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = rootView.findViewById(id);
            if (tvYear == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a LinearLayout, which matches the type of
            // getRoot.
            return new DialogOkrIndexPerformanceSyncBinding((LinearLayout) rootView, etSearch,
                    rvPerformance, stvConfirm, tvCancel, tvCycle, tvTitle, tvYear);
        }
        // getResourceName yields the package, type and entry name rather than the bare number, so
        // the message can be matched to the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
