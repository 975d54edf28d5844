/*
 * Declares the data-binding base for the data_null_layout_conclusion layout, exposing its
 * ImageView with id empty_view as a final field. Every inflate and bind overload delegates to
 * ViewDataBinding helpers with that layout id. The overloads without a component argument pass
 * DataBindingUtil's default component. The concrete subclass fills in the field through the
 * protected constructor.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torromex.okrt.android.R;

public abstract class DataNullLayoutConclusionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyView;

  protected DataNullLayoutConclusionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
  }

  @NonNull
  public static DataNullLayoutConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataNullLayoutConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, so the returned object is the binding
    // created for this layout; with attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<DataNullLayoutConclusionBinding>inflateInternal(inflater, R.layout.data_null_layout_conclusion, root, attachToRoot, component);
  }

  @NonNull
  public static DataNullLayoutConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataNullLayoutConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, so the caller must place the returned root in a
    // view tree itself.
    return ViewDataBinding.<DataNullLayoutConclusionBinding>inflateInternal(inflater, R.layout.data_null_layout_conclusion, null, false, component);
  }

  @NonNull
  public static DataNullLayoutConclusionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataNullLayoutConclusionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding with the conclusion layout id and narrows the returned binding
    // to this type.
    return (DataNullLayoutConclusionBinding)bind(component, view, R.layout.data_null_layout_conclusion);
  }
}
