/*
 * Binds the item_read_status_members layout to typed references for a user's avatar and name under
 * a LinearLayoutCompat root. inflate creates the tree and calls bind, which looks up both children
 * by id and stores them in final fields.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemReadStatusMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView userName;

  private ItemReadStatusMembersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageFilterView headImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadStatusMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only layout parameters come from the parent during inflation. addView then attaches the root
   * when asked, throwing NullPointerException if parent is null.
   */
  @NonNull
  public static ItemReadStatusMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_read_status_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadStatusMembersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // head_img is looked up before user_name, and whichever is missing first leaves its id in id
    // when the block exits.
    missingId: {
      id = R.id.head_img;
      ImageFilterView headImg = (ImageFilterView) rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root that is not a
      // LinearLayoutCompat throws ClassCastException at this point.
      return new ItemReadStatusMembersBinding((LinearLayoutCompat) rootView, headImg, userName);
    }
    // For instance, if only user_name is missing, id equals R.id.user_name and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
