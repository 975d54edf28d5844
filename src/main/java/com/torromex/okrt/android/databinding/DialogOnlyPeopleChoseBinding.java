/*
 * Binds the dialog_only_people_chose layout, whose root is a NestedScrollView. Below that root sit
 * two TextViews used as actions, two ConstraintLayouts, two RecyclerViews and two more TextViews.
 * inflate builds that tree and passes its root to bind. bind resolves the eight IDs in order and
 * throws on the first one it cannot find. The binding exists only after all eight lookups succeed.
 * Every field is final, and getRoot returns the root typed as NestedScrollView.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogOnlyPeopleChoseBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView caCancel;

    /**
     * R.id.complete is also bound as a TextView in DialogOkrAlignedBinding; each binding looks it
     * up only within its own inflated tree.
     */
    @NonNull
    public final TextView complete;

    @NonNull
    public final ConstraintLayout con1;

    @NonNull
    public final ConstraintLayout con2;

    @NonNull
    public final RecyclerView recyclerDepart;

    @NonNull
    public final RecyclerView recyclerDepartChose;

    @NonNull
    public final TextView tvChoseItem;

    @NonNull
    public final TextView tvNoChoseItem;

    /**
     * Private, so instances come only from bind, after every argument has been checked against
     * null.
     */
    private DialogOnlyPeopleChoseBinding(@NonNull NestedScrollView rootView,
                                         @NonNull TextView caCancel,
                                         @NonNull TextView complete,
                                         @NonNull ConstraintLayout con1,
                                         @NonNull ConstraintLayout con2,
                                         @NonNull RecyclerView recyclerDepart,
                                         @NonNull RecyclerView recyclerDepartChose,
                                         @NonNull TextView tvChoseItem,
                                         @NonNull TextView tvNoChoseItem) {
        this.rootView = rootView;
        this.caCancel = caCancel;
        this.complete = complete;
        this.con1 = con1;
        this.con2 = con2;
        this.recyclerDepart = recyclerDepart;
        this.recyclerDepartChose = recyclerDepartChose;
        this.tvChoseItem = tvChoseItem;
        this.tvNoChoseItem = tvNoChoseItem;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOnlyPeopleChoseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater; a true attachToParent then adds
     * the root with addView and needs a non-null parent.
     */
    @NonNull
    public static DialogOnlyPeopleChoseBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_only_people_chose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOnlyPeopleChoseBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each step sets id before its lookup. If ca_cancel, complete and con1 resolve but con2
        // does not, the break leaves id at R.id.con2. The remaining four IDs are not searched, and
        // the message names con2.
        missingId: {
            id = R.id.ca_cancel;
            TextView caCancel = rootView.findViewById(id);
            if (caCancel == null) {
                break missingId;
            }

            id = R.id.complete;
            TextView complete = rootView.findViewById(id);
            if (complete == null) {
                break missingId;
            }

            id = R.id.con1;
            ConstraintLayout con1 = rootView.findViewById(id);
            if (con1 == null) {
                break missingId;
            }

            id = R.id.con2;
            ConstraintLayout con2 = rootView.findViewById(id);
            if (con2 == null) {
                break missingId;
            }

            // findViewById walks the whole subtree, so the RecyclerViews may be nested inside the
            // scroll view's child layouts rather than being direct children of the root.
            id = R.id.recycler_depart;
            RecyclerView recyclerDepart = rootView.findViewById(id);
            if (recyclerDepart == null) {
                break missingId;
            }

            id = R.id.recycler_depart_chose;
            RecyclerView recyclerDepartChose = rootView.findViewById(id);
            if (recyclerDepartChose == null) {
                break missingId;
            }

            id = R.id.tv_chose_item;
            TextView tvChoseItem = rootView.findViewById(id);
            if (tvChoseItem == null) {
                break missingId;
            }

            id = R.id.tv_no_chose_item;
            TextView tvNoChoseItem = rootView.findViewById(id);
            if (tvNoChoseItem == null) {
                break missingId;
            }

            // Reached only with all eight views present; the root must be a NestedScrollView, or
            // this cast throws a ClassCastException.
            return new DialogOnlyPeopleChoseBinding((NestedScrollView) rootView, caCancel, complete,
                    con1, con2, recyclerDepart, recyclerDepartChose, tvChoseItem, tvNoChoseItem);
        }
        // Reads id after the labeled block, so it reports the lookup that broke out; keep every
        // lookup inside the block, with its own assignment to id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
