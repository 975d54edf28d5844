/*
 * Binds the adadpter_child_who_see_me layout, exposing an ImageFilterView and two TextViews as
 * final fields over a ConstraintLayout root. inflate passes the inflated root to bind, which
 * resolves head_img, tv_name and tv_time in order and throws on the first one absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdadpterChildWhoSeeMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package; bind casts the head_img view to
   * it, so a plain ImageView there throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private AdadpterChildWhoSeeMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView headImg, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdadpterChildWhoSeeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdadpterChildWhoSeeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adadpter_child_who_see_me, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdadpterChildWhoSeeMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_img;
      ImageFilterView headImg = (ImageFilterView) rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdadpterChildWhoSeeMeBinding((ConstraintLayout) rootView, headImg, tvName, tvTime);
    }
    // Example: if head_img and tv_name resolve but tv_time does not, id is R.id.tv_time and the
    // message ends in its package:id/tv_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
