/*
 * Gives typed access to the fourteen child views of performance_index_formulation_layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, which resolves ids in a fixed
 * order from fl_import to v_line. bind stops at the first id not found and throws a
 * NullPointerException naming it. Only when all fourteen resolve does bind call the private
 * constructor, so every public field of a returned binding is non-null. The views mix platform
 * widgets with the SuperTextView and ShadowLayout library types, and each lookup's declared type
 * must match the view in the layout.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.torromex.okrt.android.R;
import com.lihang.ShadowLayout;

public final class PerformanceIndexFormulationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImport;

  @NonNull
  public final FrameLayout flOkrImport;

  @NonNull
  public final ImageView ivExpandable;

  @NonNull
  public final ShadowLayout layoutImport;

  @NonNull
  public final LinearLayout llDimension;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stvEditable;

  @NonNull
  public final SuperTextView stvImport;

  @NonNull
  public final SuperTextView stvOkrImport;

  @NonNull
  public final SuperTextView stvPlaceholder;

  @NonNull
  public final TextView tvIndexTitle;

  @NonNull
  public final TextView tvWeight;

  /**
   * Declared as plain View, so any view type with id v_import_line satisfies the lookup.
   */
  @NonNull
  public final View vImportLine;

  @NonNull
  public final View vLine;

  private PerformanceIndexFormulationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImport, @NonNull FrameLayout flOkrImport,
      @NonNull ImageView ivExpandable, @NonNull ShadowLayout layoutImport,
      @NonNull LinearLayout llDimension, @NonNull RecyclerView rv,
      @NonNull SuperTextView stvEditable, @NonNull SuperTextView stvImport,
      @NonNull SuperTextView stvOkrImport, @NonNull SuperTextView stvPlaceholder,
      @NonNull TextView tvIndexTitle, @NonNull TextView tvWeight, @NonNull View vImportLine,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.flImport = flImport;
    this.flOkrImport = flOkrImport;
    this.ivExpandable = ivExpandable;
    this.layoutImport = layoutImport;
    this.llDimension = llDimension;
    this.rv = rv;
    this.stvEditable = stvEditable;
    this.stvImport = stvImport;
    this.stvOkrImport = stvOkrImport;
    this.stvPlaceholder = stvPlaceholder;
    this.tvIndexTitle = tvIndexTitle;
    this.tvWeight = tvWeight;
    this.vImportLine = vImportLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceIndexFormulationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached and without a parent; the caller then adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceIndexFormulationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the inflater attaches nothing; the addView below does
    // the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.performance_index_formulation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceIndexFormulationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Example: with a layout lacking stv_import, the six lookups before it succeed, id holds
    // R.id.stv_import at the break, and none of the later ids are checked.
    missingId: {
      id = R.id.fl_import;
      FrameLayout flImport = rootView.findViewById(id);
      if (flImport == null) {
        break missingId;
      }

      id = R.id.fl_okr_import;
      FrameLayout flOkrImport = rootView.findViewById(id);
      if (flOkrImport == null) {
        break missingId;
      }

      id = R.id.iv_expandable;
      ImageView ivExpandable = rootView.findViewById(id);
      if (ivExpandable == null) {
        break missingId;
      }

      id = R.id.layout_import;
      // findViewById infers its result type from this declaration, so a view of another class
      // under layout_import fails with ClassCastException rather than returning null.
      ShadowLayout layoutImport = rootView.findViewById(id);
      if (layoutImport == null) {
        break missingId;
      }

      id = R.id.ll_dimension;
      LinearLayout llDimension = rootView.findViewById(id);
      if (llDimension == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stv_editable;
      SuperTextView stvEditable = rootView.findViewById(id);
      if (stvEditable == null) {
        break missingId;
      }

      id = R.id.stv_import;
      SuperTextView stvImport = rootView.findViewById(id);
      if (stvImport == null) {
        break missingId;
      }

      id = R.id.stv_okr_import;
      SuperTextView stvOkrImport = rootView.findViewById(id);
      if (stvOkrImport == null) {
        break missingId;
      }

      id = R.id.stv_placeholder;
      SuperTextView stvPlaceholder = rootView.findViewById(id);
      if (stvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_index_title;
      TextView tvIndexTitle = rootView.findViewById(id);
      if (tvIndexTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.v_import_line;
      View vImportLine = rootView.findViewById(id);
      if (vImportLine == null) {
        break missingId;
      }

      // This is the last check; a layout missing only v_line still performs the thirteen earlier
      // lookups before failing.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new PerformanceIndexFormulationLayoutBinding((LinearLayout) rootView, flImport,
          flOkrImport, ivExpandable, layoutImport, llDimension, rv, stvEditable, stvImport,
          stvOkrImport, stvPlaceholder, tvIndexTitle, tvWeight, vImportLine, vLine);
    }
    // getResourceName turns the failing int id into its full resource name, so the message shows
    // the id as written in the layout, ending in id/ and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
