/*
 * Binds the views of R.layout.activity_invition_details, rooted at a ConstraintLayout, to
 * twenty-one typed final fields. These include an included drive1 layout wrapped in its own
 * IncludeDriveBinding, three nested ConstraintLayouts, two RecyclerViews and a set of texts and
 * images. inflate builds the tree and passes its root to bind, and bind can also be called on an
 * existing tree. bind checks each view in a fixed order and either returns a complete instance or
 * throws with the name of the first view it could not find. The instance keeps no other state.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityInvitionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con2;

  @NonNull
  public final ConstraintLayout con3;

  /**
   * Stores the binding made from the included drive1 view rather than the view itself, so callers
   * reach the included layout through this object.
   */
  @NonNull
  public final IncludeDriveBinding drive1;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final ImageView iconBluePoint;

  @NonNull
  public final ImageView iconGreenPoint;

  @NonNull
  public final ImageView iconPoint;

  /**
   * Typed here as a RelativeLayout, while the inviter-team binding types the same id laRlToolbar
   * as a ConstraintLayout; each binding follows the class used in its own layout.
   */
  @NonNull
  public final RelativeLayout laRlToolbar;

  /**
   * Both lists are stored as bare references with no adapter or layout manager, so the caller must
   * set these before either list shows items.
   */
  @NonNull
  public final RecyclerView recyclerDimension;

  @NonNull
  public final RecyclerView recylerColleague;

  /**
   * title and tv_title have separate ids and are two distinct required views, so removing either
   * from the layout makes bind throw.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvColleagueRating;

  @NonNull
  public final TextView tvOneselefName;

  @NonNull
  public final TextView tvOnselfStatus;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityInvitionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btSave, @NonNull TextView btSubmit, @NonNull ConstraintLayout con1,
      @NonNull ConstraintLayout con2, @NonNull ConstraintLayout con3,
      @NonNull IncludeDriveBinding drive1, @NonNull ImageFilterView headImg,
      @NonNull ImageView iconBluePoint, @NonNull ImageView iconGreenPoint,
      @NonNull ImageView iconPoint, @NonNull RelativeLayout laRlToolbar,
      @NonNull RecyclerView recyclerDimension, @NonNull RecyclerView recylerColleague,
      @NonNull TextView title, @NonNull TextView tvColleagueRating,
      @NonNull TextView tvOneselefName, @NonNull TextView tvOnselfStatus, @NonNull TextView tvStep,
      @NonNull TextView tvStepTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.btSubmit = btSubmit;
    this.con1 = con1;
    this.con2 = con2;
    this.con3 = con3;
    this.drive1 = drive1;
    this.headImg = headImg;
    this.iconBluePoint = iconBluePoint;
    this.iconGreenPoint = iconGreenPoint;
    this.iconPoint = iconPoint;
    this.laRlToolbar = laRlToolbar;
    this.recyclerDimension = recyclerDimension;
    this.recylerColleague = recylerColleague;
    this.title = title;
    this.tvColleagueRating = tvColleagueRating;
    this.tvOneselefName = tvOneselefName;
    this.tvOnselfStatus = tvOnselfStatus;
    this.tvStep = tvStep;
    this.tvStepTitle = tvStepTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityInvitionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and uses parent only to build layout params, and the
    // attach is done just below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invition_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitionDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup and kept on a break, so after the block it names the first
    // missing view; checks run in the listed order, and only the earliest absence is reported.
    int id;
    missingId: {
      id = R.id.bt_save;
      TextView btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      TextView btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.con2;
      ConstraintLayout con2 = rootView.findViewById(id);
      if (con2 == null) {
        break missingId;
      }

      id = R.id.con3;
      ConstraintLayout con3 = rootView.findViewById(id);
      if (con3 == null) {
        break missingId;
      }

      id = R.id.drive1;
      // Looked up as a plain View, because the include's root class is not fixed by this binding,
      // and then handed to IncludeDriveBinding.bind.
      View drive1 = rootView.findViewById(id);
      if (drive1 == null) {
        break missingId;
      }
      // If any later lookup fails, this binding is discarded along with everything else gathered
      // so far.
      IncludeDriveBinding binding_drive1 = IncludeDriveBinding.bind(drive1);

      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.icon_blue_point;
      ImageView iconBluePoint = rootView.findViewById(id);
      if (iconBluePoint == null) {
        break missingId;
      }

      id = R.id.icon_green_point;
      ImageView iconGreenPoint = rootView.findViewById(id);
      if (iconGreenPoint == null) {
        break missingId;
      }

      id = R.id.icon_point;
      ImageView iconPoint = rootView.findViewById(id);
      if (iconPoint == null) {
        break missingId;
      }

      id = R.id.laRlToolbar;
      RelativeLayout laRlToolbar = rootView.findViewById(id);
      if (laRlToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_dimension;
      RecyclerView recyclerDimension = rootView.findViewById(id);
      if (recyclerDimension == null) {
        break missingId;
      }

      id = R.id.recyler_colleague;
      RecyclerView recylerColleague = rootView.findViewById(id);
      if (recylerColleague == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_colleague_rating;
      TextView tvColleagueRating = rootView.findViewById(id);
      if (tvColleagueRating == null) {
        break missingId;
      }

      id = R.id.tv_oneselef_name;
      TextView tvOneselefName = rootView.findViewById(id);
      if (tvOneselefName == null) {
        break missingId;
      }

      id = R.id.tv_onself_status;
      TextView tvOnselfStatus = rootView.findViewById(id);
      if (tvOnselfStatus == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = rootView.findViewById(id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityInvitionDetailsBinding((ConstraintLayout) rootView, btSave, btSubmit, con1,
          con2, con3, binding_drive1, headImg, iconBluePoint, iconGreenPoint, iconPoint,
          laRlToolbar, recyclerDimension, recylerColleague, title, tvColleagueRating,
          tvOneselefName, tvOnselfStatus, tvStep, tvStepTitle, tvTime, tvTitle);
    }
    // Converts the numeric id to its package:type/entry resource name, so if tv_step were absent
    // the message would end in id/tv_step rather than show a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
