/*
 * Keeps references to a layout rooted at a RelativeLayout that contains three TextViews and a
 * LinearLayout. Instances come from inflate, which inflates detached and attaches only on request,
 * or from bind on an existing view. bind checks the four ids in order and throws for the first
 * absent one, so a returned binding never holds a null view.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class MyPopupInfoHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupAlbumTx;

  @NonNull
  public final TextView popupCameraTx;

  @NonNull
  public final TextView popupCancelTx;

  @NonNull
  public final LinearLayout popupMyHeadLl;

  private MyPopupInfoHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popupAlbumTx, @NonNull TextView popupCameraTx,
      @NonNull TextView popupCancelTx, @NonNull LinearLayout popupMyHeadLl) {
    this.rootView = rootView;
    this.popupAlbumTx = popupAlbumTx;
    this.popupCameraTx = popupCameraTx;
    this.popupCancelTx = popupCancelTx;
    this.popupMyHeadLl = popupMyHeadLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPopupInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPopupInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, which bind needs. Passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.my_popup_info_head, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPopupInfoHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in declaration order. With both popup_album_tx and popup_my_head_ll absent, the
      // exception reports popup_album_tx.
      TextView popupAlbumTx = rootView.findViewById(R.id.popup_album_tx);
      if (popupAlbumTx == null) {
        id = R.id.popup_album_tx;
        break missingId;
      }

      TextView popupCameraTx = rootView.findViewById(R.id.popup_camera_tx);
      if (popupCameraTx == null) {
        id = R.id.popup_camera_tx;
        break missingId;
      }

      TextView popupCancelTx = rootView.findViewById(R.id.popup_cancel_tx);
      if (popupCancelTx == null) {
        id = R.id.popup_cancel_tx;
        break missingId;
      }

      LinearLayout popupMyHeadLl = rootView.findViewById(R.id.popup_my_head_ll);
      if (popupMyHeadLl == null) {
        id = R.id.popup_my_head_ll;
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This line runs only after
      // all four lookups succeeded.
      return new MyPopupInfoHeadBinding((RelativeLayout) rootView, popupAlbumTx, popupCameraTx,
          popupCancelTx, popupMyHeadLl);
    }
    // Uses the resource name rather than the numeric id so the message identifies the view, for
    // example one ending in id/popup_cancel_tx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
