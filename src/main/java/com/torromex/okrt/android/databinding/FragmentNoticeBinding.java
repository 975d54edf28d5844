/*
 * Gives typed access to the fragment_notice layout: a content frame, a header image and a tab
 * layout under a LinearLayout root. inflate builds the tree detached, adds it to the parent only
 * if asked, and then binds it. bind checks all three views in order; if any is missing it throws
 * with that view's resource name.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.wellerel.kdtablayout.KDTabLayout;

public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageFilterView mainNoticeImg;

  @NonNull
  public final KDTabLayout rvTabs;

  private FragmentNoticeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageFilterView mainNoticeImg, @NonNull KDTabLayout rvTabs) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.mainNoticeImg = mainNoticeImg;
    this.rvTabs = rvTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done separately, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      // Calling this with a null parent and attachToParent true fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw, with id set to the
    // view whose lookup failed.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.main_notice_img;
      ImageFilterView mainNoticeImg = rootView.findViewById(id);
      if (mainNoticeImg == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      KDTabLayout rvTabs = rootView.findViewById(id);
      if (rvTabs == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws otherwise.
      return new FragmentNoticeBinding((LinearLayout) rootView, flContent, mainNoticeImg, rvTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
