/*
 * Gives typed access to the update_dialog_progress layout, a LinearLayout holding a TextView and a
 * ProgressBar. inflate builds the layout and forwards its root to bind, which finds both children
 * by ID before constructing the binding, or throws naming the first missing ID.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class UpdateDialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadper;

  @NonNull
  public final ProgressBar updateProgress;

  private UpdateDialogProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoadper,
      @NonNull ProgressBar updateProgress) {
    this.rootView = rootView;
    this.tvLoadper = tvLoadper;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. attachToParent may be true only with a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.update_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a failed lookup breaks out with that view's ID recorded. If
    // tv_loadper is missing, update_progress is never checked.
    missingId: {
      id = R.id.tv_loadper;
      TextView tvLoadper = rootView.findViewById(id);
      if (tvLoadper == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported ahead of a root-type mismatch.
      return new UpdateDialogProgressBinding((LinearLayout) rootView, tvLoadper, updateProgress);
    }
    // Turns the recorded ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
