/*
 * Binds the dialog_edit_html_box layout, exposing its views and one nested binding as fields.
 * inflate builds the layout and gives the root to bind. bind looks up each ID in a fixed order.
 * For ll_buttons it also wraps the found view with LlRichEditorBinding.bind, so llButtons holds a
 * binding rather than a view. The first missing ID raises a NullPointerException naming it;
 * otherwise the private constructor receives everything.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.richeditor.RichEditor;

/**
 * A view binding class for the layout file {@code dialog_edit_html_box.xml}.
 * Use the static {@code inflate} methods to inflate this class from a View, ViewGroup, or LayoutInflater.
 */
public final class DialogEditHtmlBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final View line;

  /**
   * A nested binding object, not a view. It is produced in bind from the view with ID ll_buttons.
   */
  @NonNull
  public final LlRichEditorBinding llButtons;

  /**
   * Typed as the project's RichEditor, so the rich_editor element must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RichEditor richEditor;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  private DialogEditHtmlBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView done, @NonNull View line, @NonNull LlRichEditorBinding llButtons,
      @NonNull RichEditor richEditor, @NonNull RelativeLayout rlTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.line = line;
    this.llButtons = llButtons;
    this.richEditor = richEditor;
    this.rlTitle = rlTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditHtmlBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditHtmlBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout root itself comes back; attaching is done by
    // addView only when asked.
    View root = inflater.inflate(R.layout.dialog_edit_html_box, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditHtmlBoxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if rl_title is absent, cancel, done, line, ll_buttons and rich_editor are found
    // first, the nested binding is already built, id holds R.id.rl_title, and title is never
    // searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      // Looked up as a plain View because this step only checks that it is present before passing
      // it on.
      View llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }
      // Runs before rich_editor, rl_title and title are searched, so the nested binding is created
      // even when one of those later turns out to be missing.
      LlRichEditorBinding binding_llButtons = LlRichEditorBinding.bind(llButtons);

      id = R.id.rich_editor;
      RichEditor richEditor = rootView.findViewById(id);
      if (richEditor == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DialogEditHtmlBoxBinding((LinearLayout) rootView, cancel, done, line,
          binding_llButtons, richEditor, rlTitle, title);
    }
    // Resolves the last ID tried into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
