/*
 * Wraps the view_conclusion_details_field_item layout, whose root ConstraintLayout holds a
 * TextView line, a NestedRecycleview, a RichEditor and a value-type TextView. inflate hands the
 * inflated root to bind; bind finds the four children by id and throws a NullPointerException
 * naming the first id it cannot find.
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
import com.torromex.okrt.android.view.NestedRecycleview;
import com.torromex.okrt.android.view.richeditor.RichEditor;

public final class ViewConclusionDetailsFieldItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root, because bind casts the root itself into this field rather
   * than looking up a child.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView line;

  @NonNull
  public final NestedRecycleview rvAnnex;

  @NonNull
  public final RichEditor tvContent;

  @NonNull
  public final TextView tvValueType;

  private ViewConclusionDetailsFieldItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView line, @NonNull NestedRecycleview rvAnnex,
      @NonNull RichEditor tvContent, @NonNull TextView tvValueType) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.line = line;
    this.rvAnnex = rvAnnex;
    this.tvContent = tvContent;
    this.tvValueType = tvValueType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConclusionDetailsFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConclusionDetailsFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned and can be bound;
    // addView then attaches it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_conclusion_details_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConclusionDetailsFieldItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all the children are present.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_annex;
      NestedRecycleview rvAnnex = rootView.findViewById(id);
      if (rvAnnex == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichEditor tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_value_type;
      TextView tvValueType = rootView.findViewById(id);
      if (tvValueType == null) {
        break missingId;
      }

      return new ViewConclusionDetailsFieldItemBinding((ConstraintLayout) rootView, clItem, line,
          rvAnnex, tvContent, tvValueType);
    }
    // Reached only through a break; id holds the first missing id in the order line, rv_annex,
    // tv_content, tv_value_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
