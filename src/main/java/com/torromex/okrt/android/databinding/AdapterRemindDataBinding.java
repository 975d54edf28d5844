/*
 * Wraps the adapter_remind_data layout, whose root is a RelativeLayout holding two text views.
 * inflate creates the tree and passes it to bind. bind looks up both children and builds the
 * binding only if neither is null. Otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * A view binding class for the layout file {@code adapter_remind_data.xml}.
 * This class provides access to the views defined in the XML layout through properties.
 */
public final class AdapterRemindDataBinding implements ViewBinding {
  /**
   * The root type here is RelativeLayout, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDataNum;

  @NonNull
  public final TextView tvDataTitle;

  private AdapterRemindDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDataNum, @NonNull TextView tvDataTitle) {
    this.rootView = rootView;
    this.tvDataNum = tvDataNum;
    this.tvDataTitle = tvDataTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRemindDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRemindDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, which keeps the return value equal to the inflated root;
    // addView attaches it afterwards if asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_remind_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRemindDataBinding bind(@NonNull View rootView) {
    int id;
    // tv_data_num is tried first, so if both children are absent the message names tv_data_num.
    missingId: {
      id = R.id.tv_data_num;
      TextView tvDataNum = (TextView) rootView.findViewById(id);
      if (tvDataNum == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      TextView tvDataTitle = (TextView) rootView.findViewById(id);
      if (tvDataTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the layout's top view to be a
      // RelativeLayout.
      return new AdapterRemindDataBinding((RelativeLayout) rootView, tvDataNum, tvDataTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
