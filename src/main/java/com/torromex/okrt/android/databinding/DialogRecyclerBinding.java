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

/**
 * A view binding class for the layout {@code dialog_recycler}.
 */
public final class DialogRecyclerBinding implements ViewBinding {
  /**
   * The root view of this binding class. This member is returned by
   * {@link androidx.viewbinding.ViewBinding#getRoot()}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view bound to the name {@code recycler}.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Private constructor, so instances only come from inflate or bind, which check that the
   * recycler exists first.
   */
  private DialogRecyclerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout of this binding class for the given {@code LayoutInflater} without
   * attaching it to a parent.
   *
   * @param inflater The LayoutInflater.
   * @return The binding of the inflated view.
   */
  @NonNull
  public static DialogRecyclerBinding inflate(@NonNull final LayoutInflater inflater) {
    return DialogRecyclerBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates the layout of this binding class for the given {@code LayoutInflater}.
   *
   * @param inflater The LayoutInflater.
   * @param parent The view inside which to inflate the view.
   * @param attachToRoot Whether to automatically add the inflated view as a child of the parent.
   * @return The binding of the inflated view.
   */
  @NonNull
  public static DialogRecyclerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToRoot) {
    // Passes false for attach so the inflater returns the layout root rather than parent, which
    // bind relies on.
    final View view = inflater.inflate(R.layout.dialog_recycler, parent, false);
    if (attachToRoot) {
      // When attachToRoot is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(view);
    }
    return DialogRecyclerBinding.bind(view);
  }

  /**
   * Binds a new {@code DialogRecyclerBinding} instance to an existing view hierarchy.
   *
   * @param view The view from which to obtain properties.
   * @return A new {@code DialogRecyclerBinding} instance.
   */
  @NonNull
  public static DialogRecyclerBinding bind(@NonNull final View view) {
    // findViewById checks the given view itself and then its descendants.
    final RecyclerView recycler = view.findViewById(R.id.recycler);
    if (recycler == null) {
      // The message shows the resource name, not the raw int, so the failing id is readable.
      final String missingResourceId = view.getResources().getResourceName(R.id.recycler);
      throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
    // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
    // ClassCastException.
    return new DialogRecyclerBinding((ConstraintLayout) view, recycler);
  }
}
