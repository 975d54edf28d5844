/*
 * Holds the root of the activity_push_setting layout together with four required child views, so
 * callers use fields instead of repeated lookups. An instance comes either from inflate, which
 * builds the view tree and hands its root to bind, or from bind called on a tree that already
 * exists. bind throws a NullPointerException naming the first id it cannot find, so every field of
 * a returned instance is non-null.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

public final class ActivityPushSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView psaBack;

  @NonNull
  public final NestedRecycleview psaRecycler;

  @NonNull
  public final RelativeLayout psaRvToolbar;

  @NonNull
  public final TextView psaTvPush;

  private ActivityPushSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView psaBack,
      @NonNull NestedRecycleview psaRecycler, @NonNull RelativeLayout psaRvToolbar,
      @NonNull TextView psaTvPush) {
    this.rootView = rootView;
    this.psaBack = psaBack;
    this.psaRecycler = psaRecycler;
    this.psaRvToolbar = psaRvToolbar;
    this.psaTvPush = psaTvPush;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can still derive the root's
    // layout params from it; attaching then happens below by hand, and a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is written before each lookup, so a break leaves it holding the view that was not found;
    // when several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.psaBack;
      TextView psaBack = rootView.findViewById(id);
      if (psaBack == null) {
        break missingId;
      }

      id = R.id.psaRecycler;
      NestedRecycleview psaRecycler = rootView.findViewById(id);
      if (psaRecycler == null) {
        break missingId;
      }

      id = R.id.psaRvToolbar;
      RelativeLayout psaRvToolbar = rootView.findViewById(id);
      if (psaRvToolbar == null) {
        break missingId;
      }

      id = R.id.psaTvPush;
      TextView psaTvPush = rootView.findViewById(id);
      if (psaTvPush == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new ActivityPushSettingBinding((ConstraintLayout) rootView, psaBack, psaRecycler,
          psaRvToolbar, psaTvPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
