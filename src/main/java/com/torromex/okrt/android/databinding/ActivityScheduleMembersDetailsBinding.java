/*
 * Binds the schedule members details layout to six typed children: a KDTabLayout tab strip, a
 * RecyclerView list, a title bar with back and add controls, and a title. Both inflate overloads
 * lead into bind, which can also wrap a root that is already inflated. bind checks all six IDs in
 * field order before the private constructor runs, so every public field is non-null once an
 * instance exists.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.wellerel.kdtablayout.KDTabLayout;

public final class ActivityScheduleMembersDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view of type KDTabLayout from the kdtablayout library. The view at kd_tabs must be that
   * class or a subclass of it.
   */
  @NonNull
  public final KDTabLayout kdTabs;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView smdaAdd;

  @NonNull
  public final ImageView smdaBack;

  /**
   * Typed as the plain AndroidX RecyclerView, so any RecyclerView or subclass declared at
   * smda_recycler binds here.
   */
  @NonNull
  public final RecyclerView smdaRecycler;

  @NonNull
  public final TextView title;

  private ActivityScheduleMembersDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull KDTabLayout kdTabs, @NonNull LinearLayout rlTitle, @NonNull TextView smdaAdd,
      @NonNull ImageView smdaBack, @NonNull RecyclerView smdaRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.kdTabs = kdTabs;
    this.rlTitle = rlTitle;
    this.smdaAdd = smdaAdd;
    this.smdaBack = smdaBack;
    this.smdaRecycler = smdaRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleMembersDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleMembersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done on the next step, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule_members_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleMembersDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If smda_recycler is missing, kd_tabs through smda_back are found, the break leaves id as
    // R.id.smda_recycler, and title is never looked up.
    missingId: {
      id = R.id.kd_tabs;
      KDTabLayout kdTabs = rootView.findViewById(id);
      if (kdTabs == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.smda_add;
      TextView smdaAdd = rootView.findViewById(id);
      if (smdaAdd == null) {
        break missingId;
      }

      id = R.id.smda_back;
      ImageView smdaBack = rootView.findViewById(id);
      if (smdaBack == null) {
        break missingId;
      }

      id = R.id.smda_recycler;
      RecyclerView smdaRecycler = rootView.findViewById(id);
      if (smdaRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all six
      // lookups succeed.
      return new ActivityScheduleMembersDetailsBinding((ConstraintLayout) rootView, kdTabs, rlTitle,
          smdaAdd, smdaBack, smdaRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
