/*
 * Binds the align_my_item1 layout, whose LinearLayout root doubles as llWaiteAlign, and exposes a
 * head image and a name text view found by id. inflate builds the tree and calls bind. bind needs
 * only two lookups, because the third field is the root itself.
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

public final class AlignMyItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView alignMyHead;

  @NonNull
  public final TextView alignMyNameA;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llWaiteAlign;

  private AlignMyItem1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView alignMyHead, @NonNull TextView alignMyNameA,
      @NonNull LinearLayout llWaiteAlign) {
    this.rootView = rootView;
    this.alignMyHead = alignMyHead;
    this.alignMyNameA = alignMyNameA;
    this.llWaiteAlign = llWaiteAlign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlignMyItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlignMyItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. When attachToParent is true, the
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.align_my_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlignMyItem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // align_my_head is searched first, so it is the one reported when both lookups fail.
      id = R.id.align_my_head;
      ImageFilterView alignMyHead = rootView.findViewById(id);
      if (alignMyHead == null) {
        break missingId;
      }

      id = R.id.align_my_name_a;
      TextView alignMyNameA = rootView.findViewById(id);
      if (alignMyNameA == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot trigger the missing-view error; a root
      // that is not a LinearLayout fails this cast instead.
      LinearLayout llWaiteAlign = (LinearLayout) rootView;

      return new AlignMyItem1Binding((LinearLayout) rootView, alignMyHead, alignMyNameA,
          llWaiteAlign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only align_my_head or align_my_name_a can be named here, because they are the only lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
