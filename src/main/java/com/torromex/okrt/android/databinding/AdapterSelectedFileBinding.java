/*
 * Binds the adapter_selected_file layout to two image views and one text view under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves the ids in
 * declaration order and builds the binding only if none is null. It throws a NullPointerException
 * naming the first missing id.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * A view binding class for the layout file {@code adapter_selected_file.xml}.
 * This class provides access to the views defined in the XML layout through properties.
 */
public final class AdapterSelectedFileBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteFile;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView image;

  private AdapterSelectedFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteFile, @NonNull TextView fileName, @NonNull ImageView image) {
    this.rootView = rootView;
    this.deleteFile = deleteFile;
    this.fileName = fileName;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectedFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; a true attachToParent
    // then adds it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_selected_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectedFileBinding bind(@NonNull View rootView) {
    int id;
    // delete_file is tried first, then file_name, then image. If only image is absent, id holds
    // R.id.image at the break.
    missingId: {
      id = R.id.delete_file;
      ImageView deleteFile = (ImageView) rootView.findViewById(id);
      if (deleteFile == null) {
        break missingId;
      }

      // The same R.id.file_name constant is used by AdapterProjectFileBinding; each lookup
      // searches only the root it is given, so the two layouts do not clash.
      id = R.id.file_name;
      TextView fileName = (TextView) rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must be a ConstraintLayout.
      return new AdapterSelectedFileBinding((ConstraintLayout) rootView, deleteFile, fileName,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
