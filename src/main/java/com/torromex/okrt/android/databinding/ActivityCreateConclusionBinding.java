/*
 * Binds the activity_create_conclusion layout, whose root is a LinearLayoutCompat, to typed
 * fields. inflate builds the view tree, and bind looks up each required id under the root. If one
 * is missing, bind throws a NullPointerException naming the first missing id; otherwise it passes
 * the views to the private constructor. The view under ll_buttons is the root of an included
 * layout and is exposed as an LlRichEditorBinding, so its inner views are reached through that
 * nested object rather than through fields here.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;
import com.torromex.okrt.android.view.NoTouchRecyclerView;
import com.torromex.okrt.android.view.richeditor.RichEditor;

public final class ActivityCreateConclusionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the supplied root to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView black;

  @NonNull
  public final ImageView ccaAddReceiver;

  @NonNull
  public final NoTouchRecyclerView ccaReceiverUsers;

  @NonNull
  public final RichEditor ccaWebView;

  @NonNull
  public final TextView done;

  @NonNull
  public final EditText etTitle;

  /**
   * A nested binding, not a widget: it is built by LlRichEditorBinding.bind from the view found
   * under ll_buttons.
   */
  @NonNull
  public final LlRichEditorBinding llButtons;

  @NonNull
  public final LinearLayoutCompat llFields;

  @NonNull
  public final LinearLayout llReceiver;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final LinearLayoutCompat llWeb;

  @NonNull
  public final RecyclerView rvFields;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all thirteen lookups have succeeded, so no field of an instance is
   * null.
   */
  private ActivityCreateConclusionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView black, @NonNull ImageView ccaAddReceiver,
      @NonNull NoTouchRecyclerView ccaReceiverUsers, @NonNull RichEditor ccaWebView,
      @NonNull TextView done, @NonNull EditText etTitle, @NonNull LlRichEditorBinding llButtons,
      @NonNull LinearLayoutCompat llFields, @NonNull LinearLayout llReceiver,
      @NonNull RelativeLayout llTitle, @NonNull LinearLayoutCompat llWeb,
      @NonNull RecyclerView rvFields, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.black = black;
    this.ccaAddReceiver = ccaAddReceiver;
    this.ccaReceiverUsers = ccaReceiverUsers;
    this.ccaWebView = ccaWebView;
    this.done = done;
    this.etTitle = etTitle;
    this.llButtons = llButtons;
    this.llFields = llFields;
    this.llReceiver = llReceiver;
    this.llTitle = llTitle;
    this.llWeb = llWeb;
    this.rvFields = rvFields;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's layout params from
    // it. The actual attach, if any, is done next with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_conclusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateConclusionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups and the value of id advance together, so a break leaves id at the failing
    // lookup. With ll_buttons and tv_title both missing, the reported id is ll_buttons, because it
    // is checked first.
    missingId: {
      id = R.id.black;
      ImageView black = rootView.findViewById(id);
      if (black == null) {
        break missingId;
      }

      id = R.id.cca_add_receiver;
      ImageView ccaAddReceiver = rootView.findViewById(id);
      if (ccaAddReceiver == null) {
        break missingId;
      }

      id = R.id.cca_receiver_users;
      NoTouchRecyclerView ccaReceiverUsers = rootView.findViewById(id);
      if (ccaReceiverUsers == null) {
        break missingId;
      }

      id = R.id.cca_webView;
      RichEditor ccaWebView = rootView.findViewById(id);
      if (ccaWebView == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      // Read as a plain View because its type comes from the included layout. If this view is
      // missing, bind breaks out before LlRichEditorBinding.bind is called.
      View llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }
      LlRichEditorBinding binding_llButtons = LlRichEditorBinding.bind(llButtons);

      id = R.id.ll_fields;
      LinearLayoutCompat llFields = rootView.findViewById(id);
      if (llFields == null) {
        break missingId;
      }

      id = R.id.ll_receiver;
      LinearLayout llReceiver = rootView.findViewById(id);
      if (llReceiver == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayoutCompat llWeb = rootView.findViewById(id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.rv_fields;
      RecyclerView rvFields = rootView.findViewById(id);
      if (rvFields == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order, with the nested binding in place of the
      // raw ll_buttons view.
      return new ActivityCreateConclusionBinding((LinearLayoutCompat) rootView, black, ccaAddReceiver,
          ccaReceiverUsers, ccaWebView, done, etTitle, binding_llButtons, llFields, llReceiver,
          llTitle, llWeb, rvFields, tvTitle);
    }
    // Converts the int id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
