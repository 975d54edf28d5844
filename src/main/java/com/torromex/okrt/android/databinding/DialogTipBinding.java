/*
 * Gives typed access to the dialog_tip layout: a confirm text view, a content text and a title,
 * all under a ConstraintLayout root. Both inflate overloads build the tree and pass it to bind.
 * bind looks up the three children in turn and builds the holder only if all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTipTitle;

  private DialogTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sure,
      @NonNull TextView tvContent, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.sure = sure;
    this.tvContent = tvContent;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and handled by the explicit addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run sure, tv_content, tv_tip_title; id is set before each search, so it names the
    // first failure when the loop breaks.
    missingId: {
      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, unlike the LinearLayout roots of the other dialogs; a
      // different root type fails this cast.
      return new DialogTipBinding((ConstraintLayout) rootView, sure, tvContent, tvTipTitle);
    }
    // Reached only through a break from the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
