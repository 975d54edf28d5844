/*
 * Gives typed access to the three child views of the his_progress_item_item layout under a
 * LinearLayout root. The inflate methods inflate the layout and pass it to bind. bind looks up
 * each view and throws naming the first one absent, then stores all three in final fields.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class HisProgressItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hisProgressContextItemItem;

  @NonNull
  public final ImageFilterView hisProgressHeadItemItem;

  @NonNull
  public final TextView hisProgressNameItemItem;

  /**
   * Private, so only bind creates instances, after each of the three lookups has succeeded.
   */
  private HisProgressItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hisProgressContextItemItem, @NonNull ImageFilterView hisProgressHeadItemItem,
      @NonNull TextView hisProgressNameItemItem) {
    this.rootView = rootView;
    this.hisProgressContextItemItem = hisProgressContextItemItem;
    this.hisProgressHeadItemItem = hisProgressHeadItemItem;
    this.hisProgressNameItemItem = hisProgressNameItemItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HisProgressItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HisProgressItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout root, not the parent, reaches bind. Attaching is
    // done separately below when requested, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.his_progress_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HisProgressItemItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id naming that view. A lookup of the wrong class
    // throws ClassCastException on assignment instead.
    missingId: {
      id = R.id.his_progress_context_item_item;
      TextView hisProgressContextItemItem = rootView.findViewById(id);
      if (hisProgressContextItemItem == null) {
        break missingId;
      }

      id = R.id.his_progress_head_item_item;
      ImageFilterView hisProgressHeadItemItem = rootView.findViewById(id);
      if (hisProgressHeadItemItem == null) {
        break missingId;
      }

      id = R.id.his_progress_name_item_item;
      TextView hisProgressNameItemItem = rootView.findViewById(id);
      if (hisProgressNameItemItem == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new HisProgressItemItemBinding((LinearLayout) rootView, hisProgressContextItemItem,
          hisProgressHeadItemItem, hisProgressNameItemItem);
    }
    // getResourceName turns the id into its full resource name and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
