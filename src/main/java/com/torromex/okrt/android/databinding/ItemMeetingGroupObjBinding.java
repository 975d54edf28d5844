package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * The type Item meeting group obj binding.
 */
public final class ItemMeetingGroupObjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageFilterView here, while ItemMeetingGroupKrBinding binds the same icon_default id as a
   * TextView. A wrong type in this layout throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView iconDefault;

  @NonNull
  public final ImageView iconDesc;

  /**
   * The layout root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout itemMeetingOkr;

  @NonNull
  public final TextView okrDesc;

  @NonNull
  public final TextView okrName;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvAdopted;

  private ItemMeetingGroupObjBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView iconDefault, @NonNull ImageView iconDesc,
      @NonNull ConstraintLayout itemMeetingOkr, @NonNull TextView okrDesc,
      @NonNull TextView okrName, @NonNull RelativeLayout rlIcon, @NonNull TextView tvAdopted) {
    this.rootView = rootView;
    this.iconDefault = iconDefault;
    this.iconDesc = iconDesc;
    this.itemMeetingOkr = itemMeetingOkr;
    this.okrDesc = okrDesc;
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
   * Inflate item meeting group obj binding.
   *
   * @param inflater the inflater
   * @return the item meeting group obj binding
   */
  @NonNull
  public static ItemMeetingGroupObjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item meeting group obj binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item meeting group obj binding
   */
  @NonNull
  public static ItemMeetingGroupObjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_meeting_group_obj, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item meeting group obj binding.
   *
   * @param rootView the root view
   * @return the item meeting group obj binding
   */
  @NonNull
  public static ItemMeetingGroupObjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. Only the first missing id is reported.
      id = R.id.icon_default;
      ImageFilterView iconDefault = rootView.findViewById(id);
      if (iconDefault == null) {
        break missingId;
      }

      id = R.id.icon_desc;
      ImageView iconDesc = rootView.findViewById(id);
      if (iconDesc == null) {
        break missingId;
      }

      // The root cast comes after icon_default and icon_desc are found. A non-ConstraintLayout
      // root throws ClassCastException at this point.
      ConstraintLayout itemMeetingOkr = (ConstraintLayout) rootView;

      id = R.id.okr_desc;
      TextView okrDesc = rootView.findViewById(id);
      if (okrDesc == null) {
        break missingId;
      }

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

      return new ItemMeetingGroupObjBinding((ConstraintLayout) rootView, iconDefault, iconDesc,
          itemMeetingOkr, okrDesc, okrName, rlIcon, tvAdopted);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
