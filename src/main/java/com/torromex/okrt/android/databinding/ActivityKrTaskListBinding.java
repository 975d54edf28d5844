/*
 * Binds the activity_kr_task_list layout to typed fields: inflate builds the layout and passes its
 * root to bind, which looks up each required child by id and gives the results to the private
 * constructor for direct access. A missing child stops bind with a NullPointerException naming the
 * first absent id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityKrTaskListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to RelativeLayout, so it must be this
   * layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ktlaBack;

  @NonNull
  public final ImageView ktlaCreate;

  @NonNull
  public final LinearLayout ktlaLlTitle;

  @NonNull
  public final SwipeRecyclerView ktlaRecyc;

  @NonNull
  public final ImageView ktlaSelector;

  @NonNull
  public final SmartRefreshLayout ktlaSrlcontrol;

  @NonNull
  public final TextView ktlaTitle;

  private ActivityKrTaskListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ktlaBack,
      @NonNull ImageView ktlaCreate, @NonNull LinearLayout ktlaLlTitle,
      @NonNull SwipeRecyclerView ktlaRecyc, @NonNull ImageView ktlaSelector,
      @NonNull SmartRefreshLayout ktlaSrlcontrol, @NonNull TextView ktlaTitle) {
    this.rootView = rootView;
    this.ktlaBack = ktlaBack;
    this.ktlaCreate = ktlaCreate;
    this.ktlaLlTitle = ktlaLlTitle;
    this.ktlaRecyc = ktlaRecyc;
    this.ktlaSelector = ktlaSelector;
    this.ktlaSrlcontrol = ktlaSrlcontrol;
    this.ktlaTitle = ktlaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKrTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKrTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's root rather than the parent; attaching,
    // when asked, happens in the next step.
    View root = inflater.inflate(R.layout.activity_kr_task_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKrTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // As in every step below, id is set before the lookup so a break leaves the failing id in
      // place; if only ktla_back is missing, the message names ktla_back.
      id = R.id.ktla_back;
      ImageView ktlaBack = rootView.findViewById(id);
      if (ktlaBack == null) {
        break missingId;
      }

      id = R.id.ktla_create;
      ImageView ktlaCreate = rootView.findViewById(id);
      if (ktlaCreate == null) {
        break missingId;
      }

      id = R.id.ktla_ll_title;
      LinearLayout ktlaLlTitle = rootView.findViewById(id);
      if (ktlaLlTitle == null) {
        break missingId;
      }

      id = R.id.ktla_recyc;
      SwipeRecyclerView ktlaRecyc = rootView.findViewById(id);
      if (ktlaRecyc == null) {
        break missingId;
      }

      id = R.id.ktla_selector;
      ImageView ktlaSelector = rootView.findViewById(id);
      if (ktlaSelector == null) {
        break missingId;
      }

      id = R.id.ktla_srlcontrol;
      SmartRefreshLayout ktlaSrlcontrol = rootView.findViewById(id);
      if (ktlaSrlcontrol == null) {
        break missingId;
      }

      id = R.id.ktla_title;
      TextView ktlaTitle = rootView.findViewById(id);
      if (ktlaTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views; the cast fails if the root is not a
      // RelativeLayout.
      return new ActivityKrTaskListBinding((RelativeLayout) rootView, ktlaBack, ktlaCreate,
          ktlaLlTitle, ktlaRecyc, ktlaSelector, ktlaSrlcontrol, ktlaTitle);
    }
    // Turns the numeric id into its resource name of the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
