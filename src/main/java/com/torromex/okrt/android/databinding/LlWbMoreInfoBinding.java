/*
 * Binds the ll_wb_more_info layout, whose LinearLayout root carries one required TextView found by
 * id. inflate builds the tree and bind wraps it, failing if that TextView is missing.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class LlWbMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final TextView tvTotalNum;

  private LlWbMoreInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llShowMore,
      @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.llShowMore = llShowMore;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlWbMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlWbMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ll_wb_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlWbMoreInfoBinding bind(@NonNull View rootView) {
    // The root doubles as llShowMore, so it is cast before any lookup; a root of another type
    // fails with ClassCastException before the tv_total_num check runs.
    LinearLayout llShowMore = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      return new LlWbMoreInfoBinding((LinearLayout) rootView, llShowMore, tvTotalNum);
    }
    // Reached only when tv_total_num is absent, since that is the block's one break, so the
    // message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
