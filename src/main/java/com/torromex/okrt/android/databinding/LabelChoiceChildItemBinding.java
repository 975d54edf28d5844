/*
 * Binds one label_choice_child_item row: a LinearLayout root holding a colour ImageFilterView, a
 * selection ImageView and a name TextView. inflate builds the tree and calls bind. bind finds the
 * three children by id in the order ifv_color, iv_selected, tv_label_name, and throws on the first
 * one absent. llChildLabel is the root itself, cast rather than looked up.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LabelChoiceChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ifvColor;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llChildLabel;

  @NonNull
  public final TextView tvLabelName;

  private LabelChoiceChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ifvColor, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llChildLabel, @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.ifvColor = ifvColor;
    this.ivSelected = ivSelected;
    this.llChildLabel = llChildLabel;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelChoiceChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelChoiceChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; attaching happens below so bind receives
    // the row's own LinearLayout.
    View root = inflater.inflate(R.layout.label_choice_child_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelChoiceChildItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ifv_color;
      ImageFilterView ifvColor = rootView.findViewById(id);
      if (ifvColor == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      // Cast after the first two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once ifv_color and iv_selected are both found.
      LinearLayout llChildLabel = (LinearLayout) rootView;

      id = R.id.tv_label_name;
      TextView tvLabelName = rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      return new LabelChoiceChildItemBinding((LinearLayout) rootView, ifvColor, ivSelected,
          llChildLabel, tvLabelName);
    }
    // id still holds the lookup that failed. For example, with ifv_color found but iv_selected
    // missing, id is R.id.iv_selected and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
