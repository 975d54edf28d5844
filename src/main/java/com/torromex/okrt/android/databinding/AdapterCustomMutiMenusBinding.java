/*
 * Caches the views of a menu item row: the item container, an icon, a name label and a selection
 * indicator image. inflate creates the layout and forwards it to bind. bind takes the container
 * from the root itself, looks up the other three children by ID, and throws with the first missing
 * ID's name. Both getRoot and clItem return the root ConstraintLayout.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterCustomMutiMenusBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Refers to the root ConstraintLayout, not to a separate child, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ImageFilterView ifvIcon;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final ImageView itemSelected;

    private AdapterCustomMutiMenusBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull ConstraintLayout clItem,
            @NonNull ImageFilterView ifvIcon,
            @NonNull TextView itemName,
            @NonNull ImageView itemSelected
    ) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ifvIcon = ifvIcon;
        this.itemName = itemName;
        this.itemSelected = itemSelected;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCustomMutiMenusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCustomMutiMenusBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.adapter_custom_muti_menus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCustomMutiMenusBinding bind(@NonNull View rootView) {
        int id;
        // The root is cast before any lookup and outside the ID checks. A root that is not a
        // ConstraintLayout therefore throws ClassCastException instead of the missing-view error.
        missingId: {
            // The item layout is the root view itself
            androidx.constraintlayout.widget.ConstraintLayout clItem = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.ifv_icon;
            ImageFilterView ifvIcon = (ImageFilterView) rootView.findViewById(id);
            if (ifvIcon == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = (TextView) rootView.findViewById(id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_selected;
            ImageView itemSelected = (ImageView) rootView.findViewById(id);
            if (itemSelected == null) {
                break missingId;
            }

            // Reached only after ifv_icon, item_name and item_selected were all found, searched in
            // that order.
            return new AdapterCustomMutiMenusBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clItem,
                    ifvIcon, itemName, itemSelected);
        }
        // id was set just before the failed lookup, so the message names that one view's resource
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
