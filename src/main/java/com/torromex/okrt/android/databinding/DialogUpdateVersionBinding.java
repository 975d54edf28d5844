/*
 * Holds typed references to the six views of the dialog_update_version layout under a LinearLayout
 * root: a close image, a RelativeLayout header and four text views. inflate creates the view tree
 * and passes it to bind. bind looks up each required id in order and throws on the first absent
 * one.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final RelativeLayout dialogHead;

  @NonNull
  public final TextView dialogList;

  @NonNull
  public final TextView dialogUpdate;

  @NonNull
  public final TextView dialogVersionCode;

  private DialogUpdateVersionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogClose, @NonNull TextView dialogContent,
      @NonNull RelativeLayout dialogHead, @NonNull TextView dialogList,
      @NonNull TextView dialogUpdate, @NonNull TextView dialogVersionCode) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogContent = dialogContent;
    this.dialogHead = dialogHead;
    this.dialogList = dialogList;
    this.dialogUpdate = dialogUpdate;
    this.dialogVersionCode = dialogVersionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and parent is used only for layout params. The
    // manual addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so breaking out leaves id naming the first missing view.
    // Lookups after it are skipped.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = (ImageView) rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = (TextView) rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_head;
      // The header must be a RelativeLayout. A view of another type with this id throws
      // ClassCastException rather than reaching the missing-view path.
      RelativeLayout dialogHead = (RelativeLayout) rootView.findViewById(id);
      if (dialogHead == null) {
        break missingId;
      }

      id = R.id.dialog_list;
      TextView dialogList = (TextView) rootView.findViewById(id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.dialog_update;
      TextView dialogUpdate = (TextView) rootView.findViewById(id);
      if (dialogUpdate == null) {
        break missingId;
      }

      id = R.id.dialog_version_code;
      TextView dialogVersionCode = (TextView) rootView.findViewById(id);
      if (dialogVersionCode == null) {
        break missingId;
      }

      // This is reached only when all six views were found. The root is cast to LinearLayout.
      return new DialogUpdateVersionBinding((LinearLayout) rootView, dialogClose, dialogContent,
          dialogHead, dialogList, dialogUpdate, dialogVersionCode);
    }
    // Only a break reaches this point. The numeric id is converted to its resource name so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
