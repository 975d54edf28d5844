/*
 * Binds the views of the adapter_need_submit layout to typed fields: a LinearLayout root with one
 * ImageFilterView and five TextViews. Callers go through inflate or bind. bind finds every view
 * before calling the private constructor, so a returned binding never has a null field, and a
 * missing view ends in a NullPointerException that names its id.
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

public final class AdapterNeedSubmitBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, so getRoot returns a LinearLayout here rather than a
   * ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView headImg;

  @NonNull
  public final TextView tvSubmitGo;

  @NonNull
  public final TextView tvSubmitNum;

  @NonNull
  public final TextView tvSubmitStatue;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvSubmitType;

  private AdapterNeedSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView headImg, @NonNull TextView tvSubmitGo,
      @NonNull TextView tvSubmitNum, @NonNull TextView tvSubmitStatue,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvSubmitType) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tvSubmitGo = tvSubmitGo;
    this.tvSubmitNum = tvSubmitNum;
    this.tvSubmitStatue = tvSubmitStatue;
    this.tvSubmitTime = tvSubmitTime;
    this.tvSubmitType = tvSubmitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNeedSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals inflate(inflater, null, false): the root is left detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNeedSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the call still returns the root itself for bind.
    View root = inflater.inflate(R.layout.adapter_need_submit, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNeedSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If a view with this id is not an ImageFilterView, it throws ClassCastException at this
      // assignment instead of breaking out.
      id = R.id.head_img;
      ImageFilterView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tv_submit_go;
      TextView tvSubmitGo = rootView.findViewById(id);
      if (tvSubmitGo == null) {
        break missingId;
      }

      id = R.id.tv_submit_num;
      TextView tvSubmitNum = rootView.findViewById(id);
      if (tvSubmitNum == null) {
        break missingId;
      }

      id = R.id.tv_submit_statue;
      TextView tvSubmitStatue = rootView.findViewById(id);
      if (tvSubmitStatue == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = rootView.findViewById(id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_submit_type;
      TextView tvSubmitType = rootView.findViewById(id);
      if (tvSubmitType == null) {
        break missingId;
      }

      // This cast requires the root given to bind to be a LinearLayout.
      return new AdapterNeedSubmitBinding((LinearLayout) rootView, headImg, tvSubmitGo, tvSubmitNum,
          tvSubmitStatue, tvSubmitTime, tvSubmitType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
