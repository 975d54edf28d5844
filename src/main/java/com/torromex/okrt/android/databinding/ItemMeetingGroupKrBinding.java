package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * The type Item meeting group kr binding.
 */
public final class ItemMeetingGroupKrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView here, while ItemMeetingGroupObjBinding binds the same icon_default id as an
   * ImageFilterView. Each binding must match its own layout.
   */
  @NonNull
  public final TextView iconDefault;

  /**
   * The layout root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout itemGroupKr;

  @NonNull
  public final TextView okrName;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvAdopted;

  private ItemMeetingGroupKrBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iconDefault, @NonNull ConstraintLayout itemGroupKr,
      @NonNull TextView okrName, @NonNull RelativeLayout rlIcon, @NonNull TextView tvAdopted) {
    this.rootView = rootView;
    this.iconDefault = iconDefault;
    this.itemGroupKr = itemGroupKr;
    this.okrName = okrName;
    this.rlIcon = rlIcon;
    this.tvAdopted = tvAdopted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item meeting group kr binding.
   *
   * @param inflater the inflater
   * @return the item meeting group kr binding
   */
  @NonNull
  public static ItemMeetingGroupKrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item meeting group kr binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item meeting group kr binding
   */
  @NonNull
  public static ItemMeetingGroupKrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned. The parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.item_meeting_group_kr, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item meeting group kr binding.
   *
   * @param rootView the root view
   * @return the item meeting group kr binding
   */
  @NonNull
  public static ItemMeetingGroupKrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order, so a missing icon_default is reported before any later id.
      id = R.id.icon_default;
      TextView iconDefault = rootView.findViewById(id);
      if (iconDefault == null) {
        break missingId;
      }

      // This root cast sits between lookups. A wrong root type throws ClassCastException only if
      // icon_default was found first.
      ConstraintLayout itemGroupKr = (ConstraintLayout) rootView;

      id = R.id.okr_name;
      TextView okrName = rootView.findViewById(id);
      if (okrName == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = rootView.findViewById(id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_adopted;
      TextView tvAdopted = rootView.findViewById(id);
      if (tvAdopted == null) {
        break missingId;
      }

      return new ItemMeetingGroupKrBinding((ConstraintLayout) rootView, iconDefault, itemGroupKr,
          okrName, rlIcon, tvAdopted);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
