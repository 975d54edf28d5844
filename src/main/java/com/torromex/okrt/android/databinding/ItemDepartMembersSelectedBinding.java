/*
 * Binds the item_depart_members_selected layout, rooted at a LinearLayoutCompat, to a head image
 * and two text views. The inflate overloads create the view tree and delegate to bind. bind
 * resolves each child by ID in turn and either returns the filled holder or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ItemDepartMembersSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView tvDepartImg;

  @NonNull
  public final TextView userName;

  private ItemDepartMembersSelectedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageFilterView headImg, @NonNull TextView tvDepartImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tvDepartImg = tvDepartImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartMembersSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartMembersSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind still receives the inflated item root rather than the
    // parent. Attaching is done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_depart_members_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartMembersSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so the exception after this block reports
    // exactly the child that was null. For example, it names user_name when head_img and
    // tv_depart_img were both found.
    missingId: {
      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tv_depart_img;
      TextView tvDepartImg = rootView.findViewById(id);
      if (tvDepartImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all three children exist. The cast assumes the layout root is a
      // LinearLayoutCompat and throws ClassCastException otherwise.
      return new ItemDepartMembersSelectedBinding((LinearLayoutCompat) rootView, headImg,
          tvDepartImg, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
