/*
 * Declares the data-binding class for the fragment_comprehensive_tuijin_details layout. It holds
 * public final references to the layout's views and to IncludeDriveBinding and
 * DataNullLayoutConclusionBinding objects. It also holds protected @Bindable variables: three
 * AdapterDatabind adapters, two int settings, a Boolean creator flag and a FragmentComprehensive.
 * The class is abstract, so a concrete subclass must implement every setter and decides how new
 * values reach the views, while the getters here only read the protected fields. Instances come
 * from the static inflate and bind overloads, which all hand the layout ID and a binding component
 * to ViewDataBinding.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torromex.okrt.android.ui.meeting.AdapterDatabind;
import com.torromex.okrt.android.ui.meeting.BaseWebView;
import com.torromex.okrt.android.ui.meeting.FragmentComprehensive;

/**
 * Extends ViewDataBinding rather than only implementing ViewBinding, so it carries variables and
 * relies on the base class to inflate and bind.
 */
public abstract class FragmentComprehensiveTuijinDetailsBinding extends ViewDataBinding {
  /**
   * Fields typed IncludeDriveBinding or DataNullLayoutConclusionBinding are binding objects rather
   * than views; their views are reached through those objects.
   */
  @NonNull
  public final IncludeDriveBinding alignedLine;

  @NonNull
  public final DataNullLayoutConclusionBinding alignedNodata;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con1Child;

  @NonNull
  public final ConstraintLayout con2;

  @NonNull
  public final ConstraintLayout con2Child;

  @NonNull
  public final ConstraintLayout con5;

  @NonNull
  public final ConstraintLayout con5Child;

  @NonNull
  public final ConstraintLayout con6;

  @NonNull
  public final ConstraintLayout con6Child;

  @NonNull
  public final ConstraintLayout con7;

  @NonNull
  public final ConstraintLayout con7Child;

  @NonNull
  public final IncludeDriveBinding drive2;

  @NonNull
  public final IncludeDriveBinding drive5;

  @NonNull
  public final IncludeDriveBinding drive6;

  @NonNull
  public final IncludeDriveBinding drive7;

  @NonNull
  public final TextView mainChange;

  @NonNull
  public final IncludeDriveBinding mainLine;

  @NonNull
  public final ConstraintLayout mainOkr;

  @NonNull
  public final ConstraintLayout mainOkrChild;

  @NonNull
  public final DataNullLayoutConclusionBinding mainOkrNodata;

  @NonNull
  public final ImageFilterView mainView;

  @NonNull
  public final TextView okrName;

  @NonNull
  public final RecyclerView recyclerMainOkr;

  @NonNull
  public final RecyclerView recyclerOkr;

  @NonNull
  public final RecyclerView recyclerOkr2;

  @NonNull
  public final TextView tvCurrentQuestionTitle5;

  @NonNull
  public final TextView tvCurrentQuestionTitle6;

  @NonNull
  public final TextView tvCurrentQuestionTitle7;

  @NonNull
  public final TextView tvOkrName;

  @NonNull
  public final TextView tvOkrName2;

  @NonNull
  public final DataNullLayoutConclusionBinding unalignedNodata;

  @NonNull
  public final ImageFilterView view1;

  @NonNull
  public final ImageFilterView view2;

  @NonNull
  public final ImageFilterView view5;

  @NonNull
  public final ImageFilterView view6;

  @NonNull
  public final ImageFilterView view7;

  @NonNull
  public final BaseWebView webview;

  @NonNull
  public final BaseWebView webview1;

  @NonNull
  public final BaseWebView webview2;

  @Bindable
  protected AdapterDatabind mMainadapter;

  @Bindable
  protected AdapterDatabind mAdapter;

  @Bindable
  protected AdapterDatabind mAdapter2;

  @Bindable
  protected int mType;

  @Bindable
  protected int mVersionType;

  /**
   * Boxed Boolean, so null (never set) stays distinct from false for any code that reads it.
   */
  @Bindable
  protected Boolean mIsCreator;

  @Bindable
  protected FragmentComprehensive mFragment;

  /**
   * Protected for a concrete subclass. It passes the binding component, root view and local field
   * count to ViewDataBinding first, then stores the references without checking any of them for
   * null.
   */
  protected FragmentComprehensiveTuijinDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeDriveBinding alignedLine,
      DataNullLayoutConclusionBinding alignedNodata, ConstraintLayout con1,
      ConstraintLayout con1Child, ConstraintLayout con2, ConstraintLayout con2Child,
      ConstraintLayout con5, ConstraintLayout con5Child, ConstraintLayout con6,
      ConstraintLayout con6Child, ConstraintLayout con7, ConstraintLayout con7Child,
      IncludeDriveBinding drive2, IncludeDriveBinding drive5, IncludeDriveBinding drive6,
      IncludeDriveBinding drive7, TextView mainChange, IncludeDriveBinding mainLine,
      ConstraintLayout mainOkr, ConstraintLayout mainOkrChild,
      DataNullLayoutConclusionBinding mainOkrNodata, ImageFilterView mainView, TextView okrName,
      RecyclerView recyclerMainOkr, RecyclerView recyclerOkr, RecyclerView recyclerOkr2,
      TextView tvCurrentQuestionTitle5, TextView tvCurrentQuestionTitle6,
      TextView tvCurrentQuestionTitle7, TextView tvOkrName, TextView tvOkrName2,
      DataNullLayoutConclusionBinding unalignedNodata, ImageFilterView view1,
      ImageFilterView view2, ImageFilterView view5, ImageFilterView view6, ImageFilterView view7,
      BaseWebView webview, BaseWebView webview1, BaseWebView webview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alignedLine = alignedLine;
    this.alignedNodata = alignedNodata;
    this.con1 = con1;
    this.con1Child = con1Child;
    this.con2 = con2;
    this.con2Child = con2Child;
    this.con5 = con5;
    this.con5Child = con5Child;
    this.con6 = con6;
    this.con6Child = con6Child;
    this.con7 = con7;
    this.con7Child = con7Child;
    this.drive2 = drive2;
    this.drive5 = drive5;
    this.drive6 = drive6;
    this.drive7 = drive7;
    this.mainChange = mainChange;
    this.mainLine = mainLine;
    this.mainOkr = mainOkr;
    this.mainOkrChild = mainOkrChild;
    this.mainOkrNodata = mainOkrNodata;
    this.mainView = mainView;
    this.okrName = okrName;
    this.recyclerMainOkr = recyclerMainOkr;
    this.recyclerOkr = recyclerOkr;
    this.recyclerOkr2 = recyclerOkr2;
    this.tvCurrentQuestionTitle5 = tvCurrentQuestionTitle5;
    this.tvCurrentQuestionTitle6 = tvCurrentQuestionTitle6;
    this.tvCurrentQuestionTitle7 = tvCurrentQuestionTitle7;
    this.tvOkrName = tvOkrName;
    this.tvOkrName2 = tvOkrName2;
    this.unalignedNodata = unalignedNodata;
    this.view1 = view1;
    this.view2 = view2;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.webview = webview;
    this.webview1 = webview1;
    this.webview2 = webview2;
  }

  /**
   * Abstract, so anything that storing an adapter triggers in the layout is left to the concrete
   * subclass; getMainadapter only returns the field.
   */
  public abstract void setMainadapter(@Nullable AdapterDatabind mainadapter);

  @Nullable
  public AdapterDatabind getMainadapter() {
    return mMainadapter;
  }

  public abstract void setAdapter(@Nullable AdapterDatabind adapter);

  @Nullable
  public AdapterDatabind getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter2(@Nullable AdapterDatabind adapter2);

  @Nullable
  public AdapterDatabind getAdapter2() {
    return mAdapter2;
  }

  public abstract void setType(int type);

  /**
   * Returns 0 until setType has been called, just as getVersionType does before setVersionType.
   */
  public int getType() {
    return mType;
  }

  public abstract void setVersionType(int versionType);

  public int getVersionType() {
    return mVersionType;
  }

  public abstract void setIsCreator(@Nullable Boolean isCreator);

  @Nullable
  public Boolean getIsCreator() {
    return mIsCreator;
  }

  public abstract void setFragment(@Nullable FragmentComprehensive fragment);

  @Nullable
  public FragmentComprehensive getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentComprehensiveTuijinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's process-wide default component, which is null unless one was
    // registered with setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentComprehensiveTuijinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout under parent, attaches it only when attachToParent is
    // true, and returns the binding for the new root; the type argument fixes the return type.
    return ViewDataBinding.<FragmentComprehensiveTuijinDetailsBinding>inflateInternal(inflater, R.layout.fragment_comprehensive_tuijin_details, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentComprehensiveTuijinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the resulting root is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentComprehensiveTuijinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached root that has no layout parameters derived from a
    // parent.
    return ViewDataBinding.<FragmentComprehensiveTuijinDetailsBinding>inflateInternal(inflater, R.layout.fragment_comprehensive_tuijin_details, null, false, component);
  }

  public static FragmentComprehensiveTuijinDetailsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component; unlike inflate, it
    // creates no views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentComprehensiveTuijinDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class resolves the binding for this view and layout ID, and the cast assumes the
    // view was inflated from fragment_comprehensive_tuijin_details.
    return (FragmentComprehensiveTuijinDetailsBinding)bind(component, view, R.layout.fragment_comprehensive_tuijin_details);
  }
}
