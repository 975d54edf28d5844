/*
 * Binds the fragment_course_overview layout, a FrameLayout root holding one WebView,
 * wvOverviewDetails. inflate builds the tree and bind verifies the WebView is present before
 * returning the holder, otherwise throwing a NullPointerException naming its ID.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class FragmentCourseOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView wvOverviewDetails;

  private FragmentCourseOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull WebView wvOverviewDetails) {
    this.rootView = rootView;
    this.wvOverviewDetails = wvOverviewDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseOverviewBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup; if it returns null the break skips the return and id names
    // wv_overview_details.
    missingId: {
      id = R.id.wv_overview_details;
      WebView wvOverviewDetails = rootView.findViewById(id);
      if (wvOverviewDetails == null) {
        break missingId;
      }

      // The root element must be a FrameLayout, else this cast throws ClassCastException.
      return new FragmentCourseOverviewBinding((FrameLayout) rootView, wvOverviewDetails);
    }
    // Only reached via the break; the ID is expanded to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
