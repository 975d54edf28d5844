/*
 * Binds the item_mile_post_list layout to typed fields for its ConstraintLayout root and nine
 * named child views. inflate creates the tree and hands it to bind. bind walks the IDs in a fixed
 * order and gives up at the first one that is absent. clMileListItem is the root itself rather
 * than a looked-up child, so the root is held in two fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemMilePostListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind assigns it from the root with a cast, not from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clMileListItem;

  @NonNull
  public final ImageFilterView ifvHeadImg;

  @NonNull
  public final ImageView ivStatus;

  /**
   * The field is typed as a plain View, so callers get only View methods on it, such as visibility
   * and background, without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemMilePostListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMileListItem, @NonNull ImageFilterView ifvHeadImg,
      @NonNull ImageView ivStatus, @NonNull View line, @NonNull LinearLayout llStatus,
      @NonNull TextView tvDate, @NonNull TextView tvLabel, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clMileListItem = clMileListItem;
    this.ifvHeadImg = ifvHeadImg;
    this.ivStatus = ivStatus;
    this.line = line;
    this.llStatus = llStatus;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMilePostListBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so it stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMilePostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // the view bind needs; the parent's layout params are still applied.
    View root = inflater.inflate(R.layout.item_mile_post_list, parent, false);
    // Attaching is done here by hand and dereferences parent, so a caller passing true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMilePostListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before the first ID is tried.
      ConstraintLayout clMileListItem = (ConstraintLayout) rootView;

      id = R.id.ifv_head_img;
      ImageFilterView ifvHeadImg = rootView.findViewById(id);
      if (ifvHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.line;
      // A View lookup accepts any view with this ID, whatever its class; the typed lookups around
      // it fail with ClassCastException if the found view is of the wrong class.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reaching here means all nine lookups returned non-null; tv_user_name, the last one
      // checked, is reported only if every earlier ID was found.
      return new ItemMilePostListBinding((ConstraintLayout) rootView, clMileListItem, ifvHeadImg,
          ivStatus, line, llStatus, tvDate, tvLabel, tvStatus, tvTitle, tvUserName);
    }
    // Example: with iv_status and tv_date both missing, the walk stops at iv_status, so only that
    // ID's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
