/*
 * Gives typed access to the item_collo_members_selected layout: a LinearLayoutCompat root holding
 * a head image and a user name. inflate builds the tree and passes it to bind. bind finds the two
 * children by id and returns the binding, or throws naming the first one it could not find.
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

public final class ItemColloMembersSelectedBinding implements ViewBinding {
  /**
   * The same object bind received, held under its concrete type so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances are made only by bind once both children have been found.
   */
  private ItemColloMembersSelectedBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ItemColloMembersSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColloMembersSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_collo_members_selected, parent, false);
    if (attachToParent) {
      // Only when requested; callers that attach the view themselves must pass false or the view
      // would be added twice.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColloMembersSelectedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was just looked
    // up.
    missingId: {
      // If both children are missing, head_img is checked first and is the one named in the error.
      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat after both lookups succeed; any other root type throws
      // ClassCastException.
      return new ItemColloMembersSelectedBinding((LinearLayoutCompat) rootView, headImg, userName);
    }
    // Converts the failing id to its resource name, so the message reads like
    // package:id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
