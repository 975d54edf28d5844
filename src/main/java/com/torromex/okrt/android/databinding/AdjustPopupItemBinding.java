/*
 * Holds direct references to the views of the adjust_popup_item layout, whose root is a
 * LinearLayout: two text views, baif and krIndex, and the editable krProgress. inflate builds the
 * layout and hands its root to bind. bind looks up each child by id and returns a binding only
 * when all three are found; otherwise it throws with the resource name of the first missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdjustPopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baif;

  @NonNull
  public final TextView krIndex;

  @NonNull
  public final EditText krProgress;

  private AdjustPopupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView baif,
      @NonNull TextView krIndex, @NonNull EditText krProgress) {
    this.rootView = rootView;
    this.baif = baif;
    this.krIndex = krIndex;
    this.krProgress = krProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, not parent,
    // which is what bind needs. Attaching is then done by hand, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.adjust_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustPopupItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id searched, so a break out of this block reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.baif;
      TextView baif = rootView.findViewById(id);
      if (baif == null) {
        break missingId;
      }

      id = R.id.kr_index;
      TextView krIndex = rootView.findViewById(id);
      if (krIndex == null) {
        break missingId;
      }

      id = R.id.kr_progress;
      EditText krProgress = rootView.findViewById(id);
      if (krProgress == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast.
      return new AdjustPopupItemBinding((LinearLayout) rootView, baif, krIndex, krProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if kr_index is absent, id still holds kr_index when the break fires, and the
    // message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
