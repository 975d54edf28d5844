/*
 * Gives typed access to the nine views of the dialog_assessment_okr_chose layout: three text
 * views, three linear layouts, two recycler views and one relative layout. Inflation always
 * detaches first, attaches to the parent only on request, and hands the root to bind. bind looks
 * the views up one by one in a fixed order. It either builds the binding from all of them or stops
 * at the first one missing and throws a NullPointerException with that view's resource name.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogAssessmentOkrChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final LinearLayout llKr;

  @NonNull
  public final LinearLayout llNullRelated;

  @NonNull
  public final LinearLayout llSelectedCycle;

  @NonNull
  public final RecyclerView okRelatedKrPopup;

  @NonNull
  public final RecyclerView recyclerChoseView;

  @NonNull
  public final RelativeLayout relatedRlSelectCycle;

  @NonNull
  public final TextView relatedTvSelectCycle;

  private DialogAssessmentOkrChoseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caCancel, @NonNull TextView complete, @NonNull LinearLayout llKr,
      @NonNull LinearLayout llNullRelated, @NonNull LinearLayout llSelectedCycle,
      @NonNull RecyclerView okRelatedKrPopup, @NonNull RecyclerView recyclerChoseView,
      @NonNull RelativeLayout relatedRlSelectCycle, @NonNull TextView relatedTvSelectCycle) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.complete = complete;
    this.llKr = llKr;
    this.llNullRelated = llNullRelated;
    this.llSelectedCycle = llSelectedCycle;
    this.okRelatedKrPopup = okRelatedKrPopup;
    this.recyclerChoseView = recyclerChoseView;
    this.relatedRlSelectCycle = relatedRlSelectCycle;
    this.relatedTvSelectCycle = relatedTvSelectCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssessmentOkrChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssessmentOkrChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout's own root; a true attachToParent adds it
    // to parent just after, and that throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_assessment_okr_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssessmentOkrChoseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Lookups run in this order, so when several views are missing the message names the earliest;
    // with complete and ll_kr both absent, for example, it names complete.
    missingId: {
      id = R.id.ca_cancel;
      // findViewById searches the whole tree under the root, so these views need not be direct
      // children of it.
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.ll_kr;
      LinearLayout llKr = rootView.findViewById(id);
      if (llKr == null) {
        break missingId;
      }

      id = R.id.ll_null_related;
      LinearLayout llNullRelated = rootView.findViewById(id);
      if (llNullRelated == null) {
        break missingId;
      }

      id = R.id.ll_selected_cycle;
      LinearLayout llSelectedCycle = rootView.findViewById(id);
      if (llSelectedCycle == null) {
        break missingId;
      }

      id = R.id.ok_related_kr_popup;
      RecyclerView okRelatedKrPopup = rootView.findViewById(id);
      if (okRelatedKrPopup == null) {
        break missingId;
      }

      id = R.id.recycler_chose_view;
      RecyclerView recyclerChoseView = rootView.findViewById(id);
      if (recyclerChoseView == null) {
        break missingId;
      }

      id = R.id.related_rl_select_cycle;
      RelativeLayout relatedRlSelectCycle = rootView.findViewById(id);
      if (relatedRlSelectCycle == null) {
        break missingId;
      }

      id = R.id.related_tv_select_cycle;
      TextView relatedTvSelectCycle = rootView.findViewById(id);
      if (relatedTvSelectCycle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout, the type that getRoot
      // returns.
      return new DialogAssessmentOkrChoseBinding((LinearLayout) rootView, caCancel, complete,
          llKr, llNullRelated, llSelectedCycle, okRelatedKrPopup, recyclerChoseView,
          relatedRlSelectCycle, relatedTvSelectCycle);
    }
    // Reached only through a break, so id still holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
