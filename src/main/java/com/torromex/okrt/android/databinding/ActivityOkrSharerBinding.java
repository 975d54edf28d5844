/*
 * Binds the five required views of the activity_okr_sharer layout, whose root is a
 * ConstraintLayout, to final fields. The inflate overloads build that layout and pass its root to
 * bind. bind looks up back, iv_add_sharer, rl_title, rv_sharer_list and tv_sharer_title in that
 * order and throws a NullPointerException naming the first one that is missing. Only when all are
 * found does the private constructor store them.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityOkrSharerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivAddSharer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvSharerList;

  @NonNull
  public final TextView tvSharerTitle;

  private ActivityOkrSharerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivAddSharer, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvSharerList, @NonNull TextView tvSharerTitle) {
    this.rootView = rootView;
    this.back = back;
    this.ivAddSharer = ivAddSharer;
    this.rlTitle = rlTitle;
    this.rvSharerList = rvSharerList;
    this.tvSharerTitle = tvSharerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOkrSharerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOkrSharerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the root is added with addView
    // before bind checks its views.
    View root = inflater.inflate(R.layout.activity_okr_sharer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOkrSharerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so each id may sit at any depth, and
      // the first match in the tree is the one bound.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_add_sharer;
      ImageView ivAddSharer = rootView.findViewById(id);
      if (ivAddSharer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_sharer_list;
      RecyclerView rvSharerList = rootView.findViewById(id);
      if (rvSharerList == null) {
        break missingId;
      }

      id = R.id.tv_sharer_title;
      TextView tvSharerTitle = rootView.findViewById(id);
      if (tvSharerTitle == null) {
        break missingId;
      }

      return new ActivityOkrSharerBinding((ConstraintLayout) rootView, back, ivAddSharer, rlTitle,
          rvSharerList, tvSharerTitle);
    }
    // Reached only after a break, so id holds the failed lookup; for a missing list this yields
    // the full name ending in id/rv_sharer_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
