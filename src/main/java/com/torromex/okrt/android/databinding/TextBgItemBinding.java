/*
 * Binds text_bg_item, a LinearLayout root containing a TextView, and exposes the root a second
 * time as bgItem. bind casts the root, then looks up the content TextView by ID. If that view is
 * missing, bind throws a NullPointerException naming the content resource.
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

public final class TextBgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout bgItem;

  @NonNull
  public final TextView content;

  private TextBgItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgItem,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.bgItem = bgItem;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_bg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBgItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      // This cast runs before id is assigned, so a root of the wrong type throws
      // ClassCastException and never reaches the missing-ID path.
      LinearLayout bgItem = (LinearLayout) rootView;

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bgItem.
      return new TextBgItemBinding((LinearLayout) rootView, bgItem, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
