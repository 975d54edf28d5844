/*
 * Wraps the view_meeting_conclusion_field_item layout, a ConstraintLayout holding a nested
 * ConstraintLayout, a BadgeViewBlue, a FrameLayout, a NestedRecycleview, a RichEditor, an
 * ImageView and several TextViews. Both inflate methods pass the inflated root to bind, which also
 * accepts a tree the caller inflated. bind finds every child by id and takes clItem from the root
 * itself. It builds the object only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.BadgeViewBlue;
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.richeditor.RichEditor;

public final class ViewMeetingConclusionFieldItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  /**
   * Not a child: bind stores the root here too, so clItem and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clItem;

  /**
   * Holds the app's BadgeViewBlue class at the field_count id; bind fails with ClassCastException
   * if the layout puts another view type there.
   */
  @NonNull
  public final BadgeViewBlue fieldCount;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivMeetingOperate;

  @NonNull
  public final TextView line;

  @NonNull
  public final NestedRecycleview rvAnnex;

  @NonNull
  public final RichEditor tvContent;

  @NonNull
  public final TextView tvMeetingOperate;

  @NonNull
  public final TextView tvReContent;

  @NonNull
  public final TextView tvValueMust;

  @NonNull
  public final TextView tvValueType;

  /**
   * Private, so only bind creates instances, after all ten lookups have found their views.
   */
  private ViewMeetingConclusionFieldItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clItem,
      @NonNull BadgeViewBlue fieldCount, @NonNull FrameLayout flContent,
      @NonNull ImageView ivMeetingOperate, @NonNull TextView line,
      @NonNull NestedRecycleview rvAnnex, @NonNull RichEditor tvContent,
      @NonNull TextView tvMeetingOperate, @NonNull TextView tvReContent,
      @NonNull TextView tvValueMust, @NonNull TextView tvValueType) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clItem = clItem;
    this.fieldCount = fieldCount;
    this.flContent = flContent;
    this.ivMeetingOperate = ivMeetingOperate;
    this.line = line;
    this.rvAnnex = rvAnnex;
    this.tvContent = tvContent;
    this.tvMeetingOperate = tvMeetingOperate;
    this.tvReContent = tvReContent;
    this.tvValueMust = tvValueMust;
    this.tvValueType = tvValueType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeetingConclusionFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeetingConclusionFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root itself comes back for bind; addView below
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_meeting_conclusion_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeetingConclusionFieldItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // cl_comment is looked up before the root is cast, so when it is missing the exception names
      // it even if the root is not a ConstraintLayout.
      id = R.id.cl_comment;
      ConstraintLayout clComment = rootView.findViewById(id);
      if (clComment == null) {
        break missingId;
      }

      // If the cast fails here, ClassCastException is thrown before any of the lookups that
      // follow.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.field_count;
      BadgeViewBlue fieldCount = rootView.findViewById(id);
      if (fieldCount == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_meeting_operate;
      ImageView ivMeetingOperate = rootView.findViewById(id);
      if (ivMeetingOperate == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_annex;
      NestedRecycleview rvAnnex = rootView.findViewById(id);
      if (rvAnnex == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichEditor tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_meeting_operate;
      TextView tvMeetingOperate = rootView.findViewById(id);
      if (tvMeetingOperate == null) {
        break missingId;
      }

      id = R.id.tv_re_content;
      TextView tvReContent = rootView.findViewById(id);
      if (tvReContent == null) {
        break missingId;
      }

      id = R.id.tv_value_must;
      TextView tvValueMust = rootView.findViewById(id);
      if (tvValueMust == null) {
        break missingId;
      }

      // If this is the only missing view, the break comes with id equal to R.id.tv_value_type
      // after all the earlier lookups have succeeded, and the message names tv_value_type.
      id = R.id.tv_value_type;
      TextView tvValueType = rootView.findViewById(id);
      if (tvValueType == null) {
        break missingId;
      }

      // The root is cast again here for the private root field; it is the same object already
      // stored in clItem.
      return new ViewMeetingConclusionFieldItemBinding((ConstraintLayout) rootView, clComment,
          clItem, fieldCount, flContent, ivMeetingOperate, line, rvAnnex, tvContent,
          tvMeetingOperate, tvReContent, tvValueMust, tvValueType);
    }
    // id is the value set just before the failed lookup, turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
