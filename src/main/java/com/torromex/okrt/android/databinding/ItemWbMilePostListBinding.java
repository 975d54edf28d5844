/*
 * Binds the item_wb_mile_post_list layout to eight public fields: the ConstraintLayout root itself
 * as clMileListItem, plus seven children found by ID, one of them a constraintlayout
 * ImageFilterView. inflate builds the tree and defers to bind. bind casts the root first, then
 * checks each child in order. It returns a binding only when all seven children exist, and
 * otherwise throws a NullPointerException with the first missing resource name.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * A view binding class for the layout: <code>item_wb_mile_post_list.xml</code>
 */
public final class ItemWbMilePostListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final ConstraintLayout clMileListItem;

    @NonNull
    public final ImageFilterView ifvHeadImg;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; only bind calls it, after verifying every view.
     */
    private ItemWbMilePostListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMileListItem, @NonNull ImageFilterView ifvHeadImg,
            @NonNull ImageView ivStatus, @NonNull LinearLayout llStatus, @NonNull TextView tvDate,
            @NonNull TextView tvLabel, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clMileListItem = clMileListItem;
        this.ifvHeadImg = ifvHeadImg;
        this.ivStatus = ivStatus;
        this.llStatus = llStatus;
        this.tvDate = tvDate;
        this.tvLabel = tvLabel;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWbMilePostListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for an item with no parent that is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWbMilePostListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false returns the inflated root itself; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.item_wb_mile_post_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWbMilePostListBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the remaining lookups and falls through to the throw,
        // with id set to the failing lookup's ID.
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException ahead of any missing-view check.
            ConstraintLayout clMileListItem = (ConstraintLayout) rootView;

            id = R.id.ifv_head_img;
            // The generic findViewById casts to ImageFilterView, so a different view type under
            // this ID throws ClassCastException.
            ImageFilterView ifvHeadImg = rootView.findViewById(id);
            if (ifvHeadImg == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ll_status;
            LinearLayout llStatus = rootView.findViewById(id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemWbMilePostListBinding((ConstraintLayout) rootView, clMileListItem,
                    ifvHeadImg, ivStatus, llStatus, tvDate, tvLabel, tvStatus, tvTitle);
        }
        // Turns id into a resource name so the message names the missing view, for example its
        // tv_title entry if only that one is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
