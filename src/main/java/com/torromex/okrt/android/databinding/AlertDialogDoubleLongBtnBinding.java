/*
 * Binds the alert_dialog_double_long_btn layout. Under a LinearLayout root it exposes a title, a
 * content text and two long button text views, one negative and one positive. Both inflate
 * overloads route through bind, which looks up the four children in turn. bind either builds the
 * binding or throws, naming the first id it could not find.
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

public final class AlertDialogDoubleLongBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btNegativeLong;

  @NonNull
  public final TextView btPositiveLong;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMainTitle;

  private AlertDialogDoubleLongBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btNegativeLong, @NonNull TextView btPositiveLong,
      @NonNull TextView tvContent, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.btNegativeLong = btNegativeLong;
    this.btPositiveLong = btPositiveLong;
    this.tvContent = tvContent;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogDoubleLongBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogDoubleLongBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root. When attachToParent is true, the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.alert_dialog_double_long_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDoubleLongBtnBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id left on that child. A complete
    // set returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btNegativeLong;
      TextView btNegativeLong = rootView.findViewById(id);
      if (btNegativeLong == null) {
        break missingId;
      }

      id = R.id.btPositiveLong;
      TextView btPositiveLong = rootView.findViewById(id);
      if (btPositiveLong == null) {
        break missingId;
      }

      // Lookups run in the order btNegativeLong, btPositiveLong, tvContent, tvMainTitle. For
      // example, with tvContent and tvMainTitle both absent, the message names tvContent.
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

      // The cast requires the root to be a LinearLayout.
      return new AlertDialogDoubleLongBtnBinding((LinearLayout) rootView, btNegativeLong,
          btPositiveLong, tvContent, tvMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; the message carries the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
