/*
 * Holds direct references to the child views of the adapter_meeting_main_okr layout so callers
 * reach them without repeated lookups. inflate builds the view tree and passes it to bind. bind
 * looks up each required child by id, fails at once with the missing id's resource name, and hands
 * the found views to the private constructor. The root ConstraintLayout is returned by getRoot and
 * is also the objItem field.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NestedRecycleview;

@SuppressWarnings("unused")
public final class AdapterMeetingMainOkrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final ImageView iconDesc;

  @NonNull
  public final ConstraintLayout objItem;

  @NonNull
  public final TextView okrAddKr;

  @NonNull
  public final ImageView okrConfident;

  @NonNull
  public final TextView okrDesc;

  @NonNull
  public final TextView okrName;

  @NonNull
  public final NestedRecycleview okrRecycle;

  @NonNull
  public final ImageView okrShow;

  @NonNull
  public final TextView okrType;

  @NonNull
  public final TextView syncState;

  /**
   * Private, so each instance comes through bind, which has already checked that every looked-up
   * view exists.
   */
  private AdapterMeetingMainOkrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView headImg, @NonNull ImageView iconDesc,
      @NonNull ConstraintLayout objItem, @NonNull TextView okrAddKr,
      @NonNull ImageView okrConfident, @NonNull TextView okrDesc, @NonNull TextView okrName,
      @NonNull NestedRecycleview okrRecycle, @NonNull ImageView okrShow,
      @NonNull TextView okrType, @NonNull TextView syncState) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.iconDesc = iconDesc;
    this.objItem = objItem;
    this.okrAddKr = okrAddKr;
    this.okrConfident = okrConfident;
    this.okrDesc = okrDesc;
    this.okrName = okrName;
    this.okrRecycle = okrRecycle;
    this.okrShow = okrShow;
    this.okrType = okrType;
    this.syncState = syncState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMeetingMainOkrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeetingMainOkrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the returned
    // binding wraps the inflated layout rather than the parent. Passing attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_meeting_main_okr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMeetingMainOkrBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.headImg;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.icon_desc;
      ImageView iconDesc = rootView.findViewById(id);
      if (iconDesc == null) {
        break missingId;
      }

      // The root itself serves as objItem. This unchecked cast throws ClassCastException if bind
      // is given a root that is not a ConstraintLayout.
      ConstraintLayout objItem = (ConstraintLayout) rootView;

      id = R.id.okr_add_kr;
      TextView okrAddKr = rootView.findViewById(id);
      if (okrAddKr == null) {
        break missingId;
      }

      id = R.id.okr_confident;
      ImageView okrConfident = rootView.findViewById(id);
      if (okrConfident == null) {
        break missingId;
      }

      id = R.id.okr_desc;
      TextView okrDesc = rootView.findViewById(id);
      if (okrDesc == null) {
        break missingId;
      }

      id = R.id.okr_name;
      TextView okrName = rootView.findViewById(id);
      if (okrName == null) {
        break missingId;
      }

      id = R.id.okr_recycle;
      NestedRecycleview okrRecycle = rootView.findViewById(id);
      if (okrRecycle == null) {
        break missingId;
      }

      id = R.id.okr_show;
      ImageView okrShow = rootView.findViewById(id);
      if (okrShow == null) {
        break missingId;
      }

      id = R.id.okr_type;
      TextView okrType = rootView.findViewById(id);
      if (okrType == null) {
        break missingId;
      }

      id = R.id.sync_state;
      TextView syncState = rootView.findViewById(id);
      if (syncState == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast a second time for the rootView
      // field, so rootView and objItem are the same object.
      return new AdapterMeetingMainOkrBinding((ConstraintLayout) rootView, headImg, iconDesc,
          objItem, okrAddKr, okrConfident, okrDesc, okrName, okrRecycle, okrShow, okrType,
          syncState);
    }
    // Reached only through a break, so id still holds the last id tried. For example, if okr_desc
    // is absent, the message names that resource and okr_name and the later views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
