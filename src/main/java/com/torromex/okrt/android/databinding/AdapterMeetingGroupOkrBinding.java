/*
 * Gives typed, non-null handles to the eleven child views of the adapter_meeting_group_okr layout
 * plus its ConstraintLayout root. Both inflate overloads inflate that layout and hand the root to
 * bind. bind resolves each view by resource ID in a fixed order and throws as soon as one is
 * absent, so a constructed instance always holds every view. The fields are final, so one binding
 * stays tied to one inflated view tree.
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
import com.torromex.okrt.android.view.NestedRecycleview;

public final class AdapterMeetingGroupOkrBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout groupAddOkr;

@NonNull
public final TextView groupId;

@NonNull
public final ImageFilterView headImg1;

@NonNull
public final ImageFilterView headImg2;

@NonNull
public final ImageFilterView headImg3;

@NonNull
public final ImageFilterView headImg4;

@NonNull
public final ImageView ivIcon;

@NonNull
public final LinearLayout llMembers;

@NonNull
public final NestedRecycleview okrRecycle;

@NonNull
public final TextView tvIcon;

@NonNull
public final TextView tvMemberNum;

/**
 * Private so that bind is the only way in; bind calls it only after every lookup has returned a
 * non-null view.
 */
private AdapterMeetingGroupOkrBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout groupAddOkr, @NonNull TextView groupId,
        @NonNull ImageFilterView headImg1, @NonNull ImageFilterView headImg2,
        @NonNull ImageFilterView headImg3, @NonNull ImageFilterView headImg4,
        @NonNull ImageView ivIcon, @NonNull LinearLayout llMembers,
        @NonNull NestedRecycleview okrRecycle, @NonNull TextView tvIcon,
        @NonNull TextView tvMemberNum) {
    this.rootView = rootView;
    this.groupAddOkr = groupAddOkr;
    this.groupId = groupId;
    this.headImg1 = headImg1;
    this.headImg2 = headImg2;
    this.headImg3 = headImg3;
    this.headImg4 = headImg4;
    this.ivIcon = ivIcon;
    this.llMembers = llMembers;
    this.okrRecycle = okrRecycle;
    this.tvIcon = tvIcon;
    this.tvMemberNum = tvMemberNum;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static AdapterMeetingGroupOkrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
}

@NonNull
public static AdapterMeetingGroupOkrBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root itself rather than the
    // parent. The parent still builds the root's layout params, and addView then attaches it, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_meeting_group_okr, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static AdapterMeetingGroupOkrBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on null; only a run where all eleven lookups
    // succeed reaches the return inside it.
    missingId: {
        id = R.id.group_add_okr;
        ConstraintLayout groupAddOkr = rootView.findViewById(id);
        if (groupAddOkr == null) {
            break missingId;
        }

        id = R.id.group_id;
        TextView groupId = rootView.findViewById(id);
        if (groupId == null) {
            break missingId;
        }

        id = R.id.headImg1;
        ImageFilterView headImg1 = rootView.findViewById(id);
        if (headImg1 == null) {
            break missingId;
        }

        id = R.id.headImg2;
        ImageFilterView headImg2 = rootView.findViewById(id);
        if (headImg2 == null) {
            break missingId;
        }

        id = R.id.headImg3;
        ImageFilterView headImg3 = rootView.findViewById(id);
        if (headImg3 == null) {
            break missingId;
        }

        id = R.id.headImg4;
        ImageFilterView headImg4 = rootView.findViewById(id);
        if (headImg4 == null) {
            break missingId;
        }

        id = R.id.iv_icon;
        ImageView ivIcon = rootView.findViewById(id);
        if (ivIcon == null) {
            break missingId;
        }

        id = R.id.ll_members;
        LinearLayout llMembers = rootView.findViewById(id);
        if (llMembers == null) {
            break missingId;
        }

        id = R.id.okr_recycle;
        NestedRecycleview okrRecycle = rootView.findViewById(id);
        if (okrRecycle == null) {
            break missingId;
        }

        id = R.id.tv_icon;
        TextView tvIcon = rootView.findViewById(id);
        if (tvIcon == null) {
            break missingId;
        }

        id = R.id.tv_member_num;
        TextView tvMemberNum = rootView.findViewById(id);
        if (tvMemberNum == null) {
            break missingId;
        }

        // The root itself is cast, so bind requires the passed view to be a ConstraintLayout and
        // fails with ClassCastException otherwise.
        return new AdapterMeetingGroupOkrBinding((ConstraintLayout) rootView, groupAddOkr,
                groupId, headImg1, headImg2, headImg3, headImg4, ivIcon, llMembers, okrRecycle,
                tvIcon, tvMemberNum);
    }
    // getResourceName turns the failing ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
