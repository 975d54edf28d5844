/*
 * Binds the web_activity layout, a LinearLayout root holding an image, two text views and a
 * WebView, to typed fields. inflate parses the layout and passes the root to bind. bind checks
 * each of the four children by id before the private constructor runs, so no field is ever null. A
 * missing child raises NullPointerException with its resource name.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class WebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final WebView webMain;

  /**
   * Private; bind is the only path in, after all four lookups succeed.
   */
  private WebActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backFinish,
      @NonNull TextView title, @NonNull TextView tvDownload, @NonNull WebView webMain) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.title = title;
    this.tvDownload = tvDownload;
    this.webMain = webMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the explicit addView below is the only attaching step;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first miss, so back_finish is reported first if several views are
      // absent.
      id = R.id.back_finish;
      ImageView backFinish = rootView.findViewById(id);
      if (backFinish == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.web_main;
      WebView webMain = rootView.findViewById(id);
      if (webMain == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root class.
      return new WebActivityBinding((LinearLayout) rootView, backFinish, title, tvDownload, webMain);
    }
    // id still names the failed lookup. For example, if web_main is absent, the message ends in
    // web_main's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
