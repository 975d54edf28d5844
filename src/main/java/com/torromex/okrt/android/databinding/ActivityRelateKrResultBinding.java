/*
 * Binds the activity_relate_kr_result layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, and keeps three text views and two recycler views as final fields. inflate
 * builds the tree from the layout resource and passes it to bind, which can also wrap a tree that
 * already exists. bind finds the children in order and throws a NullPointerException with the
 * resource name of the first missing id, so a returned binding holds no null view.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityRelateKrResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final RecyclerView rkraRelateRecommend;

  @NonNull
  public final RecyclerView rkraRelatedKr;

  @NonNull
  public final TextView title;

  private ActivityRelateKrResultBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView done, @NonNull RecyclerView rkraRelateRecommend,
      @NonNull RecyclerView rkraRelatedKr, @NonNull TextView title) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.done = done;
    this.rkraRelateRecommend = rkraRelateRecommend;
    this.rkraRelatedKr = rkraRelatedKr;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelateKrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelateKrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the parent, when given, only supplies layout params for the root;
    // the root is added afterwards if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_relate_kr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelateKrResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.rkra_relate_recommend;
      RecyclerView rkraRelateRecommend = rootView.findViewById(id);
      if (rkraRelateRecommend == null) {
        break missingId;
      }

      id = R.id.rkra_related_kr;
      RecyclerView rkraRelatedKr = rootView.findViewById(id);
      if (rkraRelatedKr == null) {
        break missingId;
      }

      // The lookup searches only rootView and its descendants, so a view with the id title
      // elsewhere in the window is not picked up.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast matches the field type; a root of any other class throws ClassCastException here.
      return new ActivityRelateKrResultBinding((LinearLayout) rootView, caCancel, done,
          rkraRelateRecommend, rkraRelatedKr, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
