/*
 * Binds the fragment_assessment_manager layout, whose ConstraintLayout root holds an
 * ImageFilterView, a SmartRefreshLayout, a ClassicsHeader, a ClassicsFooter and a RecyclerView.
 * Both inflate overloads produce the view tree and pass its root to bind. bind resolves five ids
 * in order and returns a binding only if every one is found; otherwise it throws naming the first
 * id that was not. Callers use the public final fields, and getRoot returns the ConstraintLayout.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAssessmentManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView addAssessment;

  /**
   * Holds the ClassicsFooter found under id foo.
   */
  @NonNull
  public final ClassicsFooter foo;

  /**
   * Holds the ClassicsHeader found under id footer_linear; its declared type, not its name,
   * decides which refresh component callers get.
   */
  @NonNull
  public final ClassicsHeader footerLinear;

  @NonNull
  public final SmartRefreshLayout mainOkrSrlcontrol;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private FragmentAssessmentManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView addAssessment, @NonNull ClassicsFooter foo,
      @NonNull ClassicsHeader footerLinear, @NonNull SmartRefreshLayout mainOkrSrlcontrol,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addAssessment = addAssessment;
    this.foo = foo;
    this.footerLinear = footerLinear;
    this.mainOkrSrlcontrol = mainOkrSrlcontrol;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssessmentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssessmentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to addView, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_assessment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssessmentManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_assessment;
      // findViewById takes its return type from the variable, so a view with this id but a
      // different class throws ClassCastException here instead of being reported as missing.
      ImageFilterView addAssessment = rootView.findViewById(id);
      if (addAssessment == null) {
        break missingId;
      }

      id = R.id.foo;
      ClassicsFooter foo = rootView.findViewById(id);
      if (foo == null) {
        break missingId;
      }

      id = R.id.footer_linear;
      // Typed as ClassicsHeader even though the id is footer_linear; the layout must declare that
      // class under this id or the assignment fails.
      ClassicsHeader footerLinear = rootView.findViewById(id);
      if (footerLinear == null) {
        break missingId;
      }

      id = R.id.main_okr_srlcontrol;
      SmartRefreshLayout mainOkrSrlcontrol = rootView.findViewById(id);
      if (mainOkrSrlcontrol == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once every child is found, so a wrong root type
      // throws ClassCastException after the lookups succeed.
      return new FragmentAssessmentManagerBinding((ConstraintLayout) rootView, addAssessment, foo,
          footerLinear, mainOkrSrlcontrol, recycler);
    }
    // For example, if recycler is absent the four earlier lookups pass, id is R.id.recycler at the
    // break, and the message ends with its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
