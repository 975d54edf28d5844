/*
 * Binds the item_followed_members layout, whose root is a LinearLayout holding one required image
 * view. inflate builds the tree and passes it to bind, and bind finds head_img, reuses the root as
 * topicItem, and constructs the binding, throwing with the missing id's name if head_img is
 * absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ItemFollowedMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final LinearLayout topicItem;

  private ItemFollowedMembersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView headImg, @NonNull LinearLayout topicItem) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.topicItem = topicItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowedMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_followed_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowedMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      // No lookup is needed: topicItem is the root itself, so topicItem and getRoot return the
      // same object.
      LinearLayout topicItem = (LinearLayout) rootView;

      return new ItemFollowedMembersBinding((LinearLayout) rootView, headImg, topicItem);
    }
    // Only head_img can fail, so this path always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
