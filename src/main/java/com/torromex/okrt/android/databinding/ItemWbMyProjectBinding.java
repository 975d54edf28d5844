/*
 * Binds the item_wb_my_project layout to an ImageFilterView and two TextViews found by ID, plus
 * the LinearLayout root, which is also exposed as projectItem. inflate builds the tree and defers
 * to bind. bind checks each child in order and throws a NullPointerException naming the first ID
 * it does not find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * A view binding class for the layout: <code>item_wb_my_project.xml</code>
 */
public final class ItemWbMyProjectBinding implements ViewBinding {
    /**
     * Returned by getRoot; projectItem holds the same reference.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageFilterView ivLogo;

    @NonNull
    public final LinearLayout projectItem;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvProjectName;

    private ItemWbMyProjectBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivLogo,
            @NonNull LinearLayout projectItem, @NonNull TextView tvProgress,
            @NonNull TextView tvProjectName) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.projectItem = projectItem;
        this.tvProgress = tvProgress;
        this.tvProjectName = tvProjectName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWbMyProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWbMyProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false yields the layout's root for bind; the addView afterwards requires parent
        // to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_wb_my_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWbMyProjectBinding bind(@NonNull View rootView) {
        int id;
        // A break here leaves id set to the ID of the lookup that failed, which the throw below
        // reports.
        missingId: {
            id = R.id.iv_logo;
            ImageFilterView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            // Aliases the root rather than looking it up, so it cannot be missing; only a root
            // that is not a LinearLayout fails here, with ClassCastException.
            LinearLayout projectItem = (LinearLayout) rootView;

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_project_name;
            TextView tvProjectName = rootView.findViewById(id);
            if (tvProjectName == null) {
                break missingId;
            }

            // All three lookups succeeded, so every constructor argument is non-null.
            return new ItemWbMyProjectBinding((LinearLayout) rootView, ivLogo, projectItem,
                    tvProgress, tvProjectName);
        }
        // getResourceName converts id to its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
