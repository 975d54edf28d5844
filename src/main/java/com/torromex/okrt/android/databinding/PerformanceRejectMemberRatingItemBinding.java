/*
 * Binds the performance_reject_member_rating_item layout, whose LinearLayout root holds a
 * RecyclerView, a SuperTextView and a TextView. inflate builds the tree and calls bind. bind finds
 * rv, stv_num and tv_name by id in that order and throws a NullPointerException naming the first
 * missing one. Otherwise it returns a holder whose final fields keep those views.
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

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;

public final class PerformanceRejectMemberRatingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stvNum;

  @NonNull
  public final TextView tvName;

  private PerformanceRejectMemberRatingItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull SuperTextView stvNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rv = rv;
    this.stvNum = stvNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceRejectMemberRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceRejectMemberRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.performance_reject_member_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceRejectMemberRatingItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // A view found under this id is accepted only if it is a RecyclerView; any other type fails
      // the assignment with ClassCastException.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stv_num;
      SuperTextView stvNum = rootView.findViewById(id);
      if (stvNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new PerformanceRejectMemberRatingItemBinding((LinearLayout) rootView, rv, stvNum,
          tvName);
    }
    // getResourceName turns the stored id into its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
