/*
 * Binds the adapter_colleague layout and exposes its root ConstraintLayout plus sixteen children
 * found by ID: a Group, an ImageFilterView, ten TextViews and four plain Views. The inflate
 * overloads create the tree and pass it to bind, which looks up the children in field order. bind
 * returns a binding only when all sixteen exist; the first missing one aborts with a
 * NullPointerException naming its ID. Every field is final and assigned once by the private
 * constructor.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterColleagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to all the views it references in
   * the layout. This lets those views be shown or hidden together through this one field.
   */
  @NonNull
  public final Group expandOrClose;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView tvBehavioralAssessmentContent;

  @NonNull
  public final TextView tvBehavioralAssessmentTitle;

  @NonNull
  public final TextView tvGeneralAssessmentContent;

  @NonNull
  public final TextView tvGeneralAssessmentTitle;

  /**
   * 评价
   */
  @NonNull
  public final TextView tvMonthAssessment;

  @NonNull
  public final TextView tvMonthAssessmentContent;

  @NonNull
  public final TextView tvOkrAssessmentContent;

  @NonNull
  public final TextView tvOkrAssessmentTitle;

  @NonNull
  public final TextView tvOneselefName;

  @NonNull
  public final TextView tvOnselfStatus;

  /**
   * view1 to view4 are typed only as View, so callers get no widget-specific methods on them
   * without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Parameters follow the field order and the lookup order in bind. Ten of them share the TextView
   * type, so swapping two arguments here would still compile and bind the wrong views.
   */
  private AdapterColleagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group expandOrClose, @NonNull ImageFilterView headImg,
      @NonNull TextView tvBehavioralAssessmentContent,
      @NonNull TextView tvBehavioralAssessmentTitle,
      @NonNull TextView tvGeneralAssessmentContent,
      @NonNull TextView tvGeneralAssessmentTitle, @NonNull TextView tvMonthAssessment,
      @NonNull TextView tvMonthAssessmentContent,
      @NonNull TextView tvOkrAssessmentContent, @NonNull TextView tvOkrAssessmentTitle,
      @NonNull TextView tvOneselefName, @NonNull TextView tvOnselfStatus, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.expandOrClose = expandOrClose;
    this.headImg = headImg;
    this.tvBehavioralAssessmentContent = tvBehavioralAssessmentContent;
    this.tvBehavioralAssessmentTitle = tvBehavioralAssessmentTitle;
    this.tvGeneralAssessmentContent = tvGeneralAssessmentContent;
    this.tvGeneralAssessmentTitle = tvGeneralAssessmentTitle;
    this.tvMonthAssessment = tvMonthAssessment;
    this.tvMonthAssessmentContent = tvMonthAssessmentContent;
    this.tvOkrAssessmentContent = tvOkrAssessmentContent;
    this.tvOkrAssessmentTitle = tvOkrAssessmentTitle;
    this.tvOneselefName = tvOneselefName;
    this.tvOnselfStatus = tvOnselfStatus;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params. addView below
    // attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_colleague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterColleagueBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it at the first ID not found. For
    // example, if only view3 is absent, the fourteen earlier lookups pass, the block exits at
    // view3, and the message names view3.
    missingId: {
      id = R.id.expand_or_close;
      Group expandOrClose = rootView.findViewById(id);
      if (expandOrClose == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tv_behavioral_assessment_content;
      TextView tvBehavioralAssessmentContent = rootView.findViewById(id);
      if (tvBehavioralAssessmentContent == null) {
        break missingId;
      }

      id = R.id.tv_behavioral_assessment_title;
      TextView tvBehavioralAssessmentTitle = rootView.findViewById(id);
      if (tvBehavioralAssessmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_general_assessment_content;
      TextView tvGeneralAssessmentContent = rootView.findViewById(id);
      if (tvGeneralAssessmentContent == null) {
        break missingId;
      }

      id = R.id.tv_general_assessment_title;
      TextView tvGeneralAssessmentTitle = rootView.findViewById(id);
      if (tvGeneralAssessmentTitle == null) {
        break missingId;
      }

      // A new required view needs both a lookup in this sequence and a constructor argument in the
      // matching position, or the fields and the views they hold fall out of step.
      id = R.id.tv_month_assessment;
      TextView tvMonthAssessment = rootView.findViewById(id);
      if (tvMonthAssessment == null) {
        break missingId;
      }

      id = R.id.tv_month_assessment_content;
      TextView tvMonthAssessmentContent = rootView.findViewById(id);
      if (tvMonthAssessmentContent == null) {
        break missingId;
      }

      id = R.id.tv_okr_assessment_content;
      TextView tvOkrAssessmentContent = rootView.findViewById(id);
      if (tvOkrAssessmentContent == null) {
        break missingId;
      }

      id = R.id.tv_okr_assessment_title;
      TextView tvOkrAssessmentTitle = rootView.findViewById(id);
      if (tvOkrAssessmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_oneselef_name;
      TextView tvOneselefName = rootView.findViewById(id);
      if (tvOneselefName == null) {
        break missingId;
      }

      id = R.id.tv_onself_status;
      TextView tvOnselfStatus = rootView.findViewById(id);
      if (tvOnselfStatus == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null, which is what makes every field
      // non-null. The cast requires the layout root to be a ConstraintLayout.
      return new AdapterColleagueBinding((ConstraintLayout) rootView, expandOrClose, headImg,
          tvBehavioralAssessmentContent, tvBehavioralAssessmentTitle, tvGeneralAssessmentContent,
          tvGeneralAssessmentTitle, tvMonthAssessment, tvMonthAssessmentContent,
          tvOkrAssessmentContent, tvOkrAssessmentTitle, tvOneselefName, tvOnselfStatus, view1,
          view2, view3, view4);
    }
    // getResourceName converts the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
