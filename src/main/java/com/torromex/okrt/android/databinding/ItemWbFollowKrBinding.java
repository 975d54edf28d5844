/*
 * Binds the item_wb_follow_kr layout, whose root must be a LinearLayout, to thirteen public child
 * views, two of them the app's CircleProgressView and IdentityImageView types. inflate builds the
 * tree and passes the root to bind, which looks up every child by ID in a fixed order. No field
 * reuses the root, so each one must exist as a descendant. The binding is created only after all
 * thirteen lookups succeed; the first missing ID ends the process with a NullPointerException
 * naming that ID.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircleProgressView;
import com.torromex.okrt.android.view.IdentityImageView;

/**
 * A view binding class for the layout: <code>item_wb_follow_kr.xml</code>
 */
public final class ItemWbFollowKrBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; it is the exact view that bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView detailsCheckPk1;

    @NonNull
    public final LinearLayout detailsConPk1;

    @NonNull
    public final TextView detailsKrContent;

    @NonNull
    public final TextView detailsKrIndex;

    @NonNull
    public final TextView detailsTvPk1;

    @NonNull
    public final IdentityImageView ivAutomationProgress;

    @NonNull
    public final ImageView ivKrBg;

    @NonNull
    public final ImageView krDetailsPrivate;

    @NonNull
    public final TextView krTask;

    @NonNull
    public final TextView krWeight;

    @NonNull
    public final CircleProgressView progressBar;

    @NonNull
    public final LinearLayout rlOther;

    @NonNull
    public final TextView tvKrPowerUpdate;

    private ItemWbFollowKrBinding(@NonNull LinearLayout rootView, @NonNull TextView detailsCheckPk1,
            @NonNull LinearLayout detailsConPk1, @NonNull TextView detailsKrContent,
            @NonNull TextView detailsKrIndex, @NonNull TextView detailsTvPk1,
            @NonNull IdentityImageView ivAutomationProgress, @NonNull ImageView ivKrBg,
            @NonNull ImageView krDetailsPrivate, @NonNull TextView krTask,
            @NonNull TextView krWeight, @NonNull CircleProgressView progressBar,
            @NonNull LinearLayout rlOther, @NonNull TextView tvKrPowerUpdate) {
        this.rootView = rootView;
        this.detailsCheckPk1 = detailsCheckPk1;
        this.detailsConPk1 = detailsConPk1;
        this.detailsKrContent = detailsKrContent;
        this.detailsKrIndex = detailsKrIndex;
        this.detailsTvPk1 = detailsTvPk1;
        this.ivAutomationProgress = ivAutomationProgress;
        this.ivKrBg = ivKrBg;
        this.krDetailsPrivate = krDetailsPrivate;
        this.krTask = krTask;
        this.krWeight = krWeight;
        this.progressBar = progressBar;
        this.rlOther = rlOther;
        this.tvKrPowerUpdate = tvKrPowerUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWbFollowKrBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached item with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWbFollowKrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's root, which bind expects;
        // attaching it by hand afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_wb_follow_kr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWbFollowKrBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the code after this block while id keeps the ID being
        // tried, so later lookups are skipped and the message names the first gap.
        missingId: {
            id = R.id.details_check_pk1;
            TextView detailsCheckPk1 = rootView.findViewById(id);
            if (detailsCheckPk1 == null) {
                break missingId;
            }

            id = R.id.details_con_pk1;
            LinearLayout detailsConPk1 = rootView.findViewById(id);
            if (detailsConPk1 == null) {
                break missingId;
            }

            id = R.id.details_kr_content;
            TextView detailsKrContent = rootView.findViewById(id);
            if (detailsKrContent == null) {
                break missingId;
            }

            id = R.id.details_kr_index;
            TextView detailsKrIndex = rootView.findViewById(id);
            if (detailsKrIndex == null) {
                break missingId;
            }

            id = R.id.details_tv_pk1;
            TextView detailsTvPk1 = rootView.findViewById(id);
            if (detailsTvPk1 == null) {
                break missingId;
            }

            id = R.id.iv_automation_progress;
            // findViewById is generic, so assigning to IdentityImageView adds a cast; a view with
            // this ID of another type throws ClassCastException.
            IdentityImageView ivAutomationProgress = rootView.findViewById(id);
            if (ivAutomationProgress == null) {
                break missingId;
            }

            id = R.id.iv_kr_bg;
            ImageView ivKrBg = rootView.findViewById(id);
            if (ivKrBg == null) {
                break missingId;
            }

            id = R.id.kr_details_private;
            ImageView krDetailsPrivate = rootView.findViewById(id);
            if (krDetailsPrivate == null) {
                break missingId;
            }

            id = R.id.kr_task;
            TextView krTask = rootView.findViewById(id);
            if (krTask == null) {
                break missingId;
            }

            id = R.id.kr_weight;
            TextView krWeight = rootView.findViewById(id);
            if (krWeight == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // The same cast rule applies to CircleProgressView here.
            CircleProgressView progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_other;
            LinearLayout rlOther = rootView.findViewById(id);
            if (rlOther == null) {
                break missingId;
            }

            id = R.id.tv_kr_power_update;
            TextView tvKrPowerUpdate = rootView.findViewById(id);
            if (tvKrPowerUpdate == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, so a missing child is reported before a
            // root of the wrong type.
            return new ItemWbFollowKrBinding((LinearLayout) rootView, detailsCheckPk1, detailsConPk1,
                    detailsKrContent, detailsKrIndex, detailsTvPk1, ivAutomationProgress, ivKrBg,
                    krDetailsPrivate, krTask, krWeight, progressBar, rlOther, tvKrPowerUpdate);
        }
        // getResourceName gives the readable name of id for the exception text, for example a
        // package-qualified id/rl_other entry when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
