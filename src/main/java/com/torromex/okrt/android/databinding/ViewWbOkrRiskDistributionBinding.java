/*
 * Holds typed references to the views of layout view_wb_okr_risk_distribution, including a
 * PieChart from the MPAndroidChart library and a CircleProgressView. inflate builds the tree and
 * passes its root to bind, which looks up seven child IDs in a fixed order and throws
 * NullPointerException at the first one absent. Only after all succeed does the private
 * constructor run, so every public field is non-null; getRoot returns the FrameLayout root.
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

public final class ViewWbOkrRiskDistributionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ifvView;

  @NonNull
  public final LinearLayout llNullData;

  /**
   * bind assigns the lookup result straight to this PieChart type, so the layout element with this
   * ID must be a PieChart or a subclass, else ClassCastException is thrown.
   */
  @NonNull
  public final PieChart okrRiskDistribution;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectCycle;

  @NonNull
  public final TextView tvSelectDepart;

  private ViewWbOkrRiskDistributionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView ifvView, @NonNull LinearLayout llNullData,
      @NonNull PieChart okrRiskDistribution, @NonNull CircleProgressView progressBar,
      @NonNull TextView tvName, @NonNull TextView tvSelectCycle, @NonNull TextView tvSelectDepart) {
    this.rootView = rootView;
    this.ifvView = ifvView;
    this.llNullData = llNullData;
    this.okrRiskDistribution = okrRiskDistribution;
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
  public static ViewWbOkrRiskDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWbOkrRiskDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root itself; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_wb_okr_risk_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWbOkrRiskDistributionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id set to the first ID whose lookup returned null.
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

      id = R.id.okr_risk_distribution;
      PieChart okrRiskDistribution = rootView.findViewById(id);
      if (okrRiskDistribution == null) {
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

      // Runs only when all seven lookups succeed; the root is cast here, so a non-FrameLayout root
      // throws ClassCastException at this point.
      return new ViewWbOkrRiskDistributionBinding((FrameLayout) rootView, ifvView, llNullData,
          okrRiskDistribution, progressBar, tvName, tvSelectCycle, tvSelectDepart);
    }
    // Example: with progress_bar absent, ifv_view, ll_null_data and okr_risk_distribution resolve,
    // id is R.id.progress_bar, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
