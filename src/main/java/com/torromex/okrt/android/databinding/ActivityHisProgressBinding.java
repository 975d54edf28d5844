/*
 * Finds the five required views of the progress history layout and holds them in final fields.
 * inflate creates the tree and hands it to bind. bind checks each id in turn and throws, naming
 * the first one absent, so a constructed binding always has all five views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * A view binding class for the layout <code>activity_his_progress.xml</code>.
 */
public final class ActivityHisProgressBinding implements ViewBinding {

    /**
     * Root of the layout; bind casts the given view to LinearLayout, so any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView black;

    @NonNull
    public final ConstraintLayout con1;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final RecyclerView recycHisProgress;

    @NonNull
    public final TextView tvProgressIntelligent;

    private ActivityHisProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView black,
            @NonNull ConstraintLayout con1, @NonNull ImageView ivAdd,
            @NonNull RecyclerView recycHisProgress, @NonNull TextView tvProgressIntelligent) {
        this.rootView = rootView;
        this.black = black;
        this.con1 = con1;
        this.ivAdd = ivAdd;
        this.recycHisProgress = recycHisProgress;
        this.tvProgressIntelligent = tvProgressIntelligent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHisProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHisProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds the root by hand, so bind gets the layout's own root
        // rather than the parent; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_his_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHisProgressBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup the break exits with id still set to that view's id, which the
        // error path then turns into a name.
        missingId: {
            id = R.id.black;
            ImageView black = rootView.findViewById(id);
            if (black == null) {
                break missingId;
            }

            id = R.id.con1;
            ConstraintLayout con1 = rootView.findViewById(id);
            if (con1 == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.recyc_his_progress;
            RecyclerView recycHisProgress = rootView.findViewById(id);
            if (recycHisProgress == null) {
                break missingId;
            }

            id = R.id.tv_progress_intelligent;
            TextView tvProgressIntelligent = rootView.findViewById(id);
            if (tvProgressIntelligent == null) {
                break missingId;
            }

            // Only reached once all five lookups returned a view.
            return new ActivityHisProgressBinding((LinearLayout) rootView, black, con1, ivAdd,
                    recycHisProgress, tvProgressIntelligent);
        }
        // The thrown message carries the resource name, of the form package:id/entry, of the first
        // view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
