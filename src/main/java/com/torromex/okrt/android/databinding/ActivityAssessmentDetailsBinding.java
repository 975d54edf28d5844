/*
 * Holds typed references to the views of the activity_assessment_details layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the result to bind. bind
 * looks up the views one by one and stops at the first missing id. It wraps the included drive1
 * view in its own IncludeDriveBinding before the remaining lookups run. On success every reference
 * is stored in a final field; on failure bind throws with the resource name of the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * Created only through bind, so every public field refers to a view that was present when binding
 * succeeded.
 */
public final class ActivityAssessmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final TextView btTurnDown;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con2;

  @NonNull
  public final ConstraintLayout con3;

  /**
   * Holds the included layout's binding rather than a View; reach the included root through
   * drive1.getRoot().
   */
  @NonNull
  public final IncludeDriveBinding drive1;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RelativeLayout laRlToolbar;

  /**
   * A RecyclerView, so any adapter and layout manager for it must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerDatda;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPassCheck;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvResetSubmit;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTenPoints;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final TextView tvTurnDownName;

  /**
   * Parameters follow the field order, and bind passes them by position; because many share the
   * type TextView, a misordered argument still compiles and binds the wrong view.
   */
  private ActivityAssessmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btSave, @NonNull TextView btSubmit, @NonNull TextView btTurnDown,
      @NonNull ConstraintLayout con1, @NonNull ConstraintLayout con2,
      @NonNull ConstraintLayout con3, @NonNull IncludeDriveBinding drive1,
      @NonNull ImageView ivFinish, @NonNull RelativeLayout laRlToolbar,
      @NonNull RecyclerView recyclerDatda, @NonNull TextView tv1, @NonNull TextView tvPassCheck,
      @NonNull TextView tvRejectReason, @NonNull TextView tvResetSubmit, @NonNull TextView tvStep,
      @NonNull TextView tvTenPoints, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTop, @NonNull TextView tvTurnDownName) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.btSubmit = btSubmit;
    this.btTurnDown = btTurnDown;
    this.con1 = con1;
    this.con2 = con2;
    this.con3 = con3;
    this.drive1 = drive1;
    this.ivFinish = ivFinish;
    this.laRlToolbar = laRlToolbar;
    this.recyclerDatda = recyclerDatda;
    this.tv1 = tv1;
    this.tvPassCheck = tvPassCheck;
    this.tvRejectReason = tvRejectReason;
    this.tvResetSubmit = tvResetSubmit;
    this.tvStep = tvStep;
    this.tvTenPoints = tvTenPoints;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleTop = tvTitleTop;
    this.tvTurnDownName = tvTurnDownName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so inflate returns the layout root itself, which bind
    // needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_assessment_details, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentDetailsBinding bind(@NonNull View rootView) {
    // Kept outside the block so that, after a break, it still names the lookup that failed.
    int id;
    missingId: {
      id = R.id.bt_save;
      // findViewById searches rootView and all its descendants; a view with this id but another
      // class throws ClassCastException on assignment.
      TextView btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      TextView btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.bt_turn_down;
      TextView btTurnDown = rootView.findViewById(id);
      if (btTurnDown == null) {
        break missingId;
      }

      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.con2;
      ConstraintLayout con2 = rootView.findViewById(id);
      if (con2 == null) {
        break missingId;
      }

      id = R.id.con3;
      ConstraintLayout con3 = rootView.findViewById(id);
      if (con3 == null) {
        break missingId;
      }

      id = R.id.drive1;
      // Looked up as a plain View because it is the root of an included layout, whose children
      // IncludeDriveBinding binds.
      View drive1 = rootView.findViewById(id);
      if (drive1 == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included layout is bound as soon as its root is
      // found.
      IncludeDriveBinding binddrive1 = IncludeDriveBinding.bind(drive1);

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.laRlToolbar;
      RelativeLayout laRlToolbar = rootView.findViewById(id);
      if (laRlToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_datda;
      RecyclerView recyclerDatda = rootView.findViewById(id);
      if (recyclerDatda == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_pass_check;
      TextView tvPassCheck = rootView.findViewById(id);
      if (tvPassCheck == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_reset_submit;
      TextView tvResetSubmit = rootView.findViewById(id);
      if (tvResetSubmit == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_ten_points;
      TextView tvTenPoints = rootView.findViewById(id);
      if (tvTenPoints == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = rootView.findViewById(id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_turn_down_name;
      TextView tvTurnDownName = rootView.findViewById(id);
      if (tvTurnDownName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout variant with another root type fails
      // here even when every child view was found.
      return new ActivityAssessmentDetailsBinding((ConstraintLayout) rootView, btSave, btSubmit,
          btTurnDown, con1, con2, con3, binddrive1, ivFinish, laRlToolbar, recyclerDatda, tv1,
          tvPassCheck, tvRejectReason, tvResetSubmit, tvStep, tvTenPoints, tvTime, tvTitle,
          tvTitleTop, tvTurnDownName);
    }
    // getResourceName turns the failing integer id into a readable package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
