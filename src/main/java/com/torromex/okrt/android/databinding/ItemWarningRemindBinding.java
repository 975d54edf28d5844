/*
 * Binds the item_warning_remind layout to six public view fields: five TextViews and warnItem,
 * which is the ConstraintLayout root itself. inflate builds the tree and defers to bind. bind
 * checks the five child IDs in a fixed order and returns a binding only if all are present;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing one.
 * The constructor is private and called only from bind, so every field of a built binding is
 * non-null.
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
 * A view binding class for the layout: <code>item_warning_remind.xml</code>
 */
public final class ItemWarningRemindBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvRemindContent;

    @NonNull
    public final TextView tvRemindName;

    @NonNull
    public final TextView tvRemindTitle;

    /**
     * Alias of rootView; bind fills it from the root, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout warnItem;

    private ItemWarningRemindBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
            @NonNull TextView tvOperation, @NonNull TextView tvRemindContent,
            @NonNull TextView tvRemindName, @NonNull TextView tvRemindTitle,
            @NonNull ConstraintLayout warnItem) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvOperation = tvOperation;
        this.tvRemindContent = tvRemindContent;
        this.tvRemindName = tvRemindName;
        this.tvRemindTitle = tvRemindTitle;
        this.warnItem = warnItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWarningRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached item with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWarningRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root; the manual addView
        // below needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_warning_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWarningRemindBinding bind(@NonNull View rootView) {
        int id;
        // Each break lands after this block with id naming the lookup that failed, so the message
        // points at the exact missing child.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_operation;
            TextView tvOperation = rootView.findViewById(id);
            if (tvOperation == null) {
                break missingId;
            }

            id = R.id.tv_remind_content;
            TextView tvRemindContent = rootView.findViewById(id);
            if (tvRemindContent == null) {
                break missingId;
            }

            id = R.id.tv_remind_name;
            TextView tvRemindName = rootView.findViewById(id);
            if (tvRemindName == null) {
                break missingId;
            }

            id = R.id.tv_remind_title;
            TextView tvRemindTitle = rootView.findViewById(id);
            if (tvRemindTitle == null) {
                break missingId;
            }

            // This is a cast, not a lookup: a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout warnItem = (ConstraintLayout) rootView;

            return new ItemWarningRemindBinding((ConstraintLayout) rootView, tvDate, tvOperation,
                    tvRemindContent, tvRemindName, tvRemindTitle, warnItem);
        }
        // getResourceName converts the numeric ID to its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
