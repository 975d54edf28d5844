/*
 * Holds typed references to the views of layout view_wb_okr_task_principal, a PieChart and a
 * CircleProgressView among them. bind, called by both inflate overloads, looks up seven child IDs
 * one after another and throws at the first absent one, so a binding object exists only when all
 * are found and every public field is non-null. getRoot returns the FrameLayout root.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CircleProgressView;
import com.github.mikephil.charting.charts.PieChart;

public final class ViewWbOkrTaskPrincipalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ifvView;

  @NonNull
  public final LinearLayout llNullData;

  /**
   * bind assigns the lookup result to this PieChart type, so the view with ID okr_task_principal
   * must be a PieChart, otherwise ClassCastException is thrown during binding.
   */
  @NonNull
  public final PieChart okrTaskPrincipal;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectCycle;

  @NonNull
  public final TextView tvSelectDepart;

  private ViewWbOkrTaskPrincipalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView ifvView, @NonNull LinearLayout llNullData,
      @NonNull PieChart okrTaskPrincipal, @NonNull CircleProgressView progressBar,
      @NonNull TextView tvName, @NonNull TextView tvSelectCycle, @NonNull TextView tvSelectDepart) {
    this.rootView = rootView;
    this.ifvView = ifvView;
    this.llNullData = llNullData;
    this.okrTaskPrincipal = okrTaskPrincipal;
    this.progressBar = progressBar;
    this.tvName = tvName;
    this.tvSelectCycle = tvSelectCycle;
    this.tvSelectDepart = tvSelectDepart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWbOkrTaskPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWbOkrTaskPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself, so bind gets the layout root and not the
    // parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_wb_okr_task_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWbOkrTaskPrincipalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block with id holding the missing ID; the statements after it
    // turn that into an exception.
    missingId: {
      id = R.id.ifv_view;
      ImageFilterView ifvView = rootView.findViewById(id);
      if (ifvView == null) {
        break missingId;
      }

      id = R.id.ll_null_data;
      LinearLayout llNullData = rootView.findViewById(id);
      if (llNullData == null) {
        break missingId;
      }

      id = R.id.okr_task_principal;
      PieChart okrTaskPrincipal = rootView.findViewById(id);
      if (okrTaskPrincipal == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select_cycle;
      TextView tvSelectCycle = rootView.findViewById(id);
      if (tvSelectCycle == null) {
        break missingId;
      }

      id = R.id.tv_select_depart;
      TextView tvSelectDepart = rootView.findViewById(id);
      if (tvSelectDepart == null) {
        break missingId;
      }

      // All seven lookups have passed by here; the FrameLayout cast on rootView is the last check.
      return new ViewWbOkrTaskPrincipalBinding((FrameLayout) rootView, ifvView, llNullData,
          okrTaskPrincipal, progressBar, tvName, tvSelectCycle, tvSelectDepart);
    }
    // Example: with tv_name absent, the four lookups before it resolve, id is R.id.tv_name, and
    // the thrown message ends in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
