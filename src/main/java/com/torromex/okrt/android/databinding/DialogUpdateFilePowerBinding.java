/*
 * Holds typed references to the eleven views of the dialog_update_file_power layout under a
 * LinearLayout root. These are six image views, a RelativeLayout and four text views. The inflate
 * overloads create the layout and delegate to bind. bind resolves every id in a fixed order and
 * builds the binding only when all of them are found.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class DialogUpdateFilePowerBinding implements ViewBinding {
  /**
   * getRoot returns this view, and every public view field below was found by searching from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteFile;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivDownloadFile;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final ImageView ivSetDownload;

  @NonNull
  public final ImageView ivSetTop;

  @NonNull
  public final RelativeLayout rlDeleteFile;

  @NonNull
  public final TextView tvFileCreateTime;

  @NonNull
  public final TextView tvFileCreator;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private DialogUpdateFilePowerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteFile, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivDownloadFile, @NonNull ImageView ivFileType,
      @NonNull ImageView ivSetDownload, @NonNull ImageView ivSetTop,
      @NonNull RelativeLayout rlDeleteFile, @NonNull TextView tvFileCreateTime,
      @NonNull TextView tvFileCreator, @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivDeleteFile = ivDeleteFile;
    this.ivDismiss = ivDismiss;
    this.ivDownloadFile = ivDownloadFile;
    this.ivFileType = ivFileType;
    this.ivSetDownload = ivSetDownload;
    this.ivSetTop = ivSetTop;
    this.rlDeleteFile = rlDeleteFile;
    this.tvFileCreateTime = tvFileCreateTime;
    this.tvFileCreator = tvFileCreator;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes are not turned into layout params until the
   * view is later added somewhere.
   */
  @NonNull
  public static DialogUpdateFilePowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateFilePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent supplies only layout params. It is then added
    // by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_file_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateFilePowerBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view about to be looked up. The first null result
    // breaks out with id still naming that view. With eleven lookups, a missing tv_file_size is
    // reported only after the first ten succeed.
    missingId: {
      id = R.id.iv_delete_file;
      ImageView ivDeleteFile = (ImageView) rootView.findViewById(id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = (ImageView) rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_download_file;
      ImageView ivDownloadFile = (ImageView) rootView.findViewById(id);
      if (ivDownloadFile == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      ImageView ivFileType = (ImageView) rootView.findViewById(id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.iv_set_download;
      ImageView ivSetDownload = (ImageView) rootView.findViewById(id);
      if (ivSetDownload == null) {
        break missingId;
      }

      id = R.id.iv_set_top;
      ImageView ivSetTop = (ImageView) rootView.findViewById(id);
      if (ivSetTop == null) {
        break missingId;
      }

      id = R.id.rl_delete_file;
      // The cast expects a RelativeLayout here. A view of another type with this id throws
      // ClassCastException rather than being treated as missing.
      RelativeLayout rlDeleteFile = (RelativeLayout) rootView.findViewById(id);
      if (rlDeleteFile == null) {
        break missingId;
      }

      id = R.id.tv_file_create_time;
      TextView tvFileCreateTime = (TextView) rootView.findViewById(id);
      if (tvFileCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_file_creator;
      TextView tvFileCreator = (TextView) rootView.findViewById(id);
      if (tvFileCreator == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = (TextView) rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned non-null views. The cast requires
      // the root to be a LinearLayout.
      return new DialogUpdateFilePowerBinding((LinearLayout) rootView, ivDeleteFile, ivDismiss,
          ivDownloadFile, ivFileType, ivSetDownload, ivSetTop, rlDeleteFile, tvFileCreateTime,
          tvFileCreator, tvFileName, tvFileSize);
    }
    // Only a break reaches this point. getResourceName converts the failing numeric id to its
    // resource name, which then forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
