/*
 * Wraps the activity_veri_phone layout, a LinearLayout root holding ten required child views,
 * among them the three LinearLayouts vpaLlOne, vpaLlTwo and vpaLlThree and a PhoneCode view. A
 * caller inflates through either inflate overload or calls bind on an existing tree. bind resolves
 * every field before the private constructor runs, so no field is null on a returned instance. The
 * binding keeps no state beyond these final references.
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
import com.torromex.okrt.android.view.PhoneCode;

public final class ActivityVeriPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot as the exact view passed to bind, typed as LinearLayout through the cast
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vpaBack;

  @NonNull
  public final TextView vpaCommitModify;

  @NonNull
  public final TextView vpaGoThree;

  @NonNull
  public final TextView vpaHint;

  @NonNull
  public final LinearLayout vpaLlOne;

  @NonNull
  public final LinearLayout vpaLlThree;

  @NonNull
  public final LinearLayout vpaLlTwo;

  @NonNull
  public final PhoneCode vpaPhoneCode;

  @NonNull
  public final EditText vpaPhoneNum;

  @NonNull
  public final TextView vpaReGet;

  private ActivityVeriPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView vpaBack,
      @NonNull TextView vpaCommitModify, @NonNull TextView vpaGoThree, @NonNull TextView vpaHint,
      @NonNull LinearLayout vpaLlOne, @NonNull LinearLayout vpaLlThree,
      @NonNull LinearLayout vpaLlTwo, @NonNull PhoneCode vpaPhoneCode,
      @NonNull EditText vpaPhoneNum, @NonNull TextView vpaReGet) {
    this.rootView = rootView;
    this.vpaBack = vpaBack;
    this.vpaCommitModify = vpaCommitModify;
    this.vpaGoThree = vpaGoThree;
    this.vpaHint = vpaHint;
    this.vpaLlOne = vpaLlOne;
    this.vpaLlThree = vpaLlThree;
    this.vpaLlTwo = vpaLlTwo;
    this.vpaPhoneCode = vpaPhoneCode;
    this.vpaPhoneNum = vpaPhoneNum;
    this.vpaReGet = vpaReGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVeriPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeriPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root instead of parent. When
    // attachToParent is true the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_veri_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeriPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, alphabetical by id name, and the first null ends the block. So
    // if both vpa_hint and vpa_re_get are absent, the exception names only vpa_hint.
    missingId: {
      id = R.id.vpa_back;
      TextView vpaBack = rootView.findViewById(id);
      if (vpaBack == null) {
        break missingId;
      }

      id = R.id.vpa_commit_modify;
      TextView vpaCommitModify = rootView.findViewById(id);
      if (vpaCommitModify == null) {
        break missingId;
      }

      id = R.id.vpa_go_three;
      TextView vpaGoThree = rootView.findViewById(id);
      if (vpaGoThree == null) {
        break missingId;
      }

      id = R.id.vpa_hint;
      TextView vpaHint = rootView.findViewById(id);
      if (vpaHint == null) {
        break missingId;
      }

      id = R.id.vpa_ll_one;
      LinearLayout vpaLlOne = rootView.findViewById(id);
      if (vpaLlOne == null) {
        break missingId;
      }

      id = R.id.vpa_ll_three;
      LinearLayout vpaLlThree = rootView.findViewById(id);
      if (vpaLlThree == null) {
        break missingId;
      }

      id = R.id.vpa_ll_two;
      LinearLayout vpaLlTwo = rootView.findViewById(id);
      if (vpaLlTwo == null) {
        break missingId;
      }

      id = R.id.vpa_phone_code;
      // The generic findViewById casts to PhoneCode on assignment, so a view with this id but of
      // another class throws ClassCastException rather than reaching the break.
      PhoneCode vpaPhoneCode = rootView.findViewById(id);
      if (vpaPhoneCode == null) {
        break missingId;
      }

      id = R.id.vpa_phone_num;
      EditText vpaPhoneNum = rootView.findViewById(id);
      if (vpaPhoneNum == null) {
        break missingId;
      }

      id = R.id.vpa_re_get;
      TextView vpaReGet = rootView.findViewById(id);
      if (vpaReGet == null) {
        break missingId;
      }

      return new ActivityVeriPhoneBinding((LinearLayout) rootView, vpaBack, vpaCommitModify,
          vpaGoThree, vpaHint, vpaLlOne, vpaLlThree, vpaLlTwo, vpaPhoneCode, vpaPhoneNum, vpaReGet);
    }
    // getResourceName turns the numeric id held in id into its package:type/entry name. The
    // message then reads, for example, Missing required view with ID: followed by a name ending in
    // id/vpa_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
