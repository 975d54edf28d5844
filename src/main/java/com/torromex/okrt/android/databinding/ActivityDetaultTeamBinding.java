/*
 * Binds the activity_detault_team layout to typed view references, so callers need no repeated
 * findViewById lookups. Either inflate overload creates the view tree and passes its root to bind.
 * bind looks up each of the five required child views in a fixed order and builds the immutable
 * holder from them. It fails fast with a NullPointerException naming the first view it cannot
 * find, so an instance only ever holds non-null references. The root must be a ConstraintLayout
 * because bind casts it to that type.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityDetaultTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView laLoginHint;

  @NonNull
  public final ConstraintLayout laRlToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTeam;

  private ActivityDetaultTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView laLoginHint, @NonNull ConstraintLayout laRlToolbar,
      @NonNull RecyclerView recycler, @NonNull TextView tvContent, @NonNull TextView tvCreateTeam) {
    this.rootView = rootView;
    this.laLoginHint = laLoginHint;
    this.laRlToolbar = laRlToolbar;
    this.recycler = recycler;
    this.tvContent = tvContent;
    this.tvCreateTeam = tvCreateTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetaultTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetaultTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply layout params
    // for the root, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_detault_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetaultTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // resource id. For example, if laRlToolbar is absent, id equals R.id.laRlToolbar and the views
    // after it are never searched.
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

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_team;
      TextView tvCreateTeam = rootView.findViewById(id);
      if (tvCreateTeam == null) {
        break missingId;
      }

      return new ActivityDetaultTeamBinding((ConstraintLayout) rootView, laLoginHint, laRlToolbar,
          recycler, tvContent, tvCreateTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
