/*
 * Gives typed access to three text views of performance_index_detail_item_text, whose root is a
 * LinearLayoutCompat. inflate produces the hierarchy and passes its root to bind. bind resolves
 * tv_name, tv_name_arrow and tv_value in that order and returns a binding holding all three, or
 * throws naming the first id it could not find.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class PerformanceIndexDetailItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameArrow;

  @NonNull
  public final TextView tvValue;

  private PerformanceIndexDetailItemTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvName, @NonNull TextView tvNameArrow, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNameArrow = tvNameArrow;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceIndexDetailItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceIndexDetailItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.performance_index_detail_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceIndexDetailItemTextBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // When tv_name and tv_name_arrow are both absent, the break happens at the first check with id
    // set to R.id.tv_name, so tv_name_arrow is never looked up.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_arrow;
      TextView tvNameArrow = rootView.findViewById(id);
      if (tvNameArrow == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast matches getRoot's LinearLayoutCompat type; a root of a different class fails
      // here.
      return new PerformanceIndexDetailItemTextBinding((LinearLayoutCompat) rootView, tvName,
          tvNameArrow, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
