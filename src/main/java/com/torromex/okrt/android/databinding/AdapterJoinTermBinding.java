/*
 * Binds adapter_join_term, a ConstraintLayout row with a check-state ImageView, a logo ImageView
 * and a name TextView. The inflate overloads inflate the row and pass its root to bind. bind finds
 * the three children in order and stops at the first one missing, naming it in the thrown
 * exception.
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
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterJoinTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView isCheck;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCompanyName;

  private AdapterJoinTermBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView isCheck,
      @NonNull ImageView ivLogo, @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.isCheck = isCheck;
    this.ivLogo = ivLogo;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterJoinTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterJoinTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself, which bind needs; attaching happens
    // afterwards if asked.
    View root = inflater.inflate(R.layout.adapter_join_term, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterJoinTermBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is is_check, iv_logo, tv_company_name; id tracks the current one so the failure
    // message is exact.
    missingId: {
      id = R.id.is_check;
      ImageView isCheck = rootView.findViewById(id);
      if (isCheck == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must also be a ConstraintLayout.
      return new AdapterJoinTermBinding((ConstraintLayout) rootView, isCheck, ivLogo,
          tvCompanyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the failing id to its resource name before throwing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
