/*
 * Binds the dialog_related_rk layout to typed fields: a search EditText, two RecyclerViews and
 * four TextViews under the LinearLayout root that getRoot returns. The inflate overloads always
 * finish in bind, which is the only caller of the private constructor, so each instance has all
 * seven views. Lookups go in field order and stop at the first absent id. That id is resolved to
 * its resource name for the NullPointerException.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogRelatedRkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Both lists are separate RecyclerViews, and this binding attaches no adapter or layout manager
   * to either; that is left to the code using it.
   */
  @NonNull
  public final RecyclerView rvRelatedKr;

  @NonNull
  public final RecyclerView rvSmallCycle;

  @NonNull
  public final TextView tvBigCycle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  private DialogRelatedRkBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvRelatedKr, @NonNull RecyclerView rvSmallCycle,
      @NonNull TextView tvBigCycle, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvRelatedKr = rvRelatedKr;
    this.rvSmallCycle = rvSmallCycle;
    this.tvBigCycle = tvBigCycle;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelatedRkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout attributes have no
    // container to produce params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelatedRkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, and only when attachToParent is true; a null
    // parent in that case throws at addView.
    View root = inflater.inflate(R.layout.dialog_related_rk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelatedRkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: with only tv_complete absent, five lookups succeed, the exception names
    // tv_complete, and tv_title is never searched.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_related_kr;
      RecyclerView rvRelatedKr = rootView.findViewById(id);
      if (rvRelatedKr == null) {
        break missingId;
      }

      id = R.id.rv_small_cycle;
      RecyclerView rvSmallCycle = rootView.findViewById(id);
      if (rvSmallCycle == null) {
        break missingId;
      }

      id = R.id.tv_big_cycle;
      TextView tvBigCycle = rootView.findViewById(id);
      if (tvBigCycle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root; a root of any other type fails this cast after all
      // lookups pass.
      return new DialogRelatedRkBinding((LinearLayout) rootView, etSearch, rvRelatedKr,
          rvSmallCycle, tvBigCycle, tvCancel, tvComplete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
