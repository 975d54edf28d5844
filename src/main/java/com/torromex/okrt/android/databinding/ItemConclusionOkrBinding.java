/*
 * Gives typed access to the views of the item_conclusion_okr layout, whose root is a LinearLayout.
 * Both inflate overloads create the tree and pass it to bind. bind reuses the root as
 * conclusionOkrItem and looks up eight children by id. It stops with an exception at the first one
 * absent, and otherwise builds the binding through the private constructor. The fields are final
 * and are set only there.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.BadgeViewBlue;
import com.torromex.okrt.android.view.CircularArcProgressView;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class ItemConclusionOkrBinding implements ViewBinding {
  /**
   * Private; callers get it back through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout conclusionOkrItem;

  @NonNull
  public final TextView mainOkrItemKp;

  @NonNull
  public final ConstraintLayout mainOkrItemKpLl;

  @NonNull
  public final NestedRecycleview rvKrs;

  @NonNull
  public final TextView wbContent;

  @NonNull
  public final TextView wbIndex;

  @NonNull
  public final BadgeViewBlue wbKrCount;

  @NonNull
  public final TextView wbObjScore;

  @NonNull
  public final CircularArcProgressView wbProgress;

  /**
   * Called only from bind once all eight lookups have succeeded, so no field is ever null.
   */
  private ItemConclusionOkrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conclusionOkrItem, @NonNull TextView mainOkrItemKp,
      @NonNull ConstraintLayout mainOkrItemKpLl, @NonNull NestedRecycleview rvKrs,
      @NonNull TextView wbContent, @NonNull TextView wbIndex, @NonNull BadgeViewBlue wbKrCount,
      @NonNull TextView wbObjScore, @NonNull CircularArcProgressView wbProgress) {
    this.rootView = rootView;
    this.conclusionOkrItem = conclusionOkrItem;
    this.mainOkrItemKp = mainOkrItemKp;
    this.mainOkrItemKpLl = mainOkrItemKpLl;
    this.rvKrs = rvKrs;
    this.wbContent = wbContent;
    this.wbIndex = wbIndex;
    this.wbKrCount = wbKrCount;
    this.wbObjScore = wbObjScore;
    this.wbProgress = wbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConclusionOkrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not resolved against a
    // container and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConclusionOkrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards if asked; this needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_conclusion_okr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout.
   */
  @NonNull
  public static ItemConclusionOkrBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of another type throws ClassCastException before
      // any id is checked.
      LinearLayout conclusionOkrItem = (LinearLayout) rootView;

      // Example: with main_okr_item_kp_ll absent, this first lookup succeeds, the second fails,
      // and the exception names main_okr_item_kp_ll while rv_krs and the rest are never searched.
      id = R.id.main_okr_item_kp;
      TextView mainOkrItemKp = rootView.findViewById(id);
      if (mainOkrItemKp == null) {
        break missingId;
      }

      id = R.id.main_okr_item_kp_ll;
      ConstraintLayout mainOkrItemKpLl = rootView.findViewById(id);
      if (mainOkrItemKpLl == null) {
        break missingId;
      }

      id = R.id.rv_krs;
      NestedRecycleview rvKrs = rootView.findViewById(id);
      if (rvKrs == null) {
        break missingId;
      }

      id = R.id.wb_content;
      TextView wbContent = rootView.findViewById(id);
      if (wbContent == null) {
        break missingId;
      }

      id = R.id.wb_index;
      TextView wbIndex = rootView.findViewById(id);
      if (wbIndex == null) {
        break missingId;
      }

      id = R.id.wb_kr_count;
      BadgeViewBlue wbKrCount = rootView.findViewById(id);
      if (wbKrCount == null) {
        break missingId;
      }

      id = R.id.wb_obj_score;
      TextView wbObjScore = rootView.findViewById(id);
      if (wbObjScore == null) {
        break missingId;
      }

      id = R.id.wb_progress;
      CircularArcProgressView wbProgress = rootView.findViewById(id);
      if (wbProgress == null) {
        break missingId;
      }

      // rootView is cast again to the same type; both root arguments are the same object.
      return new ItemConclusionOkrBinding((LinearLayout) rootView, conclusionOkrItem, mainOkrItemKp,
          mainOkrItemKpLl, rvKrs, wbContent, wbIndex, wbKrCount, wbObjScore, wbProgress);
    }
    // Only a break reaches here, so id is the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
