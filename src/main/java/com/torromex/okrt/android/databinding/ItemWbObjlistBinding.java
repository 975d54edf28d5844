/*
 * Binds the item_wb_objlist layout, rooted in a ConstraintLayout, to eight public child views,
 * including a RelativeLayout, an ImageFilterView and the app's CustomBadgeView and
 * CircularArcProgressView. inflate builds the tree and passes its root to bind, which looks up
 * each child by ID in a fixed order. No field aliases the root. All eight children must be found,
 * or bind throws a NullPointerException naming the first absent ID; the root is cast only after
 * that.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircularArcProgressView;
import com.torromex.okrt.android.view.CustomBadgeView;

/**
 * A view binding class for the layout: <code>item_wb_objlist.xml</code>
 */
public final class ItemWbObjlistBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTargetBg;

    @NonNull
    public final CustomBadgeView mainOkrKrCount;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView wbContent;

    @NonNull
    public final ImageFilterView wbHeadImg;

    @NonNull
    public final TextView wbName;

    @NonNull
    public final ImageView wbPrivate;

    @NonNull
    public final CircularArcProgressView wbProgress;

    /**
     * Private, so instances come only from bind, which supplies verified non-null views.
     */
    private ItemWbObjlistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTargetBg,
            @NonNull CustomBadgeView mainOkrKrCount, @NonNull RelativeLayout rlTitle,
            @NonNull TextView wbContent, @NonNull ImageFilterView wbHeadImg,
            @NonNull TextView wbName, @NonNull ImageView wbPrivate,
            @NonNull CircularArcProgressView wbProgress) {
        this.rootView = rootView;
        this.ivTargetBg = ivTargetBg;
        this.mainOkrKrCount = mainOkrKrCount;
        this.rlTitle = rlTitle;
        this.wbContent = wbContent;
        this.wbHeadImg = wbHeadImg;
        this.wbName = wbName;
        this.wbPrivate = wbPrivate;
        this.wbProgress = wbProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWbObjlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent supplies layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWbObjlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes inflate return the layout's root; the manual addView needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_wb_objlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWbObjlistBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out here and skips the rest, while id keeps the ID that failed
        // for the error message.
        missingId: {
            id = R.id.iv_target_bg;
            ImageView ivTargetBg = rootView.findViewById(id);
            if (ivTargetBg == null) {
                break missingId;
            }

            id = R.id.main_okr_kr_count;
            // The generic lookup casts to CustomBadgeView, so a view of another type under this ID
            // throws ClassCastException.
            CustomBadgeView mainOkrKrCount = rootView.findViewById(id);
            if (mainOkrKrCount == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.wb_content;
            TextView wbContent = rootView.findViewById(id);
            if (wbContent == null) {
                break missingId;
            }

            id = R.id.wb_head_img;
            ImageFilterView wbHeadImg = rootView.findViewById(id);
            if (wbHeadImg == null) {
                break missingId;
            }

            id = R.id.wb_name;
            TextView wbName = rootView.findViewById(id);
            if (wbName == null) {
                break missingId;
            }

            id = R.id.wb_private;
            ImageView wbPrivate = rootView.findViewById(id);
            if (wbPrivate == null) {
                break missingId;
            }

            id = R.id.wb_progress;
            // The same cast rule applies to CircularArcProgressView.
            CircularArcProgressView wbProgress = rootView.findViewById(id);
            if (wbProgress == null) {
                break missingId;
            }

            // The root cast happens last, so a missing child is reported before a root that is not
            // a ConstraintLayout.
            return new ItemWbObjlistBinding((ConstraintLayout) rootView, ivTargetBg, mainOkrKrCount,
                    rlTitle, wbContent, wbHeadImg, wbName, wbPrivate, wbProgress);
        }
        // Resolves id to its resource name, for example the wb_progress entry when only that view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
