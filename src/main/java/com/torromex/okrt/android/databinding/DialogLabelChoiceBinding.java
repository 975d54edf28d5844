/*
 * Binds the dialog_label_choice layout to typed views without data binding. It inflates the
 * layout, then looks up the cancel and complete text views and the NestedExpandaleListView by id
 * under a LinearLayoutCompat root. bind stops at the first view it cannot find and throws with
 * that view's resource name, so any instance it returns has all three fields set.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedExpandaleListView;

public final class DialogLabelChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final NestedExpandaleListView labelList;

  private DialogLabelChoiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView caCancel, @NonNull TextView complete,
      @NonNull NestedExpandaleListView labelList) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.labelList = labelList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so the returned binding always
    // wraps the layout's root. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_label_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelChoiceBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // Each lookup overwrites id before searching, so on a break id names the first missing view.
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

      id = R.id.label_list;
      // The result is assigned to NestedExpandaleListView, so a view with this id of another type
      // fails the cast instead of returning null.
      NestedExpandaleListView labelList = rootView.findViewById(id);
      if (labelList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat.
      return new DialogLabelChoiceBinding((LinearLayoutCompat) rootView, caCancel, complete,
          labelList);
    }
    // Example: if label_list is the only missing view, both earlier lookups succeed, and the
    // message carries the resource name of R.id.label_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
