/*
 * Binds label_choice_group, whose whole layout is a single TextView; the root and groupLabelName
 * are the same object, so bind needs no child lookups and never reports a missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LabelChoiceGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView groupLabelName;

  private LabelChoiceGroupBinding(@NonNull TextView rootView, @NonNull TextView groupLabelName) {
    this.rootView = rootView;
    this.groupLabelName = groupLabelName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelChoiceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelChoiceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the TextView itself; a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.label_choice_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelChoiceGroupBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would produce a binding
    // holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView groupLabelName = (TextView) rootView;

    return new LabelChoiceGroupBinding((TextView) rootView, groupLabelName);
  }
}
