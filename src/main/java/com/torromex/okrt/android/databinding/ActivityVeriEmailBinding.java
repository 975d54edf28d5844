/*
 * Wraps the activity_veri_email layout, whose root is a LinearLayout, and exposes five of its
 * child views, one of them an EditText, as typed fields. Inflating goes through the three-argument
 * inflate and then bind, which checks the children one by one and throws an exception naming the
 * first absent id.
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

public final class ActivityVeriEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView veaBack;

  @NonNull
  public final TextView veaCommit;

  @NonNull
  public final EditText veaEmail;

  @NonNull
  public final LinearLayout veaLlOne;

  @NonNull
  public final LinearLayout veaLlTwo;

  private ActivityVeriEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView veaBack,
      @NonNull TextView veaCommit, @NonNull EditText veaEmail, @NonNull LinearLayout veaLlOne,
      @NonNull LinearLayout veaLlTwo) {
    this.rootView = rootView;
    this.veaBack = veaBack;
    this.veaCommit = veaCommit;
    this.veaEmail = veaEmail;
    this.veaLlOne = veaLlOne;
    this.veaLlTwo = veaLlTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVeriEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are ignored and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeriEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_veri_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeriEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.vea_back;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type on assignment, so a view with this id but of another class throws ClassCastException
      // instead of reaching the break.
      TextView veaBack = rootView.findViewById(id);
      if (veaBack == null) {
        break missingId;
      }

      id = R.id.vea_commit;
      TextView veaCommit = rootView.findViewById(id);
      if (veaCommit == null) {
        break missingId;
      }

      id = R.id.vea_email;
      EditText veaEmail = rootView.findViewById(id);
      if (veaEmail == null) {
        break missingId;
      }

      id = R.id.vea_ll_one;
      LinearLayout veaLlOne = rootView.findViewById(id);
      if (veaLlOne == null) {
        break missingId;
      }

      id = R.id.vea_ll_two;
      LinearLayout veaLlTwo = rootView.findViewById(id);
      if (veaLlTwo == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout. Binding a tree whose root has another
      // class throws ClassCastException here, even after every lookup has succeeded.
      return new ActivityVeriEmailBinding((LinearLayout) rootView, veaBack, veaCommit, veaEmail,
          veaLlOne, veaLlTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
