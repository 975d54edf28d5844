/*
 * Binds the views of R.layout.activity_inviter_team, rooted at a ConstraintLayout, to typed final
 * fields. inflate builds the tree and passes its root to bind. bind looks up the checkbox, two
 * nested ConstraintLayouts, several TextViews and a RecyclerView, and builds the object only when
 * all of them are present.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityInviterTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNextCliam;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final TextView laLoginHint;

  @NonNull
  public final ConstraintLayout laRlToolbar;

  @NonNull
  public final TextView netRemind;

  /**
   * Only the reference is stored; no adapter or layout manager is set here, so the caller must
   * supply them before any items can appear.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTeam;

  @NonNull
  public final TextView tvJoinTeam;

  /**
   * Private, so bind is the only caller, and it passes each view only after a null check.
   */
  private ActivityInviterTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbNextCliam, @NonNull ConstraintLayout con1, @NonNull TextView laLoginHint,
      @NonNull ConstraintLayout laRlToolbar, @NonNull TextView netRemind,
      @NonNull RecyclerView recycler, @NonNull TextView tvContent, @NonNull TextView tvCreateTeam,
      @NonNull TextView tvJoinTeam) {
    this.rootView = rootView;
    this.cbNextCliam = cbNextCliam;
    this.con1 = con1;
    this.laLoginHint = laLoginHint;
    this.laRlToolbar = laRlToolbar;
    this.netRemind = netRemind;
    this.recycler = recycler;
    this.tvContent = tvContent;
    this.tvCreateTeam = tvCreateTeam;
    this.tvJoinTeam = tvJoinTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviterTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviterTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inviter_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviterTeamBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it still names the first missing view,
    // which the code below reports.
    int id;
    missingId: {
      id = R.id.cb_next_cliam;
      CheckBox cbNextCliam = rootView.findViewById(id);
      if (cbNextCliam == null) {
        break missingId;
      }

      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.la_login_hint;
      TextView laLoginHint = rootView.findViewById(id);
      if (laLoginHint == null) {
        break missingId;
      }

      // In this layout the view with id laRlToolbar is a ConstraintLayout; the binding for
      // activity_invition_details types the same id as a RelativeLayout, because each binding
      // follows its own layout.
      id = R.id.laRlToolbar;
      ConstraintLayout laRlToolbar = rootView.findViewById(id);
      if (laRlToolbar == null) {
        break missingId;
      }

      id = R.id.net_remind;
      TextView netRemind = rootView.findViewById(id);
      if (netRemind == null) {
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

      id = R.id.tv_join_team;
      TextView tvJoinTeam = rootView.findViewById(id);
      if (tvJoinTeam == null) {
        break missingId;
      }

      // Casting assumes the root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityInviterTeamBinding((ConstraintLayout) rootView, cbNextCliam, con1,
          laLoginHint, laRlToolbar, netRemind, recycler, tvContent, tvCreateTeam, tvJoinTeam);
    }
    // Converts the id to its package:type/entry name, so if tv_join_team were absent the message
    // would end in id/tv_join_team.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
