/*
 * Looks up the four child views of the course-catalogue row layout once and holds them in final
 * fields, so callers reach them without searching the tree again. Either inflate overload inflates
 * the layout and then hands the new view to bind, which does every lookup. bind can also be called
 * directly on a view that already holds this layout. The binding keeps no other state, and every
 * field points into the same view tree that getRoot returns.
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
import com.torromex.okrt.android.view.NestedRecycleview;

public final class AdapterCourseCatalogueBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llCatalogue;

    @NonNull
    public final NestedRecycleview rvLessonList;

    @NonNull
    public final TextView tvCatalogueName;

    @NonNull
    public final TextView tvOrder;

    private AdapterCourseCatalogueBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull LinearLayout llCatalogue,
            @NonNull NestedRecycleview rvLessonList,
            @NonNull TextView tvCatalogueName,
            @NonNull TextView tvOrder
    ) {
        this.rootView = rootView;
        this.llCatalogue = llCatalogue;
        this.rvLessonList = rvLessonList;
        this.tvCatalogueName = tvCatalogueName;
        this.tvOrder = tvOrder;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCourseCatalogueBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false even when attachToParent is true, so the parent still
        // supplies layout params. parent must be non-null whenever attachToParent is true, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.adapter_course_catalogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCourseCatalogueBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. Breaking out of this block therefore
        // leaves id holding the first view, in the order listed, that could not be found.
        missingId: {
            id = R.id.ll_catalogue;
            LinearLayout llCatalogue = (LinearLayout) rootView.findViewById(id);
            if (llCatalogue == null) {
                break missingId;
            }

            id = R.id.rv_lesson_list;
            NestedRecycleview rvLessonList = (NestedRecycleview) rootView.findViewById(id);
            if (rvLessonList == null) {
                break missingId;
            }

            id = R.id.tv_catalogue_name;
            TextView tvCatalogueName = (TextView) rootView.findViewById(id);
            if (tvCatalogueName == null) {
                break missingId;
            }

            id = R.id.tv_order;
            TextView tvOrder = (TextView) rootView.findViewById(id);
            if (tvOrder == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout. Any other root type throws
            // ClassCastException here, even after all four children were found.
            return new AdapterCourseCatalogueBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, llCatalogue,
                    rvLessonList, tvCatalogueName, tvOrder);
        }
        // Turns the numeric ID into its resource name so the message names the missing view. For
        // example, when only tv_order is absent, the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
