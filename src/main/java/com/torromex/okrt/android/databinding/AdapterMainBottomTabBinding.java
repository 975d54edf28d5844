/*
 * Gives typed access to the views of the adapter_main_bottom_tab layout. Both inflate overloads
 * expand that layout and hand its root to bind. bind looks up the badge, text and image children
 * by id and uses the root itself as itemBottom. If any looked-up child is absent, bind throws a
 * NullPointerException naming that id, so any instance it returns holds non-null views.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.BadgeView;

public final class AdapterMainBottomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ConstraintLayout itemBottom;

  @NonNull
  public final TextView itemTextIcon;

  @NonNull
  public final ImageFilterView okrInvite;

  private AdapterMainBottomTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView badgeView, @NonNull ConstraintLayout itemBottom,
      @NonNull TextView itemTextIcon, @NonNull ImageFilterView okrInvite) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.itemBottom = itemBottom;
    this.itemTextIcon = itemTextIcon;
    this.okrInvite = okrInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // attaching; attaching is done separately below, so attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.adapter_main_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainBottomTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before calling findViewById, so a break leaves id naming the view
    // that was not found; a missing item_text_icon, for example, leaves id set to
    // R.id.item_text_icon.
    missingId: {
      id = R.id.badgeView;
      BadgeView badgeView = rootView.findViewById(R.id.badgeView);
      if (badgeView == null) {
        break missingId;
      }

      // itemBottom is the root cast rather than looked up, so the root must be a ConstraintLayout
      // or this throws ClassCastException.
      ConstraintLayout itemBottom = (ConstraintLayout) rootView;

      id = R.id.item_text_icon;
      TextView itemTextIcon = rootView.findViewById(R.id.item_text_icon);
      if (itemTextIcon == null) {
        break missingId;
      }

      id = R.id.okr_invite;
      ImageFilterView okrInvite = rootView.findViewById(R.id.okr_invite);
      if (okrInvite == null) {
        break missingId;
      }

      return new AdapterMainBottomTabBinding((ConstraintLayout) rootView, badgeView, itemBottom,
          itemTextIcon, okrInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
