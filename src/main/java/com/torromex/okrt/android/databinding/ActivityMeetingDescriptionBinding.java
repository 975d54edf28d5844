/*
 * Holds the meeting-description layout, rooted at a ConstraintLayout, and gives typed access to
 * its fourteen required child views. These include two NestedRecycleview lists and a RichEditor.
 * Instances come from inflate, which inflates the layout and then calls bind, or directly from
 * bind on a tree inflated elsewhere. bind checks the children in field order and throws a
 * NullPointerException naming the first absent id, so a returned object never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.richeditor.RichEditor;

/**
 * Every field is final and set once by the private constructor, and bind is the only caller of
 * that constructor.
 */
public final class ActivityMeetingDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final ConstraintLayout clAnnex;

  @NonNull
  public final ConstraintLayout clConclusion;

  @NonNull
  public final ImageView ivAddAnnex;

  @NonNull
  public final ImageView ivAddConclusion;

  @NonNull
  public final RelativeLayout meetingInfo;

  @NonNull
  public final TextView meetingName;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedRecycleview rvAnnex;

  @NonNull
  public final NestedRecycleview rvConclusion;

  @NonNull
  public final TextView tvAnnex;

  @NonNull
  public final TextView tvConclusion;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RichEditor tvDescContent;

  private ActivityMeetingDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backFinish, @NonNull ConstraintLayout clAnnex,
      @NonNull ConstraintLayout clConclusion, @NonNull ImageView ivAddAnnex,
      @NonNull ImageView ivAddConclusion, @NonNull RelativeLayout meetingInfo,
      @NonNull TextView meetingName, @NonNull RelativeLayout rlTitle,
      @NonNull NestedRecycleview rvAnnex, @NonNull NestedRecycleview rvConclusion,
      @NonNull TextView tvAnnex, @NonNull TextView tvConclusion, @NonNull TextView tvDesc,
      @NonNull RichEditor tvDescContent) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.clAnnex = clAnnex;
    this.clConclusion = clConclusion;
    this.ivAddAnnex = ivAddAnnex;
    this.ivAddConclusion = ivAddConclusion;
    this.meetingInfo = meetingInfo;
    this.meetingName = meetingName;
    this.rlTitle = rlTitle;
    this.rvAnnex = rvAnnex;
    this.rvConclusion = rvConclusion;
    this.tvAnnex = tvAnnex;
    this.tvConclusion = tvConclusion;
    this.tvDesc = tvDesc;
    this.tvDescContent = tvDescContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, yielding a detached tree whose layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens through the explicit
    // addView so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_meeting_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id still
    // holds that view's id for the error message. The order matters: if both cl_annex and tv_desc
    // are missing, only cl_annex is reported.
    missingId: {
      id = R.id.back_finish;
      ImageView backFinish = rootView.findViewById(id);
      if (backFinish == null) {
        break missingId;
      }

      id = R.id.cl_annex;
      ConstraintLayout clAnnex = rootView.findViewById(id);
      if (clAnnex == null) {
        break missingId;
      }

      id = R.id.cl_conclusion;
      ConstraintLayout clConclusion = rootView.findViewById(id);
      if (clConclusion == null) {
        break missingId;
      }

      id = R.id.iv_add_annex;
      ImageView ivAddAnnex = rootView.findViewById(id);
      if (ivAddAnnex == null) {
        break missingId;
      }

      id = R.id.iv_add_conclusion;
      ImageView ivAddConclusion = rootView.findViewById(id);
      if (ivAddConclusion == null) {
        break missingId;
      }

      id = R.id.meeting_info;
      RelativeLayout meetingInfo = rootView.findViewById(id);
      if (meetingInfo == null) {
        break missingId;
      }

      id = R.id.meeting_name;
      TextView meetingName = rootView.findViewById(id);
      if (meetingName == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_annex;
      NestedRecycleview rvAnnex = rootView.findViewById(id);
      if (rvAnnex == null) {
        break missingId;
      }

      id = R.id.rv_conclusion;
      NestedRecycleview rvConclusion = rootView.findViewById(id);
      if (rvConclusion == null) {
        break missingId;
      }

      id = R.id.tv_annex;
      TextView tvAnnex = rootView.findViewById(id);
      if (tvAnnex == null) {
        break missingId;
      }

      id = R.id.tv_conclusion;
      TextView tvConclusion = rootView.findViewById(id);
      if (tvConclusion == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_content;
      // Last required lookup; once it succeeds every local is non-null and construction can
      // proceed.
      RichEditor tvDescContent = rootView.findViewById(id);
      if (tvDescContent == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of the wrong type that still contains every
      // child fails with ClassCastException here rather than the missing-view error.
      return new ActivityMeetingDescriptionBinding((ConstraintLayout) rootView, backFinish,
          clAnnex, clConclusion, ivAddAnnex, ivAddConclusion, meetingInfo, meetingName, rlTitle,
          rvAnnex, rvConclusion, tvAnnex, tvConclusion, tvDesc, tvDescContent);
    }
    // Only reachable by breaking out of the labeled block; the resource name, in
    // package:type/entry form, makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
