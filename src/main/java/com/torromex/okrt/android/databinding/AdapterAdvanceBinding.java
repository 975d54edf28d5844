/*
 * Gives typed access to the views of the adapter_advance layout, whose root is a LinearLayout. The
 * inflate overloads build the view tree and pass it to bind. bind resolves each child by resource
 * id and wraps the children with the root in one instance, and getRoot hands that root back. Every
 * field is final and set once, so a binding always reflects the tree it was bound to.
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

public final class AdapterAdvanceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llKrInfo;

  @NonNull
  public final LinearLayout llTargetInfo;

  @NonNull
  public final TextView tvAlreadyAdvance;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTargetCycle;

  @NonNull
  public final TextView tvTargetName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWillAdvance;

  /**
   * Private, so instances come only from bind after every child has been found non-null.
   */
  private AdapterAdvanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llKrInfo,
      @NonNull LinearLayout llTargetInfo, @NonNull TextView tvAlreadyAdvance,
      @NonNull TextView tvBody, @NonNull TextView tvTargetCycle, @NonNull TextView tvTargetName,
      @NonNull TextView tvType, @NonNull TextView tvWillAdvance) {
    this.rootView = rootView;
    this.llKrInfo = llKrInfo;
    this.llTargetInfo = llTargetInfo;
    this.tvAlreadyAdvance = tvAlreadyAdvance;
    this.tvBody = tvBody;
    this.tvTargetCycle = tvTargetCycle;
    this.tvTargetName = tvTargetName;
    this.tvType = tvType;
    this.tvWillAdvance = tvWillAdvance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and when attachToParent is true the root is added
    // by hand below. This way bind receives the inflated root itself rather than the parent that
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.adapter_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAdvanceBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was not
    // found. For example, a layout lacking tv_body exits after the fourth lookup with id set to
    // R.id.tv_body.
    missingId: {
      id = R.id.ll_kr_info;
      LinearLayout llKrInfo = rootView.findViewById(id);
      if (llKrInfo == null) {
        break missingId;
      }

      id = R.id.ll_target_info;
      LinearLayout llTargetInfo = rootView.findViewById(id);
      if (llTargetInfo == null) {
        break missingId;
      }

      id = R.id.tv_already_advance;
      TextView tvAlreadyAdvance = rootView.findViewById(id);
      if (tvAlreadyAdvance == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_target_cycle;
      TextView tvTargetCycle = rootView.findViewById(id);
      if (tvTargetCycle == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      TextView tvTargetName = rootView.findViewById(id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_will_advance;
      TextView tvWillAdvance = rootView.findViewById(id);
      if (tvWillAdvance == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new AdapterAdvanceBinding((LinearLayout) rootView, llKrInfo, llTargetInfo,
          tvAlreadyAdvance, tvBody, tvTargetCycle, tvTargetName, tvType, tvWillAdvance);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
