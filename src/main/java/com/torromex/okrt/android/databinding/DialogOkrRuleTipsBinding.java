/*
 * Binds the two TextViews of the dialog_okr_rule_tips layout under a ConstraintLayout root.
 * inflate builds the layout and calls bind. bind finds both views or throws, naming the first
 * missing ID, and only then builds the binding.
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

public final class DialogOkrRuleTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bubbleContent;

    @NonNull
    public final TextView bubbleIgnore;

    /**
     * Holds exactly the views bind found; no field is ever reassigned.
     */
    private DialogOkrRuleTipsBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView bubbleContent,
                                     @NonNull TextView bubbleIgnore) {
        this.rootView = rootView;
        this.bubbleContent = bubbleContent;
        this.bubbleIgnore = bubbleIgnore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOkrRuleTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOkrRuleTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters here; attaching is left to the addView call,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_okr_rule_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOkrRuleTipsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // If bubble_content is missing, id still holds its ID at the break and bubble_ignore is
        // never searched; if only bubble_ignore is missing, the message names bubble_ignore.
        missingId: {
            id = R.id.bubble_content;
            TextView bubbleContent = rootView.findViewById(id);
            if (bubbleContent == null) {
                break missingId;
            }

            id = R.id.bubble_ignore;
            TextView bubbleIgnore = rootView.findViewById(id);
            if (bubbleIgnore == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, matching getRoot; any other root class throws a
            // ClassCastException.
            return new DialogOkrRuleTipsBinding((ConstraintLayout) rootView, bubbleContent, bubbleIgnore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
