/*
 * Inflates the project dynamics layout, or binds one already inflated, and exposes its views as
 * typed fields. Both inflate methods end in bind, which looks up each required view by id in a
 * fixed order and only then builds the instance through the private constructor, so an instance
 * exists only when every lookup succeeded.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torromex.okrt.android.R;

/**
 * Views of activity_project_dynamics: the back button and the refreshable list of a project's
 * dynamics. Every field is non-null; bind throws naming the first view missing.
 */
public final class ActivityProjectDynamicsBinding implements ViewBinding {
  /**
   * The layout's root, cast in bind; a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerDynamicsList;

  @NonNull
  public final SmartRefreshLayout refreshDynamics;

  private ActivityProjectDynamicsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull RecyclerView recyclerDynamicsList,
      @NonNull SmartRefreshLayout refreshDynamics) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerDynamicsList = recyclerDynamicsList;
    this.refreshDynamics = refreshDynamics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout parameters from the layout are dropped until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still lets the root take layout parameters
    // from that parent; it is added by hand only when asked, and bind runs either way.
    View root = inflater.inflate(R.layout.activity_project_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDynamicsBinding bind(@NonNull View rootView) {
    // The first view not found, or of another type, is named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the lookup that
    // failed, skipping the return and reaching the throw.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recycler_dynamics_list;
      RecyclerView recyclerDynamicsList = rootView.findViewById(id);
      if (recyclerDynamicsList == null) {
        break missingId;
      }

      id = R.id.refresh_dynamics;
      SmartRefreshLayout refreshDynamics = rootView.findViewById(id);
      if (refreshDynamics == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new ActivityProjectDynamicsBinding((LinearLayout) rootView, back, recyclerDynamicsList, refreshDynamics);
    }
    // getResourceName turns the failed id into its package:type/name form, so the message ends in,
    // for example, id/refresh_dynamics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
