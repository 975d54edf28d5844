/*
 * Holds direct references to the views of the activity_add_assessment layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each required view by ID, wraps the three included drive layouts in their own
 * IncludeDriveBinding objects, and passes everything to the private constructor. Every field is
 * final and set once there, so a binding always reflects the tree it was built from. If any
 * required view is absent, bind throws instead of returning a partly filled object.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityAddAssessmentBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con2;

  /**
   * Binding for an included layout, built in bind from the view found under R.id.drive1; drive2
   * and drive3 follow the same pattern.
   */
  @NonNull
  public final IncludeDriveBinding drive1;

  @NonNull
  public final IncludeDriveBinding drive2;

  @NonNull
  public final IncludeDriveBinding drive3;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RelativeLayout laRlToolbar;

  @NonNull
  public final TextView tvAssessmentEnddata;

  @NonNull
  public final TextView tvAssessmentEnddataTitle;

  /**
   * Declared as EditText, unlike the other tv-prefixed fields, so callers can read and change its
   * editable text; bind casts to EditText and fails with ClassCastException if the layout uses
   * another view type for this ID.
   */
  @NonNull
  public final EditText tvAssessmentName;

  @NonNull
  public final TextView tvAssessmentNameTitle;

  @NonNull
  public final TextView tvAssessmentPeople;

  @NonNull
  public final TextView tvAssessmentPeopleTitle;

  @NonNull
  public final TextView tvAssessmentPublicity;

  @NonNull
  public final TextView tvAssessmentPublicityTitile;

  @NonNull
  public final TextView tvAssessmentStartdata;

  @NonNull
  public final TextView tvAssessmentStartdataTitle;

  @NonNull
  public final TextView tvAssessmentTemplete;

  @NonNull
  public final TextView tvAssessmentTempleteTitle;

  @NonNull
  public final TextView tvInitiateAssessment;

  @NonNull
  public final TextView tvTitleTop;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is why each argument
   * can be marked non-null.
   */
  private ActivityAddAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout con1, @NonNull ConstraintLayout con2,
      @NonNull IncludeDriveBinding drive1, @NonNull IncludeDriveBinding drive2,
      @NonNull IncludeDriveBinding drive3, @NonNull ImageView ivFinish,
      @NonNull RelativeLayout laRlToolbar, @NonNull TextView tvAssessmentEnddata,
      @NonNull TextView tvAssessmentEnddataTitle, @NonNull EditText tvAssessmentName,
      @NonNull TextView tvAssessmentNameTitle, @NonNull TextView tvAssessmentPeople,
      @NonNull TextView tvAssessmentPeopleTitle, @NonNull TextView tvAssessmentPublicity,
      @NonNull TextView tvAssessmentPublicityTitile, @NonNull TextView tvAssessmentStartdata,
      @NonNull TextView tvAssessmentStartdataTitle, @NonNull TextView tvAssessmentTemplete,
      @NonNull TextView tvAssessmentTempleteTitle, @NonNull TextView tvInitiateAssessment,
      @NonNull TextView tvTitleTop) {
    this.rootView = rootView;
    this.con1 = con1;
    this.con2 = con2;
    this.drive1 = drive1;
    this.drive2 = drive2;
    this.drive3 = drive3;
    this.ivFinish = ivFinish;
    this.laRlToolbar = laRlToolbar;
    this.tvAssessmentEnddata = tvAssessmentEnddata;
    this.tvAssessmentEnddataTitle = tvAssessmentEnddataTitle;
    this.tvAssessmentName = tvAssessmentName;
    this.tvAssessmentNameTitle = tvAssessmentNameTitle;
    this.tvAssessmentPeople = tvAssessmentPeople;
    this.tvAssessmentPeopleTitle = tvAssessmentPeopleTitle;
    this.tvAssessmentPublicity = tvAssessmentPublicity;
    this.tvAssessmentPublicityTitile = tvAssessmentPublicityTitile;
    this.tvAssessmentStartdata = tvAssessmentStartdata;
    this.tvAssessmentStartdataTitle = tvAssessmentStartdataTitle;
    this.tvAssessmentTemplete = tvAssessmentTemplete;
    this.tvAssessmentTempleteTitle = tvAssessmentTempleteTitle;
    this.tvInitiateAssessment = tvInitiateAssessment;
    this.tvTitleTop = tvTitleTop;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAddAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to create matching layout parameters for the
   * root even though attachment is deferred.
   */
  @NonNull
  public static ActivityAddAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps root pointing at the
    // inflated layout itself, which bind needs; with true, inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_add_assessment, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, so it can also wrap a view that inflate did not
   * create.
   */
  @NonNull
  public static ActivityAddAssessmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the view that was not found,
    // which the error message reports.
    int id;
    // Lookups run in declaration order, and the first missing view breaks out of this labeled
    // block to the throw below, so the remaining lookups are skipped.
    missingId: {
      id = R.id.con1;
      ConstraintLayout con1 = (ConstraintLayout) rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.con2;
      ConstraintLayout con2 = (ConstraintLayout) rootView.findViewById(id);
      if (con2 == null) {
        break missingId;
      }

      id = R.id.drive1;
      // Fetched as a plain View because only the nested binding is stored; the view itself is
      // passed on to IncludeDriveBinding.bind.
      View drive1 = rootView.findViewById(id);
      if (drive1 == null) {
        break missingId;
      }
      IncludeDriveBinding binding_drive1 = IncludeDriveBinding.bind(drive1);

      id = R.id.drive2;
      View drive2 = rootView.findViewById(id);
      if (drive2 == null) {
        break missingId;
      }
      IncludeDriveBinding binding_drive2 = IncludeDriveBinding.bind(drive2);

      id = R.id.drive3;
      View drive3 = rootView.findViewById(id);
      if (drive3 == null) {
        break missingId;
      }
      IncludeDriveBinding binding_drive3 = IncludeDriveBinding.bind(drive3);

      id = R.id.iv_finish;
      ImageView ivFinish = (ImageView) rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.laRlToolbar;
      RelativeLayout laRlToolbar = (RelativeLayout) rootView.findViewById(id);
      if (laRlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_assessment_enddata;
      TextView tvAssessmentEnddata = (TextView) rootView.findViewById(id);
      if (tvAssessmentEnddata == null) {
        break missingId;
      }

      id = R.id.tv_assessment_enddata_title;
      TextView tvAssessmentEnddataTitle = (TextView) rootView.findViewById(id);
      if (tvAssessmentEnddataTitle == null) {
        break missingId;
      }

      id = R.id.tv_assessment_name;
      EditText tvAssessmentName = (EditText) rootView.findViewById(id);
      if (tvAssessmentName == null) {
        break missingId;
      }

      id = R.id.tv_assessment_name_title;
      TextView tvAssessmentNameTitle = (TextView) rootView.findViewById(id);
      if (tvAssessmentNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_assessment_people;
      TextView tvAssessmentPeople = (TextView) rootView.findViewById(id);
      if (tvAssessmentPeople == null) {
        break missingId;
      }

      id = R.id.tv_assessment_people_title;
      TextView tvAssessmentPeopleTitle = (TextView) rootView.findViewById(id);
      if (tvAssessmentPeopleTitle == null) {
        break missingId;
      }

      id = R.id.tv_assessment_publicity;
      TextView tvAssessmentPublicity = (TextView) rootView.findViewById(id);
      if (tvAssessmentPublicity == null) {
        break missingId;
      }

      id = R.id.tv_assessment_publicity_titile;
      TextView tvAssessmentPublicityTitile = (TextView) rootView.findViewById(id);
      if (tvAssessmentPublicityTitile == null) {
        break missingId;
      }

      id = R.id.tv_assessment_startdata;
      TextView tvAssessmentStartdata = (TextView) rootView.findViewById(id);
      if (tvAssessmentStartdata == null) {
        break missingId;
      }

      id = R.id.tv_assessment_startdata_title;
      TextView tvAssessmentStartdataTitle = (TextView) rootView.findViewById(id);
      if (tvAssessmentStartdataTitle == null) {
        break missingId;
      }

      id = R.id.tv_assessment_templete;
      TextView tvAssessmentTemplete = (TextView) rootView.findViewById(id);
      if (tvAssessmentTemplete == null) {
        break missingId;
      }

      id = R.id.tv_assessment_templete_title;
      TextView tvAssessmentTempleteTitle = (TextView) rootView.findViewById(id);
      if (tvAssessmentTempleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_initiate_assessment;
      TextView tvInitiateAssessment = (TextView) rootView.findViewById(id);
      if (tvInitiateAssessment == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = (TextView) rootView.findViewById(id);
      if (tvTitleTop == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast fails with
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityAddAssessmentBinding((ConstraintLayout) rootView, con1, con2,
          binding_drive1, binding_drive2, binding_drive3, ivFinish, laRlToolbar, tvAssessmentEnddata,
          tvAssessmentEnddataTitle, tvAssessmentName, tvAssessmentNameTitle, tvAssessmentPeople,
          tvAssessmentPeopleTitle, tvAssessmentPublicity, tvAssessmentPublicityTitile,
          tvAssessmentStartdata, tvAssessmentStartdataTitle, tvAssessmentTemplete,
          tvAssessmentTempleteTitle, tvInitiateAssessment, tvTitleTop);
    }
    // The full resource name has the form package:type/entry, so a missing con2 is reported as
    // com.torromex.okrt.android:id/con2.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups stop at the first failure, the message names the earliest missing view in
    // declaration order even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
