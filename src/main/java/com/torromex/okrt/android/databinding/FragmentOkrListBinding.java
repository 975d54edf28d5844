/*
 * Defines the abstract data binding for the fragment_okr_list layout. It exposes fourteen views,
 * covering a title bar, an invitation card with accept and ignore actions, and a refreshable list,
 * plus one bindable string, mId. The generated subclass maps the views and passes them to the
 * protected constructor, and it implements setId to store the value and schedule a rebind. The
 * static factories all go through ViewDataBinding with this layout's id, and the overloads without
 * a component argument pass DataBindingUtil's default component.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torromex.okrt.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOkrListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView gouImg;

  @NonNull
  public final TextView invitaionPopupAlignNow;

  @NonNull
  public final TextView invitaionPopupDateTv;

  @NonNull
  public final TextView invitaionPopupIngore;

  @NonNull
  public final ImageFilterView invitaionPopupUserHeadImg;

  @NonNull
  public final TextView invitaionPopupUserNameTv;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final SmartRefreshLayout mainOkrSrlcontrol;

  @NonNull
  public final RecyclerView mainRecyc;

  @NonNull
  public final TextView tvMoreInvite;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Holds the value last passed to the subclass's setId and read back by getId; it can be null.
   */
  @Bindable
  protected String mId;

  /**
   * Each view argument is stored unchanged in its matching final field, and _localFieldCount tells
   * the base class how many observable fields the layout watches.
   */
  protected FragmentOkrListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInvite, FrameLayout flTitle, ImageView gouImg,
      TextView invitaionPopupAlignNow, TextView invitaionPopupDateTv,
      TextView invitaionPopupIngore, ImageFilterView invitaionPopupUserHeadImg,
      TextView invitaionPopupUserNameTv, ImageView ivTitleBg,
      SmartRefreshLayout mainOkrSrlcontrol, RecyclerView mainRecyc, TextView tvMoreInvite,
      TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInvite = clInvite;
    this.flTitle = flTitle;
    this.gouImg = gouImg;
    this.invitaionPopupAlignNow = invitaionPopupAlignNow;
    this.invitaionPopupDateTv = invitaionPopupDateTv;
    this.invitaionPopupIngore = invitaionPopupIngore;
    this.invitaionPopupUserHeadImg = invitaionPopupUserHeadImg;
    this.invitaionPopupUserNameTv = invitaionPopupUserNameTv;
    this.ivTitleBg = ivTitleBg;
    this.mainOkrSrlcontrol = mainOkrSrlcontrol;
    this.mainRecyc = mainRecyc;
    this.tvMoreInvite = tvMoreInvite;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * The subclass must store the id in mId and request a rebind so the views that use it update.
   */
  public abstract void setId(@Nullable String id);

  @Nullable
  public String getId() {
    // Returns whatever setId stored last, or null if it has not been called.
    return mId;
  }

  @NonNull
  public static FragmentOkrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so a custom component set through DataBindingUtil
    // applies here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOkrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_okr_list under root and returns the binding it creates;
    // the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentOkrListBinding>inflateInternal(inflater, R.layout.fragment_okr_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOkrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOkrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentOkrListBinding>inflateInternal(inflater, R.layout.fragment_okr_list, null, false, component);
  }

  public static FragmentOkrListBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOkrListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_okr_list.
    return (FragmentOkrListBinding)bind(component, view, R.layout.fragment_okr_list);
  }
}
