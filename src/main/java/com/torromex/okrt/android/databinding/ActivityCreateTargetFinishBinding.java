/*
 * Binds the four required views of the activity_create_target_finish layout to final fields.
 * inflate creates the tree and passes its root to bind. bind looks up la_login_hint, laRlToolbar,
 * start_charllenge and tv_content in that order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityCreateTargetFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView laLoginHint;

  @NonNull
  public final ConstraintLayout laRlToolbar;

  @NonNull
  public final Button startCharllenge;

  @NonNull
  public final TextView tvContent;

  private ActivityCreateTargetFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView laLoginHint, @NonNull ConstraintLayout laRlToolbar,
      @NonNull Button startCharllenge, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.laLoginHint = laLoginHint;
    this.laRlToolbar = laRlToolbar;
    this.startCharllenge = startCharllenge;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTargetFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTargetFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself, not the parent, because bind
    // must receive that root. Attachment is done below instead.
    View root = inflater.inflate(R.layout.activity_create_target_finish, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTargetFinishBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    missingId: {
      id = R.id.la_login_hint;
      TextView laLoginHint = rootView.findViewById(id);
      if (laLoginHint == null) {
        break missingId;
      }

      id = R.id.laRlToolbar;
      ConstraintLayout laRlToolbar = rootView.findViewById(id);
      if (laRlToolbar == null) {
        break missingId;
      }

      id = R.id.start_charllenge;
      Button startCharllenge = rootView.findViewById(id);
      if (startCharllenge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCreateTargetFinishBinding((ConstraintLayout) rootView, laLoginHint,
          laRlToolbar, startCharllenge, tvContent);
    }
    // Example: if start_charllenge and tv_content are both absent, id still holds
    // start_charllenge, because the block was left at that check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
