/*
 * Wraps the activity_unsubscribe_user layout, whose root is a ConstraintLayout, and exposes its
 * six named child views as typed fields. Both inflate overloads inflate the layout and pass its
 * root to bind, which finds each child by id and throws at the first one that is missing. bind can
 * also be called on a tree inflated elsewhere. The constructor is private, so every instance comes
 * out of bind with all fields filled.
 */
package com.torromex.okrt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torromex.okrt.android.R;

public final class ActivityUnsubscribeUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final LinearLayoutCompat llPhoneHint;

  @NonNull
  public final LinearLayoutCompat llUnsubscribeHint;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQuite;

  private ActivityUnsubscribeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backFinish, @NonNull LinearLayoutCompat llPhoneHint,
      @NonNull LinearLayoutCompat llUnsubscribeHint, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvPhone, @NonNull TextView tvQuite) {
    this.rootView = rootView;
    this.backFinish = backFinish;
    this.llPhoneHint = llPhoneHint;
    this.llUnsubscribeHint = llUnsubscribeHint;
    this.rlTitle = rlTitle;
    this.tvPhone = tvPhone;
    this.tvQuite = tvQuite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent, and attaching is then done by hand. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_unsubscribe_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first view
    // not found and skips every later lookup.
    missingId: {
      id = R.id.back_finish;
      ImageView backFinish = rootView.findViewById(id);
      if (backFinish == null) {
        break missingId;
      }

      id = R.id.ll_phone_hint;
      LinearLayoutCompat llPhoneHint = rootView.findViewById(id);
      if (llPhoneHint == null) {
        break missingId;
      }

      id = R.id.ll_unsubscribe_hint;
      LinearLayoutCompat llUnsubscribeHint = rootView.findViewById(id);
      if (llUnsubscribeHint == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_quite;
      TextView tvQuite = rootView.findViewById(id);
      if (tvQuite == null) {
        break missingId;
      }

      return new ActivityUnsubscribeUserBinding((ConstraintLayout) rootView, backFinish,
          llPhoneHint, llUnsubscribeHint, rlTitle, tvPhone, tvQuite);
    }
    // For example, with back_finish present but ll_phone_hint absent, id holds R.id.ll_phone_hint
    // and the message ends with that resource's name in package:type/entry form, ending in
    // id/ll_phone_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
