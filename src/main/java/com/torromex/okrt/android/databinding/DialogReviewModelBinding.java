/*
 * Binds the dialog_review_model layout to typed fields, including a nested ItemModelListBinding
 * built from the view at ll_title. bind checks the ten ids in field order. For ll_title it first
 * checks that a view exists, then hands that view to ItemModelListBinding.bind and keeps the child
 * binding instead of the raw view. Both inflate overloads end in bind, and the private constructor
 * is reached only after every lookup succeeds, so no public field is null. A missing id ends in a
 * NullPointerException naming that resource.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogReviewModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Holds the binding produced from the view at ll_title rather than the view itself.
   */
  @NonNull
  public final ItemModelListBinding llTitle;

  /**
   * Typed as ConstraintLayout, so the lookup at rv_functions throws ClassCastException if the
   * layout holds another view type there.
   */
  @NonNull
  public final ConstraintLayout rvFunctions;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvUseModel;

  private DialogReviewModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backFinish, @NonNull LinearLayout llContainer,
      @NonNull ItemModelListBinding llTitle, @NonNull ConstraintLayout rvFunctions,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvUseModel) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.llContainer = llContainer;
    this.llTitle = llTitle;
    this.rvFunctions = rvFunctions;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvUseModel = tvUseModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params for the root; attaching needs a non-null parent
    // and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_review_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewModelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: with tv2 and tv4 both absent, the lookups through tv1 succeed, the block exits at
    // tv2, and the exception names tv2.
    missingId: {
      id = R.id.back_finish;
      ImageView backFinish = rootView.findViewById(id);
      if (backFinish == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View because only the nested bind below needs it, and that bind takes
      // a View.
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if a later view such as scroll_view is missing, this
      // child binding is built and then dropped when the block exits.
      ItemModelListBinding binding_llTitle = ItemModelListBinding.bind(llTitle);

      id = R.id.rv_functions;
      ConstraintLayout rvFunctions = rootView.findViewById(id);
      if (rvFunctions == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_use_model;
      TextView tvUseModel = rootView.findViewById(id);
      if (tvUseModel == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout root of this layout; a root of any
      // other type throws ClassCastException.
      return new DialogReviewModelBinding((ConstraintLayout) rootView, backFinish, llContainer,
          binding_llTitle, rvFunctions, scrollView, tv1, tv2, tv3, tv4, tvUseModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
