/*
 * Holds direct references to the views of the other-details layout and creates them from an
 * inflated root. inflate builds the view tree and passes it to bind. bind looks up eleven IDs in a
 * fixed order and stops at the first one that is absent, throwing with that ID's resource name;
 * otherwise it hands every result plus the root to the private constructor. The included layout
 * under data_null is wrapped in its own binding, so callers reach its views through dataNull.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.ui.meeting.IconFontTextView;
import com.torromex.okrt.android.view.richeditor.RichEditor;

/**
 * Class representing a resource layout.
 */
public final class ActivityTuijinOtherDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to RelativeLayout, so the layout's root
     * must be one.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ConstraintLayout con1;
    /**
     * Binding for the included layout found under data_null, built with that layout's own bind
     * method.
     */
    @NonNull
    public final DataNullLayoutConclusionBinding dataNull;
    @NonNull
    public final IconFontTextView iconWhoSeeMe;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageFilterView ivOneselfImg;
    @NonNull
    public final RichEditor meetingConclusionDetails;
    @NonNull
    public final RecyclerView rvMeetingFields;
    @NonNull
    public final RecyclerView rvMeetingOkrFields;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView tvOneselfName;
    @NonNull
    public final TextView tvUnreadNum;
    @SuppressWarnings("unused")
    @NonNull
    public static ActivityTuijinOtherDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent while passing false lets the root's layout params be generated
        // from that parent, and attaching stays a separate step. attachToParent true with a null
        // parent throws on addView.
        View root = inflater.inflate(R.layout.activity_tuijin_other_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @SuppressWarnings("unused")
    @NonNull
    public static ActivityTuijinOtherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, root layout attributes that need one are not applied, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }
    @SuppressWarnings("unused")
    @NonNull
    public static ActivityTuijinOtherDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Any missing view breaks out of this labelled block with id still holding that view's ID,
        // so reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.con1;
            ConstraintLayout con1 = rootView.findViewById(R.id.con1);
            if (con1 == null) {
                break missingId;
            }
            id = R.id.data_null;
            View dataNull = rootView.findViewById(R.id.data_null);
            if (dataNull == null) {
                break missingId;
            }
            // The included root is wrapped here, before the remaining lookups run.
            DataNullLayoutConclusionBinding binding_dataNull = DataNullLayoutConclusionBinding.bind(dataNull);
            id = R.id.icon_who_see_me;
            IconFontTextView iconWhoSeeMe = rootView.findViewById(R.id.icon_who_see_me);
            if (iconWhoSeeMe == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_oneself_img;
            ImageFilterView ivOneselfImg = rootView.findViewById(R.id.iv_oneself_img);
            if (ivOneselfImg == null) {
                break missingId;
            }
            id = R.id.meeting_conclusion_details;
            RichEditor meetingConclusionDetails = rootView.findViewById(R.id.meeting_conclusion_details);
            if (meetingConclusionDetails == null) {
                break missingId;
            }
            id = R.id.rv_meeting_fields;
            RecyclerView rvMeetingFields = rootView.findViewById(R.id.rv_meeting_fields);
            if (rvMeetingFields == null) {
                break missingId;
            }
            id = R.id.rv_meeting_okr_fields;
            RecyclerView rvMeetingOkrFields = rootView.findViewById(R.id.rv_meeting_okr_fields);
            if (rvMeetingOkrFields == null) {
                break missingId;
            }
            id = R.id.space;
            Space space = rootView.findViewById(R.id.space);
            if (space == null) {
                break missingId;
            }
            id = R.id.tv_oneself_name;
            TextView tvOneselfName = rootView.findViewById(R.id.tv_oneself_name);
            if (tvOneselfName == null) {
                break missingId;
            }
            id = R.id.tv_unread_num;
            TextView tvUnreadNum = rootView.findViewById(R.id.tv_unread_num);
            if (tvUnreadNum == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeed; the cast throws if the root is not a
            // RelativeLayout.
            return new ActivityTuijinOtherDetailsBinding((RelativeLayout) rootView, con1,
                    binding_dataNull, iconWhoSeeMe, ivBack, ivOneselfImg, meetingConclusionDetails,
                    rvMeetingFields, rvMeetingOkrFields, space, tvOneselfName, tvUnreadNum);
        }
        // Turns the last recorded numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind after every view has been checked to be non-null.
     */
    private ActivityTuijinOtherDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout con1, @NonNull DataNullLayoutConclusionBinding dataNull,
            @NonNull IconFontTextView iconWhoSeeMe, @NonNull ImageView ivBack,
            @NonNull ImageFilterView ivOneselfImg, @NonNull RichEditor meetingConclusionDetails,
            @NonNull RecyclerView rvMeetingFields, @NonNull RecyclerView rvMeetingOkrFields,
            @NonNull Space space, @NonNull TextView tvOneselfName, @NonNull TextView tvUnreadNum) {
        this.rootView = rootView;
        this.con1 = con1;
        this.dataNull = dataNull;
        this.iconWhoSeeMe = iconWhoSeeMe;
        this.ivBack = ivBack;
        this.ivOneselfImg = ivOneselfImg;
        this.meetingConclusionDetails = meetingConclusionDetails;
        this.rvMeetingFields = rvMeetingFields;
        this.rvMeetingOkrFields = rvMeetingOkrFields;
        this.space = space;
        this.tvOneselfName = tvOneselfName;
        this.tvUnreadNum = tvUnreadNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Lets callers add the whole layout to a window or parent through this one reference.
        return rootView;
    }
}
