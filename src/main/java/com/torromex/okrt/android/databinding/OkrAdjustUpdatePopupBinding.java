/*
 * Binds the views of the okr_adjust_update_popup layout to typed fields: a LinearLayout root, two
 * TextViews and a NestedRecycleview. Both inflate methods end in bind. Callers that already hold
 * an inflated root can also call bind directly. bind looks up each child by ID in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. Once built, an instance
 * only keeps the references it was given and never looks them up again.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class OkrAdjustUpdatePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final NestedRecycleview okrAdjustPopup;

  private OkrAdjustUpdatePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView complete, @NonNull NestedRecycleview okrAdjustPopup) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.okrAdjustPopup = okrAdjustPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkrAdjustUpdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkrAdjustUpdatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // while still returning the layout's own root, which bind needs. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.okr_adjust_update_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkrAdjustUpdatePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves the ID that failed in it for the
    // message at the end. ca_cancel is checked first, then complete, then okr_adjust_popup.
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.okr_adjust_popup;
      NestedRecycleview okrAdjustPopup = rootView.findViewById(id);
      if (okrAdjustPopup == null) {
        break missingId;
      }

      return new OkrAdjustUpdatePopupBinding((LinearLayout) rootView, caCancel, complete,
          okrAdjustPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
