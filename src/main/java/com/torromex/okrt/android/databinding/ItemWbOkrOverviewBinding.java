/*
 * Binds the item_wb_okr_overview layout to three TextViews found by ID, plus the ConstraintLayout
 * root, which is also exposed as llMake. inflate builds the tree and defers to bind. bind casts
 * the root first, then checks each TextView in order and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * A view binding class for the layout: <code>item_wb_okr_overview.xml</code>
 */
public final class ItemWbOkrOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same reference as rootView.
     */
    @NonNull
    public final ConstraintLayout llMake;

    @NonNull
    public final TextView tvLastRatio;

    @NonNull
    public final TextView tvNum1;

    @NonNull
    public final TextView tvTab1;

    private ItemWbOkrOverviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout llMake, @NonNull TextView tvLastRatio,
            @NonNull TextView tvNum1, @NonNull TextView tvTab1) {
        this.rootView = rootView;
        this.llMake = llMake;
        this.tvLastRatio = tvLastRatio;
        this.tvNum1 = tvNum1;
        this.tvTab1 = tvTab1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWbOkrOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWbOkrOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the returned view as the layout's root for bind; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_wb_okr_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWbOkrOverviewBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past this block with id holding the ID of the failed lookup.
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before any
            // child lookup.
            ConstraintLayout llMake = (ConstraintLayout) rootView;

            id = R.id.tv_last_ratio;
            TextView tvLastRatio = rootView.findViewById(id);
            if (tvLastRatio == null) {
                break missingId;
            }

            id = R.id.tv_num1;
            TextView tvNum1 = rootView.findViewById(id);
            if (tvNum1 == null) {
                break missingId;
            }

            id = R.id.tv_tab1;
            TextView tvTab1 = rootView.findViewById(id);
            if (tvTab1 == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view.
            return new ItemWbOkrOverviewBinding((ConstraintLayout) rootView, llMake, tvLastRatio,
                    tvNum1, tvTab1);
        }
        // getResourceName makes the numeric id readable for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
