/*
 * Binds the four child views of the fragment_public_assessment layout and its ConstraintLayout
 * root to typed fields. inflate builds the tree and passes its root to bind, which looks up each
 * id in turn and constructs the binding only when all four are found. Otherwise bind throws a
 * NullPointerException that names the first missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPublicAssessmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter foo;

  /**
   * This field holds a ClassicsHeader. The field type, not its name, decides the cast in bind.
   */
  @NonNull
  public final ClassicsHeader footerLinear;

  @NonNull
  public final SmartRefreshLayout mainOkrSrlcontrol;

  @NonNull
  public final RecyclerView recycler;

  private FragmentPublicAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter foo, @NonNull ClassicsHeader footerLinear,
      @NonNull SmartRefreshLayout mainOkrSrlcontrol, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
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
  public static FragmentPublicAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the layout's own root. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_public_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicAssessmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if foo and footer_linear are found but main_okr_srlcontrol is missing, the break
    // leaves id as main_okr_srlcontrol, recycler is never searched, and the message names
    // main_okr_srlcontrol.
    missingId: {
      id = R.id.foo;
      ClassicsFooter foo = rootView.findViewById(id);
      if (foo == null) {
        break missingId;
      }

      id = R.id.footer_linear;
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

      // The cast requires rootView itself to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new FragmentPublicAssessmentBinding((ConstraintLayout) rootView, foo, footerLinear,
          mainOkrSrlcontrol, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
