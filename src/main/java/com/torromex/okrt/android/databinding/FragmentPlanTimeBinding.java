/*
 * Binds the fragment_plan_time layout, a LinearLayout root holding a RecyclerView and a TextView.
 * Inflating or binding an existing root both go through bind, which checks the two ids in order
 * and throws a NullPointerException naming the first one missing.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class FragmentPlanTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final TextView tvAddTime;

  private FragmentPlanTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDataList, @NonNull TextView tvAddTime) {
    this.rootView = rootView;
    this.rvDataList = rvDataList;
    this.tvAddTime = tvAddTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is handled below so that bind always receives
    // the layout's root.
    View root = inflater.inflate(R.layout.fragment_plan_time, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanTimeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id holding its id; if rv_data_list is absent, tv_add_time is
    // never looked up.
    missingId: {
      id = R.id.rv_data_list;
      RecyclerView rvDataList = rootView.findViewById(id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = rootView.findViewById(id);
      if (tvAddTime == null) {
        break missingId;
      }

      // Unlike most layouts in this set, this root must be a LinearLayout, or the cast throws a
      // ClassCastException.
      return new FragmentPlanTimeBinding((LinearLayout) rootView, rvDataList, tvAddTime);
    }
    // Turns the failed id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
