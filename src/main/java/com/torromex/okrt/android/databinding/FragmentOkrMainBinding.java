/*
 * Wraps the views of the fragment_okr_main layout in one object with a typed field per child view,
 * so callers use fields instead of repeated findViewById calls. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id and throws a NullPointerException
 * naming the first missing id; if all are found, it calls the private constructor with every view.
 * The root must itself be a RelativeLayout, because it is both returned by getRoot and stored as
 * okrRoot.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.CustomBadgeView;

public final class FragmentOkrMainBinding implements ViewBinding {
  /**
   * Holds the same object as okrRoot, so getRoot can return it with its exact RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivApplyFree;

  @NonNull
  public final LinearLayout llNoCycle;

  @NonNull
  public final ImageView mainOkrAdd;

  @NonNull
  public final CustomBadgeView mainOkrAlignCount;

  @NonNull
  public final ImageView mainOkrCycle;

  @NonNull
  public final ImageFilterView mainOkrHeadIm;

  @NonNull
  public final LinearLayoutCompat mainOkrTargetTop;

  @NonNull
  public final ImageView mainOkrTask;

  @NonNull
  public final ConstraintLayout mainOkrTopLl;

  @NonNull
  public final RelativeLayout okrRoot;

  @NonNull
  public final RecyclerView recyclerCycler;

  @NonNull
  public final RecyclerView rvAdmins;

  @NonNull
  public final TextView tvBigCycle;

  @NonNull
  public final TextView tvRollBack;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View userEnterpriseTv;

  @NonNull
  public final LinearLayout userOkrNameLl;

  @NonNull
  public final TextView userOkrNameTv;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only bind calls this, after it has checked that every view argument is non-null.
   */
  private FragmentOkrMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ivApplyFree,
      @NonNull LinearLayout llNoCycle, @NonNull ImageView mainOkrAdd,
      @NonNull CustomBadgeView mainOkrAlignCount, @NonNull ImageView mainOkrCycle,
      @NonNull ImageFilterView mainOkrHeadIm, @NonNull LinearLayoutCompat mainOkrTargetTop,
      @NonNull ImageView mainOkrTask, @NonNull ConstraintLayout mainOkrTopLl,
      @NonNull RelativeLayout okrRoot, @NonNull RecyclerView recyclerCycler,
      @NonNull RecyclerView rvAdmins, @NonNull TextView tvBigCycle, @NonNull TextView tvRollBack,
      @NonNull View userEnterpriseTv, @NonNull LinearLayout userOkrNameLl,
      @NonNull TextView userOkrNameTv, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivApplyFree = ivApplyFree;
    this.llNoCycle = llNoCycle;
    this.mainOkrAdd = mainOkrAdd;
    this.mainOkrAlignCount = mainOkrAlignCount;
    this.mainOkrCycle = mainOkrCycle;
    this.mainOkrHeadIm = mainOkrHeadIm;
    this.mainOkrTargetTop = mainOkrTargetTop;
    this.mainOkrTask = mainOkrTask;
    this.mainOkrTopLl = mainOkrTopLl;
    this.okrRoot = okrRoot;
    this.recyclerCycler = recyclerCycler;
    this.rvAdmins = rvAdmins;
    this.tvBigCycle = tvBigCycle;
    this.tvRollBack = tvRollBack;
    this.userEnterpriseTv = userEnterpriseTv;
    this.userOkrNameLl = userOkrNameLl;
    this.userOkrNameTv = userOkrNameTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOkrMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root are not applied and the
    // caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOkrMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards, so bind
    // receives the layout's own root; passing true to the inflater would return the parent
    // instead. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_okr_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOkrMainBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the error path, while
    // a full walk returns from inside. Lookups run in a fixed order and stop at the first miss: if
    // tv_big_cycle is absent, tv_roll_back and every later view are never searched.
    missingId: {
      id = R.id.iv_apply_free;
      ImageButton ivApplyFree = rootView.findViewById(id);
      if (ivApplyFree == null) {
        break missingId;
      }

      id = R.id.ll_no_cycle;
      LinearLayout llNoCycle = rootView.findViewById(id);
      if (llNoCycle == null) {
        break missingId;
      }

      id = R.id.main_okr_add;
      ImageView mainOkrAdd = rootView.findViewById(id);
      if (mainOkrAdd == null) {
        break missingId;
      }

      id = R.id.main_okr_align_count;
      CustomBadgeView mainOkrAlignCount = rootView.findViewById(id);
      if (mainOkrAlignCount == null) {
        break missingId;
      }

      id = R.id.main_okr_cycle;
      ImageView mainOkrCycle = rootView.findViewById(id);
      if (mainOkrCycle == null) {
        break missingId;
      }

      id = R.id.main_okr_head_im;
      ImageFilterView mainOkrHeadIm = rootView.findViewById(id);
      if (mainOkrHeadIm == null) {
        break missingId;
      }

      id = R.id.main_okr_target_top;
      LinearLayoutCompat mainOkrTargetTop = rootView.findViewById(id);
      if (mainOkrTargetTop == null) {
        break missingId;
      }

      id = R.id.main_okr_task;
      ImageView mainOkrTask = rootView.findViewById(id);
      if (mainOkrTask == null) {
        break missingId;
      }

      id = R.id.main_okr_top_ll;
      ConstraintLayout mainOkrTopLl = rootView.findViewById(id);
      if (mainOkrTopLl == null) {
        break missingId;
      }

      // No lookup is done here; the root itself fills this field, and a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout okrRoot = (RelativeLayout) rootView;

      id = R.id.recycler_cycler;
      RecyclerView recyclerCycler = rootView.findViewById(id);
      if (recyclerCycler == null) {
        break missingId;
      }

      id = R.id.rv_admins;
      RecyclerView rvAdmins = rootView.findViewById(id);
      if (rvAdmins == null) {
        break missingId;
      }

      id = R.id.tv_big_cycle;
      TextView tvBigCycle = rootView.findViewById(id);
      if (tvBigCycle == null) {
        break missingId;
      }

      id = R.id.tv_roll_back;
      TextView tvRollBack = rootView.findViewById(id);
      if (tvRollBack == null) {
        break missingId;
      }

      id = R.id.user_enterprise_tv;
      View userEnterpriseTv = rootView.findViewById(id);
      if (userEnterpriseTv == null) {
        break missingId;
      }

      id = R.id.user_okr_name_ll;
      LinearLayout userOkrNameLl = rootView.findViewById(id);
      if (userOkrNameLl == null) {
        break missingId;
      }

      id = R.id.user_okr_name_tv;
      TextView userOkrNameTv = rootView.findViewById(id);
      if (userOkrNameTv == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentOkrMainBinding((RelativeLayout) rootView, ivApplyFree, llNoCycle,
          mainOkrAdd, mainOkrAlignCount, mainOkrCycle, mainOkrHeadIm, mainOkrTargetTop,
          mainOkrTask, mainOkrTopLl, okrRoot, recyclerCycler, rvAdmins, tvBigCycle, tvRollBack,
          userEnterpriseTv, userOkrNameLl, userOkrNameTv, viewPager2);
    }
    // getResourceName gives the full name, e.g. "com.torromex.okrt.android:id/tv_roll_back", which
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception rather than a binding with null fields, which keeps every
    // @NonNull field in this class non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
