/*
 * Maps nine views of the activity_create_term layout to final fields, among them two text inputs
 * and a radio group with two radio buttons. inflate creates the tree and passes its root to bind.
 * bind resolves each id in a fixed order and returns a new binding only when all nine are found.
 * Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityCreateTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final TextView laLoginHint;

  @NonNull
  public final ConstraintLayout laRlToolbar;

  /**
   * rbCompany and rbPerson are found by their own ids from the root, so nothing here checks that
   * they sit inside this group.
   */
  @NonNull
  public final RadioGroup llUserType;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbPerson;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJoinTeam;

  /**
   * Private; bind is the only caller, after each view has passed its null check.
   */
  private ActivityCreateTermBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull EditText etTeamName, @NonNull TextView laLoginHint,
      @NonNull ConstraintLayout laRlToolbar, @NonNull RadioGroup llUserType,
      @NonNull RadioButton rbCompany, @NonNull RadioButton rbPerson, @NonNull TextView tvContent,
      @NonNull TextView tvJoinTeam) {
    this.rootView = rootView;
    this.etName = etName;
    this.etTeamName = etTeamName;
    this.laLoginHint = laLoginHint;
    this.laRlToolbar = laRlToolbar;
    this.llUserType = llUserType;
    this.rbCompany = rbCompany;
    this.rbPerson = rbPerson;
    this.tvContent = tvContent;
    this.tvJoinTeam = tvJoinTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: no parent and no attachment, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, not the parent; bind depends
    // on receiving that root.
    View root = inflater.inflate(R.layout.activity_create_term, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTermBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_team_name;
      EditText etTeamName = rootView.findViewById(id);
      if (etTeamName == null) {
        break missingId;
      }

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

      id = R.id.ll_userType;
      RadioGroup llUserType = rootView.findViewById(id);
      if (llUserType == null) {
        break missingId;
      }

      id = R.id.rb_company;
      RadioButton rbCompany = rootView.findViewById(id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rb_person;
      RadioButton rbPerson = rootView.findViewById(id);
      if (rbPerson == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_join_team;
      TextView tvJoinTeam = rootView.findViewById(id);
      if (tvJoinTeam == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, after all nine
      // lookups have succeeded.
      return new ActivityCreateTermBinding((ConstraintLayout) rootView, etName, etTeamName,
          laLoginHint, laRlToolbar, llUserType, rbCompany, rbPerson, tvContent, tvJoinTeam);
    }
    // Example: with tv_join_team the only missing view, every earlier check passes and the message
    // ends in id/tv_join_team.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
