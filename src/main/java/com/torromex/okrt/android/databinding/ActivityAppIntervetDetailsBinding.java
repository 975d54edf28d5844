/*
 * Binds the four child views of the activity_app_intervet_details layout, rooted at a
 * ConstraintLayout, to typed fields. Both inflate overloads route through bind. bind checks
 * iv_cancel, join_team, tv_company_name and tv_name in that order and throws a
 * NullPointerException naming the first one not found.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityAppIntervetDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final Button joinTeam;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  /**
   * tvCompanyName and tvName are both TextView and sit next to each other, so swapping them in the
   * call from bind would compile but would bind each field to the other view.
   */
  private ActivityAppIntervetDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull Button joinTeam, @NonNull TextView tvCompanyName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.joinTeam = joinTeam;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppIntervetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppIntervetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root. Attaching happens separately below,
    // and only when asked.
    View root = inflater.inflate(R.layout.activity_app_intervet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppIntervetDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      // join_team must be a Button or a subclass of it. A view of another class under this id
      // fails the typed assignment with ClassCastException.
      id = R.id.join_team;
      Button joinTeam = rootView.findViewById(id);
      if (joinTeam == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityAppIntervetDetailsBinding((ConstraintLayout) rootView, ivCancel, joinTeam,
          tvCompanyName, tvName);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
