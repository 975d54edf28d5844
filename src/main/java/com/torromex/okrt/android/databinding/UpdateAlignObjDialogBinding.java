/*
 * Gives typed access to the views of the update_align_obj_dialog layout, whose LinearLayout root
 * holds two RecyclerViews, an EditText, several TextViews and two containers. inflate builds the
 * layout from resources and forwards the root to bind. bind locates nine children by ID in a fixed
 * order and constructs the binding only after every lookup succeeds, so no field of a returned
 * binding is null. The first ID that cannot be found ends the lookups and is reported by name in a
 * NullPointerException.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class UpdateAlignObjDialogBinding implements ViewBinding {
  /**
   * Not found by ID: bind casts the view it receives to LinearLayout and stores it here for
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clCycle;

  @NonNull
  public final TextView complete;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RecyclerView lvObjList;

  @NonNull
  public final RecyclerView recyclerCycler;

  @NonNull
  public final EditText searchName;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView tvBigCycle;

  @NonNull
  public final TextView updateCancel;

  private UpdateAlignObjDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clCycle, @NonNull TextView complete, @NonNull RelativeLayout llTitle,
      @NonNull RecyclerView lvObjList, @NonNull RecyclerView recyclerCycler,
      @NonNull EditText searchName, @NonNull TextView textHint, @NonNull TextView tvBigCycle,
      @NonNull TextView updateCancel) {
    this.rootView = rootView;
    this.clCycle = clCycle;
    this.complete = complete;
    this.llTitle = llTitle;
    this.lvObjList = lvObjList;
    this.recyclerCycler = recyclerCycler;
    this.searchName = searchName;
    this.textHint = textHint;
    this.tvBigCycle = tvBigCycle;
    this.updateCancel = updateCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAlignObjDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAlignObjDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and false keeps the root detached. The
    // following addView is the sole attachment path and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.update_align_obj_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAlignObjDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id and then searches the root and its descendants. On a null result the
    // break jumps past the constructor with id still holding the missing view's ID. The fixed
    // order matters: if both search_name and update_cancel are absent, only search_name is
    // reported.
    missingId: {
      id = R.id.cl_cycle;
      LinearLayout clCycle = rootView.findViewById(id);
      if (clCycle == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_obj_list;
      RecyclerView lvObjList = rootView.findViewById(id);
      if (lvObjList == null) {
        break missingId;
      }

      id = R.id.recycler_cycler;
      RecyclerView recyclerCycler = rootView.findViewById(id);
      if (recyclerCycler == null) {
        break missingId;
      }

      id = R.id.search_name;
      EditText searchName = rootView.findViewById(id);
      if (searchName == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = rootView.findViewById(id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.tv_big_cycle;
      TextView tvBigCycle = rootView.findViewById(id);
      if (tvBigCycle == null) {
        break missingId;
      }

      id = R.id.update_cancel;
      TextView updateCancel = rootView.findViewById(id);
      if (updateCancel == null) {
        break missingId;
      }

      // The root is cast after all children are found, so a missing child is reported before a
      // non-LinearLayout root would fail with a ClassCastException.
      return new UpdateAlignObjDialogBinding((LinearLayout) rootView, clCycle, complete, llTitle,
          lvObjList, recyclerCycler, searchName, textHint, tvBigCycle, updateCancel);
    }
    // getResourceName maps the numeric ID to its resource name, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
