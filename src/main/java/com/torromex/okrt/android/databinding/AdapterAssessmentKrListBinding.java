/*
 * Holds direct references to the root ConstraintLayout and the three TextViews of the
 * adapter_assessment_kr_list layout, so each is looked up only once. Both inflate overloads build
 * the view tree and pass it to bind, which finds each child by ID and then calls the private
 * constructor. bind also works on a tree that was inflated elsewhere.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterAssessmentKrListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKrPosition;

  @NonNull
  public final TextView tvMonthAssessmentContent;

  private AdapterAssessmentKrListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvKrPosition,
      @NonNull TextView tvMonthAssessmentContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvKrPosition = tvKrPosition;
    this.tvMonthAssessmentContent = tvMonthAssessmentContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAssessmentKrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAssessmentKrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching happens below, and parent is dereferenced only when attachToParent
    // is true, so a null parent is accepted only with false.
    View root = inflater.inflate(R.layout.adapter_assessment_kr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAssessmentKrListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break keeps the first ID that was not
    // found. For example, a missing tv_kr_position puts that ID's resource name in the exception
    // message.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_kr_position;
      TextView tvKrPosition = rootView.findViewById(id);
      if (tvKrPosition == null) {
        break missingId;
      }

      id = R.id.tv_month_assessment_content;
      TextView tvMonthAssessmentContent = rootView.findViewById(id);
      if (tvMonthAssessmentContent == null) {
        break missingId;
      }

      return new AdapterAssessmentKrListBinding((ConstraintLayout) rootView, tvContent,
          tvKrPosition, tvMonthAssessmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
