/*
 * Gives typed access to the five child views of the adapter_process_details layout so that callers
 * read fields instead of repeating lookups. Both inflate overloads hand the inflated root to bind.
 * bind finds each child by id in a fixed order and builds the object through the private
 * constructor only when every lookup succeeds. At the first absent id it throws a
 * NullPointerException that names that resource. The fields are final, so a binding stays tied to
 * the views it was built from.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * A view binding class for the layout file {@code adapter_process_details.xml}.
 * This class provides access to the views defined in the XML layout through properties.
 */
public final class AdapterProcessDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconPoint;

  @NonNull
  public final RecyclerView recyclerPeople;

  @NonNull
  public final ImageView tvInvatorColleague;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final View view1;

  private AdapterProcessDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconPoint, @NonNull RecyclerView recyclerPeople,
      @NonNull ImageView tvInvatorColleague, @NonNull TextView tvStepTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.iconPoint = iconPoint;
    this.recyclerPeople = recyclerPeople;
    this.tvInvatorColleague = tvInvatorColleague;
    this.tvStepTitle = tvStepTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProcessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProcessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself and bind can
    // search it; the parent here only supplies layout params. Attaching happens below through
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_process_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProcessDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block while id still holds the failed resource. For
    // example, if only tv_step_title is absent, the first three lookups pass, id equals
    // R.id.tv_step_title at the break, and the exception message names it.
    missingId: {
      id = R.id.icon_point;
      ImageView iconPoint = (ImageView) rootView.findViewById(id);
      if (iconPoint == null) {
        break missingId;
      }

      id = R.id.recycler_people;
      RecyclerView recyclerPeople = (RecyclerView) rootView.findViewById(id);
      if (recyclerPeople == null) {
        break missingId;
      }

      id = R.id.tv_invator_colleague;
      ImageView tvInvatorColleague = (ImageView) rootView.findViewById(id);
      if (tvInvatorColleague == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = (TextView) rootView.findViewById(id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new AdapterProcessDetailsBinding((ConstraintLayout) rootView, iconPoint,
          recyclerPeople, tvInvatorColleague, tvStepTitle, view1);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the error
    // points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
