/*
 * Binds the alert_dialog_single_btn_double_title layout: a LinearLayout root with a title, a
 * content text view and a single long positive button. inflate creates the tree and optionally
 * attaches it before passing its root to bind. bind finds the three views by id and throws on the
 * first one that is absent.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AlertDialogSingleBtnDoubleTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btPositiveSingleLong;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMainTitle;

  private AlertDialogSingleBtnDoubleTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btPositiveSingleLong, @NonNull TextView tvContent,
      @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.btPositiveSingleLong = btPositiveSingleLong;
    this.tvContent = tvContent;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogSingleBtnDoubleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogSingleBtnDoubleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the layout root instead of parent, which bind needs. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_single_btn_double_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogSingleBtnDoubleTitleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call, leaving id on the view that was not
    // found.
    missingId: {
      id = R.id.btPositiveSingleLong;
      TextView btPositiveSingleLong = rootView.findViewById(id);
      if (btPositiveSingleLong == null) {
        break missingId;
      }

      // The check order is btPositiveSingleLong, tvContent, tvMainTitle. For example, with only
      // tvMainTitle absent, the first two succeed and the error names tvMainTitle.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // The cast assumes the root element of the layout is a LinearLayout.
      return new AlertDialogSingleBtnDoubleTitleBinding((LinearLayout) rootView,
          btPositiveSingleLong, tvContent, tvMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the failing id into its readable resource name for the exception
    // text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
