/*
 * Holds typed references to the fifteen views of a filter menu layout rooted at a
 * LinearLayoutCompat: one LinearLayoutCompat, five RecyclerViews, eight TextViews and a plain
 * View. Callers get an instance through inflate or bind. inflate builds the view tree and passes
 * its root to bind, which looks up every child by ID in a fixed order and hands them all to the
 * private constructor. Construction happens only after every lookup succeeds, and the fields are
 * final, so each public field is non-null for the binding's lifetime.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ViewOkrMenuFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final RecyclerView rvCycleList;

  @NonNull
  public final RecyclerView rvFollowMember;

  @NonNull
  public final RecyclerView rvFollowedDepartment;

  @NonNull
  public final RecyclerView rvLeader;

  @NonNull
  public final RecyclerView rvParter;

  @NonNull
  public final TextView tvCompanyOkr;

  @NonNull
  public final TextView tvDepartmentOkr;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFollowedDepartment;

  @NonNull
  public final TextView tvFollowedMember;

  @NonNull
  public final TextView tvMyLeader;

  @NonNull
  public final TextView tvMyOkr;

  @NonNull
  public final TextView tvMyPartter;

  /**
   * Declared as a plain View, so the lookup accepts whatever widget class carries the view_shadow
   * ID.
   */
  @NonNull
  public final View viewShadow;

  private ViewOkrMenuFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat ll, @NonNull RecyclerView rvCycleList,
      @NonNull RecyclerView rvFollowMember, @NonNull RecyclerView rvFollowedDepartment,
      @NonNull RecyclerView rvLeader, @NonNull RecyclerView rvParter,
      @NonNull TextView tvCompanyOkr, @NonNull TextView tvDepartmentOkr, @NonNull TextView tvFilter,
      @NonNull TextView tvFollowedDepartment, @NonNull TextView tvFollowedMember,
      @NonNull TextView tvMyLeader, @NonNull TextView tvMyOkr, @NonNull TextView tvMyPartter,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ll = ll;
    this.rvCycleList = rvCycleList;
    this.rvFollowMember = rvFollowMember;
    this.rvFollowedDepartment = rvFollowedDepartment;
    this.rvLeader = rvLeader;
    this.rvParter = rvParter;
    this.tvCompanyOkr = tvCompanyOkr;
    this.tvDepartmentOkr = tvDepartmentOkr;
    this.tvFilter = tvFilter;
    this.tvFollowedDepartment = tvFollowedDepartment;
    this.tvFollowedMember = tvFollowedMember;
    this.tvMyLeader = tvMyLeader;
    this.tvMyOkr = tvMyOkr;
    this.tvMyPartter = tvMyPartter;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Narrows the ViewBinding return type to LinearLayoutCompat, so callers can use the root's own
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static ViewOkrMenuFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params for the root, and false keeps the
    // view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOkrMenuFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach, so this call returns the
    // layout root rather than parent. addView then attaches that root, and bind searches from it.
    View root = inflater.inflate(R.layout.view_okr_menu_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOkrMenuFilterBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last assigned value survives the break and
    // identifies the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several IDs are absent
      // only the earliest is reported. findViewById is generic, so a view with the right ID but an
      // incompatible class throws ClassCastException at the assignment and never reaches the
      // missing-ID path.
      id = R.id.ll_;
      LinearLayoutCompat ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rv_cycle_list;
      RecyclerView rvCycleList = rootView.findViewById(id);
      if (rvCycleList == null) {
        break missingId;
      }

      id = R.id.rv_follow_member;
      RecyclerView rvFollowMember = rootView.findViewById(id);
      if (rvFollowMember == null) {
        break missingId;
      }

      id = R.id.rv_followed_department;
      RecyclerView rvFollowedDepartment = rootView.findViewById(id);
      if (rvFollowedDepartment == null) {
        break missingId;
      }

      id = R.id.rv_leader;
      RecyclerView rvLeader = rootView.findViewById(id);
      if (rvLeader == null) {
        break missingId;
      }

      id = R.id.rv_parter;
      RecyclerView rvParter = rootView.findViewById(id);
      if (rvParter == null) {
        break missingId;
      }

      id = R.id.tv_company_okr;
      TextView tvCompanyOkr = rootView.findViewById(id);
      if (tvCompanyOkr == null) {
        break missingId;
      }

      id = R.id.tv_department_okr;
      TextView tvDepartmentOkr = rootView.findViewById(id);
      if (tvDepartmentOkr == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_followed_department;
      TextView tvFollowedDepartment = rootView.findViewById(id);
      if (tvFollowedDepartment == null) {
        break missingId;
      }

      id = R.id.tv_followed_member;
      TextView tvFollowedMember = rootView.findViewById(id);
      if (tvFollowedMember == null) {
        break missingId;
      }

      id = R.id.tv_my_leader;
      TextView tvMyLeader = rootView.findViewById(id);
      if (tvMyLeader == null) {
        break missingId;
      }

      id = R.id.tv_my_okr;
      TextView tvMyOkr = rootView.findViewById(id);
      if (tvMyOkr == null) {
        break missingId;
      }

      id = R.id.tv_my_partter;
      TextView tvMyPartter = rootView.findViewById(id);
      if (tvMyPartter == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found. The cast throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ViewOkrMenuFilterBinding((LinearLayoutCompat) rootView, ll, rvCycleList,
          rvFollowMember, rvFollowedDepartment, rvLeader, rvParter, tvCompanyOkr, tvDepartmentOkr,
          tvFilter, tvFollowedDepartment, tvFollowedMember, tvMyLeader, tvMyOkr, tvMyPartter,
          viewShadow);
    }
    // getResourceName turns the numeric ID into its full name for the message, in the form
    // package:id/tv_filter when tv_filter is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
