/*
 * Binds the double_list_selected_dialog layout, rooted in a LinearLayout, to two TextViews and two
 * DropDownView fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the four views in order and throws a NullPointerException naming the first absent id. Only
 * when all four are present does the private constructor store them.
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
import com.torromex.okrt.android.view.DropDownView;

public final class DoubleListSelectedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectCancle;

  @NonNull
  public final TextView selectCommit;

  /**
   * Typed as DropDownView, so the view under select_list_one must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final DropDownView selectListOne;

  @NonNull
  public final DropDownView selectListTwo;

  private DoubleListSelectedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectCancle, @NonNull TextView selectCommit,
      @NonNull DropDownView selectListOne, @NonNull DropDownView selectListTwo) {
    this.rootView = rootView;
    this.selectCancle = selectCancle;
    this.selectCommit = selectCommit;
    this.selectListOne = selectListOne;
    this.selectListTwo = selectListTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleListSelectedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleListSelectedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is what comes back. When attachToParent
    // is true, the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.double_list_selected_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleListSelectedDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_cancle;
      TextView selectCancle = rootView.findViewById(id);
      if (selectCancle == null) {
        break missingId;
      }

      id = R.id.select_commit;
      TextView selectCommit = rootView.findViewById(id);
      if (selectCommit == null) {
        break missingId;
      }

      id = R.id.select_list_one;
      DropDownView selectListOne = rootView.findViewById(id);
      if (selectListOne == null) {
        break missingId;
      }

      id = R.id.select_list_two;
      DropDownView selectListTwo = rootView.findViewById(id);
      if (selectListTwo == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null; the cast requires a LinearLayout root.
      return new DoubleListSelectedDialogBinding((LinearLayout) rootView, selectCancle,
          selectCommit, selectListOne, selectListTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
