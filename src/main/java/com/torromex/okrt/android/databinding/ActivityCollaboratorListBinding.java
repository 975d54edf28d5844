/*
 * Binds the views of the collaborator-list layout to typed final fields, so callers skip repeated
 * lookups. The inflate methods build the view tree from the layout resource and pass it to bind.
 * bind looks up the six required children by ID in a fixed order and builds the binding only if
 * every lookup succeeds. The first absent view stops the lookups and raises a NullPointerException
 * naming that view.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityCollaboratorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView done;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final SwipeRecyclerView swipeRecyclerViewCollaborator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddMember;

  private ActivityCollaboratorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView done, @NonNull LinearLayout rlTitle,
      @NonNull SwipeRecyclerView swipeRecyclerViewCollaborator, @NonNull TextView title,
      @NonNull TextView tvAddMember) {
    this.rootView = rootView;
    this.back = back;
    this.done = done;
    this.rlTitle = rlTitle;
    this.swipeRecyclerViewCollaborator = swipeRecyclerViewCollaborator;
    this.title = title;
    this.tvAddMember = tvAddMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollaboratorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollaboratorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, so attaching happens only below and only
    // when asked. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_collaborator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollaboratorListBinding bind(@NonNull View rootView) {
    // id holds the first required view found missing, for the error message.
    int id;
    // Each break skips the return and goes to the error path, with id still naming the lookup that
    // failed.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.swipeRecyclerView_collaborator;
      SwipeRecyclerView swipeRecyclerViewCollaborator = rootView.findViewById(id);
      if (swipeRecyclerViewCollaborator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_add_member;
      TextView tvAddMember = rootView.findViewById(id);
      if (tvAddMember == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityCollaboratorListBinding((ConstraintLayout) rootView, back, done, rlTitle,
          swipeRecyclerViewCollaborator, title, tvAddMember);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
