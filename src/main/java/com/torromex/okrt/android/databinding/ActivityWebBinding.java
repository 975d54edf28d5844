/*
 * Binds the activity_web layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * exposing an ImageView, a RelativeLayout, a TextView and a WebView as final fields. inflate hands
 * the inflated root to bind, which resolves the four ids in order and throws NullPointerException
 * naming the first absent one.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webMain;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView backFinish,
      @NonNull RelativeLayout rlTitle, @NonNull TextView title, @NonNull WebView webMain) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.rlTitle = rlTitle;
    this.title = title;
    this.webMain = webMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, the class bind requires of the root.
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_finish;
      ImageView backFinish = (ImageView) rootView.findViewById(id);
      if (backFinish == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_main;
      WebView webMain = (WebView) rootView.findViewById(id);
      if (webMain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a view of that class even though
      // each child lookup would work on any root.
      return new ActivityWebBinding((LinearLayout) rootView, backFinish, rlTitle, title, webMain);
    }
    // Example: a tree lacking back_finish fails on the first lookup, with id equal to
    // R.id.back_finish and no further lookups made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
