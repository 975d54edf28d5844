/*
 * Holds the views of the related_kr_child_item layout: a selection image, an item container and
 * two text views for index and content. bind resolves the four ids in order and constructs the
 * holder only when each is present. Every field is therefore non-null for the lifetime of the
 * instance. inflate simply produces the tree and delegates to bind.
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

public final class RelatedKrChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView childSelected;

  @NonNull
  public final LinearLayout llKrItem;

  @NonNull
  public final TextView tvKrContent;

  @NonNull
  public final TextView tvKrIndex;

  private RelatedKrChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView childSelected, @NonNull LinearLayout llKrItem,
      @NonNull TextView tvKrContent, @NonNull TextView tvKrIndex) {
    this.rootView = rootView;
    this.childSelected = childSelected;
    this.llKrItem = llKrItem;
    this.tvKrContent = tvKrContent;
    this.tvKrIndex = tvKrIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedKrChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedKrChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind gets the item root. A non-null parent still
    // supplies layout params matching the container.
    View root = inflater.inflate(R.layout.related_kr_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedKrChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order child_selected, ll_kr_item, tv_kr_content, tv_kr_index. The first
    // null ends the block with id set to that view.
    missingId: {
      id = R.id.child_selected;
      ImageView childSelected = rootView.findViewById(id);
      if (childSelected == null) {
        break missingId;
      }

      id = R.id.ll_kr_item;
      LinearLayout llKrItem = rootView.findViewById(id);
      if (llKrItem == null) {
        break missingId;
      }

      id = R.id.tv_kr_content;
      TextView tvKrContent = rootView.findViewById(id);
      if (tvKrContent == null) {
        break missingId;
      }

      id = R.id.tv_kr_index;
      TextView tvKrIndex = rootView.findViewById(id);
      if (tvKrIndex == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout root is not a LinearLayout.
      return new RelatedKrChildItemBinding((LinearLayout) rootView, childSelected, llKrItem,
          tvKrContent, tvKrIndex);
    }
    // Example: with tv_kr_content missing, two lookups pass and the message ends in
    // id/tv_kr_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
