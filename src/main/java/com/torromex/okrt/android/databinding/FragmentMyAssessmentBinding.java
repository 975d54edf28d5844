/*
 * Gives typed access to the views of the fragment_my_assessment layout: a checkbox, a refresh
 * layout and a RecyclerView under a ConstraintLayout root. inflate builds the view tree without
 * attaching it, adds it to the parent only if asked, then hands it to bind. bind looks up each
 * required view in turn and either builds the binding or throws for the first view it cannot find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyAssessmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkHistory;

  @NonNull
  public final SmartRefreshLayout mainOkrSrlcontrol;

  @NonNull
  public final RecyclerView recycler;

  private FragmentMyAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkHistory, @NonNull SmartRefreshLayout mainOkrSrlcontrol,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.checkHistory = checkHistory;
    this.mainOkrSrlcontrol = mainOkrSrlcontrol;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated layout rather than the parent, which
    // bind needs; if attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAssessmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.check_history;
      CheckBox checkHistory = rootView.findViewById(id);
      if (checkHistory == null) {
        break missingId;
      }

      id = R.id.main_okr_srlcontrol;
      SmartRefreshLayout mainOkrSrlcontrol = rootView.findViewById(id);
      if (mainOkrSrlcontrol == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new FragmentMyAssessmentBinding((ConstraintLayout) rootView, checkHistory,
          mainOkrSrlcontrol, recycler);
    }
    // Turns the numeric id into its resource name so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
