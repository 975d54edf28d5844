/*
 * Wraps the ll_rich_editor layout, a LinearLayout root with eight required controls: one TextView
 * and seven ImageViews. Both inflate overloads end in bind, which looks up each control by id in a
 * fixed order. It then either hands all eight to the private constructor or throws, naming the
 * first id it could not find. The binding holds only these view references and sets nothing on
 * them.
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

public final class LlRichEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one TextView among the controls; the layout must declare button_color as a TextView or
   * subclass, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView buttonColor;

  @NonNull
  public final ImageView buttonFile;

  @NonNull
  public final ImageView buttonHideSoft;

  @NonNull
  public final ImageView buttonParagraph;

  @NonNull
  public final ImageView buttonPic;

  @NonNull
  public final ImageView buttonRedo;

  @NonNull
  public final ImageView buttonTypeface;

  @NonNull
  public final ImageView buttonUndo;

  private LlRichEditorBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonColor,
      @NonNull ImageView buttonFile, @NonNull ImageView buttonHideSoft,
      @NonNull ImageView buttonParagraph, @NonNull ImageView buttonPic,
      @NonNull ImageView buttonRedo, @NonNull ImageView buttonTypeface,
      @NonNull ImageView buttonUndo) {
    this.rootView = rootView;
    this.buttonColor = buttonColor;
    this.buttonFile = buttonFile;
    this.buttonHideSoft = buttonHideSoft;
    this.buttonParagraph = buttonParagraph;
    this.buttonPic = buttonPic;
    this.buttonRedo = buttonRedo;
    this.buttonTypeface = buttonTypeface;
    this.buttonUndo = buttonUndo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlRichEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root, so the caller must set them when
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlRichEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes LayoutParams; the addView below attaches
    // instead and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.ll_rich_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlRichEditorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed; with button_color and
    // button_file both absent, the message names button_color because it is checked first.
    int id;
    missingId: {
      id = R.id.button_color;
      TextView buttonColor = rootView.findViewById(id);
      if (buttonColor == null) {
        break missingId;
      }

      id = R.id.button_file;
      ImageView buttonFile = rootView.findViewById(id);
      if (buttonFile == null) {
        break missingId;
      }

      id = R.id.button_hide_soft;
      ImageView buttonHideSoft = rootView.findViewById(id);
      if (buttonHideSoft == null) {
        break missingId;
      }

      id = R.id.button_paragraph;
      ImageView buttonParagraph = rootView.findViewById(id);
      if (buttonParagraph == null) {
        break missingId;
      }

      id = R.id.button_pic;
      ImageView buttonPic = rootView.findViewById(id);
      if (buttonPic == null) {
        break missingId;
      }

      id = R.id.button_redo;
      ImageView buttonRedo = rootView.findViewById(id);
      if (buttonRedo == null) {
        break missingId;
      }

      id = R.id.button_typeface;
      ImageView buttonTypeface = rootView.findViewById(id);
      if (buttonTypeface == null) {
        break missingId;
      }

      id = R.id.button_undo;
      ImageView buttonUndo = rootView.findViewById(id);
      if (buttonUndo == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups pass, so a missing control is
      // reported before a wrong root type.
      return new LlRichEditorBinding((LinearLayout) rootView, buttonColor, buttonFile,
          buttonHideSoft, buttonParagraph, buttonPic, buttonRedo, buttonTypeface, buttonUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
