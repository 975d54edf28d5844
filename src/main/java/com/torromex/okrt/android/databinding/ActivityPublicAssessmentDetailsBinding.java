/*
 * Inflates the public assessment details layout, or binds one already inflated, and exposes its
 * views as typed fields. bind looks up twelve views by id in alphabetical order and throws with
 * the first missing id. conRoot is not looked up but is the root itself, so conRoot and getRoot()
 * return the same LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torromex.okrt.android.R;

/**
 * Views of activity_public_assessment_details, one assessment: the title bar with its menu, the
 * state, period and days left, the restart button, and the people assessed with the filter and add
 * buttons. The root, conRoot, is the parent the filter panel is shown over. Every field is
 * non-null; bind throws naming the first view missing.
 */
public final class ActivityPublicAssessmentDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assessmentScreen;

  /**
   * Same object as rootView; having no lookup of its own, it can never be the missing view named
   * by bind.
   */
  @NonNull
  public final LinearLayout conRoot;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAssessmentMenu;

  @NonNull
  public final TextView tvRemainingDay;

  @NonNull
  public final TextView tvReset;

  /**
   * tvStep and tvStepTitle, like tvTitle and tvTitleAssessment, are distinct ids even though one
   * name extends the other; bind checks each separately, the shorter one first.
   */
  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAssessment;

  /**
   * Private so that only bind builds an instance; conRoot is third, after assessmentScreen,
   * matching field order, and bind passes the root for both the first and third arguments.
   */
  private ActivityPublicAssessmentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assessmentScreen,
      @NonNull LinearLayout conRoot,
      @NonNull ImageView ivAdd,
      @NonNull ImageView ivFinish,
      @NonNull RecyclerView recycler,
      @NonNull TextView tvAssessmentMenu,
      @NonNull TextView tvRemainingDay,
      @NonNull TextView tvReset,
      @NonNull TextView tvStep,
      @NonNull TextView tvStepTitle,
      @NonNull TextView tvTime,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTitleAssessment) {
    this.rootView = rootView;
    this.assessmentScreen = assessmentScreen;
    this.conRoot = conRoot;
    this.ivAdd = ivAdd;
    this.ivFinish = ivFinish;
    this.recycler = recycler;
    this.tvAssessmentMenu = tvAssessmentMenu;
    this.tvRemainingDay = tvRemainingDay;
    this.tvReset = tvReset;
    this.tvStep = tvStep;
    this.tvStepTitle = tvStepTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleAssessment = tvTitleAssessment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicAssessmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout parameters from the layout are dropped until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicAssessmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from it;
    // it is added by hand only when asked, and bind runs either way.
    View root = inflater.inflate(R.layout.activity_public_assessment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicAssessmentDetailsBinding bind(@NonNull View rootView) {
    // The first view not found, or of another type, is named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id holding that lookup, skipping the return
    // and reaching the throw; if both iv_add and tv_time are absent, iv_add is reported.
    missingId: {
      id = R.id.assessment_screen;
      // findViewById searches rootView and all its descendants; the assignment casts the result,
      // so a view of another class under this id throws ClassCastException instead.
      ImageView assessmentScreen = rootView.findViewById(id);
      if (assessmentScreen == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_assessment_menu;
      TextView tvAssessmentMenu = rootView.findViewById(id);
      if (tvAssessmentMenu == null) {
        break missingId;
      }

      id = R.id.tv_remaining_day;
      TextView tvRemainingDay = rootView.findViewById(id);
      if (tvRemainingDay == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = rootView.findViewById(id);
      if (tvStepTitle == null) {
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

      id = R.id.tv_title_assessment;
      TextView tvTitleAssessment = rootView.findViewById(id);
      if (tvTitleAssessment == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so conRoot is filled whatever id the root
      // carries; this cast runs only after all twelve lookups succeed.
      LinearLayout conRoot = (LinearLayout) rootView;

      return new ActivityPublicAssessmentDetailsBinding((LinearLayout) rootView, assessmentScreen, conRoot, ivAdd, ivFinish, recycler, tvAssessmentMenu, tvRemainingDay, tvReset, tvStep, tvStepTitle, tvTime, tvTitle, tvTitleAssessment);
    }
    // The id still in place is the one that failed; getResourceName gives its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
