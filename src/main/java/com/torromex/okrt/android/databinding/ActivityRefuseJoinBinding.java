/*
 * Binds the activity_refuse_join layout, resolving a text view, an image view and a recycler view
 * under a ConstraintLayout root and keeping them in final fields. inflate builds the tree from the
 * layout resource and delegates to bind. bind checks each lookup in turn and throws a
 * NullPointerException with the resource name of the first id it cannot find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityRefuseJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gocaRefuseInfo;

  @NonNull
  public final ImageView rjaClose;

  @NonNull
  public final RecyclerView rvAdmins;

  /**
   * Private, so bind is the only place an instance is created, and only after every view has been
   * found.
   */
  private ActivityRefuseJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gocaRefuseInfo, @NonNull ImageView rjaClose,
      @NonNull RecyclerView rvAdmins) {
    this.rootView = rootView;
    this.gocaRefuseInfo = gocaRefuseInfo;
    this.rjaClose = rjaClose;
    this.rvAdmins = rvAdmins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefuseJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout params until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefuseJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refuse_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefuseJoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.goca_refuse_info;
      TextView gocaRefuseInfo = rootView.findViewById(id);
      if (gocaRefuseInfo == null) {
        break missingId;
      }

      id = R.id.rja_close;
      ImageView rjaClose = rootView.findViewById(id);
      if (rjaClose == null) {
        break missingId;
      }

      id = R.id.rv_admins;
      RecyclerView rvAdmins = rootView.findViewById(id);
      if (rvAdmins == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; falling out of the labeled block instead
      // means one of them returned null.
      return new ActivityRefuseJoinBinding((ConstraintLayout) rootView, gocaRefuseInfo, rjaClose,
          rvAdmins);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, which makes
    // the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
