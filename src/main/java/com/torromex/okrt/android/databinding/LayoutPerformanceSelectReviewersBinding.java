/*
 * Binds the view tree of layout_performance_select_reviewers, whose root is a LinearLayout, to
 * typed fields for its five required children. inflate builds the tree and passes the root to
 * bind. bind checks each id in turn from rv to tv_title. It throws a NullPointerException naming
 * the first missing one, or else returns a binding holding all five.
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

public final class LayoutPerformanceSelectReviewersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stvSelect;

  @NonNull
  public final TextView tvMemberNum;

  /**
   * Unlike tvMemberNum, this field and tvTitle are typed as SuperTextView. The views under these
   * ids must be SuperTextView instances, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SuperTextView tvPosition;

  @NonNull
  public final SuperTextView tvTitle;

  private LayoutPerformanceSelectReviewersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull SuperTextView stvSelect, @NonNull TextView tvMemberNum,
      @NonNull SuperTextView tvPosition, @NonNull SuperTextView tvTitle) {
    this.rootView = rootView;
    this.rv = rv;
    this.stvSelect = stvSelect;
    this.tvMemberNum = tvMemberNum;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerformanceSelectReviewersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the root is neither attached
    // nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerformanceSelectReviewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_performance_select_reviewers, parent, false);
    if (attachToParent) {
      // Runs only when asked to attach. The root is added after inflating, so the returned binding
      // wraps the layout's root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerformanceSelectReviewersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stv_select;
      SuperTextView stvSelect = rootView.findViewById(id);
      if (stvSelect == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = rootView.findViewById(id);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_position;
      SuperTextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SuperTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPerformanceSelectReviewersBinding((LinearLayout) rootView, rv, stvSelect,
          tvMemberNum, tvPosition, tvTitle);
    }
    // Turns the failing id into its resource name so the message identifies the view, for example
    // tv_member_num when that lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
