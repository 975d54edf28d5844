/*
 * Gives typed access to the four child views of the dialog_task_file_list layout, so callers need
 * not look each one up by id. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up the file list, the title bar and two text views, and creates the holder only
 * when all four are found. If any is missing, it throws an exception naming the first id it did
 * not find. getRoot returns the outer LinearLayout that bind was given.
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
import com.torromex.okrt.android.view.NestedRecycleview;

public final class DialogTaskFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedRecycleview recyclerFileList;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvProjectNum;

  private DialogTaskFileListBinding(@NonNull LinearLayout rootView,
      @NonNull NestedRecycleview recyclerFileList, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvDone, @NonNull TextView tvProjectNum) {
    this.rootView = rootView;
    this.recyclerFileList = recyclerFileList;
    this.rlTitle = rlTitle;
    this.tvDone = tvDone;
    this.tvProjectNum = tvProjectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes parent supply only layout parameters; the explicit
    // addView below does any attaching, so bind always receives the inflated root itself. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_task_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskFileListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first view that was
    // not found. Lookups run in this order: recycler_file_list, rl_title, tv_done, tv_project_num.
    missingId: {
      id = R.id.recycler_file_list;
      NestedRecycleview recyclerFileList = rootView.findViewById(id);
      if (recyclerFileList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_project_num;
      TextView tvProjectNum = rootView.findViewById(id);
      if (tvProjectNum == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type fails here,
      // even after all four children were found.
      return new DialogTaskFileListBinding((LinearLayout) rootView, recyclerFileList, rlTitle,
          tvDone, tvProjectNum);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
