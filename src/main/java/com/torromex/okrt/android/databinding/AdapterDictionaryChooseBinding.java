/*
 * Holds the views of one selectable dictionary row: an icon image, a name text view, and the root
 * LinearLayout exposed as llDictionaryItem. Both inflate overloads go through bind, which resolves
 * the children by id in order and throws NullPointerException naming the first missing one.
 * getRoot returns the same LinearLayout.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class AdapterDictionaryChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommentZan;

  @NonNull
  public final LinearLayout llDictionaryItem;

  @NonNull
  public final TextView tvCommentName;

  private AdapterDictionaryChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommentZan, @NonNull LinearLayout llDictionaryItem,
      @NonNull TextView tvCommentName) {
    this.rootView = rootView;
    this.ivCommentZan = ivCommentZan;
    this.llDictionaryItem = llDictionaryItem;
    this.tvCommentName = tvCommentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDictionaryChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDictionaryChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the addView call below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_dictionary_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDictionaryChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The image is checked first, so if both children are missing the message names
      // iv_comment_zan.
      id = R.id.iv_comment_zan;
      ImageView ivCommentZan = rootView.findViewById(id);
      if (ivCommentZan == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException rather than the missing-id error.
      LinearLayout llDictionaryItem = (LinearLayout) rootView;

      id = R.id.tv_comment_name;
      TextView tvCommentName = rootView.findViewById(id);
      if (tvCommentName == null) {
        break missingId;
      }

      return new AdapterDictionaryChooseBinding((LinearLayout) rootView, ivCommentZan,
          llDictionaryItem, tvCommentName);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
