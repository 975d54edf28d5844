/*
 * Binds a member row layout to a holder of six typed child views. inflate produces the view and
 * calls bind. bind checks each id in order and either returns the holder or throws, naming the
 * first id it cannot find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterTeamStatisticsUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final ImageFilterView myHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRemindTa;

  @NonNull
  public final TextView tvTime;

  private AdapterTeamStatisticsUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUserInfo, @NonNull ImageFilterView myHead, @NonNull TextView tvName,
      @NonNull TextView tvPosition, @NonNull TextView tvRemindTa, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llUserInfo = llUserInfo;
    this.myHead = myHead;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvRemindTa = tvRemindTa;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTeamStatisticsUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving placement of the row to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTeamStatisticsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the returned root is always the row. When
    // attachToParent is true the row is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.adapter_team_statistics_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTeamStatisticsUserBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A labeled block is used instead of nested ifs. Each failed lookup breaks out with id already
    // set to the one that failed.
    missingId: {
      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.my_head;
      ImageFilterView myHead = rootView.findViewById(id);
      if (myHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_remind_ta;
      TextView tvRemindTa = rootView.findViewById(id);
      if (tvRemindTa == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different top-level type throws
      // ClassCastException here.
      return new AdapterTeamStatisticsUserBinding((LinearLayout) rootView, llUserInfo, myHead,
          tvName, tvPosition, tvRemindTa, tvTime);
    }
    // For example, without tv_remind_ta the message ends with that view's full resource name,
    // because id was last set to R.id.tv_remind_ta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
