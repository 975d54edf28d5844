/*
 * Wraps the activity_fragment_show layout under a ConstraintLayout root, exposing a FrameLayout
 * container, a RelativeLayout toolbar and a title TextView. The inflate overloads build the tree
 * and route it through bind. bind requires all three views to exist and otherwise throws a
 * NullPointerException carrying the missing view's resource name.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityFragmentShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout laRlToolbar;

  @NonNull
  public final TextView title;

  private ActivityFragmentShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull RelativeLayout laRlToolbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.laRlToolbar = laRlToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_fragment_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is looked up first, so a layout that lacks it reports that id even if the
      // toolbar or title are also missing.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.laRlToolbar;
      RelativeLayout laRlToolbar = rootView.findViewById(id);
      if (laRlToolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires rootView to be a
      // ConstraintLayout.
      return new ActivityFragmentShowBinding((ConstraintLayout) rootView, container, laRlToolbar,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
