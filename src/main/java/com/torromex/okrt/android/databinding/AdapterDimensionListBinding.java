/*
 * Gives typed access to the views of one row layout: a title TextView, a content TextView and a
 * plain View. Either inflate overload inflates the layout and hands the new root to bind, and bind
 * can also be called on a root that already exists. bind looks up each child by id and throws as
 * soon as one is absent.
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

/**
 * 维度选项
 */
public final class AdapterDimensionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAssessmentTitle;

  @NonNull
  public final TextView tvMonthAssessmentContent;

  @NonNull
  public final View view1;

  private AdapterDimensionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAssessmentTitle, @NonNull TextView tvMonthAssessmentContent,
      @NonNull View view1) {
    this.rootView = rootView;
    this.tvAssessmentTitle = tvAssessmentTitle;
    this.tvMonthAssessmentContent = tvMonthAssessmentContent;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDimensionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDimensionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while inflate still
    // returns the row's own root. With attachToRoot true, inflate would return parent, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.adapter_dimension_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDimensionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so a break out of this block leaves it naming the
    // first child that was not found.
    missingId: {
      id = R.id.tv_assessment_title;
      TextView tvAssessmentTitle = rootView.findViewById(id);
      if (tvAssessmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_assessment_content;
      TextView tvMonthAssessmentContent = rootView.findViewById(id);
      if (tvMonthAssessmentContent == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new AdapterDimensionListBinding((ConstraintLayout) rootView, tvAssessmentTitle,
          tvMonthAssessmentContent, view1);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
