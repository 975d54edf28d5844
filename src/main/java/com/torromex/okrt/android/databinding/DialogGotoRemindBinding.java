/*
 * Binds the dialog_goto_remind layout's LinearLayout root, three TextViews and two EditTexts into
 * fields. inflate creates the layout and passes its root to bind. bind searches the five IDs in a
 * fixed order and stops at the first absent one with a NullPointerException that names it. When
 * all are found, the private constructor stores them, and each field is then fixed for the life of
 * the binding.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

/**
 * A view binding class for the layout file {@code dialog_goto_remind.xml}.
 * Use the static {@code inflate} methods to inflate this class from a View, ViewGroup, or LayoutInflater.
 */
public final class DialogGotoRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caCancel;

  @NonNull
  public final TextView caDone;

  @NonNull
  public final TextView caTitle;

  /**
   * The two EditText fields hold the user's input views; their text is read from these references,
   * not copied into the binding.
   */
  @NonNull
  public final EditText etRemindContent;

  @NonNull
  public final EditText etRemindTitle;

  /**
   * Called only from bind, with arguments already checked for null.
   */
  private DialogGotoRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView caCancel,
      @NonNull TextView caDone, @NonNull TextView caTitle, @NonNull EditText etRemindContent,
      @NonNull EditText etRemindTitle) {
    this.rootView = rootView;
    this.caCancel = caCancel;
    this.caDone = caDone;
    this.caTitle = caTitle;
    this.etRemindContent = etRemindContent;
    this.etRemindTitle = etRemindTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGotoRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGotoRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root comes back; a parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_goto_remind, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGotoRemindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id records each ID before its test. Example: if et_remind_content is missing, the three
    // TextViews are found first, the block exits with id set to R.id.et_remind_content, and
    // et_remind_title is skipped.
    missingId: {
      id = R.id.ca_cancel;
      TextView caCancel = rootView.findViewById(id);
      if (caCancel == null) {
        break missingId;
      }

      id = R.id.ca_done;
      TextView caDone = rootView.findViewById(id);
      if (caDone == null) {
        break missingId;
      }

      id = R.id.ca_title;
      TextView caTitle = rootView.findViewById(id);
      if (caTitle == null) {
        break missingId;
      }

      id = R.id.et_remind_content;
      EditText etRemindContent = rootView.findViewById(id);
      if (etRemindContent == null) {
        break missingId;
      }

      id = R.id.et_remind_title;
      EditText etRemindTitle = rootView.findViewById(id);
      if (etRemindTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DialogGotoRemindBinding((LinearLayout) rootView, caCancel, caDone, caTitle,
          etRemindContent, etRemindTitle);
    }
    // Converts the last ID tried into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
