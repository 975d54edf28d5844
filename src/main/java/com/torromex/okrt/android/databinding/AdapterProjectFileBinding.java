/*
 * Binds the adapter_project_file layout to six typed child fields and a ConstraintLayout root. The
 * inflate overloads create the view tree and delegate to bind, which looks up each child by id.
 * The private constructor runs only after all six lookups return non-null views. A missing child
 * ends the lookups and raises a NullPointerException carrying that id's resource name.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * A view binding class for the layout file {@code adapter_project_file.xml}.
 * This class provides access to the views defined in the XML layout through properties.
 */
public final class AdapterProjectFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; the children below all live under this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileType;

  @NonNull
  public final LinearLayoutCompat llFile;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvUsername;

  private AdapterProjectFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fileName, @NonNull ImageView fileType, @NonNull LinearLayoutCompat llFile,
      @NonNull TextView tvDateTime, @NonNull TextView tvFileSize, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.fileType = fileType;
    this.llFile = llFile;
    this.tvDateTime = tvDateTime;
    this.tvFileSize = tvFileSize;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProjectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the returned root into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProjectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root rather than the parent,
    // which bind relies on; the optional attach is done separately with addView.
    View root = inflater.inflate(R.layout.adapter_project_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProjectFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Each cast assumes the view with that
    // id has the declared type. A view found under ll_file that is not a LinearLayoutCompat fails
    // with a ClassCastException instead of the missing-view error.
    missingId: {
      id = R.id.file_name;
      TextView fileName = (TextView) rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_type;
      ImageView fileType = (ImageView) rootView.findViewById(id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayoutCompat llFile = (LinearLayoutCompat) rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = (TextView) rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = (TextView) rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root cast also requires the layout's top view to be a ConstraintLayout.
      return new AdapterProjectFileBinding((ConstraintLayout) rootView, fileName, fileType, llFile,
          tvDateTime, tvFileSize, tvUsername);
    }
    // id still holds the last id tried, so getResourceName reports the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
