/*
 * Holds typed references to three image views, a text view and the RelativeLayout root of the
 * adapter_target_file layout. inflate builds the layout detached and passes its root to bind. bind
 * finds the child views by id in order and reuses the root as rlItemFile instead of searching for
 * it. bind returns a holder only if all four lookups succeed; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterTargetFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileChoose;

  @NonNull
  public final ImageView ivFileMore;

  @NonNull
  public final ImageView ivFileType;

  /**
   * Points to the same RelativeLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rlItemFile;

  @NonNull
  public final TextView tvFileName;

  private AdapterTargetFileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileChoose, @NonNull ImageView ivFileMore, @NonNull ImageView ivFileType,
      @NonNull RelativeLayout rlItemFile, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivFileChoose = ivFileChoose;
    this.ivFileMore = ivFileMore;
    this.ivFileType = ivFileType;
    this.rlItemFile = rlItemFile;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTargetFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTargetFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. If attachToParent is true, the root is
    // added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.adapter_target_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTargetFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four id lookups can fail. If iv_file_more and tv_file_name are both missing, the error names
    // iv_file_more, since it is checked earlier.
    missingId: {
      id = R.id.iv_file_choose;
      ImageView ivFileChoose = rootView.findViewById(id);
      if (ivFileChoose == null) {
        break missingId;
      }

      id = R.id.iv_file_more;
      ImageView ivFileMore = rootView.findViewById(id);
      if (ivFileMore == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      ImageView ivFileType = rootView.findViewById(id);
      if (ivFileType == null) {
        break missingId;
      }

      // Uses the root directly instead of a lookup, so id is not updated here. A
      // ClassCastException follows if the root is not a RelativeLayout.
      RelativeLayout rlItemFile = (RelativeLayout) rootView;

      // This lookup sets id to tv_file_name, so a failure here reports that id and not one left
      // from the image lookups.
      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      return new AdapterTargetFileBinding((RelativeLayout) rootView, ivFileChoose, ivFileMore,
          ivFileType, rlItemFile, tvFileName);
    }
    // Only reached after a break from one of the four lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
