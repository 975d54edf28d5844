/*
 * Binds the seven child views of the activity_align_my layout, whose root must be a
 * LinearLayoutCompat, to typed fields. Both inflate overloads inflate the layout detached and hand
 * the result to bind. bind looks up each id in field order and either returns a fully populated
 * instance or throws a NullPointerException naming the first id not found.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityAlignMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView alignMyRecycler;

  @NonNull
  public final TextView amaTitle;

  @NonNull
  public final ImageView black;

  @NonNull
  public final LinearLayoutCompat llAligned;

  @NonNull
  public final LinearLayoutCompat llWaitAlign;

  /**
   * rlTitle is a RelativeLayout here, while the add-task binding's field of the same name is a
   * LinearLayout. Code shared between the two screens cannot treat this field as one type.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvWaitAlign;

  private ActivityAlignMyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView alignMyRecycler, @NonNull TextView amaTitle, @NonNull ImageView black,
      @NonNull LinearLayoutCompat llAligned, @NonNull LinearLayoutCompat llWaitAlign,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvWaitAlign) {
    this.rootView = rootView;
    this.alignMyRecycler = alignMyRecycler;
    this.amaTitle = amaTitle;
    this.black = black;
    this.llAligned = llAligned;
    this.llWaitAlign = llWaitAlign;
    this.rlTitle = rlTitle;
    this.rvWaitAlign = rvWaitAlign;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlignMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlignMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while
    // keeping the inflated root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_align_my, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlignMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if ll_aligned is absent, the lookups for align_my_recycler, ama_title and black
    // succeed. id is left at R.id.ll_aligned, and the exception names that resource.
    missingId: {
      id = R.id.align_my_recycler;
      RecyclerView alignMyRecycler = rootView.findViewById(id);
      if (alignMyRecycler == null) {
        break missingId;
      }

      id = R.id.ama_title;
      TextView amaTitle = rootView.findViewById(id);
      if (amaTitle == null) {
        break missingId;
      }

      id = R.id.black;
      ImageView black = rootView.findViewById(id);
      if (black == null) {
        break missingId;
      }

      id = R.id.ll_aligned;
      LinearLayoutCompat llAligned = rootView.findViewById(id);
      if (llAligned == null) {
        break missingId;
      }

      id = R.id.ll_wait_align;
      LinearLayoutCompat llWaitAlign = rootView.findViewById(id);
      if (llWaitAlign == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_wait_align;
      RecyclerView rvWaitAlign = rootView.findViewById(id);
      if (rvWaitAlign == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat, even
      // when all seven children were found.
      return new ActivityAlignMyBinding((LinearLayoutCompat) rootView, alignMyRecycler, amaTitle,
          black, llAligned, llWaitAlign, rlTitle, rvWaitAlign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
