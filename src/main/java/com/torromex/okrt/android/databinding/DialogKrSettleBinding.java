/*
 * Binds the dialog_kr_settle layout to typed view references without data binding. It inflates the
 * layout, looks up three text views by id (cancel, delete and modify) and holds them together with
 * the LinearLayout root. bind throws as soon as one view is missing, so a returned instance always
 * has all three references non-null.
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

public final class DialogKrSettleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView tvDeleteKr;

  @NonNull
  public final TextView tvModify;

  private DialogKrSettleBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull TextView tvDeleteKr, @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.tvDeleteKr = tvDeleteKr;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKrSettleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKrSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the view by hand, so the binding always wraps the
    // layout's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kr_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKrSettleBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // The lookups run in order and stop at the first miss, leaving id set to that view's id.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_kr;
      TextView tvDeleteKr = rootView.findViewById(id);
      if (tvDeleteKr == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogKrSettleBinding((LinearLayout) rootView, dialogCancel, tvDeleteKr, tvModify);
    }
    // Example: if tv_delete_kr is absent, id still equals R.id.tv_delete_kr and tv_modify is never
    // looked up. The exception message then names tv_delete_kr by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
