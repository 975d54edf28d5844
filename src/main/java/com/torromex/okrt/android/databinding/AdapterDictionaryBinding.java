/*
 * Keeps the views of one dictionary row, the root LinearLayout reused as llTypeItem plus name and
 * count text views, so an adapter can fill them without searching the tree each time. inflate
 * inflates the layout and hands it to bind, which fails with NullPointerException naming the first
 * required child it cannot find.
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

public final class AdapterDictionaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTypeItem;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentNum;

  private AdapterDictionaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTypeItem,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentNum) {
    this.rootView = rootView;
    this.llTypeItem = llTypeItem;
    this.tvCommentName = tvCommentName;
    this.tvCommentNum = tvCommentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater; a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDictionaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The item layout is the root itself; a root of any other type throws ClassCastException
      // here, before any lookup.
      LinearLayout llTypeItem = (LinearLayout) rootView;

      // id is updated before each lookup so the message after the block names the view that was
      // missing.
      id = R.id.tv_comment_name;
      TextView tvCommentName = rootView.findViewById(id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      return new AdapterDictionaryBinding((LinearLayout) rootView, llTypeItem, tvCommentName,
          tvCommentNum);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
